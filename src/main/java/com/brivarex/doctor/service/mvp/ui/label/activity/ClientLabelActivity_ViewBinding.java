/*
 * Binds ClientLabelActivity's views by id and sends clicks on the edit, back and add controls to
 * its single onClick method. The one-argument constructor searches the window's decor view; the
 * two-argument form accepts any root view. Each required lookup fails at bind time if the id is
 * missing or the view has the wrong type. unbind undoes all of this and may run only once.
 */
package com.brivarex.doctor.service.mvp.ui.label.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;

public class ClientLabelActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null value means the bindings have already been released.
   */
  private ClientLabelActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View tvEditView;

  private View tvBackView;

  private View llAddUserLabelView;

  public ClientLabelActivity_ViewBinding(ClientLabelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientLabelActivity_ViewBinding(ClientLabelActivity target, View source) {
    this.target = target;

    View view;
    // Ids come from two R classes: the title bar and the back button from the yibao package, the
    // label views from the service package.
    target.mTvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitleBarTitle'", TextView.class);
    target.mRvUserLabel = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_user_label, "field 'mRvUserLabel'", RecyclerView.class);
    target.mFlLabels = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.fl_labels, "field 'mFlLabels'");
    target.mEmptyView = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_empty_view, "field 'mEmptyView'");
    // The edit view is both a field and a click source, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    tvEditView = view;
    // The debouncing listener drops a second click that arrives before the main thread has
    // finished with the first, so a quick double tap starts a single action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.ll_add_user_label, "method 'onClick'");
    llAddUserLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClientLabelActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBarTitle = null;
    target.mRvUserLabel = null;
    target.mFlLabels = null;
    target.mEmptyView = null;
    target.mTvEdit = null;

    // Detaching the listeners makes the views drop their references to the activity.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llAddUserLabelView.setOnClickListener(null);
    llAddUserLabelView = null;
  }
}
