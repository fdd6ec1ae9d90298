/*
 * Binds the review-pending screen's views to AuthenticationUnderReviewActivity. The constructor
 * fills the title field and sends clicks on the back view and the go-home button to the activity's
 * onViewClicked, and unbind reverses this. The two click views are kept in fields only so that
 * unbind can detach their listeners, and binding must happen on the UI thread once the layout is
 * set.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;

public class AuthenticationUnderReviewActivity_ViewBinding implements Unbinder {
  private AuthenticationUnderReviewActivity target;

  private View tvBackView;

  private View btnGotoHomeView;

  @UiThread
  public AuthenticationUnderReviewActivity_ViewBinding(
      AuthenticationUnderReviewActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationUnderReviewActivity_ViewBinding(
      final AuthenticationUnderReviewActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    // Back is bound for clicks only, so no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_goto_home, "method 'onViewClicked'");
    btnGotoHomeView = view;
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
    AuthenticationUnderReviewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitlebarTitle = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnGotoHomeView.setOnClickListener(null);
    btnGotoHomeView = null;
  }
}
