/*
 * Finds views under a root view by id, stores each one in a field of a ConsultDtlRpActivity, and
 * routes clicks on some of them to the activity's handler methods; unbind later undoes both. The
 * constructor checks the type of each view it looks up before assigning it. For a clickable view
 * it also wraps the activity's handler in a DebouncingOnClickListener and keeps the view in a
 * field of this object. unbind may run only once, after a construction that succeeded. It clears
 * the activity's fields and removes every listener this object attached, so that no view still
 * refers to the activity.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.VerticalDragFloatActionButton;
import com.brivarex.doctor.service.widget.audio.RecordButton;
import com.brivarex.doctor.service.yibao.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds two kinds of state that unbind needs later: the activity it filled in and the sixteen
 * views that received click listeners. Views that only get a field are not kept here and live only
 * on the activity.
 */
public class ConsultDtlRpActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and kept non-null until unbind, which sets it to null and then uses
     * that null to reject a second call.
     */
    private ConsultDtlRpActivity target;

    /**
     * Each of these sixteen fields holds a view that was given a click listener. Keeping them here
     * lets unbind remove those listeners after the matching activity fields are already null. It
     * also covers tv_back and btn_rp_edit, which have no activity field at all.
     */
    private View view7f0905ae;
    private View view7f0905a2;
    private View view7f0905ee;
    private View view7f0902c5;
    private View view7f09013f;
    private View view7f09013e;
    private View view7f0902a0;
    private View view7f090104;
    private View view7f090101;
    private View view7f09029e;
    private View view7f0900fb;
    private View view7f0900e7;
    private View view7f0900ed;
    private View view7f0900ee;
    private View view7f090589;
    private View view7f090102;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set.
     * If it is not, the first required lookup throws IllegalStateException and no field is bound.
     */
    public ConsultDtlRpActivity_ViewBinding(ConsultDtlRpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. A missing id, or a view of the wrong class, makes the
     * ButterKnife Utils helpers throw IllegalStateException with a message naming the quoted field
     * or method. Construction then stops at that point: fields assigned earlier stay set, and no
     * later listener is attached.
     */
    public ConsultDtlRpActivity_ViewBinding(final ConsultDtlRpActivity target, View source) {
        this.target = target;

        // Reused holder for each view that gets both a field and a listener, so the view that is
        // cast and stored is the same object that receives the listener.
        View view;
        // This id and tv_back come from the imported R. Every other id names
        // com.brivarex.doctor.service.R in full. Keep each qualifier as it is, since the two R
        // classes are resolved separately.
        target.vTvTitlebarTitle = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTvTitlebarTitle'", TextView.class);
        // The quoted description must match the field name, since it is the only clue in the
        // exception message when the lookup or the cast fails.
        target.vTvRight = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_right, "field 'vTvRight'", TextDrawableView.class);
        target.mTvOrderState = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
        target.mLlOrderStateInfo = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.layout_order_state_info, "field 'mLlOrderStateInfo'", LinearLayout.class);
        target.mTvOrderEndTime = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_order_end_time, "field 'mTvOrderEndTime'", TextView.class);
        // Lookup and cast are split for clickable views so the uncast view can also take the
        // listener. The description names both viewBtnDelay and onTvDelayTimeClick, so a failure
        // points at the field and the handler.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_delay_time, "field 'viewBtnDelay' and method 'onTvDelayTimeClick'");
        target.viewBtnDelay = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_delay_time, "field 'viewBtnDelay'", TextView.class);
        // Kept before the listener is set, so that by the time the listener exists, unbind can
        // always reach this view.
        view7f0905ae = view;
        // A DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been re-enabled on the main thread. That gate is shared by all such listeners,
        // so two quick taps on two different views here yield a single handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, passed unchanged to the activity's handler.
                target.onTvDelayTimeClick(p0);
            }
        });
        // Views bound without a listener only fill the activity field. This object keeps no
        // reference to them, so unbind resets them on the activity alone.
        target.mLlOrderTimerInfo = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.layout_order_timer_info, "field 'mLlOrderTimerInfo'", LinearLayout.class);
        target.vIvAvatar = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.img_patient_avatar, "field 'vIvAvatar'", ImageView.class);
        target.vTvPatientName = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_patient_name, "field 'vTvPatientName'", TextView.class);
        target.vTvPatientIntro = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_patient_intro, "field 'vTvPatientIntro'", TextView.class);
        target.vTvPatientHistoryText = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_consult_log, "field 'vTvPatientHistoryText'", TextView.class);
        // onViewClicked is the shared handler for eight views: tv_consult_log_tag, cl_recent_med,
        // cl_recent_consult, btn_send, btn_rp_confirm, btn_consult_end, tv_back and btn_rp_edit.
        // Each passes its own view as p0, which is the only thing that tells these calls apart.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_consult_log_tag, "field 'vTvPatientHistoryConsult' and method 'onViewClicked'");
        target.vTvPatientHistoryConsult = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_consult_log_tag, "field 'vTvPatientHistoryConsult'", TextView.class);
        view7f0905a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTvQuestionTime = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_question_time, "field 'vTvQuestionTime'", TextView.class);
        target.vIvPatientAvatar = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.iv_patient_avatar, "field 'vIvPatientAvatar'", CircleImageView.class);
        target.vTvPatientInfo = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_patient_info, "field 'vTvPatientInfo'", TextView.class);
        target.vTvTitleDesc = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_title_desc, "field 'vTvTitleDesc'", TextView.class);
        target.vTvDesc = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_desc, "field 'vTvDesc'", TextView.class);
        target.vTvTitlePatientDiseases = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_title_patient_diseases, "field 'vTvTitlePatientDiseases'", TextView.class);
        target.vTvPatientDiseases = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_patient_diseases, "field 'vTvPatientDiseases'", TextView.class);
        target.vTvTitlePatientAllergies = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_title_patient_allergies, "field 'vTvTitlePatientAllergies'", TextView.class);
        target.vTvPatientAllergies = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_patient_allergies, "field 'vTvPatientAllergies'", TextView.class);
        target.vTvDrugCount = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_drug_count, "field 'vTvDrugCount'", TextView.class);
        // A RecyclerView field only receives the view here. No adapter or layout manager is set in
        // this object.
        target.vRvDrug = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_drug, "field 'vRvDrug'", RecyclerView.class);
        target.vRlDrug = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rl_drug, "field 'vRlDrug'", RelativeLayout.class);
        target.vTvPicCount = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_pic_count, "field 'vTvPicCount'", TextView.class);
        target.vRvPic = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_pic, "field 'vRvPic'", RecyclerView.class);
        target.vRlPic = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rl_pic, "field 'vRlPic'", RelativeLayout.class);
        target.vIvMedicalExamination = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.iv_medical_examination, "field 'vIvMedicalExamination'", ImageView.class);
        target.vRvProduct = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_product, "field 'vRvProduct'", RecyclerView.class);
        // Same split lookup as tv_delay_time, with onTvMedProductActClick as the only handler for
        // this view.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_med_product_act, "field 'vTvMedProductAct' and method 'onTvMedProductActClick'");
        target.vTvMedProductAct = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_med_product_act, "field 'vTvMedProductAct'", TextView.class);
        view7f0905ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvMedProductActClick(p0);
            }
        });
        target.vRlProduct = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rl_product, "field 'vRlProduct'", RelativeLayout.class);
        // The cast requires AppCompatImageView or a subclass at this id. A plain ImageView in the
        // layout fails here even though the lookup succeeds.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.iv_med_product_arrow, "field 'vIvMedProductArrow' and method 'onIvMedProductArrowClick'");
        target.vIvMedProductArrow = Utils.castView(view, com.brivarex.doctor.service.R.id.iv_med_product_arrow, "field 'vIvMedProductArrow'", AppCompatImageView.class);
        view7f0902c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIvMedProductArrowClick(p0);
            }
        });
        // Bound with findRequiredView alone, so only presence is checked and the field receives a
        // plain View. cl_header_consult_tip and rl_physical_inspection below are bound the same
        // way.
        target.vClMedProductMore = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.cl_med_product_more, "field 'vClMedProductMore'");
        // A ConstraintLayout used as a click target. It keeps its own listener field,
        // view7f09013f, and shares onViewClicked with the other recent-items row below.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.cl_recent_med, "field 'vClRecentMed' and method 'onViewClicked'");
        target.vClRecentMed = Utils.castView(view, com.brivarex.doctor.service.R.id.cl_recent_med, "field 'vClRecentMed'", ConstraintLayout.class);
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTvRecentMedCount = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_recent_med_count, "field 'vTvRecentMedCount'", TextView.class);
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.cl_recent_consult, "field 'vClRecentConsult' and method 'onViewClicked'");
        target.vClRecentConsult = Utils.castView(view, com.brivarex.doctor.service.R.id.cl_recent_consult, "field 'vClRecentConsult'", ConstraintLayout.class);
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTvRecentConsultCount = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_recent_consult_count, "field 'vTvRecentConsultCount'", TextView.class);
        target.vLayoutPatientInfo = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.layout_patient_info, "field 'vLayoutPatientInfo'", RelativeLayout.class);
        target.vTvRpName = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_rp_name, "field 'vTvRpName'", TextView.class);
        target.vTvRpSex = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_rp_sex, "field 'vTvRpSex'", TextView.class);
        target.vTvRpAge = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_rp_age, "field 'vTvRpAge'", TextView.class);
        target.vTvRpAllergies = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_rp_allergies, "field 'vTvRpAllergies'", TextView.class);
        // The cast checks against TagFlowLayout from the imported com.zhy flow layout library. A
        // different tag container at this id fails here.
        target.vFlowDisease = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.flow_disease, "field 'vFlowDisease'", TagFlowLayout.class);
        target.vRlDisease = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rl_disease, "field 'vRlDisease'", RelativeLayout.class);
        target.vRvRp = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_rp, "field 'vRvRp'", RecyclerView.class);
        target.vRlRp = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rl_rp, "field 'vRlRp'", RelativeLayout.class);
        target.vLayoutRp = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.layout_rp, "field 'vLayoutRp'", CardView.class);
        // Untyped like cl_med_product_more, so the activity field must be declared as View or a
        // supertype of it for this assignment to compile.
        target.vClHeaderConsultTip = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.cl_header_consult_tip, "field 'vClHeaderConsultTip'");
        target.vTipContent = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_tip_content, "field 'vTipContent'", TextView.class);
        target.vRvMedicalChat = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_medical_chat, "field 'vRvMedicalChat'", RecyclerView.class);
        target.vLlMsg = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.ll_msg, "field 'vLlMsg'", LinearLayout.class);
        target.vTvCallDuration = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_call_duration, "field 'vTvCallDuration'", TextView.class);
        target.vNestScrollView = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.nestScrollView, "field 'vNestScrollView'", NestedScrollView.class);
        // onAddViewClicked serves both iv_add_single here and iv_add further down. The clicked
        // view arrives as p0.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.iv_add_single, "field 'vIvAddSingle' and method 'onAddViewClicked'");
        target.vIvAddSingle = Utils.castView(view, com.brivarex.doctor.service.R.id.iv_add_single, "field 'vIvAddSingle'", ImageView.class);
        view7f0902a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddViewClicked(p0);
            }
        });
        target.vEditReply = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.edit_reply, "field 'vEditReply'", EditText.class);
        // btn_send and btn_rp_confirm below both use onViewClicked. Each is kept in its own field
        // so unbind can detach them separately.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_send, "field 'vBtnSend' and method 'onViewClicked'");
        target.vBtnSend = Utils.castView(view, com.brivarex.doctor.service.R.id.btn_send, "field 'vBtnSend'", Button.class);
        view7f090104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_rp_confirm, "field 'vBtnRpConfirm' and method 'onViewClicked'");
        target.vBtnRpConfirm = Utils.castView(view, com.brivarex.doctor.service.R.id.btn_rp_confirm, "field 'vBtnRpConfirm'", Button.class);
        view7f090101 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Second view routed to onAddViewClicked. Its listener is held in view7f09029e, separate
        // from iv_add_single's.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.iv_add, "field 'vIvAdd' and method 'onAddViewClicked'");
        target.vIvAdd = Utils.castView(view, com.brivarex.doctor.service.R.id.iv_add, "field 'vIvAdd'", ImageView.class);
        view7f09029e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddViewClicked(p0);
            }
        });
        target.vLlStateRpOpera = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.ll_state_rp_opera, "field 'vLlStateRpOpera'", LinearLayout.class);
        target.mLlAddition = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.ll_addition, "field 'mLlAddition'", LinearLayout.class);
        target.vLlBottom = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.ll_bottom, "field 'vLlBottom'", LinearLayout.class);
        target.vTvConsultSum = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_consult_sum, "field 'vTvConsultSum'", TextView.class);
        // onBtnLookPrescriptionClick has this view as its only source, so its handler does not
        // need to inspect p0.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_look_prescription, "field 'vBtnLookPrescription' and method 'onBtnLookPrescriptionClick'");
        target.vBtnLookPrescription = Utils.castView(view, com.brivarex.doctor.service.R.id.btn_look_prescription, "field 'vBtnLookPrescription'", Button.class);
        view7f0900fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnLookPrescriptionClick(p0);
            }
        });
        // onBtnAppendMsgClick likewise has a single source view.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_append_msg, "field 'vBtnAppendMsg' and method 'onBtnAppendMsgClick'");
        target.vBtnAppendMsg = Utils.castView(view, com.brivarex.doctor.service.R.id.btn_append_msg, "field 'vBtnAppendMsg'", Button.class);
        view7f0900e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnAppendMsgClick(p0);
            }
        });
        target.vLayoutEnd = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.layout_end, "field 'vLayoutEnd'", LinearLayout.class);
        // onBtnConsultBeforeClick likewise has a single source view.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_consult_before, "field 'vBtnConsultBefore' and method 'onBtnConsultBeforeClick'");
        target.vBtnConsultBefore = Utils.castView(view, com.brivarex.doctor.service.R.id.btn_consult_before, "field 'vBtnConsultBefore'", Button.class);
        view7f0900ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnConsultBeforeClick(p0);
            }
        });
        target.vLayoutBefore = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.layout_before, "field 'vLayoutBefore'", LinearLayout.class);
        // Another presence-only binding with no type check.
        target.vPhysicalInspectionView = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.rl_physical_inspection, "field 'vPhysicalInspectionView'");
        target.operationBtnRv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.operation_btn_list, "field 'operationBtnRv'", RecyclerView.class);
        target.pharmacyInquiryRl = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rl_pharmacy_inquiry, "field 'pharmacyInquiryRl'", RelativeLayout.class);
        target.pharmacyInquiryRv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_pharmacy_inquiry_drug, "field 'pharmacyInquiryRv'", RecyclerView.class);
        target.vNotSupportPrescription = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.iv_not_support_prescription, "field 'vNotSupportPrescription'", ImageView.class);
        target.vPatientSourceTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_patient_source, "field 'vPatientSourceTv'", TextView.class);
        target.vToggleAudioBtn = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.toggle_audio_btn, "field 'vToggleAudioBtn'", ImageView.class);
        // RecordButton and VerticalDragFloatActionButton on the next lines are app widgets. The
        // cast only checks their class and configures nothing.
        target.vRecordButton = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.record_audio_button, "field 'vRecordButton'", RecordButton.class);
        target.detailContentWrapper = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.detail_content_wrapper, "field 'detailContentWrapper'", ConstraintLayout.class);
        target.medRecommendBtn = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.med_recommend_btn, "field 'medRecommendBtn'", VerticalDragFloatActionButton.class);
        target.tipCheckImagesTv = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_tip_check_images, "field 'tipCheckImagesTv'", TextView.class);
        // Cast to TextView, not Button, so any view at btn_consult_end must be a TextView or
        // subclass. Its clicks go to the shared onViewClicked.
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_consult_end, "field 'vBtnConsultEnd' and method 'onViewClicked'");
        target.vBtnConsultEnd = Utils.castView(view, com.brivarex.doctor.service.R.id.btn_consult_end, "field 'vBtnConsultEnd'", TextView.class);
        view7f0900ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_back and btn_rp_edit get only a listener, so their descriptions mention just the
        // method. Each view is held nowhere but view7f090589 or view7f090102.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view7f090589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_rp_edit, "method 'onViewClicked'");
        view7f090102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the activity: it nulls every view field the constructor set and removes every
     * listener. This matters because each listener captures the activity as target and would
     * otherwise keep it reachable from the views.
     */
    @Override
    public void unbind() {
        ConsultDtlRpActivity target = this.target;
        // A second call finds target already null and throws, so the views are never touched
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so if a later step throws, the binding is still marked
        // as unbound and a retry throws as well.
        this.target = null;

        // Resets each activity field the constructor assigned, in the same order. A field added to
        // the constructor needs a matching reset here, or the activity keeps holding that view.
        target.vTvTitlebarTitle = null;
        target.vTvRight = null;
        target.mTvOrderState = null;
        target.mLlOrderStateInfo = null;
        target.mTvOrderEndTime = null;
        target.viewBtnDelay = null;
        target.mLlOrderTimerInfo = null;
        target.vIvAvatar = null;
        target.vTvPatientName = null;
        target.vTvPatientIntro = null;
        target.vTvPatientHistoryText = null;
        target.vTvPatientHistoryConsult = null;
        target.vTvQuestionTime = null;
        target.vIvPatientAvatar = null;
        target.vTvPatientInfo = null;
        target.vTvTitleDesc = null;
        target.vTvDesc = null;
        target.vTvTitlePatientDiseases = null;
        target.vTvPatientDiseases = null;
        target.vTvTitlePatientAllergies = null;
        target.vTvPatientAllergies = null;
        target.vTvDrugCount = null;
        target.vRvDrug = null;
        target.vRlDrug = null;
        target.vTvPicCount = null;
        target.vRvPic = null;
        target.vRlPic = null;
        target.vIvMedicalExamination = null;
        target.vRvProduct = null;
        target.vTvMedProductAct = null;
        target.vRlProduct = null;
        target.vIvMedProductArrow = null;
        target.vClMedProductMore = null;
        target.vClRecentMed = null;
        target.vTvRecentMedCount = null;
        target.vClRecentConsult = null;
        target.vTvRecentConsultCount = null;
        target.vLayoutPatientInfo = null;
        target.vTvRpName = null;
        target.vTvRpSex = null;
        target.vTvRpAge = null;
        target.vTvRpAllergies = null;
        target.vFlowDisease = null;
        target.vRlDisease = null;
        target.vRvRp = null;
        target.vRlRp = null;
        target.vLayoutRp = null;
        target.vClHeaderConsultTip = null;
        target.vTipContent = null;
        target.vRvMedicalChat = null;
        target.vLlMsg = null;
        target.vTvCallDuration = null;
        target.vNestScrollView = null;
        target.vIvAddSingle = null;
        target.vEditReply = null;
        target.vBtnSend = null;
        target.vBtnRpConfirm = null;
        target.vIvAdd = null;
        target.vLlStateRpOpera = null;
        target.mLlAddition = null;
        target.vLlBottom = null;
        target.vTvConsultSum = null;
        target.vBtnLookPrescription = null;
        target.vBtnAppendMsg = null;
        target.vLayoutEnd = null;
        target.vBtnConsultBefore = null;
        target.vLayoutBefore = null;
        target.vPhysicalInspectionView = null;
        target.operationBtnRv = null;
        target.pharmacyInquiryRl = null;
        target.pharmacyInquiryRv = null;
        target.vNotSupportPrescription = null;
        target.vPatientSourceTv = null;
        target.vToggleAudioBtn = null;
        target.vRecordButton = null;
        target.detailContentWrapper = null;
        target.medRecommendBtn = null;
        target.tipCheckImagesTv = null;
        // This is the last field the constructor assigns. tv_back and btn_rp_edit have no activity
        // field to reset.
        target.vBtnConsultEnd = null;

        // Listeners are removed through this object's own view fields, because the matching
        // activity fields were just nulled. setOnClickListener(null) also removes any listener the
        // activity later put on the same view.
        view7f0905ae.setOnClickListener(null);
        // Dropping the reference once the listener is gone leaves this object holding no view.
        view7f0905ae = null;
        view7f0905a2.setOnClickListener(null);
        view7f0905a2 = null;
        view7f0905ee.setOnClickListener(null);
        view7f0905ee = null;
        view7f0902c5.setOnClickListener(null);
        view7f0902c5 = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f0902a0.setOnClickListener(null);
        view7f0902a0 = null;
        view7f090104.setOnClickListener(null);
        view7f090104 = null;
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
        view7f09029e.setOnClickListener(null);
        view7f09029e = null;
        view7f0900fb.setOnClickListener(null);
        view7f0900fb = null;
        view7f0900e7.setOnClickListener(null);
        view7f0900e7 = null;
        view7f0900ed.setOnClickListener(null);
        view7f0900ed = null;
        view7f0900ee.setOnClickListener(null);
        view7f0900ee = null;
        // tv_back and btn_rp_edit can be reached only through these two fields. Skipping them
        // would leave listeners that still point at the activity.
        view7f090589.setOnClickListener(null);
        view7f090589 = null;
        view7f090102.setOnClickListener(null);
        view7f090102 = null;
    }
}
