package com.brivarex.doctor.service.mvp.ui.service;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YBInServiceFragment_ViewBinding implements Unbinder {
  private YBInServiceFragment target;

  public YBInServiceFragment_ViewBinding(YBInServiceFragment target, View source) {
    this.target = target;

    // refreshLayout and recyclerView resolve through the yibao R class and the rest through the
    // app R class, matching the field annotations.
    target.mRefreshInService = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshInService'", SmartRefreshLayout.class);
    target.mRvInService = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvInService'", RecyclerView.class);
    target.restStateWrapper = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rest_state_wrapper, "field 'restStateWrapper'", ViewGroup.class);
    target.startServiceBtn = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.start_service_btn, "field 'startServiceBtn'");
    target.authenticationWrapper = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.authentication_wrapper, "field 'authenticationWrapper'", ViewGroup.class);
    target.auditStateTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.audit_state_tv, "field 'auditStateTv'", TextView.class);
    target.goAuditBtn = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.go_audit_btn, "field 'goAuditBtn'");
    target.goAuditTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_audit_state, "field 'goAuditTv'", TextView.class);
    target.emptyWrapper = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.list_empty_wrapper, "field 'emptyWrapper'", ViewGroup.class);
    target.doctorStatusBar = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.doctor_status_bar, "field 'doctorStatusBar'");
    target.scoreLevelInfoTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.score_level_info_tv, "field 'scoreLevelInfoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    YBInServiceFragment target = this.target;
    // A second unbind is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment holds no views after unbinding.
    target.mRefreshInService = null;
    target.mRvInService = null;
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
