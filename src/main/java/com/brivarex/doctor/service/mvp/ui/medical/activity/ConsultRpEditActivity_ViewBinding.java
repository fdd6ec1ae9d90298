/*
 * Connects the views of ConsultRpEditActivity's layout to the activity's fields and sends every
 * click to the activity's onViewClicked. The constructor looks up each id under a root view and
 * assigns the typed views to the target's fields. For each clickable view it also attaches a
 * debounced listener and keeps that view in a private field. Lookups fail fast: a missing id or a
 * view of the wrong class throws during construction, so no field is left null. unbind must be
 * called once; it nulls the target's fields and detaches every listener, and a second call throws.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;

/**
 * Holds the activity and every view that received a listener, so unbind can still reach those
 * views after the constructor returns.
 */
public class ConsultRpEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private ConsultRpEditActivity target;

  /**
   * Kept apart from target.vTvSex because unbind nulls the activity's fields before it detaches
   * listeners. Click-only views further down have no activity field at all, so these private
   * fields are the only way to reach them later.
   */
  private View tvSexClickView;

  private View tvModifyMedClickView;

  private View btnSubmitClickView;

  private View tvCmWayClickView;

  private View tvCmTimeClickView;

  private View tvBackClickView;

  private View tvAddConfirmedDiseaseClickView;

  private View tvAddDrugClickView;

  private View tvCmPosts7ClickView;

  private View tvCmPosts14ClickView;

  private View btnPreviewClickView;

  private View tvAddCommonStatementClickView;

  private View tvCommonPrescriptionClickView;

  /**
   * Uses the window's decor view as the root, so this must run after the activity's content view
   * is set; otherwise the required lookups below find nothing and throw.
   */
  public ConsultRpEditActivity_ViewBinding(ConsultRpEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root; every id used below must exist somewhere under source.
   */
  public ConsultRpEditActivity_ViewBinding(final ConsultRpEditActivity target, View source) {
    this.target = target;

    // tv_titlebar_title and tv_back resolve through the imported yibao R class. All other ids use
    // com.brivarex.doctor.service.R. Both sets must be present in the same view tree.
    target.vTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTvTitlebarTitle'", TextView.class);
    // The description string is what the thrown exception reports if the id is missing or the view
    // has another class.
    target.vEtName = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_name, "field 'vEtName'", EditText.class);
    // Reused for each clickable view: it is found untyped first, then cast for its field, and then
    // stored for unbind.
    View view;
    // The lookup and the cast are split so one lookup serves both the field and the listener;
    // castView throws if tv_sex is not a TextView.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_sex, "field 'vTvSex' and method 'onViewClicked'");
    target.vTvSex = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_sex, "field 'vTvSex'", TextView.class);
    tvSexClickView = view;
    // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until the current
    // one has been handled, which limits repeated taps on the same control.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onViewClicked, so the activity must
        // tell the source apart from the view it is passed, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.vEtAge = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_age, "field 'vEtAge'", EditText.class);
    target.vRbAllergiesWith = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rb_allergies_with, "field 'vRbAllergiesWith'", RadioButton.class);
    target.vRbAllergiesWithout = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rb_allergies_without, "field 'vRbAllergiesWithout'", RadioButton.class);
    target.vRgAllergiesGroup = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rg_allergies_group, "field 'vRgAllergiesGroup'", RadioGroup.class);
    target.vTvTitleAllergies = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_title_allergies, "field 'vTvTitleAllergies'", TextView.class);
    target.vEtAllergies = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_allergies, "field 'vEtAllergies'", EditText.class);
    // Bound without a cast, so any view class at line_allergies is accepted.
    target.vLineAllergies = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.line_allergies, "field 'vLineAllergies'");
    target.vRvConfirmedDisease = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_confirmed_disease, "field 'vRvConfirmedDisease'", RecyclerView.class);
    target.vClRp = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.cl_rp, "field 'vClRp'");
    target.vRvRpDrug = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_rp_drug, "field 'vRvRpDrug'", RecyclerView.class);
    target.vClCm = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.cl_cm, "field 'vClCm'");
    // The field name modifyChineseMedBtn differs from the id tv_modify_med; the description
    // strings use the field name, so error messages point at the field.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_modify_med, "field 'modifyChineseMedBtn' and method 'onViewClicked'");
    target.modifyChineseMedBtn = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_modify_med, "field 'modifyChineseMedBtn'", TextView.class);
    tvModifyMedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView rejects a view here that is not an AppCompatTextView, not just one that is not a
    // TextView.
    target.vTvCmTitle = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_cm_title, "field 'vTvCmTitle'", AppCompatTextView.class);
    target.vTvCmStat = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_cm_stat, "field 'vTvCmStat'", AppCompatTextView.class);
    target.vTvCmCount = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_cm_count, "field 'vTvCmCount'", AppCompatTextView.class);
    target.vRvCmMed = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_cm_med, "field 'vRvCmMed'", RecyclerView.class);
    target.vEtRemark = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_remark, "field 'vEtRemark'", EditText.class);
    // Submit and preview both route through onViewClicked; the debounce applies to submit as well.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btnSubmit, "field 'vBtnSubmit' and method 'onViewClicked'");
    target.vBtnSubmit = Utils.castView(view, com.brivarex.doctor.service.R.id.btnSubmit, "field 'vBtnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container and spacer views such as v_blank_take_way and cl_take_way are bound untyped, like
    // cl_rp and cl_cm above.
    target.vVBlankTakeWay = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.v_blank_take_way, "field 'vVBlankTakeWay'");
    target.vClTakeWay = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.cl_take_way, "field 'vClTakeWay'");
    target.vRbCmUsageOral = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rb_cm_usage_oral, "field 'vRbCmUsageOral'", RadioButton.class);
    target.vRbCmUsageExternal = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rb_cm_usage_external, "field 'vRbCmUsageExternal'", RadioButton.class);
    target.vRgCmUsageGroup = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rg_cm_usage_group, "field 'vRgCmUsageGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_cm_way, "field 'vTvCmWay' and method 'onViewClicked'");
    target.vTvCmWay = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_cm_way, "field 'vTvCmWay'", TextView.class);
    tvCmWayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_cm_time, "field 'vTvCmTime' and method 'onViewClicked'");
    target.vTvCmTime = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_cm_time, "field 'vTvCmTime'", TextView.class);
    tvCmTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The posts count is typed input, separate from the tv_cm_posts_7 and tv_cm_posts_14 click
    // views further down, which have no field of their own.
    target.vEtCmPostsCount = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_cm_posts_count, "field 'vEtCmPostsCount'", AppCompatEditText.class);
    target.vTvCmAmount = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_cm_amount, "field 'vTvCmAmount'", TextView.class);
    // A click-only view: the activity has no field for it, so only the listener is attached and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_add_confirmed_disease, "method 'onViewClicked'");
    tvAddConfirmedDiseaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_add_drug, "method 'onViewClicked'");
    tvAddDrugClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, each click-only view can be reached afterwards only through its private field.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_cm_posts_7, "method 'onViewClicked'");
    tvCmPosts7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_cm_posts_14, "method 'onViewClicked'");
    tvCmPosts14ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btnPreview, "method 'onViewClicked'");
    btnPreviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_add_CommonStatement, "method 'onViewClicked'");
    tvAddCommonStatementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_common_prescription, "method 'onViewClicked'");
    tvCommonPrescriptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultRpEditActivity target = this.target;
    // Guards against a second unbind; nothing is changed when this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops this binding's own reference to the activity before it clears the fields.
    this.target = null;

    // Nulling the activity's fields means the activity no longer holds the old view tree if it
    // outlives its views.
    target.vTvTitlebarTitle = null;
    target.vEtName = null;
    target.vTvSex = null;
    target.vEtAge = null;
    target.vRbAllergiesWith = null;
    target.vRbAllergiesWithout = null;
    target.vRgAllergiesGroup = null;
    target.vTvTitleAllergies = null;
    target.vEtAllergies = null;
    target.vLineAllergies = null;
    target.vRvConfirmedDisease = null;
    target.vClRp = null;
    target.vRvRpDrug = null;
    target.vClCm = null;
    target.modifyChineseMedBtn = null;
    target.vTvCmTitle = null;
    target.vTvCmStat = null;
    target.vTvCmCount = null;
    target.vRvCmMed = null;
    target.vEtRemark = null;
    target.vBtnSubmit = null;
    target.vVBlankTakeWay = null;
    target.vClTakeWay = null;
    target.vRbCmUsageOral = null;
    target.vRbCmUsageExternal = null;
    target.vRgCmUsageGroup = null;
    target.vTvCmWay = null;
    target.vTvCmTime = null;
    target.vEtCmPostsCount = null;
    target.vTvCmAmount = null;

    // Setting a null listener removes the anonymous listener, which captures target, from the
    // view. These click-view fields are non-null here because the constructor either sets all of
    // them or throws.
    tvSexClickView.setOnClickListener(null);
    tvSexClickView = null;
    tvModifyMedClickView.setOnClickListener(null);
    tvModifyMedClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    tvCmWayClickView.setOnClickListener(null);
    tvCmWayClickView = null;
    tvCmTimeClickView.setOnClickListener(null);
    tvCmTimeClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    tvAddConfirmedDiseaseClickView.setOnClickListener(null);
    tvAddConfirmedDiseaseClickView = null;
    tvAddDrugClickView.setOnClickListener(null);
    tvAddDrugClickView = null;
    tvCmPosts7ClickView.setOnClickListener(null);
    tvCmPosts7ClickView = null;
    tvCmPosts14ClickView.setOnClickListener(null);
    tvCmPosts14ClickView = null;
    btnPreviewClickView.setOnClickListener(null);
    btnPreviewClickView = null;
    tvAddCommonStatementClickView.setOnClickListener(null);
    tvAddCommonStatementClickView = null;
    tvCommonPrescriptionClickView.setOnClickListener(null);
    tvCommonPrescriptionClickView = null;
  }
}
