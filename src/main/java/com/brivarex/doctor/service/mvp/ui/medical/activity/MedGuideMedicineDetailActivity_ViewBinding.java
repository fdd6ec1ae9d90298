/*
 * Binds the seven view fields of MedGuideMedicineDetailActivity from its layout and nulls them
 * again on unbind. No click listeners are attached here, because the activity sets its own in
 * initData, so unbind has only fields to clear.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class MedGuideMedicineDetailActivity_ViewBinding implements Unbinder {
  private MedGuideMedicineDetailActivity target;

  @UiThread
  public MedGuideMedicineDetailActivity_ViewBinding(MedGuideMedicineDetailActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedGuideMedicineDetailActivity_ViewBinding(MedGuideMedicineDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the error.
    target.vProductImgIv = Utils.findRequiredViewAsType(source, R.id.product_img_iv, "field 'vProductImgIv'", ImageView.class);
    target.vProductNameTv = Utils.findRequiredViewAsType(source, R.id.product_name_tv, "field 'vProductNameTv'", TextView.class);
    target.vManufactureTv = Utils.findRequiredViewAsType(source, R.id.manufacture_tv, "field 'vManufactureTv'", TextView.class);
    target.vInstructionTv = Utils.findRequiredViewAsType(source, R.id.instruction_tv, "field 'vInstructionTv'", TextView.class);
    target.vAddPrescriptionBtn = Utils.findRequiredViewAsType(source, R.id.add_prescription_btn, "field 'vAddPrescriptionBtn'", TextView.class);
    // The title and back ids resolve against the yibao R class, matching the activity's
    // annotations; the rest resolve against the service R class.
    target.vTitleTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.yibao.R.id.tv_titlebar_title, "field 'vTitleTv'", TextView.class);
    target.vBackView = Utils.findRequiredView(source, com.brivarex.doctor.service.yibao.R.id.tv_back, "field 'vBackView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MedGuideMedicineDetailActivity target = this.target;
    // Unbind works only once; calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are nulled here; there are no listeners to remove.
    target.vProductImgIv = null;
    target.vProductNameTv = null;
    target.vManufactureTv = null;
    target.vInstructionTv = null;
    target.vAddPrescriptionBtn = null;
    target.vTitleTv = null;
    target.vBackView = null;
  }
}
