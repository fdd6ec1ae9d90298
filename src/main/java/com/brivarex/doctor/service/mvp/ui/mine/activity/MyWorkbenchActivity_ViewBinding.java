/*
 * Wires MyWorkbenchActivity to its layout. The constructor looks up each required view by id,
 * casts it into the activity field, and gives the back control, the price row and the stop-notice
 * row debouncing listeners that all forward to onViewClicked. unbind clears every field and
 * detaches the three listeners. It may be called only once, since target becomes null.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.yibao.R;

public class MyWorkbenchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as gone.
   */
  private MyWorkbenchActivity target;

  private View tvBackView;

  /**
   * Each clickable view is kept so unbind can detach its listener.
   */
  private View rlQaPriceView;

  private View rlStopNoticeView;

  public MyWorkbenchActivity_ViewBinding(MyWorkbenchActivity target) {
    // Uses the window's decor view as the search root, so the content view must already exist.
    this(target, target.getWindow().getDecorView());
  }

  public MyWorkbenchActivity_ViewBinding(final MyWorkbenchActivity target, View source) {
    this.target = target;

    View view;
    // Fails with this description if tv_back is missing from the tree.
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
    target.mIvHospitalThumb = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.iv_hospital_thumb, "field 'mIvHospitalThumb'", AppCompatImageView.class);
    target.mTvHospitalName = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_hospital_name, "field 'mTvHospitalName'", TextView.class);
    // The price row and the stop-notice row get listeners the same way, so onViewClicked can
    // receive all three ids.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_qa_price, "field 'mRlQaPrice' and method 'onViewClicked'");
    target.mRlQaPrice = Utils.castView(view, com.brivarex.doctor.service.R.id.rl_qa_price, "field 'mRlQaPrice'", RelativeLayout.class);
    rlQaPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_stop_notice, "field 'mRlStopNotice' and method 'onViewClicked'");
    target.mRlStopNotice = Utils.castView(view, com.brivarex.doctor.service.R.id.rl_stop_notice, "field 'mRlStopNotice'", RelativeLayout.class);
    rlStopNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain binding without a listener; refreshPrice writes into this view.
    target.mTvPricePer = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_price_per, "field 'mTvPricePer'", TextView.class);
  }

  @Override
  public void unbind() {
    MyWorkbenchActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mIvHospitalThumb = null;
    target.mTvHospitalName = null;
    target.mRlQaPrice = null;
    target.mRlStopNotice = null;
    target.mTvPricePer = null;

    // Detaching the listeners drops the references the anonymous classes hold to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlQaPriceView.setOnClickListener(null);
    rlQaPriceView = null;
    rlStopNoticeView.setOnClickListener(null);
    rlStopNoticeView = null;
  }
}
