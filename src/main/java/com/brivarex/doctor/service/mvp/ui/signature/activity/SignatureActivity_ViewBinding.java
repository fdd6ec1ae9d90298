/*
 * Binds SignatureActivity's annotated view fields to the views found by their ids and clears them
 * again on unbind. Every lookup is required, so a missing id or a wrong view type fails at bind
 * time with an error that names the field.
 */
package com.brivarex.doctor.service.mvp.ui.signature.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;

public class SignatureActivity_ViewBinding implements Unbinder {
  private SignatureActivity target;

  public SignatureActivity_ViewBinding(SignatureActivity target) {
    // Searches the window's decor view, which contains the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public SignatureActivity_ViewBinding(SignatureActivity target, View source) {
    this.target = target;

    // Ids come from two R classes, each matching the annotation on its field.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTitle'", TextView.class);
    target.vBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'vBack'", TextView.class);
    target.vCaSignatureView = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.ca_signature_view, "field 'vCaSignatureView'");
    target.vNameTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.name_tv, "field 'vNameTv'", TextView.class);
    target.vDateTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.date_tv, "field 'vDateTv'", TextView.class);
    target.vWritingSignatureIv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.writing_signature_iv, "field 'vWritingSignatureIv'", ImageView.class);
    target.vPreviewSignatureBtn = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.preview_signature_btn, "field 'vPreviewSignatureBtn'", TextView.class);
    target.vModifySignatureBtn = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.modify_signature_btn, "field 'vModifySignatureBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SignatureActivity target = this.target;
    // A second unbind throws rather than passing silently, because the first unbind sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to its views.
    target.vTitle = null;
    target.vBack = null;
    target.vCaSignatureView = null;
    target.vNameTv = null;
    target.vDateTv = null;
    target.vWritingSignatureIv = null;
    target.vPreviewSignatureBtn = null;
    target.vModifySignatureBtn = null;
  }
}
