/*
 * Binds PromptAuthenticationActivity's two clickable views. Each one is found once, stored in a
 * field, remembered for unbind and given a listener that forwards to onViewClicked. unbind clears
 * the fields and listeners.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class PromptAuthenticationActivity_ViewBinding implements Unbinder {
  private PromptAuthenticationActivity target;

  private View btnGotoAuthView;

  private View tvGoHomeView;

  @UiThread
  public PromptAuthenticationActivity_ViewBinding(PromptAuthenticationActivity target) {
    // With no explicit source, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptAuthenticationActivity_ViewBinding(final PromptAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // The view is found once and then cast, because it both fills a field and gets a click
    // handler; the message names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.btn_goto_auth, "field 'mBtnGotoAuth' and method 'onViewClicked'");
    target.mBtnGotoAuth = Utils.castView(view, R.id.btn_goto_auth, "field 'mBtnGotoAuth'", AppCompatButton.class);
    btnGotoAuthView = view;
    // Passes the clicked view on so onViewClicked can tell the two views apart by id; the
    // debouncing listener drops a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above for the second view; it shares the handler.
    view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'mTvGoHome' and method 'onViewClicked'");
    target.mTvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'mTvGoHome'", TextView.class);
    tvGoHomeView = view;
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
    PromptAuthenticationActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnGotoAuth = null;
    target.mTvGoHome = null;

    // Both listeners are removed so the views stop referencing the activity.
    btnGotoAuthView.setOnClickListener(null);
    btnGotoAuthView = null;
    tvGoHomeView.setOnClickListener(null);
    tvGoHomeView = null;
  }
}
