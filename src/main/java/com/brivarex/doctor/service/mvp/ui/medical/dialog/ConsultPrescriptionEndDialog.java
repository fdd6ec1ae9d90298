/*
 * Full-screen dialog titled "开具处方" with a title-bar back button, a view-detail button and a return
 * button. Each tap is forwarded to the MenuClick listener set through setMenuClick.
 */
package com.brivarex.doctor.service.mvp.ui.medical.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.dialog.BaseDialog;

public class ConsultPrescriptionEndDialog extends BaseDialog implements View.OnClickListener {

    private TextDrawableView mTvBack;
    private TextView mTvTitlebarTitle;
    private AppCompatTextView mTvMedLookDetail;
    private AppCompatTextView mTvMedBack;
    private MenuClick mMenuClick;

    public void setMenuClick(MenuClick menuClick) {
        mMenuClick = menuClick;
    }

    public ConsultPrescriptionEndDialog(@NonNull Context context) {
        super(context, R.style.BaseDialog);
    }

    @Override
    public void initData() {


    }

    @Override
    public void initView() {
        mTvBack = find(com.brivarex.doctor.service.yibao.R.id.tv_back);
        mTvTitlebarTitle = find(com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title);
        mTvMedLookDetail = find(R.id.tv_med_look_detail);
        mTvMedBack = find(R.id.tv_med_back);
        mTvTitlebarTitle.setText("开具处方");
        mTvBack.setOnClickListener(this);
        mTvMedLookDetail.setOnClickListener(this);
        mTvMedBack.setOnClickListener(this);
        setFullHeight();
        setFullWidth();
    }

    @Override
    public void onClick(View view) {
        // Both back buttons call the listener and then dismiss, but only when a listener is set;
        // without one, every tap does nothing. The detail button only calls onLookClick and leaves
        // the dialog open.
        if (view == mTvBack) {
            if (mMenuClick != null) {
                mMenuClick.onBackTopClick();
                dismiss();
            }
        } else if (view == mTvMedLookDetail) {
            if (mMenuClick != null) {
                mMenuClick.onLookClick();
            }
        } else if (view == mTvMedBack) {
            if (mMenuClick != null) {
                mMenuClick.onBackClick();
                dismiss();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_consult_prescription_end;
    }

    public interface MenuClick{

        public void onBackTopClick();
        public void onBackClick();
        public void onLookClick();
    }

}
