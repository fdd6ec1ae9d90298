/*
 * Assigns the order pool fragment's view fields from views found by id under the given root and
 * attaches debounced click listeners to two of them. The order icon calls onOrderIvClick, and the
 * doctor status bar calls onStatusBarClick with the clicked view. Those two views are also kept in
 * fields here so that unbind, after setting the fragment's fields to null, can still detach their
 * listeners. Lookups are required and typed, so a missing id or a mismatched view class throws
 * with the field's name. The refresh layout and recycler view ids come from the yibao R; the
 * others come from the base R.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderPoolFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the guard against a second call.
   */
  private OrderPoolFragment target;

  /**
   * Kept only so unbind can remove this view's listener after the fragment's own field is set to
   * null.
   */
  private View orderIvView;

  /**
   * Same role as orderIvView, for the status bar's listener.
   */
  private View doctorStatusBarView;

  public OrderPoolFragment_ViewBinding(final OrderPoolFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.mTvOrderPoolTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_pool_title, "field 'mTvOrderPoolTitle'", AppCompatTextView.class);
    target.orderTypeMore = Utils.findRequiredViewAsType(source, R.id.order_pool_type_more, "field 'orderTypeMore'", ImageView.class);
    target.mTuTypeIcon = Utils.findRequiredViewAsType(source, R.id.order_pool_type_tu, "field 'mTuTypeIcon'", ImageView.class);
    target.mShiPinTypeIcon = Utils.findRequiredViewAsType(source, R.id.order_pool_type_shipin, "field 'mShiPinTypeIcon'", ImageView.class);
    // Found first as a plain View so the listener can be attached to it; castView then checks that
    // it is an ImageView before assigning the field.
    view = Utils.findRequiredView(source, R.id.order_iv, "field 'orderIv' and method 'onOrderIvClick'");
    target.orderIv = Utils.castView(view, R.id.order_iv, "field 'orderIv'", ImageView.class);
    orderIvView = view;
    // Butter Knife's debouncing listener ignores repeated rapid clicks, so a quick double tap does
    // not call onOrderIvClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderIvClick();
      }
    });
    // These two ids come from the yibao R class rather than the base one imported here.
    target.vRefreshLayout = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.yibao.R.id.refreshLayout, "field 'vRefreshLayout'", SmartRefreshLayout.class);
    target.vRv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.yibao.R.id.recyclerView, "field 'vRv'", RecyclerView.class);
    target.restStateWrapper = Utils.findRequiredViewAsType(source, R.id.rest_state_wrapper, "field 'restStateWrapper'", ViewGroup.class);
    target.startServiceBtn = Utils.findRequiredView(source, R.id.start_service_btn, "field 'startServiceBtn'");
    target.authenticationWrapper = Utils.findRequiredViewAsType(source, R.id.authentication_wrapper, "field 'authenticationWrapper'", ViewGroup.class);
    target.auditStateTv = Utils.findRequiredViewAsType(source, R.id.audit_state_tv, "field 'auditStateTv'", TextView.class);
    target.goAuditBtn = Utils.findRequiredView(source, R.id.go_audit_btn, "field 'goAuditBtn'");
    target.goAuditTv = Utils.findRequiredViewAsType(source, R.id.tv_audit_state, "field 'goAuditTv'", TextView.class);
    target.emptyWrapper = Utils.findRequiredViewAsType(source, R.id.list_empty_wrapper, "field 'emptyWrapper'", ViewGroup.class);
    // doctorStatusBar is a plain View, so no cast is needed; its handler receives the clicked
    // view.
    view = Utils.findRequiredView(source, R.id.doctor_status_bar, "field 'doctorStatusBar' and method 'onStatusBarClick'");
    target.doctorStatusBar = view;
    doctorStatusBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatusBarClick(p0);
      }
    });
    target.scoreLevelInfoTv = Utils.findRequiredViewAsType(source, R.id.score_level_info_tv, "field 'scoreLevelInfoTv'", TextView.class);
    target.announcementBar = Utils.findRequiredView(source, R.id.announcement_bar, "field 'announcementBar'");
    target.announceTv = Utils.findRequiredViewAsType(source, R.id.announcement_tv, "field 'announceTv'", TextView.class);
    target.floatButton = Utils.findRequiredViewAsType(source, R.id.float_button, "field 'floatButton'", ImageView.class);
    target.floatButtonCloseIv = Utils.findRequiredViewAsType(source, R.id.float_button_close_iv, "field 'floatButtonCloseIv'", ImageView.class);
    target.floatBtnWrapper = Utils.findRequiredView(source, R.id.float_button_wrapper, "field 'floatBtnWrapper'");
  }

  @Override
  public void unbind() {
    OrderPoolFragment target = this.target;
    // target is set to null just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderPoolTitle = null;
    target.orderTypeMore = null;
    target.mTuTypeIcon = null;
    target.mShiPinTypeIcon = null;
    target.orderIv = null;
    target.vRefreshLayout = null;
    target.vRv = null;
    target.restStateWrapper = null;
    target.startServiceBtn = null;
    target.authenticationWrapper = null;
    target.auditStateTv = null;
    target.goAuditBtn = null;
    target.goAuditTv = null;
    target.emptyWrapper = null;
    target.doctorStatusBar = null;
    target.scoreLevelInfoTv = null;
    target.announcementBar = null;
    target.announceTv = null;
    target.floatButton = null;
    target.floatButtonCloseIv = null;
    target.floatBtnWrapper = null;

    // Removing the listeners through the saved views drops the anonymous listeners, which hold a
    // reference to the fragment, from those views.
    orderIvView.setOnClickListener(null);
    orderIvView = null;
    doctorStatusBarView.setOnClickListener(null);
    doctorStatusBarView = null;
  }
}
