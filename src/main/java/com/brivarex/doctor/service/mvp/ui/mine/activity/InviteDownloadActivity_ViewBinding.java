/*
 * Binds InviteDownloadActivity's back view, title, QR image and share trigger. Clicks on back and
 * share both go to onViewClicked, which tells them apart by id. unbind sets the three view fields
 * to null and detaches both listeners, and a second call throws.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.yibao.R;

public class InviteDownloadActivity_ViewBinding implements Unbinder {
  private InviteDownloadActivity target;

  private View tvBackView;

  private View tvShowShareView;

  @UiThread
  public InviteDownloadActivity_ViewBinding(InviteDownloadActivity target) {
    // Uses the decor view as the lookup root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDownloadActivity_ViewBinding(final InviteDownloadActivity target, View source) {
    this.target = target;

    View view;
    // Back is looked up once and used both for the mTvBack field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.ivQrcodeDown = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.ivQrcodeDown, "field 'ivQrcodeDown'", ImageView.class);
    // The share trigger is bound for clicks only; the activity keeps no field for it, so this
    // class holds the view until unbind.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tvShowShare, "method 'onViewClicked'");
    tvShowShareView = view;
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
    InviteDownloadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.ivQrcodeDown = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvShowShareView.setOnClickListener(null);
    tvShowShareView = null;
  }
}
