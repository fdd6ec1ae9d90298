/*
 * Binds SelectLabelActivity's title, list, refresh layout and search box by id, and sends
 * back-button clicks to its onClick. A lookup fails at bind time if an id is missing or a view has
 * the wrong type. unbind clears the fields and the listener and may run only once.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectLabelActivity_ViewBinding implements Unbinder {
  private SelectLabelActivity target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View tvBackView;

  public SelectLabelActivity_ViewBinding(SelectLabelActivity target) {
    // When no root is given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLabelActivity_ViewBinding(SelectLabelActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mRvDepartment = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvDepartment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The search box id comes from the service R class; the other views use the yibao one.
    target.mEditKey = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.edit_search_key, "field 'mEditKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectLabelActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBarTitle = null;
    target.mRvDepartment = null;
    target.refreshLayout = null;
    target.mEditKey = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
