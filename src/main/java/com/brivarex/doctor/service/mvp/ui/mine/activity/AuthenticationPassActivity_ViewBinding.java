/*
 * Binds the passed-review screen's title text and profile button to fields and sends clicks on the
 * button and the back control to onViewClicked. Unbind clears both fields and both listeners.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;

public class AuthenticationPassActivity_ViewBinding implements Unbinder {
  private AuthenticationPassActivity target;

  private View btnGotoProfileView;

  private View tvBackView;

  /**
   * Looks views up in the window's decor view, so the whole activity layout is searched.
   */
  public AuthenticationPassActivity_ViewBinding(AuthenticationPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationPassActivity_ViewBinding(final AuthenticationPassActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the title view is absent or is not a TextView.
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_goto_profile, "field 'mBtnGotoProfile' and method 'onViewClicked'");
    target.mBtnGotoProfile = Utils.castView(view, com.brivarex.doctor.service.R.id.btn_goto_profile, "field 'mBtnGotoProfile'", AppCompatButton.class);
    btnGotoProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back is looked up only to attach a listener; no field receives it, so unbind just detaches
    // it.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    // The debouncing listener drops quick repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationPassActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitlebarTitle = null;
    target.mBtnGotoProfile = null;

    btnGotoProfileView.setOnClickListener(null);
    btnGotoProfileView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
