/*
 * Binds the fragment's four views by id and wires the sort label's clicks to updateSortType, then
 * undoes both in unbind.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PendingReplyFragment_ViewBinding implements Unbinder {
  private PendingReplyFragment target;

  private View tvSortTypeView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so the layout must contain all four views.
   */
  public PendingReplyFragment_ViewBinding(final PendingReplyFragment target, View source) {
    this.target = target;

    View view;
    target.mFlSortType = Utils.findRequiredView(source, R.id.fl_sort_type, "field 'mFlSortType'");
    view = Utils.findRequiredView(source, R.id.tv_sort_type, "field 'mTvSortType' and method 'updateSortType'");
    target.mTvSortType = Utils.castView(view, R.id.tv_sort_type, "field 'mTvSortType'", TextView.class);
    // The label is kept so unbind can detach its click listener.
    tvSortTypeView = view;
    // The debouncing listener ignores a second click fired in quick succession, so updateSortType
    // does not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateSortType();
      }
    });
    target.mRvPendingReply = Utils.findRequiredViewAsType(source, R.id.rv_pending_replay, "field 'mRvPendingReply'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_pending_reply, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PendingReplyFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlSortType = null;
    target.mTvSortType = null;
    target.mRvPendingReply = null;
    target.mSmartRefreshLayout = null;

    tvSortTypeView.setOnClickListener(null);
    tvSortTypeView = null;
  }
}
