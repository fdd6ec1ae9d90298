/*
 * Shows each consultation in service with a live countdown to its end time. setLoaded fixes every
 * item's end as elapsed-realtime now plus its remaining seconds, and convert falls back to the
 * same calculation on the first bind. Rebinding an item therefore resumes from the stored end
 * instead of restarting. Timers are keyed by their countdown TextView, so a recycled row cancels
 * its old timer before starting a new one, and cancelAllTimers stops all of them at once.
 */
package com.brivarex.doctor.service.mvp.ui.medical.adapter;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binds one consultation in service to item_in_service; each row counts down to its end time, the
 * time left when the item loaded.
 */
public class InServiceAdapter extends BaseQuickAdapter<ConsultInService, BaseViewHolder> {
    /**
     * End time per item in elapsed-realtime milliseconds. Weak keys let an entry go once its item
     * object is no longer referenced.
     */
    private final Map<ConsultInService, Long> mEndTimes = new WeakHashMap<>();
    /**
     * At most one live timer per countdown view.
     */
    private final Map<TextView, CountDownTimer> mTimers = new HashMap<>();

    public InServiceAdapter(List<ConsultInService> data) {
        super(R.layout.item_in_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsultInService item) {
        helper.setText(R.id.tv_name, item.getPatient().getName());
        // Consult type 2 is labelled as a video consultation; any other type is labelled as
        // picture-and-text.
        helper.setText(R.id.tv_out_type, item.getConsult_type() == 2 ? "视频问诊" : "图文问诊");
        helper.setText(R.id.tv_consult_title, item.getConsultation_title());
        helper.setText(R.id.tv_unread, item.getUn_read_msg_num() > 0 ? "未读 " + item.getUn_read_msg_num() : "");
        helper.addOnClickListener(R.id.btn_reply).addOnClickListener(R.id.btn_delay_end);

        Long endTime = mEndTimes.get(item);
        if (endTime == null) {
            // Seconds are multiplied by 1000L, so the product is computed as a long and a large
            // remaining time cannot overflow int.
            endTime = SystemClock.elapsedRealtime() + item.getTime_to_consult_end() * 1000L;
            mEndTimes.put(item, endTime);
        }
        TextView countdown = helper.getView(R.id.tv_countdown);
        CountDownTimer old = mTimers.remove(countdown);
        if (old != null) {
            old.cancel();
        }
        // The remaining time is recomputed from the fixed end on every bind. If it is already zero
        // or negative, CountDownTimer calls onFinish right after start.
        mTimers.put(countdown, new CountDownTimer(endTime - SystemClock.elapsedRealtime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = millisUntilFinished / 1000;
                // For example, 3725 seconds left gives 3725/3600 = 1, 3725/60%60 = 2 and 3725%60 =
                // 5, shown as 01:02:05.
                countdown.setText(String.format(Locale.CHINA, "剩余 %02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            }

            @Override
            public void onFinish() {
                countdown.setText("已到结束时间");
            }
        }.start());
    }

    /** Fixes the end of each item as it loads. */
    public void setLoaded(List<ConsultInService> items) {
        for (ConsultInService item : items) {
            // Overwrites any end already stored, so the countdown is measured from this load.
            mEndTimes.put(item, SystemClock.elapsedRealtime() + item.getTime_to_consult_end() * 1000L);
        }
    }

    public void cancelAllTimers() {
        for (CountDownTimer timer : mTimers.values()) {
            timer.cancel();
        }
        mTimers.clear();
    }
}
