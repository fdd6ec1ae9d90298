/*
 * Looks up the title text, the area list and the back view in the activity's layout and assigns
 * them to ChooseCityActivity's fields, then nulls them again on unbind.
 */
package com.brivarex.doctor.service.mvp.ui.choosecity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;

public class ChooseCityActivity_ViewBinding implements Unbinder {
  private ChooseCityActivity target;

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCityActivity_ViewBinding(ChooseCityActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitle'", TextView.class);
    // The list id comes from the service R class, while the title and back ids come from the
    // imported yibao R.
    target.areaRv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.area_rv, "field 'areaRv'", RecyclerView.class);
    target.back = Utils.findRequiredView(source, R.id.tv_back, "field 'back'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityActivity target = this.target;
    // A second unbind finds target null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.areaRv = null;
    target.back = null;
  }
}
