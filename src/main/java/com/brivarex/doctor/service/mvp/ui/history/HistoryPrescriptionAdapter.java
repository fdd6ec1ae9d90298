/*
 * Binds an earlier herbal prescription into the shared prescription row and supplies herbsText,
 * the herb line that CommonChinesePrescriptionAdapter also uses.
 */
package com.brivarex.doctor.service.mvp.ui.history;

import android.text.TextUtils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.ChineseMed;
import com.brivarex.doctor.service.mvp.model.api.entity.HistoryChinesePrescription;
import com.brivarex.doctor.service.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * An earlier herbal prescription: its date, diseases and herbs.
 */
public class HistoryPrescriptionAdapter extends BaseQuickAdapter<HistoryChinesePrescription, BaseViewHolder> {

    public HistoryPrescriptionAdapter(List<HistoryChinesePrescription> data) {
        super(R.layout.item_prescription, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryChinesePrescription item) {
        // The title is the formatted creation time, two spaces, then the diseases joined by a
        // full-width comma, e.g. two diseases give "time  A，B"; the delete button is always hidden
        // here.
        helper.setText(R.id.tv_name, DateUtils.formatTime(item.getCreated_at()) + "  " + TextUtils.join("，", item.getDiseases()))
                .setText(R.id.tv_medicines, herbsText(item.getMedicines()))
                .setGone(R.id.delete_btn, false);
    }

    /** "黄芪20克 当归6克". */
    public static String herbsText(List<ChineseMed> herbs) {
        // A space goes before every entry but the first, the amount follows the name directly, and
        // an empty list gives an empty string.
        StringBuilder text = new StringBuilder();
        for (ChineseMed herb : herbs) {
            text.append(text.length() > 0 ? " " : "").append(herb.getName()).append(herb.getAmount()).append("克");
        }
        return text.toString();
    }
}
