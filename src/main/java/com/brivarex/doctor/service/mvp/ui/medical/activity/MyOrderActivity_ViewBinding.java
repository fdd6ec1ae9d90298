/*
 * Connects MyOrderActivity's fields to the views of its layout. Taps on the two state labels,
 * their arrows and the back button all go through a debounced listener to the activity's single
 * onClick. The constructor needs the content view to be set already, because every lookup is
 * required and throws an exception naming the field if the id is missing or the view has the wrong
 * type. unbind reverses this: it nulls the activity's fields and detaches each click listener, and
 * it can run only once.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds MyOrderActivity's views and routes clicks on tv_back, the status label and arrow, and the
 * type label and arrow to onClick. The imported R is the service one, so yibao ids are written out
 * in full.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private MyOrderActivity target;

  /**
   * The five clickable views are kept so that unbind can take their listeners off.
   */
  private View tvStateLeftView;

  private View ivArrowLeftView;

  private View tvStateSelectedView;

  private View ivArrowView;

  private View tvBackView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field and method in the exception thrown when the view is
    // absent or of another class.
    target.mRlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'mRlState'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_state_left, "field 'mTvStateSelectedLeft' and method 'onClick'");
    target.mTvStateSelectedLeft = Utils.castView(view, R.id.tv_state_left, "field 'mTvStateSelectedLeft'", TextView.class);
    tvStateLeftView = view;
    // The debounced listener drops taps that arrive before the main thread has moved past the
    // first one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow_left, "field 'mIvArrowLeft' and method 'onClick'");
    target.mIvArrowLeft = Utils.castView(view, R.id.iv_arrow_left, "field 'mIvArrowLeft'", ImageView.class);
    ivArrowLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_state_selected, "field 'mTvStateSelected' and method 'onClick'");
    target.mTvStateSelected = Utils.castView(view, R.id.tv_state_selected, "field 'mTvStateSelected'", TextView.class);
    tvStateSelectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onClick'");
    target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    ivArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, refresh layout, back button and title use ids from the yibao R; the state views
    // use the imported one.
    target.mRvMyOrder = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.yibao.R.id.recyclerView, "field 'mRvMyOrder'", RecyclerView.class);
    target.mRefreshOrder = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.yibao.R.id.refreshLayout, "field 'mRefreshOrder'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.yibao.R.id.tv_back, "field 'mTvBack' and method 'onClick'");
    target.mTvBack = Utils.castView(view, com.brivarex.doctor.service.yibao.R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title, "field 'mTvTitleBarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlState = null;
    target.mTvStateSelectedLeft = null;
    target.mIvArrowLeft = null;
    target.mTvStateSelected = null;
    target.mIvArrow = null;
    target.mRvMyOrder = null;
    target.mRefreshOrder = null;
    target.mTvBack = null;
    target.mTvTitleBarTitle = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // click handlers.
    tvStateLeftView.setOnClickListener(null);
    tvStateLeftView = null;
    ivArrowLeftView.setOnClickListener(null);
    ivArrowLeftView = null;
    tvStateSelectedView.setOnClickListener(null);
    tvStateSelectedView = null;
    ivArrowView.setOnClickListener(null);
    ivArrowView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
