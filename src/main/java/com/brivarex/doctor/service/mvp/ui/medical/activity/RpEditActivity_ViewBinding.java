/*
 * Looks up the views of an RpEditActivity's layout by id under one root view and stores them in
 * the activity's fields. Clicks on twelve of these views go to the activity's single
 * onViewClicked(View), so that method must tell them apart from the View it receives. The binder
 * keeps its own reference to every clickable view so that unbind can later detach each listener
 * and clear the activity's fields. The constructor has to finish without throwing before unbind is
 * called, and unbind can run only once.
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
 * Holds the bound activity until unbind runs; a null target is the only marker that the bindings
 * have been cleared.
 */
public class RpEditActivity_ViewBinding implements Unbinder {

  /**
   * Set in the constructor and nulled first in unbind, so any later call to unbind finds null here
   * and fails.
   */
  private RpEditActivity target;

  /**
   * The clickable views are kept here, apart from the activity's fields, because several of them
   * (back, the add buttons, the two posts presets, preview) have no activity field, and unbind
   * needs every one of them to remove its listener.
   */
  private View sexClickView;
  private View modifyMedClickView;
  private View submitClickView;
  private View cmWayClickView;
  private View cmTimeClickView;
  private View backClickView;
  private View addConfirmedDiseaseClickView;
  private View addDrugClickView;
  private View cmPosts7ClickView;
  private View cmPosts14ClickView;
  private View previewClickView;
  private View addCommonStatementClickView;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole window,
   * title bar included. If this runs before the content view is set, the required lookups below
   * find nothing and throw IllegalStateException.
   */
  public RpEditActivity_ViewBinding(RpEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds views in the order written. Each find…Required call throws IllegalStateException naming
   * the quoted field or method when the id is missing under source. The AsType and castView
   * variants also throw when the view is not of the given class. So a layout change that drops or
   * retypes a view fails here at bind time, not later as a null or a ClassCastException. A throw
   * part way through leaves the earlier fields already set on the activity.
   */
  public RpEditActivity_ViewBinding(final RpEditActivity target, View source) {
    this.target = target;

    View view;
    // This id and tv_back resolve through the imported R class, while every other id uses
    // com.brivarex.doctor.service.R spelled out. Changing the import changes which ids these two
    // lookups use.
    target.vTvTitlebarTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTvTitlebarTitle'",
            TextView.class);
    target.vEtName = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_name, "field 'vEtName'",
        EditText.class);
    // A view that is both a field and a click target is found once and cast for the field, then
    // the same View gets the listener, so the field and the listener always refer to one view.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_sex, "field 'vTvSex' and method 'onViewClicked'");
    target.vTvSex = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_sex, "field 'vTvSex'", TextView.class);
    sexClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the re-enable
    // step, which is posted after the previous click, has run. That flag is shared by all such
    // listeners, so a quick tap on a second view right after the first can be dropped. The
    // anonymous class captures target, so the view keeps the activity reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vEtAge = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_age, "field 'vEtAge'",
        EditText.class);
    target.vRbAllergiesWith =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rb_allergies_with, "field 'vRbAllergiesWith'",
            RadioButton.class);
    target.vRbAllergiesWithout =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rb_allergies_without, "field 'vRbAllergiesWithout'",
            RadioButton.class);
    target.vRgAllergiesGroup =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rg_allergies_group, "field 'vRgAllergiesGroup'",
            RadioGroup.class);
    target.vTvTitleAllergies =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_title_allergies, "field 'vTvTitleAllergies'",
            TextView.class);
    target.vEtAllergies =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_allergies, "field 'vEtAllergies'",
            EditText.class);
    // Bound as a plain View, so there is no type check beyond the view existing; the layout may
    // change this element's class freely.
    target.vLineAllergies = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.line_allergies, "field 'vLineAllergies'");
    target.vRvConfirmedDisease =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_confirmed_disease, "field 'vRvConfirmedDisease'",
            RecyclerView.class);
    target.vRvRpDrug =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_rp_drug, "field 'vRvRpDrug'", RecyclerView.class);
    target.vClRp = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.cl_rp, "field 'vClRp'");
    target.vClCm = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.cl_cm, "field 'vClCm'");
    target.vTvTitleCmTip =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_title_cm_tip, "field 'vTvTitleCmTip'",
            TextView.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_modify_med, "field 'vTvModifyMed' and method 'onViewClicked'");
    target.vTvModifyMed =
        Utils.castView(view, com.brivarex.doctor.service.R.id.tv_modify_med, "field 'vTvModifyMed'", TextView.class);
    modifyMedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are checked against AppCompatTextView, so each matching layout element must
    // resolve to that class or a subclass, or binding throws.
    target.vTvCmTitle =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_cm_title, "field 'vTvCmTitle'",
            AppCompatTextView.class);
    target.vTvCmStat =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_cm_stat, "field 'vTvCmStat'",
            AppCompatTextView.class);
    target.vTvCmCount =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_cm_count, "field 'vTvCmCount'",
            AppCompatTextView.class);
    target.vTvCmTip =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_cm_tip, "field 'vTvCmTip'",
            AppCompatTextView.class);
    target.vRvCmMed =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_cm_med, "field 'vRvCmMed'", RecyclerView.class);
    target.vEtRemark =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_remark, "field 'vEtRemark'", EditText.class);
    // The ids btnSubmit and btnPreview use camelCase, unlike the snake_case ids around them; a
    // rename in the layout must match exactly here.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btnSubmit, "field 'vBtnSubmit' and method 'onViewClicked'");
    target.vBtnSubmit = Utils.castView(view, com.brivarex.doctor.service.R.id.btnSubmit, "field 'vBtnSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vNoticeDisease =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.notice_disease, "field 'vNoticeDisease'",
            TextView.class);
    target.vDiseaseNoticeWrapper =
        Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.disease_notice_wrapper, "field 'vDiseaseNoticeWrapper'");
    target.vVBlankTakeWay = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.v_blank_take_way, "field 'vVBlankTakeWay'");
    target.vClTakeWay = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.cl_take_way, "field 'vClTakeWay'");
    // The two radio buttons and their group are bound separately, so the activity can read the
    // checked state either from a button or from the group.
    target.vRbCmUsageOral = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rb_cm_usage_oral, "field 'vRbCmUsageOral'", RadioButton.class);
    target.vRbCmUsageExternal = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rb_cm_usage_external, "field 'vRbCmUsageExternal'", RadioButton.class);
    target.vRgCmUsageGroup = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rg_cm_usage_group, "field 'vRgCmUsageGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_cm_way, "field 'vTvCmWay' and method 'onViewClicked'");
    target.vTvCmWay = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_cm_way, "field 'vTvCmWay'", TextView.class);
    cmWayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_cm_time, "field 'vTvCmTime' and method 'onViewClicked'");
    target.vTvCmTime = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_cm_time, "field 'vTvCmTime'", TextView.class);
    cmTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The type check here is against AppCompatEditText, stricter than the plain EditText used for
    // the other inputs.
    target.vEtCmPostsCount = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.et_cm_posts_count, "field 'vEtCmPostsCount'", AppCompatEditText.class);
    target.vTvCmAmount = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_cm_amount, "field 'vTvCmAmount'", TextView.class);
    target.vClCmAmount = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.cl_cm_amount, "field 'vClCmAmount'");
    target.drugNoticeWrapper = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.drug_notice_wrapper, "field 'drugNoticeWrapper'");
    target.noticeDrug = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.notice_drug, "field 'noticeDrug'", TextView.class);
    target.topTipTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.top_tip_tv, "field 'topTipTv'", TextView.class);
    // From here on, the views get only the click listener and no activity field, so onViewClicked
    // can identify them only through the View argument, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_add_confirmed_disease, "method 'onViewClicked'");
    addConfirmedDiseaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_add_drug, "method 'onViewClicked'");
    addDrugClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The 7 and 14 presets are two distinct click targets with distinct ids, and both land in the
    // same handler.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_cm_posts_7, "method 'onViewClicked'");
    cmPosts7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_cm_posts_14, "method 'onViewClicked'");
    cmPosts14ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btnPreview, "method 'onViewClicked'");
    previewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id keeps its mixed-case spelling, tv_add_CommonStatement, and must match the layout
    // resource exactly.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_add_CommonStatement, "method 'onViewClicked'");
    addCommonStatementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target first, so a second call throws IllegalStateException. It then clears every
   * activity field bound above and detaches each stored listener. The click-view fields are used
   * without null checks, which relies on the constructor having completed.
   */
  @Override public void unbind() {
    RpEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any activity code that reads these fields gets null instead of a stale
    // view, so callbacks that run after unbind must check for null.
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
    target.vRvRpDrug = null;
    target.vClRp = null;
    target.vClCm = null;
    target.vTvTitleCmTip = null;
    target.vTvModifyMed = null;
    target.vTvCmTitle = null;
    target.vTvCmStat = null;
    target.vTvCmCount = null;
    target.vTvCmTip = null;
    target.vRvCmMed = null;
    target.vEtRemark = null;
    target.vBtnSubmit = null;
    target.vNoticeDisease = null;
    target.vDiseaseNoticeWrapper = null;
    target.vVBlankTakeWay = null;
    target.vClTakeWay = null;
    target.vRbCmUsageOral = null;
    target.vRbCmUsageExternal = null;
    target.vRgCmUsageGroup = null;
    target.vTvCmWay = null;
    target.vTvCmTime = null;
    target.vEtCmPostsCount = null;
    target.vTvCmAmount = null;
    target.vClCmAmount = null;
    target.drugNoticeWrapper = null;
    target.noticeDrug = null;
    target.topTipTv = null;

    // Removing the listener drops the anonymous listener that holds the activity. Nulling the
    // field then drops this binder's own reference to the view.
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    modifyMedClickView.setOnClickListener(null);
    modifyMedClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    cmWayClickView.setOnClickListener(null);
    cmWayClickView = null;
    cmTimeClickView.setOnClickListener(null);
    cmTimeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    addConfirmedDiseaseClickView.setOnClickListener(null);
    addConfirmedDiseaseClickView = null;
    addDrugClickView.setOnClickListener(null);
    addDrugClickView = null;
    cmPosts7ClickView.setOnClickListener(null);
    cmPosts7ClickView = null;
    cmPosts14ClickView.setOnClickListener(null);
    cmPosts14ClickView = null;
    previewClickView.setOnClickListener(null);
    previewClickView = null;
    addCommonStatementClickView.setOnClickListener(null);
    addCommonStatementClickView = null;
  }
}
