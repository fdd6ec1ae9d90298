/*
 * Shows one chronic follow-up consultation, whose id comes from the launching intent. The
 * presenter's loadDetail result fills the patient header, the disease labels and the reply state
 * through showConsultInfo, and each pollMessages result is appended through showMessages. Polling
 * runs when the screen opens, on each pull-to-refresh and whenever a new_msg event carries this
 * consult id. Text replies, recorded audio and patient changes all go out through the presenter
 * with the same consult id, and onReplySent clears the input afterwards. consultInfo stays null
 * until the first detail arrives, so the header click checks it.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.base.YBaseActivity;
import com.brivarex.doctor.service.di.component.DaggerConsultDtlRpComponent;
import com.brivarex.doctor.service.mvp.contract.ConsultDtlRpContract;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.MessageInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.presenter.ConsultDtlRpPresenter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.ConsultTextAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.MessageInfoAdapter;
import com.brivarex.doctor.service.widget.audio.RecordButton;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The chronic follow-up chat of one patient: the patient with the diseases under management, the
 * messages (a pull fetches newer ones) and the reply bar while the consultation is in service.
 */
public class SingleDiseaseConsultDtlActivity extends YBaseActivity<ConsultDtlRpPresenter> implements ConsultDtlRpContract.View {
    /**
     * Intent extra key shared by getLauncherIntent and initData; both sides must use it for the id
     * to arrive.
     */
    private static final String EXTRA_CONSULT_ID = "consult_id";

    TextView vTitle;
    ImageView vPatientAvatar;
    TextView vPatientName;
    TextView vPatientSexAndAge;
    LinearLayout vDiseaseLabelWrapper;
    TextView vManageLevelLine1;
    TextView vManageLevelLine2;
    TextView vUpdateRecordTime;
    RecyclerView vMsgList;
    SmartRefreshLayout vMsgRefreshLayout;
    View vReplyPanel;
    EditText vEditReply;
    RecordButton vRecordAudioButton;
    ImageView vTogglePanel;
    View vBtnSend;
    LinearLayout vOperationPanel;
    RecyclerView vOperationBtnList;
    View vNoReply;
    View vBottomLayout;
    ImageView vToggleAudioBtn;

    /**
     * Id of the consultation on screen; it is 0 when the intent carried no id, since getIntExtra
     * falls back to that default.
     */
    private int consultId;
    /**
     * Detail from the latest showConsultInfo; null until the first load returns.
     */
    private ConsultInfo consultInfo;
    /**
     * The adapter's backing list: addData appends into it, so its size is the chat length that
     * showMessages scrolls to.
     */
    private final List<MessageInfo> messages = new ArrayList<>();
    private MessageInfoAdapter messageAdapter;

    public static Intent getLauncherIntent(Context context, int consultId) {
        return new Intent(context, SingleDiseaseConsultDtlActivity.class).putExtra(EXTRA_CONSULT_ID, consultId);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerConsultDtlRpComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_single_disease_consult_dtl;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        vTitle.setText("慢病随访");
        messageAdapter = new MessageInfoAdapter(messages);
        vMsgList.setLayoutManager(new LinearLayoutManager(this));
        vMsgList.setAdapter(messageAdapter);
        // The refresh indicator closes at once instead of waiting for the poll; new messages
        // arrive later through showMessages.
        vMsgRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.pollMessages(consultId);
            vMsgRefreshLayout.finishRefresh();
        });
        // Operation rows reuse ConsultDtlRpActivity's list and its opening logic. The clicked
        // position picks the operation, and the consultInfo held at tap time is passed along,
        // which is null before the detail loads.
        ConsultTextAdapter operationAdapter = new ConsultTextAdapter(ConsultDtlRpActivity.OPERATIONS);
        operationAdapter.setOnItemClickListener((adapter, view, position) -> ConsultDtlRpActivity.openOperation(this, consultInfo, position));
        vOperationBtnList.setLayoutManager(new LinearLayoutManager(this));
        vOperationBtnList.setAdapter(operationAdapter);
        // A finished recording is uploaded as an AUDIO message of this consultation.
        vRecordAudioButton.setOnRecordedListener(file -> mPresenter.sendFile(consultId, file, Constants.MsgType.AUDIO));
        // Adapters and listeners are set up before the first requests, so early results have a
        // list to land in.
        mPresenter.loadDetail(consultId);
        mPresenter.pollMessages(consultId);
    }

    @Override
    public void showConsultInfo(ConsultInfo info) {
        consultInfo = info;
        Patient patient = info.getPatient();
        // Without a patient, the name and the sex/age line keep their earlier text.
        if (patient != null) {
            vPatientName.setText(patient.getName());
            vPatientSexAndAge.setText(Constants.convertSexStr(patient.getSex()) + " " + patient.getAge() + "岁");
        }
        // The wrapper is cleared first, so a repeated detail load replaces the labels instead of
        // stacking them.
        vDiseaseLabelWrapper.removeAllViews();
        if (info.getPrescription() != null) {
            for (String disease : info.getPrescription().getDiseases()) {
                // Each label is inflated with the wrapper as parent for layout params but left
                // unattached, then added explicitly.
                TextView label = (TextView) LayoutInflater.from(this).inflate(R.layout.item_consult_text, vDiseaseLabelWrapper, false);
                label.setText(disease);
                vDiseaseLabelWrapper.addView(label);
            }
        }
        vManageLevelLine1.setText(info.getStylized_title());
        vManageLevelLine2.setText(info.getConsultation_title());
        vUpdateRecordTime.setText("更新于 " + info.getCreated_at());
        // Only state 4 shows the reply panel; every other state shows the no-reply view in its
        // place.
        boolean replying = info.getState() == 4;
        vReplyPanel.setVisibility(replying ? View.VISIBLE : View.GONE);
        vNoReply.setVisibility(replying ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessages(List<MessageInfo> newMessages) {
        messageAdapter.addData(newMessages);
        // Scrolls to the last index. For example, 5 earlier messages plus 3 new ones leave 8 in
        // the list, so the list scrolls to position 7.
        vMsgList.scrollToPosition(messages.size() - 1);
    }

    @Override
    public void onReplySent() {
        // Runs once the presenter reports the reply as sent; until then the typed text stays in
        // the box.
        vEditReply.setText("");
    }

    /** The patient wrote in this consultation: show the message. */
    @Subscriber(tag = "new_msg")
    private void onNewMsg(WsResp wsResp) {
        // Events for other consultations are ignored. A matching event triggers a poll rather than
        // inserting its own payload.
        if (wsResp.getConsultation_id() == consultId) {
            mPresenter.pollMessages(consultId);
        }
    }

    /** A patient added (or found) in AddO2OPatientActivity becomes this consultation's. */
    @Subscriber(tag = "new_o2o_patient")
    private void onO2OPatient(String patientId) {
        // Asks the presenter to attach the posted patient id to this consultation.
        mPresenter.changePatient(consultId, patientId);
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.patient_info_header && consultInfo != null) {
            startActivity(ConsultHistoryActivity.getLauncherIntent(this, consultInfo.getPatient().getPatient_id(),
                    DoctorHelper.getInstance().getDoctorInfo().getId()));
        } else if (id == R.id.iv_add_single) {
            vOperationPanel.setVisibility(vOperationPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.toggle_audio_btn) {
            // When the edit box is showing, the tap switches to the record button; the next tap
            // switches back.
            boolean toAudio = vEditReply.getVisibility() == View.VISIBLE;
            vEditReply.setVisibility(toAudio ? View.GONE : View.VISIBLE);
            vRecordAudioButton.setVisibility(toAudio ? View.VISIBLE : View.GONE);
        } else if (id == R.id.btn_send) {
            // The text is trimmed first, so a reply of only spaces counts as empty, gets a prompt
            // and sends no request.
            String text = vEditReply.getText().toString().trim();
            if (text.isEmpty()) {
                showMessage("请输入回复内容");
            } else {
                mPresenter.sendMessage(consultId, Constants.MsgType.TEXT, text);
            }
        }
    }
}
