/*
 * Binds the views of MedGuideAddMedicineActivity's layout to that activity's fields and routes
 * taps on seven views to its handler methods, and unbind undoes both. The two-argument constructor
 * looks up each view under a root view. It assigns the activity's fields, and for each clickable
 * view it also keeps the view in a private field so that unbind can later remove its listener.
 * Every lookup is required, so construction must happen after the activity's content view exists.
 * Unbind works only once, and a second call throws.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MedGuideAddMedicineActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a repeated call.
   */
  private MedGuideAddMedicineActivity target;

  /**
   * These clickable views are kept only so unbind can clear their listeners. The selected-amount
   * text and the goods-car icon both call onCarPopUpClick, and the close icon and the blank view
   * both call onCarPopUpCloseClick.
   */
  private View selectedAmountView;

  private View submitView;

  private View deleteTextBtnView;

  private View goodsCarView;

  private View backView;

  private View closeView;

  private View blankView;

  @UiThread
  public MedGuideAddMedicineActivity_ViewBinding(MedGuideAddMedicineActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // view, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedGuideAddMedicineActivity_ViewBinding(final MedGuideAddMedicineActivity target,
      View source) {
    this.target = target;

    View view;
    // The title id resolves against the yibao R class, as does the back id further down; every
    // other id here resolves against the service R class.
    target.vTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTitleTv'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_search, "field 'etSearch'", EditText.class);
    // findRequiredView throws if the id is not found under source; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_selected_amount, "field 'tvSelectedAmount' and method 'onCarPopUpClick'");
    // castView checks that the found view is a TextView before the field is assigned, and
    // otherwise fails with the field name.
    target.tvSelectedAmount = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_selected_amount, "field 'tvSelectedAmount'", TextView.class);
    selectedAmountView = view;
    // A debouncing listener drops repeat taps that arrive before the next frame, so a quick double
    // tap does not call onCarPopUpClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarPopUpClick();
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_submit, "field 'vTvSubmit' and method 'onSubmitClick'");
    target.vTvSubmit = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_submit, "field 'vTvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.vSearchRefreshLayout = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.search_refresh_layout, "field 'vSearchRefreshLayout'", SmartRefreshLayout.class);
    target.vSearchResultRv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.search_result_rv, "field 'vSearchResultRv'", RecyclerView.class);
    target.departmentAndDiseaseListWrapper = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.department_and_disease_list_wrapper, "field 'departmentAndDiseaseListWrapper'");
    target.vDepartmentRv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.department_rv, "field 'vDepartmentRv'", RecyclerView.class);
    target.vDiseaseRv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.disease_rv, "field 'vDiseaseRv'", RecyclerView.class);
    target.vMedGuidePopCar = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.view_med_guide_pop_car, "field 'vMedGuidePopCar'");
    target.vPopCarRv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.car_recyclerview, "field 'vPopCarRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.delete_text_btn, "field 'deleteSearchKeyBtn' and method 'onEtDeleteTextClick'");
    // Assigned as a plain View, with no type check, unlike the typed fields above.
    target.deleteSearchKeyBtn = view;
    deleteTextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEtDeleteTextClick();
      }
    });
    target.vSearchResultWrapper = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.search_result_wrapper, "field 'vSearchResultWrapper'");
    target.emptyView = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.ll_empty, "field 'emptyView'");
    // The cart icon has no field of its own; it is bound only for its click, which shares
    // onCarPopUpClick with the selected-amount text.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.iv_goods_car, "method 'onCarPopUpClick'");
    goodsCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarPopUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onTitleBarBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleBarBackPressed();
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.iv_close, "method 'onCarPopUpCloseClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarPopUpCloseClick();
      }
    });
    // The blank view calls the same close handler as the close icon.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.view_blank, "method 'onCarPopUpCloseClick'");
    blankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCarPopUpCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedGuideAddMedicineActivity target = this.target;
    // A second unbind fails here, before it would reach the listener fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity keeps no view references after unbind.
    target.vTitleTv = null;
    target.etSearch = null;
    target.tvSelectedAmount = null;
    target.vTvSubmit = null;
    target.vSearchRefreshLayout = null;
    target.vSearchResultRv = null;
    target.departmentAndDiseaseListWrapper = null;
    target.vDepartmentRv = null;
    target.vDiseaseRv = null;
    target.vMedGuidePopCar = null;
    target.vPopCarRv = null;
    target.deleteSearchKeyBtn = null;
    target.vSearchResultWrapper = null;
    target.emptyView = null;

    // Each listener is removed before the view reference is dropped, so the view stops holding the
    // anonymous listener, which captures the activity.
    selectedAmountView.setOnClickListener(null);
    selectedAmountView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    deleteTextBtnView.setOnClickListener(null);
    deleteTextBtnView = null;
    goodsCarView.setOnClickListener(null);
    goodsCarView = null;
    backView.setOnClickListener(null);
    backView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    blankView.setOnClickListener(null);
    blankView = null;
  }
}
