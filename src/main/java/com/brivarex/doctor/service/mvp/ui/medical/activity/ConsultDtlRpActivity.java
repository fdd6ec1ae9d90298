/*
 * Shows one consultation and drives its actions through ConsultDtlRpPresenter, which answers
 * through the ConsultDtlRpContract.View callbacks below. Each onResume asks the presenter for the
 * detail and the messages of the id read in initData. showConsultInfo stores the ConsultInfo and
 * sets every bar's visibility from its state, and the click handlers read that stored object
 * later. Event-bus subscribers reload or poll when a medication guide is sent, the patient writes,
 * or a patient is chosen for this consultation. OPERATIONS and openOperation are matched by index.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.app.utils.RouterNav;
import com.brivarex.doctor.service.di.component.DaggerConsultDtlRpComponent;
import com.brivarex.doctor.service.mvp.contract.ConsultDtlRpContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.presenter.ConsultDtlRpPresenter;
import com.brivarex.doctor.service.mvp.ui.history.activity.HistoryPrescriptionActivity;
import com.brivarex.doctor.service.mvp.ui.label.activity.ClientLabelActivity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultTextAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.MessageInfoAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.PictureAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultPrescriptionEndDialog;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultSumPayFragment;
import com.brivarex.doctor.service.mvp.ui.o2opatient.activity.AddO2OPatientActivity;
import com.brivarex.doctor.service.widget.TextDrawableView;
import com.brivarex.doctor.service.widget.VerticalDragFloatActionButton;
import com.brivarex.doctor.service.widget.audio.RecordButton;
import com.jess.arms.di.component.AppComponent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A consultation with its prescription, opened by "/app/ConsultDtlRpActivity" with the int extra
 * "consultId": the patient and the question, the prescription card, the chat and the actions of
 * the consultation's state (reply and extend while in service, confirm or edit the prescription
 * while it waits for one, end with a summary, append a reply after the end).
 */
public class ConsultDtlRpActivity extends YBaseActivity<ConsultDtlRpPresenter> implements ConsultDtlRpContract.View {
    /**
     * A missing extra leaves the id at 0. ConsultHistoryActivity routes here with a bundle under
     * this same key.
     */
    private static final String EXTRA_CONSULT_ID = "consultId";

    TextView vTvTitlebarTitle;
    TextDrawableView vTvRight;
    TextView mTvOrderState;
    LinearLayout mLlOrderStateInfo;
    TextView mTvOrderEndTime;
    TextView viewBtnDelay;
    LinearLayout mLlOrderTimerInfo;
    ImageView vIvAvatar;
    TextView vTvPatientName;
    TextView vTvPatientIntro;
    TextView vTvPatientHistoryText;
    TextView vTvPatientHistoryConsult;
    TextView vTvQuestionTime;
    CircleImageView vIvPatientAvatar;
    TextView vTvPatientInfo;
    TextView vTvTitleDesc;
    TextView vTvDesc;
    TextView vTvTitlePatientDiseases;
    TextView vTvPatientDiseases;
    TextView vTvTitlePatientAllergies;
    TextView vTvPatientAllergies;
    TextView vTvDrugCount;
    RecyclerView vRvDrug;
    RelativeLayout vRlDrug;
    TextView vTvPicCount;
    RecyclerView vRvPic;
    RelativeLayout vRlPic;
    ImageView vIvMedicalExamination;
    RecyclerView vRvProduct;
    TextView vTvMedProductAct;
    RelativeLayout vRlProduct;
    AppCompatImageView vIvMedProductArrow;
    View vClMedProductMore;
    ConstraintLayout vClRecentMed;
    TextView vTvRecentMedCount;
    ConstraintLayout vClRecentConsult;
    TextView vTvRecentConsultCount;
    RelativeLayout vLayoutPatientInfo;
    TextView vTvRpName;
    TextView vTvRpSex;
    TextView vTvRpAge;
    TextView vTvRpAllergies;
    TagFlowLayout vFlowDisease;
    RelativeLayout vRlDisease;
    RecyclerView vRvRp;
    RelativeLayout vRlRp;
    CardView vLayoutRp;
    View vClHeaderConsultTip;
    TextView vTipContent;
    RecyclerView vRvMedicalChat;
    LinearLayout vLlMsg;
    TextView vTvCallDuration;
    NestedScrollView vNestScrollView;
    ImageView vIvAddSingle;
    EditText vEditReply;
    Button vBtnSend;
    Button vBtnRpConfirm;
    ImageView vIvAdd;
    LinearLayout vLlStateRpOpera;
    LinearLayout mLlAddition;
    LinearLayout vLlBottom;
    TextView vTvConsultSum;
    Button vBtnLookPrescription;
    Button vBtnAppendMsg;
    LinearLayout vLayoutEnd;
    Button vBtnConsultBefore;
    LinearLayout vLayoutBefore;
    View vPhysicalInspectionView;
    RecyclerView operationBtnRv;
    RelativeLayout pharmacyInquiryRl;
    RecyclerView pharmacyInquiryRv;
    ImageView vNotSupportPrescription;
    TextView vPatientSourceTv;
    ImageView vToggleAudioBtn;
    RecordButton vRecordButton;
    ConstraintLayout detailContentWrapper;
    VerticalDragFloatActionButton medRecommendBtn;
    TextView tipCheckImagesTv;
    TextView vBtnConsultEnd;

    private int consultId;
    /**
     * Null until the first showConsultInfo; the click handlers and openOperation read it from
     * there.
     */
    private ConsultInfo consultInfo;
    /**
     * Backs messageAdapter; showMessages only ever appends to it.
     */
    private final List<MessageInfo> messages = new ArrayList<>();
    /**
     * Backs drugAdapter, the drug lines of the prescription card.
     */
    private final List<String> drugs = new ArrayList<>();
    private MessageInfoAdapter messageAdapter;
    private ConsultTextAdapter drugAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerConsultDtlRpComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_consult_dtl_rp;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        vTvTitlebarTitle.setText("问诊详情");
        messageAdapter = new MessageInfoAdapter(messages);
        vRvMedicalChat.setLayoutManager(new LinearLayoutManager(this));
        vRvMedicalChat.setAdapter(messageAdapter);
        drugAdapter = new ConsultTextAdapter(drugs);
        vRvRp.setLayoutManager(new LinearLayoutManager(this));
        vRvRp.setAdapter(drugAdapter);
        // Switches the reply bar between typing and recording. When the text box is showing, it is
        // hidden and the record button shown, and the other way round.
        vToggleAudioBtn.setOnClickListener(v -> {
            boolean toAudio = vEditReply.getVisibility() == View.VISIBLE;
            vEditReply.setVisibility(toAudio ? View.GONE : View.VISIBLE);
            vRecordButton.setVisibility(toAudio ? View.VISIBLE : View.GONE);
        });
        ConsultTextAdapter operationAdapter = new ConsultTextAdapter(OPERATIONS);
        // The clicked position is passed unchanged, so the rows must stay in OPERATIONS order for
        // openOperation to open the matching screen.
        operationAdapter.setOnItemClickListener((adapter, view, position) -> openOperation(this, consultInfo, position));
        operationBtnRv.setLayoutManager(new LinearLayoutManager(this));
        operationBtnRv.setAdapter(operationAdapter);
        // The floating button is a shortcut to position 0, the medication guide.
        medRecommendBtn.setOnClickListener(v -> openOperation(this, consultInfo, 0));
        // A finished recording is uploaded as an AUDIO message of this consultation.
        vRecordButton.setOnRecordedListener(file -> mPresenter.sendFile(consultId, file, Constants.MsgType.AUDIO));
        // Three pictures per row; the adapter itself is set in showConsultInfo.
        vRvPic.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /** The operations the consultation screens offer for the consultation's patient. */
    static final List<String> OPERATIONS = Arrays.asList("用药指导", "历史处方", "患者标签", "添加就诊人");

    /**
     * Maps an OPERATIONS index to a screen: 0 opens the medication guide with the patient's name,
     * sex and age, 1 the history prescriptions with the whole ConsultInfo, and 2 the patient's
     * labels. Any other index opens adding a patient to this consultation. The patient and the id
     * are read before branching, so consultInfo must already be loaded.
     */
    static void openOperation(Activity activity, ConsultInfo consultInfo, int position) {
        Patient patient = consultInfo.getPatient();
        int consultId = consultInfo.getId();
        if (position == 0) {
            activity.startActivity(MedGuideSubmitActivity.getLauncherIntent(activity, consultId, patient.getName(), patient.getSex(), patient.getAge(), 1));
        } else if (position == 1) {
            activity.startActivity(new Intent(activity, HistoryPrescriptionActivity.class).putExtra(HistoryPrescriptionActivity.KEY_CONSULT_INFO, consultInfo));
        } else if (position == 2) {
            activity.startActivity(ClientLabelActivity.getLauncherIntent(activity, patient.getPatient_id(), consultId));
        } else {
            activity.startActivity(new Intent(activity, AddO2OPatientActivity.class).putExtra(AddO2OPatientActivity.EXTRA_CONSULT_ID, consultId));
        }
    }

    /**
     * The doctor id comes from the signed-in doctor held by DoctorHelper.
     */
    private void openConsultHistory() {
        startActivity(ConsultHistoryActivity.getLauncherIntent(this, consultInfo.getPatient().getPatient_id(),
                DoctorHelper.getInstance().getDoctorInfo().getId()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so after editing the prescription or adding a
        // patient the detail and the chat are fetched again.
        mPresenter.loadDetail(consultId);
        mPresenter.pollMessages(consultId);
    }

    /** The name of a ConsultInfo state (0, 3, 4, 5, 6, 9, 15). */
    private static String stateName(int state) {
        // Any state not listed yields an empty label.
        switch (state) {
            case 0: return "排队中";
            case 3: return "待接诊";
            case 4: return "问诊中";
            case 5: return "待评价";
            case 6: return "已完成";
            case 9: return "已关闭";
            case 15: return "待开方";
            default: return "";
        }
    }

    @Override
    public void showConsultInfo(ConsultInfo info) {
        // Stored first, since the click handlers and openOperation read this object later.
        consultInfo = info;
        int state = info.getState();
        mTvOrderState.setText(stateName(state));
        mTvOrderEndTime.setText("结束时间：" + info.getConsult_end_time());
        // Extending is offered only while in service (state 4) and when the server allows it.
        viewBtnDelay.setVisibility(state == 4 && info.getCan_extend_time() ? View.VISIBLE : View.GONE);
        vTipContent.setText(info.getSummary());
        vTvDesc.setText(info.getConsultation_title());
        vTvQuestionTime.setText(info.getCreated_at());
        vTvPatientHistoryText.setText("病历(" + info.getHis_count() + ")");
        Patient patient = info.getPatient();
        if (patient != null) {
            String intro = Constants.convertSexStr(patient.getSex()) + " " + patient.getAge() + "岁";
            vTvPatientName.setText(patient.getName());
            vTvPatientIntro.setText(intro);
            vTvPatientInfo.setText(patient.getName() + " " + intro);
            vTvPatientAllergies.setText(TextUtils.isEmpty(patient.getAllergies()) ? "无" : patient.getAllergies());
            vTvRpName.setText(patient.getName());
            vTvRpSex.setText(Constants.convertSexStr(patient.getSex()));
            vTvRpAge.setText(patient.getAge() + "岁");
            // Reads the allergy text set a few lines above, so it shows "无" when none are listed.
            // Moving this line above that setText would show the previous text.
            vTvRpAllergies.setText("过敏史：" + vTvPatientAllergies.getText());
            vClRecentConsult.setVisibility(View.VISIBLE);
        }
        showPrescription(info.getPrescription());
        // Null images count as none: the picture row is hidden and the count reads 图片(0).
        List<String> images = info.getImages() == null ? new ArrayList<>() : info.getImages();
        vRlPic.setVisibility(images.isEmpty() ? View.GONE : View.VISIBLE);
        vTvPicCount.setText("图片(" + images.size() + ")");
        // A fresh adapter on each load replaces the previous pictures.
        vRvPic.setAdapter(new PictureAdapter(images));
        // States 5, 6 and 9 count as ended; states 0, 3 and 15 are neither ended nor in service.
        boolean ended = state == 5 || state == 6 || state == 9;
        // The confirm and edit bar belongs only to state 15, waiting for a prescription; the
        // accept bar belongs only to state 3.
        vLlStateRpOpera.setVisibility(state == 15 ? View.VISIBLE : View.GONE);
        vLayoutBefore.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        vLayoutEnd.setVisibility(ended ? View.VISIBLE : View.GONE);
        vBtnAppendMsg.setVisibility(info.getAdded_msg() ? View.VISIBLE : View.GONE);
        // While serving, the bar sends replies; after the end, when the patient asked again, it
        // holds the text of the appended reply.
        vLlMsg.setVisibility(state == 4 || (ended && info.getAdded_msg()) ? View.VISIBLE : View.GONE);
        // Send, end, attachments and the recommend button belong to state 4 alone. For example,
        // state 6 with added_msg true shows only the reply bar and the append button.
        vBtnSend.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        vBtnConsultEnd.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        vIvAdd.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        medRecommendBtn.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
    }

    private void showPrescription(PrescriptionInfo prescription) {
        // With no prescription the card is hidden and the rest of the method is skipped.
        vLayoutRp.setVisibility(prescription == null ? View.GONE : View.VISIBLE);
        if (prescription == null) {
            return;
        }
        // Each diagnosis becomes one item_consult_text tag in the flow layout. The same list is
        // also joined with a full-width comma for the text field.
        vFlowDisease.setAdapter(new TagAdapter<String>(prescription.getDiseases()) {
            @Override
            public View getView(FlowLayout parent, int position, String disease) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_consult_text, parent, false);
                tag.setText(disease);
                return tag;
            }
        });
        vTvPatientDiseases.setText(TextUtils.join("，", prescription.getDiseases()));
        // Each load empties drugs, the list drugAdapter was built on, before this load's drugs are
        // added.
        drugs.clear();
        drugAdapter.addData(prescription.getDrugs());
    }

    @Override
    public void showMessages(List<MessageInfo> newMessages) {
        messageAdapter.addData(newMessages);
        // Posting the scroll lets it run after the new rows are laid out, so the view lands on the
        // newest message.
        vNestScrollView.post(() -> vNestScrollView.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    public void onReplySent() {
        // Called back by the presenter, so the typed text stays in place until the presenter
        // reports the send.
        vEditReply.setText("");
    }

    @Override
    public void onPrescriptionConfirmed() {
        // Shown after the presenter confirms the prescription. Back leaves the screen, look
        // scrolls to the prescription card, and back-to-top does nothing.
        ConsultPrescriptionEndDialog dialog = new ConsultPrescriptionEndDialog(this);
        dialog.setMenuClick(new ConsultPrescriptionEndDialog.MenuClick() {
            @Override
            public void onBackTopClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onLookClick() {
                dialog.dismiss();
                vNestScrollView.smoothScrollTo(0, vLayoutRp.getTop());
            }
        });
        dialog.show();
    }

    /** The reply typed in the bar, or null after telling that it is empty. */
    private String typedReply() {
        // Trimmed first, so input of only spaces counts as empty and yields null after the prompt.
        String text = vEditReply.getText().toString().trim();
        if (text.isEmpty()) {
            showMessage("请输入回复内容");
            return null;
        }
        return text;
    }

    void onTvDelayTimeClick(View view) {
        // The button is visible only under the state 4 and extension rule in showConsultInfo.
        mPresenter.delayEndTime(consultId);
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.tv_consult_log_tag) {
            // Before the detail has loaded, nothing happens. After it, history opens only when
            // auth_see_his is 1; otherwise the not-authorized message shows.
            if (consultInfo != null && consultInfo.getAuth_see_his() != 1) {
                showMessage(Constants.RECORD_NOT_AUTH);
            } else if (consultInfo != null) {
                openConsultHistory();
            }
        } else if (id == R.id.cl_recent_consult) {
            openConsultHistory();
        } else if (id == R.id.btn_send) {
            String text = typedReply();
            if (text != null) {
                mPresenter.sendMessage(consultId, Constants.MsgType.TEXT, text);
            }
        } else if (id == R.id.btn_rp_confirm) {
            // Confirms the prescription held in the last loaded detail; success comes back through
            // onPrescriptionConfirmed.
            mPresenter.confirmPrescription(consultId, consultInfo.getPrescription());
        } else if (id == R.id.btn_rp_edit) {
            // The editor gets the consultation's id, end time, extension flag, patient and
            // prescription, which is null when none exists yet.
            Bundle param = new Bundle();
            param.putInt("consultId", consultId);
            param.putString("consultEndTime", consultInfo.getConsult_end_time());
            param.putBoolean("canExtendTime", consultInfo.getCan_extend_time());
            PrescriptionInfo prescription = consultInfo.getPrescription();
            // An existing prescription keeps its own type. Otherwise the type is Chinese when the
            // consultation supports Chinese prescriptions (a null flag counts as no), else
            // Western.
            param.putInt("rpType", prescription != null ? prescription.getRp_type()
                    : Boolean.TRUE.equals(consultInfo.getConsult_support_chinese_prescription()) ? Constants.RpType.CONSULT_CHINESE : Constants.RpType.CONSULT_WEST);
            param.putInt("prescription_type", 1);
            param.putParcelable("patient_data", consultInfo.getPatient());
            param.putParcelable("prescription_info", consultInfo.getPrescription());
            RouterNav.go(this, "/app/ConsultRpEditActivity", param);
        } else if (id == R.id.btn_consult_end) {
            // Opens the summary sheet. When a summary is sent, its text is shown and the detail
            // reloaded, so the bars switch to the ended state.
            ConsultSumPayFragment fragment = ConsultSumPayFragment.newInstance(consultId,
                    DoctorHelper.getInstance().getDoctorInfo().getId(), consultInfo.getOut_type());
            fragment.setOnSendSuccessListener(summary -> {
                vTvConsultSum.setText(summary);
                mPresenter.loadDetail(consultId);
            });
            fragment.show(getSupportFragmentManager(), "consult_sum");
        }
    }

    void onTvMedProductActClick(View view) {
        // The label toggles the same panel as the arrow.
        onIvMedProductArrowClick(vIvMedProductArrow);
    }

    void onIvMedProductArrowClick(View view) {
        // The arrow turns to 180 degrees while the extra products show and back to 0 when they are
        // hidden.
        boolean open = vClMedProductMore.getVisibility() != View.VISIBLE;
        vClMedProductMore.setVisibility(open ? View.VISIBLE : View.GONE);
        vIvMedProductArrow.setRotation(open ? 180 : 0);
    }

    void onAddViewClicked(View view) {
        mLlAddition.setVisibility(mLlAddition.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void onBtnLookPrescriptionClick(View view) {
        // Same target as the look button of the confirm dialog: the top of the prescription card.
        vNestScrollView.smoothScrollTo(0, vLayoutRp.getTop());
    }

    void onBtnAppendMsgClick(View view) {
        String text = typedReply();
        if (text != null) {
            // An appended reply after the end uses the same input and empty check as a normal
            // reply.
            mPresenter.sendAppendMsg(consultId, text);
        }
    }

    void onBtnConsultBeforeClick(View view) {
        // Hands the whole loaded ConsultInfo to the presenter to accept the waiting consultation.
        mPresenter.acceptOrder(consultInfo);
    }

    /** A medication guide was sent from this consultation: show it. */
    @Subscriber(tag = "submit_med_guide")
    private void onMedGuideSubmitted(String guideId) {
        // The guide id is not used; the detail and the messages are fetched again.
        mPresenter.loadDetail(consultId);
        mPresenter.pollMessages(consultId);
    }

    /** The patient wrote in this consultation: show the message. */
    @Subscriber(tag = "new_msg")
    private void onNewMsg(WsResp wsResp) {
        // Events for other consultations are ignored.
        if (wsResp.getConsultation_id() == consultId) {
            mPresenter.pollMessages(consultId);
        }
    }

    /** A patient added (or found) in AddO2OPatientActivity becomes this consultation's. */
    @Subscriber(tag = "new_o2o_patient")
    private void onO2OPatient(String patientId) {
        // The presenter links the chosen patient id to this consultation.
        mPresenter.changePatient(consultId, patientId);
    }
}
