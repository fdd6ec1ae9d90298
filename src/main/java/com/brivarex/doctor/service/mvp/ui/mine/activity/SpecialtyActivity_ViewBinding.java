/*
 * Binds SpecialtyActivity's annotated fields to views found in a source view and routes clicks on
 * the back, right and input views to onViewClicked. The constructor must run before the activity
 * reads its fields; unbind reverses it once by clearing the fields and click listeners.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpecialtyActivity_ViewBinding implements Unbinder {
  private SpecialtyActivity target;

  private View tvBackView;
  private View tvRightView;
  private View rlInputView;

  /**
   * Uses the window's decor view as the source, so the content layout must already be set.
   */
  public SpecialtyActivity_ViewBinding(SpecialtyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpecialtyActivity_ViewBinding(final SpecialtyActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes findRequiredView throw, with this text naming the field and method
    // bound to it.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    tvBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so
    // rapid double taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    target.mRvDiseases = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_diseases, "field 'mRvDiseases'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.srl_disease, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    // Only a click handler is bound here, so the view is kept in tvRightView solely so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_input, "method 'onViewClicked'");
    rlInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialtyActivity target = this.target;
    // A second call throws, because target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mRvDiseases = null;
    target.mSmartRefreshLayout = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    rlInputView.setOnClickListener(null);
    rlInputView = null;
  }
}
