// Stand-in for AndroidPicker's NumberPicker: a dialog with a wheel of the added numbers (id
// android.R.id.list), 取消 (android.R.id.button2) and 确定 (android.R.id.button1); the members this
// app calls. The wheel shows its own fixed rows, so the offset and the divider setting change nothing.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class NumberPicker {
    private final Activity activity;
    private final List<Number> items = new ArrayList<>();
    private int selectedIndex;
    private String label = "";
    private boolean cycleDisable;
    private int height = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int topHeight = 40;
    private int topPadding;
    private int textColor = Color.BLACK;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int pressedTextColor = Color.GRAY;
    private int topLineColor = Color.LTGRAY;
    private OnNumberPickListener onNumberPickListener;

    public abstract static class OnNumberPickListener {
        public abstract void onNumberPicked(int index, Number item);
    }

    public NumberPicker(Activity activity) {
        this.activity = activity;
    }

    public int getScreenHeightPixels() {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setDividerVisible(boolean visible) {
    }

    public void setOffset(int offset) {
    }

    public void addItem(Number item) {
        items.add(item);
    }

    /** Selects the item of this value; another value keeps the selection. */
    public void setSelectedItem(int item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).intValue() == item) {
                selectedIndex = i;
            }
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    /** The height of the bar holding 取消 and 确定, in dp. */
    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public void setTopLineColor(int topLineColor) {
        this.topLineColor = topLineColor;
    }

    public void setOnNumberPickListener(OnNumberPickListener listener) {
        onNumberPickListener = listener;
    }

    public void show() {
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i) + label;
        }
        android.widget.NumberPicker wheel = new android.widget.NumberPicker(activity);
        wheel.setId(android.R.id.list);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selectedIndex);
        wheel.setWrapSelectorWheel(!cycleDisable);
        // android.widget.NumberPicker has setTextColor only from API 29, so on older platforms the
        // color given to setTextColor changes nothing in this stub, while AndroidPicker's own
        // wheel draws its rows in that color.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
        }
        wheel.setPadding(0, topPadding, 0, 0);

        Dialog dialog = new Dialog(activity);
        LinearLayout top = new LinearLayout(activity);
        top.addView(button(android.R.id.button2, "取消", cancelTextColor, v -> dialog.dismiss()),
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        top.addView(button(android.R.id.button1, "确定", submitTextColor, v -> {
            dialog.dismiss();
            if (onNumberPickListener != null) {
                onNumberPickListener.onNumberPicked(wheel.getValue(), items.get(wheel.getValue()));
            }
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(top, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ConvertUtils.toPx(activity, topHeight)));
        root.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        root.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView button(int id, String text, int color, View.OnClickListener onClick) {
        TextView button = new TextView(activity);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedTextColor, color}));
        button.setOnClickListener(onClick);
        return button;
    }
}
