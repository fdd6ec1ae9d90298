/*
 * Wires PersonalCenterActivity to its layout. The constructor finds each required view by id,
 * casts it into the activity field, and gives the back control and the edit button debouncing
 * listeners that forward to onViewClicked. unbind nulls every field and detaches both listeners.
 * It may run only once, since it sets target to null.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.yibao.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live.
   */
  private PersonalCenterActivity target;

  /**
   * Clickable views are held so unbind can remove their listeners.
   */
  private View tvBackView;

  private View btnEditProfileView;

  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if tv_back is absent.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    tvBackView = view;
    // Rapid repeat clicks are dropped before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    // Content ids come from the app's own R, while the title bar ids use the imported yibao R.
    target.mIvQrcodeAvatar = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.iv_qrcode_avatar, "field 'mIvQrcodeAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorPosition = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_doctor_position, "field 'mTvDoctorPosition'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvSpecialty = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_specialty, "field 'mTvSpecialty'", TextView.class);
    target.mTvProfile = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_profile, "field 'mTvProfile'", TextView.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_edit_profile, "field 'mBtnEditProfile' and method 'onViewClicked'");
    target.mBtnEditProfile = Utils.castView(view, com.brivarex.doctor.service.R.id.btn_edit_profile, "field 'mBtnEditProfile'", AppCompatButton.class);
    btnEditProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // A repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mIvQrcodeAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorPosition = null;
    target.mTvHospital = null;
    target.mTvSpecialty = null;
    target.mTvProfile = null;
    target.mBtnEditProfile = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnEditProfileView.setOnClickListener(null);
    btnEditProfileView = null;
  }
}
