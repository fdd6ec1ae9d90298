/*
 * Lists searched disease names and colours the first match of the current search key in each name
 * with the main colour. The caller sets the key through setSearchKey before the rows bind.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.DiseaseEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Disease names found by a search, with the searched text coloured.
 */
public class DiseaseLibraryAdapter extends BaseQuickAdapter<DiseaseEntity, BaseViewHolder> {
    /**
     * Text to highlight; a null or empty key disables highlighting.
     */
    private String searchKey;

    public DiseaseLibraryAdapter(List<DiseaseEntity> data) {
        super(R.layout.item_consult_text, data);
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiseaseEntity item) {
        SpannableString name = new SpannableString(item.getDis_name());
        // indexOf is case-sensitive and finds only the first match. For example, name
        // "hypertension" with key "tens" gives start 4, so characters 4 to 7 are coloured (end 8
        // is exclusive).
        int start = TextUtils.isEmpty(searchKey) ? -1 : item.getDis_name().indexOf(searchKey);
        if (start >= 0) {
            name.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.main_color)),
                    start, start + searchKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_item_text, name);
    }
}
