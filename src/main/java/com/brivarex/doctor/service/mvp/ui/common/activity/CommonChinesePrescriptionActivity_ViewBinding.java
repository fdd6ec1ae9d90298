/*
 * Fills CommonChinesePrescriptionActivity's six view fields from its layout and clears them again
 * in unbind. It sets no listeners; the activity attaches all of them itself in initData.
 */
package com.brivarex.doctor.service.mvp.ui.common.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;

public class CommonChinesePrescriptionActivity_ViewBinding implements Unbinder {
  private CommonChinesePrescriptionActivity target;

  @UiThread
  public CommonChinesePrescriptionActivity_ViewBinding(
      CommonChinesePrescriptionActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonChinesePrescriptionActivity_ViewBinding(
      CommonChinesePrescriptionActivity target, View source) {
    this.target = target;

    // The back and title ids come from the imported yibao R class, while the other four use the
    // fully qualified service R, matching the activity's own annotations.
    target.vBack = Utils.findRequiredView(source, R.id.tv_back, "field 'vBack'");
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTitle'", TextView.class);
    target.vRightBtn = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_right, "field 'vRightBtn'", TextView.class);
    target.vCommonChinesePrescriptionRv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.common_chinese_prescription_rv, "field 'vCommonChinesePrescriptionRv'", RecyclerView.class);
    target.editText = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.prescription_name_et, "field 'editText'", EditText.class);
    target.vEmpty = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.list_empty_wrapper, "field 'vEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonChinesePrescriptionActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBack = null;
    target.vTitle = null;
    target.vRightBtn = null;
    target.vCommonChinesePrescriptionRv = null;
    target.editText = null;
    target.vEmpty = null;
  }
}
