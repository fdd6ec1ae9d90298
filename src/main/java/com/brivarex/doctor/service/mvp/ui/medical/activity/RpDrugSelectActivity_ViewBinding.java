/*
 * Binds RpDrugSelectActivity to its layout. The title, search field, list, refresh layout,
 * selected-count text and submit button are looked up by id into the activity's fields. The submit
 * and back views get debounced click listeners that forward to onViewClicked. unbind nulls every
 * bound field and detaches both listeners.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RpDrugSelectActivity_ViewBinding implements Unbinder {
  private RpDrugSelectActivity target;

  private View view7f09065e;

  private View view7f090589;

  public RpDrugSelectActivity_ViewBinding(RpDrugSelectActivity target) {
    // Uses the decor view as the root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public RpDrugSelectActivity_ViewBinding(final RpDrugSelectActivity target, View source) {
    this.target = target;

    View view;
    target.vTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTvTitlebarTitle'", TextView.class);
    target.vEtSearch = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_search, "field 'vEtSearch'", EditText.class);
    target.vRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'vRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.vTvSelectedAmount = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_selected_amount, "field 'vTvSelectedAmount'", TextView.class);
    // The submit view is both a field and a click target, so it is found once, cast for the field,
    // and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_submit, "field 'vTvSubmit' and method 'onViewClicked'");
    target.vTvSubmit = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_submit, "field 'vTvSubmit'", TextView.class);
    view7f09065e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Back only needs a listener, so it is found without a cast and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f090589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RpDrugSelectActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTvTitlebarTitle = null;
    target.vEtSearch = null;
    target.vRecyclerView = null;
    target.mRefreshLayout = null;
    target.vTvSelectedAmount = null;
    target.vTvSubmit = null;

    view7f09065e.setOnClickListener(null);
    view7f09065e = null;
    view7f090589.setOnClickListener(null);
    view7f090589 = null;
  }
}
