/*
 * Assigns the YB order pool fragment's view fields from views found by id under the given root,
 * and sets them back to null on unbind. No click listeners are set, so unbind only clears fields.
 * Each lookup is required and typed, so a missing id or a wrong view class throws with the field's
 * name. The R imported here is the yibao one, used for the refresh layout and recycler view, while
 * the other ids name the base package's R in full.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YBOrderPoolFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the guard that makes a second unbind throw.
   */
  private YBOrderPoolFragment target;

  public YBOrderPoolFragment_ViewBinding(YBOrderPoolFragment target, View source) {
    this.target = target;

    target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'vRefreshLayout'", SmartRefreshLayout.class);
    target.vRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'vRv'", RecyclerView.class);
    // From here on the ids use the base package's R, the reverse of the imports in
    // OrderPoolFragment's binding.
    target.restStateWrapper = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rest_state_wrapper, "field 'restStateWrapper'", ViewGroup.class);
    target.startServiceBtn = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.start_service_btn, "field 'startServiceBtn'");
    target.authenticationWrapper = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.authentication_wrapper, "field 'authenticationWrapper'", ViewGroup.class);
    target.auditStateTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.audit_state_tv, "field 'auditStateTv'", TextView.class);
    target.goAuditBtn = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.go_audit_btn, "field 'goAuditBtn'");
    target.goAuditTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_audit_state, "field 'goAuditTv'", TextView.class);
    target.emptyWrapper = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.list_empty_wrapper, "field 'emptyWrapper'", ViewGroup.class);
    // Unlike the other order pool binding, the status bar here gets no click listener.
    target.doctorStatusBar = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.doctor_status_bar, "field 'doctorStatusBar'");
    target.scoreLevelInfoTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.score_level_info_tv, "field 'scoreLevelInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    YBOrderPoolFragment target = this.target;
    // Reached on any unbind after the first, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
  }
}
