/*
 * Binds EditProfileActivity's title bar, its two text inputs and the submit button. Clicks on back
 * and submit go to the single onViewClicked handler, which tells them apart by view id. unbind
 * clears every field and listener set here and may be called once.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.yibao.R;

public class EditProfileActivity_ViewBinding implements Unbinder {
  private EditProfileActivity target;

  private View tvBackView;

  private View btnEditSubmitView;

  @UiThread
  public EditProfileActivity_ViewBinding(EditProfileActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both stored as mTvBack and given a click listener; castView fails if the
    // view is not a TextDrawableView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    tvBackView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    // These ids come from com.brivarex.doctor.service.R, while the title-bar ids come from the yibao
    // R.
    target.mEdtSpcial = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.edt_special, "field 'mEdtSpcial'", AppCompatEditText.class);
    target.mEdtIntro = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.edt_intro, "field 'mEdtIntro'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_edit_submit, "method 'onViewClicked'");
    btnEditSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mEdtSpcial = null;
    target.mEdtIntro = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnEditSubmitView.setOnClickListener(null);
    btnEditSubmitView = null;
  }
}
