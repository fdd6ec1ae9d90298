/*
 * Assigns the activity's annotated view fields from views found by id under a given root, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root. Each lookup is required and typed, so Butter Knife's Utils throws, naming the field, when
 * an id is missing or the view has another class. unbind can run only once; a second call throws.
 */
package com.brivarex.doctor.service.mvp.ui.o2opatient.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.R;

public class AddO2OPatientActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private AddO2OPatientActivity target;

  public AddO2OPatientActivity_ViewBinding(AddO2OPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddO2OPatientActivity_ViewBinding(AddO2OPatientActivity target, View source) {
    this.target = target;

    target.vNameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'vNameEt'", EditText.class);
    target.vIdentityNoEt = Utils.findRequiredViewAsType(source, R.id.identity_no_et, "field 'vIdentityNoEt'", EditText.class);
    target.vGuardianInfoWrapper = Utils.findRequiredView(source, R.id.guardian_info_wrapper, "field 'vGuardianInfoWrapper'");
    target.vGuardianNameEt = Utils.findRequiredViewAsType(source, R.id.guardian_name_et, "field 'vGuardianNameEt'", EditText.class);
    target.vGuardianIdentityNoEt = Utils.findRequiredViewAsType(source, R.id.guardian_identity_no_et, "field 'vGuardianIdentityNoEt'", EditText.class);
    target.vSaveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'vSaveBtn'", Button.class);
    // Unlike the other ids here, the back view's id comes from the yibao package's R, matching the
    // activity's annotation.
    target.vBack = Utils.findRequiredView(source, com.brivarex.doctor.service.yibao.R.id.tv_back, "field 'vBack'");
  }

  @Override
  public void unbind() {
    AddO2OPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.vNameEt = null;
    target.vIdentityNoEt = null;
    target.vGuardianInfoWrapper = null;
    target.vGuardianNameEt = null;
    target.vGuardianIdentityNoEt = null;
    target.vSaveBtn = null;
    target.vBack = null;
  }
}
