/*
 * Wires MyQRcodeActivity to its layout. The constructor finds each required view by id, casts it
 * into the matching activity field, and gives the back and share views debouncing listeners that
 * forward to onViewClicked. unbind reverses this by nulling the fields and removing both
 * listeners. It may run only once, because it sets target to null.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.yibao.R;

public class MyQRcodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind uses null to detect a repeated call.
   */
  private MyQRcodeActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity fields
   * are cleared.
   */
  private View tvBackView;

  private View btnShareView;

  public MyQRcodeActivity_ViewBinding(MyQRcodeActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyQRcodeActivity_ViewBinding(final MyQRcodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description, naming the field and the method, if the id is absent from the
    // tree.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    tvBackView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    // Title bar ids come from the imported yibao R and the rest from the app's own R, matching the
    // ids in the activity's annotations.
    target.mIvQrcodeAvatar = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.iv_qrcode_avatar, "field 'mIvQrcodeAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorPosition = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_doctor_position, "field 'mTvDoctorPosition'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mIvMyQrcode = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.iv_my_qrcode, "field 'mIvMyQrcode'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, com.brivarex.doctor.service.R.id.btn_share, "field 'btnShare'", AppCompatButton.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQRcodeActivity target = this.target;
    // A second call fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mIvQrcodeAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorPosition = null;
    target.mTvHospital = null;
    target.mIvMyQrcode = null;
    target.btnShare = null;

    // Removing the listeners drops the anonymous classes that still hold the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
