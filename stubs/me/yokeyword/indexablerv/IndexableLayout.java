// Stand-in for IndexableRecyclerView's IndexableLayout: a list sorted and grouped by the pinyin
// initial of each entity (pinyin4j), with a letter bar that jumps to a group and an overlay that
// shows the letter picked. Only the members this app calls.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class IndexableLayout extends FrameLayout {
    /** Sorts by the first letter only, keeping the given order within a letter. */
    public static final int MODE_FAST = 0;
    /** Sorts by the whole pinyin. */
    public static final int MODE_ALL_LETTERS = 1;
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";

    private final RecyclerView mRecycler;
    private final LinearLayout mIndexBar;
    private final TextView mOverlay;
    private IndexableAdapter<IndexableEntity> mAdapter;
    private int mCompareMode = MODE_FAST;
    private boolean mShowAllLetter;
    /** The rows shown: a String is a title row, anything else an entity. */
    private final List<Object> mRows = new ArrayList<>();
    private final List<Integer> mOriginalPositions = new ArrayList<>();

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        mOverlay = new TextView(context);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setTextSize(32);
        mOverlay.setVisibility(GONE);
        int size = Math.round(72 * context.getResources().getDisplayMetrics().density);
        addView(mOverlay, new LayoutParams(size, size, Gravity.CENTER));
        mRecycler.setAdapter(new RowAdapter());
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecycler.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = (IndexableAdapter<IndexableEntity>) adapter;
        adapter.mLayout = this;
        onDatasChanged();
    }

    /** The overlay that shows the letter picked on the bar gets this background colour. */
    public void setOverlayStyle_MaterialDesign(int color) {
        mOverlay.setBackgroundColor(color);
        mOverlay.setTextColor(0xFFFFFFFF);
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        onDatasChanged();
    }

    /** true: the bar lists every letter; false: only the letters that have entities. */
    public void showAllLetter(boolean show) {
        mShowAllLetter = show;
        onDatasChanged();
    }

    void onDatasChanged() {
        mRows.clear();
        mOriginalPositions.clear();
        TreeMap<String, List<Integer>> groups = new TreeMap<>(Comparator.comparingInt(LETTERS::indexOf));
        List<String> pinyins = new ArrayList<>();
        List<IndexableEntity> datas = mAdapter == null ? Collections.emptyList() : mAdapter.getItems();
        for (int i = 0; i < datas.size(); i++) {
            String pinyin = pinyin(datas.get(i).getFieldIndexBy());
            datas.get(i).setFieldPinyinIndexBy(pinyin);
            pinyins.add(pinyin);
            String letter = pinyin.isEmpty() || pinyin.charAt(0) < 'A' || pinyin.charAt(0) > 'Z' ? "#" : pinyin.substring(0, 1);
            groups.computeIfAbsent(letter, k -> new ArrayList<>()).add(i);
        }
        for (String letter : groups.keySet()) {
            List<Integer> group = groups.get(letter);
            if (mCompareMode == MODE_ALL_LETTERS) {
                group.sort(Comparator.comparing(pinyins::get));
            }
            mRows.add(letter);
            mOriginalPositions.add(-1);
            for (int i : group) {
                mRows.add(datas.get(i));
                mOriginalPositions.add(i);
            }
        }
        mRecycler.getAdapter().notifyDataSetChanged();
        mIndexBar.removeAllViews();
        for (char c : LETTERS.toCharArray()) {
            String letter = String.valueOf(c);
            if (mShowAllLetter || groups.containsKey(letter)) {
                TextView item = new TextView(getContext());
                item.setText(letter);
                item.setGravity(Gravity.CENTER);
                // A letter is picked only by a click on it; the library's bar also follows a
                // finger dragged along it and shows each letter it passes.
                item.setOnClickListener(v -> pick(letter));
                mIndexBar.addView(item);
            }
        }
    }

    /** Scrolls the letter's group (or the next one after it) to the top and shows the letter. */
    private void pick(String letter) {
        mOverlay.setText(letter);
        mOverlay.setVisibility(VISIBLE);
        removeCallbacks(mHideOverlay);
        postDelayed(mHideOverlay, 500);
        for (int row = 0; row < mRows.size(); row++) {
            Object item = mRows.get(row);
            if (item instanceof String && LETTERS.indexOf((String) item) >= LETTERS.indexOf(letter)) {
                if (mRecycler.getLayoutManager() instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) mRecycler.getLayoutManager()).scrollToPositionWithOffset(row, 0);
                } else {
                    mRecycler.scrollToPosition(row);
                }
                return;
            }
        }
    }

    private final Runnable mHideOverlay = this::hideOverlay;

    private void hideOverlay() {
        mOverlay.setVisibility(GONE);
    }

    private static String pinyin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : (text == null ? "" : text.trim()).toCharArray()) {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c);
            sb.append(readings != null && readings.length > 0 ? readings[0].replaceAll("\\d", "") : String.valueOf(c));
        }
        return sb.toString().toUpperCase();
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof String ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            RecyclerView.ViewHolder holder = mAdapter.onCreateContentViewHolder(parent);
            holder.itemView.setOnClickListener(v -> {
                int row = holder.getBindingAdapterPosition();
                if (row != RecyclerView.NO_POSITION && mAdapter.getOnItemContentClickListener() != null) {
                    mAdapter.getOnItemContentClickListener().onItemClick(v, mOriginalPositions.get(row), row,
                            (IndexableEntity) mRows.get(row));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = mRows.get(position);
            if (item instanceof String) {
                mAdapter.onBindTitleViewHolder(holder, (String) item);
            } else {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) item);
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
