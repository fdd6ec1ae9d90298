/*
 * Connects ChronicPatientSearchActivity to its layout: five views go into its fields, and four
 * buttons get click listeners that all call onViewClicked, which has to tell them apart by view
 * id. The button views are also kept here so that unbind can detach their listeners after clearing
 * the activity's fields. Unbind may run only once, since a second call throws.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public final class ChronicPatientSearchActivity_ViewBinding implements Unbinder {
  private ChronicPatientSearchActivity target;

  /**
   * Held only so unbind can remove the listener; deleteBtn is also given to the activity, while
   * the other three buttons are not.
   */
  private View deleteBtnView;

  private View closeBtnView;

  private View deleteHistoryBtnView;

  private View searchBtnView;

  @UiThread
  public ChronicPatientSearchActivity_ViewBinding(ChronicPatientSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChronicPatientSearchActivity_ViewBinding(final ChronicPatientSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", ConstraintLayout.class);
    target.flowController = Utils.findRequiredViewAsType(source, R.id.constrain_flows, "field 'flowController'", Flow.class);
    target.searchKeyInput = Utils.findRequiredViewAsType(source, R.id.search_key_input, "field 'searchKeyInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'historyView'", RelativeLayout.class);
    // The lookup message names both the field and the method, since this one view is stored on the
    // activity and also receives clicks.
    view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onViewClicked'");
    target.deleteBtn = view;
    this.deleteBtnView = view;
    // The debouncing listener drops any debounced click that arrives before the runnable posted by
    // the previous click has run, across all views using it, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons share this one handler, so adding a button means adding a matching id
        // case in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    this.closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_history_btn, "method 'onViewClicked'");
    this.deleteHistoryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    this.searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChronicPatientSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowLayout = null;
    target.flowController = null;
    target.searchKeyInput = null;
    target.recyclerView = null;
    target.historyView = null;
    target.deleteBtn = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    deleteHistoryBtnView.setOnClickListener(null);
    deleteHistoryBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
