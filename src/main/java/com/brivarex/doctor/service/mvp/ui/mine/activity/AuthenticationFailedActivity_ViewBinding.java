/*
 * Binds the failed-review screen's four views and sends clicks on back and re-authenticate to
 * onViewClicked, which tells them apart by id. Unqualified R here is the yibao class; the remark
 * and button ids come from the service R class, matching the activity's annotations.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.yibao.R;

public class AuthenticationFailedActivity_ViewBinding implements Unbinder {
  private AuthenticationFailedActivity target;

  private View tvBackView;

  private View reAuthButtonView;

  /**
   * Uses the window's decor view as the source, so lookups search the whole activity layout.
   */
  public AuthenticationFailedActivity_ViewBinding(AuthenticationFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationFailedActivity_ViewBinding(final AuthenticationFailedActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent or the view has another type.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    tvBackView = view;
    // Passes the clicked view on so onViewClicked can switch on its id; the debouncing listener
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_re_auth, "field 'mBtnReAuth' and method 'onViewClicked'");
    target.mBtnReAuth = Utils.castView(view, com.brivarex.doctor.service.R.id.btn_re_auth, "field 'mBtnReAuth'", AppCompatButton.class);
    // Stored so unbind can remove its listener.
    reAuthButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationFailedActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvRemark = null;
    target.mBtnReAuth = null;

    // Listeners are cleared so the views no longer call into the released activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    reAuthButtonView.setOnClickListener(null);
    reAuthButtonView = null;
  }
}
