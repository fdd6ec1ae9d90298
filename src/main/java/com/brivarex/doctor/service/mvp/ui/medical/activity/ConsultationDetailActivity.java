/*
 * Shows a consultation and its chat, using the same ConsultDtlRpPresenter and view contract as
 * ConsultDtlRpActivity with its own layout. onResume fetches the detail and the messages for the
 * id from the intent. showConsultInfo fills the header and picks one of three bottom bars by
 * state, and onClick dispatches the accept, send, attachment, quick-reply, label, history and
 * picture actions. A chosen picture comes back through onActivityResult and is sent as an image
 * message; quick replies and new messages arrive as event-bus events.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.brivarex.doctor.service.mvp.model.api.entity.QuickReply;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.ws.entity.WsResp;
import com.brivarex.doctor.service.mvp.presenter.ConsultDtlRpPresenter;
import com.brivarex.doctor.service.mvp.ui.label.activity.ClientLabelActivity;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.MessageInfoAdapter;
import com.brivarex.doctor.service.mvp.ui.medical.adapter.PictureAdapter;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import org.simple.eventbus.Subscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A consultation waiting for a reply and its chat: the doctor accepts it, then replies by text, by a
 * picture or with a quick reply.
 */
public class ConsultationDetailActivity extends YBaseActivity<ConsultDtlRpPresenter> implements ConsultDtlRpContract.View, View.OnClickListener {
    /**
     * The key is "consult_id", unlike the "consultId" that ConsultDtlRpActivity reads, so launches
     * go through getLauncherIntent.
     */
    private static final String EXTRA_CONSULT_ID = "consult_id";
    /**
     * Request code for the picture picker, checked in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 10001;

    TextView mTvTitleBar;
    TextView mTvRightMenu;
    ImageView mIvAvatar;
    TextView mTvMoney;
    TextView mTvIsPublish;
    TextView mTvDescription;
    RecyclerView mRvPic;
    TextView mTvPatientInfo;
    TextView mTvQuestionTime;
    RecyclerView mRvMedicalChat;
    TextView mTvOrderState;
    LinearLayout mLlOrderStateInfo;
    LinearLayout mllStateFinish;
    TextView mTvEvaluation;
    LinearLayout mLlStateReplying;
    View mViewSepReply;
    EditText mEditReply;
    View mViewSepAdd;
    LinearLayout mLlAddition;
    Button mBtnSend;
    ImageView mIvAdd;
    LinearLayout mLlStateAccept;
    NestedScrollView mNestedScrollView;
    LinearLayout mLlMsg;

    private int consultId;
    /**
     * Null until showConsultInfo; the label and history clicks read the patient from it.
     */
    private ConsultInfo consultInfo;
    private final List<MessageInfo> messages = new ArrayList<>();
    private MessageInfoAdapter messageAdapter;

    public static Intent getLauncherIntent(Context context, int consultId) {
        return new Intent(context, ConsultationDetailActivity.class).putExtra(EXTRA_CONSULT_ID, consultId);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerConsultDtlRpComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_consultation_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves the id at 0.
        consultId = getIntent().getIntExtra(EXTRA_CONSULT_ID, 0);
        mTvTitleBar.setText("问诊详情");
        messageAdapter = new MessageInfoAdapter(messages);
        mRvMedicalChat.setLayoutManager(new LinearLayoutManager(this));
        mRvMedicalChat.setAdapter(messageAdapter);
        mRvPic.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the detail and the chat are fetched again each
        // time.
        mPresenter.loadDetail(consultId);
        mPresenter.pollMessages(consultId);
    }

    @Override
    public void showConsultInfo(ConsultInfo info) {
        consultInfo = info;
        int state = info.getState();
        // The price is shown after the yuan sign, as the server sends it.
        mTvMoney.setText("¥" + info.getConsult_price());
        mTvDescription.setText(info.getConsultation_title());
        mTvQuestionTime.setText(info.getCreated_at());
        // Null images give an empty grid, and a new adapter replaces the previous pictures on each
        // load.
        mRvPic.setAdapter(new PictureAdapter(info.getImages() == null ? new ArrayList<>() : info.getImages()));
        Patient patient = info.getPatient();
        if (patient != null) {
            mTvPatientInfo.setText(patient.getName() + " " + Constants.convertSexStr(patient.getSex()) + " " + patient.getAge() + "岁");
        }
        // Only states 3 and 4 get their own label and bar. Any other state, for example 6, shows
        // 已结束 and the finished bar.
        mTvOrderState.setText(state == 3 ? "待接诊" : state == 4 ? "问诊中" : "已结束");
        mLlStateAccept.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        mLlStateReplying.setVisibility(state == 4 ? View.VISIBLE : View.GONE);
        mllStateFinish.setVisibility(state != 3 && state != 4 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessages(List<MessageInfo> newMessages) {
        messageAdapter.addData(newMessages);
        // Posted so the scroll runs after the new rows are laid out and lands on the newest
        // message.
        mNestedScrollView.post(() -> mNestedScrollView.fullScroll(View.FOCUS_DOWN));
    }

    @Override
    public void onReplySent() {
        // Called back by the presenter, so the typed text stays until the presenter reports the
        // send.
        mEditReply.setText("");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            onBackPressed();
        } else if (id == R.id.btn_accept_order) {
            mPresenter.acceptOrder(consultInfo);
        } else if (id == R.id.btn_send) {
            String text = mEditReply.getText().toString().trim();
            // Trimmed first, so input of only spaces triggers the prompt instead of a send.
            if (text.isEmpty()) {
                showMessage("请输入回复内容");
            } else {
                mPresenter.sendMessage(consultId, Constants.MsgType.TEXT, text);
            }
        } else if (id == R.id.iv_add) {
            // The attachment panel and its separator line toggle together.
            int visibility = mLlAddition.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            mLlAddition.setVisibility(visibility);
            mViewSepAdd.setVisibility(visibility);
        } else if (id == R.id.ll_chat_quick_reply) {
            Bundle args = new Bundle();
            // The quick reply screen gets from=1; the picked reply comes back through the
            // get_reply event.
            args.putInt("from", 1);
            RouterNav.go(this, "/app/QuickReplyActivity", args);
        } else if (id == R.id.ll_chat_labels) {
            startActivity(ClientLabelActivity.getLauncherIntent(this, consultInfo.getPatient().getPatient_id(), consultId));
        } else if (id == R.id.ll_chat_history || id == R.id.ll_patient_info) {
            // Both the history entry and the patient header open the patient's consultations with
            // the signed-in doctor.
            startActivity(ConsultHistoryActivity.getLauncherIntent(this, consultInfo.getPatient().getPatient_id(),
                    DoctorHelper.getInstance().getDoctorInfo().getId()));
        } else if (id == R.id.ll_chat_pic) {
            // Opens the gallery for at most one image; the result comes back under
            // REQUEST_PICTURE.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1).forResult(REQUEST_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICTURE) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection sends nothing; otherwise the first file's path is uploaded as an
            // IMAGE message.
            if (!selectList.isEmpty()) {
                mPresenter.sendFile(consultId, new File(selectList.get(0).getPath()), Constants.MsgType.IMAGE);
            }
        }
    }

    /** The patient wrote in this consultation: show the message. */
    @Subscriber(tag = "new_msg")
    private void onNewMsg(WsResp wsResp) {
        // Events for other consultations are ignored.
        if (wsResp.getConsultation_id() == consultId) {
            mPresenter.pollMessages(consultId);
        }
    }

    /** A quick reply picked in QuickReplyActivity goes into the reply input. */
    @Subscriber(tag = "get_reply")
    private void onQuickReplyPicked(QuickReply quickReply) {
        // The reply is appended to what is already typed, so it adds to a draft rather than
        // replacing it.
        mEditReply.setText(mEditReply.getText().toString() + quickReply.getExt_content());
    }
}
