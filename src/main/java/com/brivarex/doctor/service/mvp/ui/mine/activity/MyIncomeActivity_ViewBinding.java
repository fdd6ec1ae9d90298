/*
 * Butter Knife binding that finds each annotated view of MyIncomeActivity, casts it into the
 * activity's field and attaches debounced click listeners that forward the clicked view to
 * onViewClicked(View). The four clickable views are kept in fields so that unbind can detach their
 * listeners. unbind nulls every bound field and throws if it is called a second time.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The bare R in this file is the imported yibao R, so ids from the app's own R are written fully
 * qualified.
 */
public class MyIncomeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private MyIncomeActivity target;

  /**
   * view626, view8f2, view891 and view86b hold the back button, income title, cash row and history
   * view so that their listeners can be removed.
   */
  private View view626;

  private View view8f2;

  private View view891;

  private View view86b;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity layout.
   */
  public MyIncomeActivity_ViewBinding(MyIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyIncomeActivity_ViewBinding(final MyIncomeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and is used in the error raised when the
    // view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextDrawableView.class);
    view626 = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, and each click
    // passes the clicked view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is not clickable, so no view reference is kept for it.
    target.mTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitlebarTitle'", TextView.class);
    // These ids come from com.brivarex.doctor.service.R, while tv_back and the title come from the
    // imported yibao R, matching the annotations in the activity.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_income_title, "field 'mTvIncomeTitle' and method 'onViewClicked'");
    target.mTvIncomeTitle = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_income_title, "field 'mTvIncomeTitle'", TextDrawableView.class);
    view8f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIncomeValue = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_income_value, "field 'mTvIncomeValue'", TextView.class);
    // The cash row and the history view forward clicks the same way as the other two clickable
    // views.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_get_cash, "field 'mRlGetCash' and method 'onViewClicked'");
    target.mRlGetCash = Utils.castView(view, com.brivarex.doctor.service.R.id.rl_get_cash, "field 'mRlGetCash'", RelativeLayout.class);
    view891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalIncome = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_total_income, "field 'mTvTotalIncome'", TextView.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_getcash_history, "field 'mTvGetcashHistory' and method 'onViewClicked'");
    target.mTvGetcashHistory = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_getcash_history, "field 'mTvGetcashHistory'", TextDrawableView.class);
    view86b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvIncomeList = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_income_list, "field 'mRvIncomeList'", RecyclerView.class);
    target.msrlIncomeDetail = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.srl_income_detail, "field 'msrlIncomeDetail'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyIncomeActivity target = this.target;
    // A second call throws instead of failing on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvTitlebarTitle = null;
    target.mTvIncomeTitle = null;
    target.mTvIncomeValue = null;
    target.mRlGetCash = null;
    target.mTvTotalIncome = null;
    target.mTvGetcashHistory = null;
    target.mRvIncomeList = null;
    target.msrlIncomeDetail = null;

    // Clearing listeners ensures the views no longer hold anonymous listeners that refer to the
    // activity.
    view626.setOnClickListener(null);
    view626 = null;
    view8f2.setOnClickListener(null);
    view8f2 = null;
    view891.setOnClickListener(null);
    view891 = null;
    view86b.setOnClickListener(null);
    view86b = null;
  }
}
