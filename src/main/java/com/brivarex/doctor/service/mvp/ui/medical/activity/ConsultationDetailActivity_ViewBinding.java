/*
 * Connects ConsultationDetailActivity's layout views to its fields and forwards clicks to the
 * activity's onClick. The constructor resolves each id under a root view and stores the typed
 * views on the target. For clickable views it also attaches a debounced listener and keeps the
 * view in a private field. unbind can run once: it clears the target reference, nulls the
 * activity's view fields and detaches the listeners, and a second call throws
 * IllegalStateException.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.yibao.R;

/**
 * Each ClickView field holds a view that received a listener so unbind can detach it; some of
 * these views, such as tv_back and ll_patient_info, have no field on the activity.
 */
public class ConsultationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as its marker for bindings that are
   * already cleared.
   */
  private ConsultationDetailActivity target;

  private View tvRightClickView;

  private View btnSendClickView;

  private View ivAddClickView;

  private View tvBackClickView;

  private View ivVoiceClickView;

  private View btnAcceptOrderClickView;

  private View llChatHistoryClickView;

  private View llChatLabelsClickView;

  private View llChatQuickReplyClickView;

  private View llChatPicClickView;

  private View llPatientInfoClickView;

  public ConsultationDetailActivity_ViewBinding(ConsultationDetailActivity target) {
    // The decor view is the root here, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against a caller-supplied root; every id below must be present under source.
   */
  public ConsultationDetailActivity_ViewBinding(final ConsultationDetailActivity target,
      View source) {
    this.target = target;

    // tv_titlebar_title and tv_back resolve through the yibao R class. All other ids resolve
    // through com.brivarex.doctor.service.R.
    target.mTvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'mTvTitleBar'", TextView.class);
    // Holds each clickable view in turn between the lookup, the cast and the listener assignment.
    View view;
    // tv_right is both a field and a click target, so the untyped lookup is cast for the field and
    // the same view receives the listener.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.tv_right, "field 'mTvRightMenu' and method 'onClick'");
    target.mTvRightMenu = Utils.castView(view, com.brivarex.doctor.service.R.id.tv_right, "field 'mTvRightMenu'", TextView.class);
    tvRightClickView = view;
    // Every listener in this class calls the single onClick, which must dispatch on the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvIsPublish = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_is_publish, "field 'mTvIsPublish'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    target.mTvPatientInfo = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_patient_info, "field 'mTvPatientInfo'", TextView.class);
    target.mTvQuestionTime = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_question_time, "field 'mTvQuestionTime'", TextView.class);
    target.mRvMedicalChat = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_medical_chat, "field 'mRvMedicalChat'", RecyclerView.class);
    target.mTvOrderState = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_order_state, "field 'mTvOrderState'", TextView.class);
    // The field name differs from the id here, as with mLlStateAccept and ll_state_init below; the
    // description string names the field.
    target.mLlOrderStateInfo = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.layout_order_state_info, "field 'mLlOrderStateInfo'", LinearLayout.class);
    target.mllStateFinish = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.ll_state_finish, "field 'mllStateFinish'", LinearLayout.class);
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    target.mLlStateReplying = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.ll_state_replying, "field 'mLlStateReplying'", LinearLayout.class);
    // Separator views are bound without a cast, so any view class at these ids passes.
    target.mViewSepReply = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.view_sep_reply, "field 'mViewSepReply'");
    target.mEditReply = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.edit_reply, "field 'mEditReply'", EditText.class);
    target.mViewSepAdd = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.view_sep_add, "field 'mViewSepAdd'");
    target.mLlAddition = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.ll_addition, "field 'mLlAddition'", LinearLayout.class);
    // The debounce on the send button limits repeated taps reaching onClick.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
    target.mBtnSend = Utils.castView(view, com.brivarex.doctor.service.R.id.btn_send, "field 'mBtnSend'", Button.class);
    btnSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.iv_add, "field 'mIvAdd' and method 'onClick'");
    target.mIvAdd = Utils.castView(view, com.brivarex.doctor.service.R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    ivAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlStateAccept = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.ll_state_init, "field 'mLlStateAccept'", LinearLayout.class);
    // castView throws if the view at nestScrollView is not a NestedScrollView.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.nestScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mLlMsg = Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.ll_msg, "field 'mLlMsg'", LinearLayout.class);
    // A click-only view: there is no activity field, only the listener and the private field kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.iv_voice, "method 'onClick'");
    ivVoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the accept button gets a listener; the surrounding mLlStateAccept container bound above
    // is just a field.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_accept_order, "method 'onClick'");
    btnAcceptOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.ll_chat_history, "method 'onClick'");
    llChatHistoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.ll_chat_labels, "method 'onClick'");
    llChatLabelsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.ll_chat_quick_reply, "method 'onClick'");
    llChatQuickReplyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.ll_chat_pic, "method 'onClick'");
    llChatPicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.ll_patient_info, "method 'onClick'");
    llPatientInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's references to the views so it does not keep the view tree alive.
    target.mTvTitleBar = null;
    target.mTvRightMenu = null;
    target.mIvAvatar = null;
    target.mTvMoney = null;
    target.mTvIsPublish = null;
    target.mTvDescription = null;
    target.mRvPic = null;
    target.mTvPatientInfo = null;
    target.mTvQuestionTime = null;
    target.mRvMedicalChat = null;
    target.mTvOrderState = null;
    target.mLlOrderStateInfo = null;
    target.mllStateFinish = null;
    target.mTvEvaluation = null;
    target.mLlStateReplying = null;
    target.mViewSepReply = null;
    target.mEditReply = null;
    target.mViewSepAdd = null;
    target.mLlAddition = null;
    target.mBtnSend = null;
    target.mIvAdd = null;
    target.mLlStateAccept = null;
    target.mNestedScrollView = null;
    target.mLlMsg = null;

    // Removing the listener detaches the anonymous listener that captures target. Each of these
    // fields was set by the constructor, so none is null here.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    btnSendClickView.setOnClickListener(null);
    btnSendClickView = null;
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    ivVoiceClickView.setOnClickListener(null);
    ivVoiceClickView = null;
    btnAcceptOrderClickView.setOnClickListener(null);
    btnAcceptOrderClickView = null;
    llChatHistoryClickView.setOnClickListener(null);
    llChatHistoryClickView = null;
    llChatLabelsClickView.setOnClickListener(null);
    llChatLabelsClickView = null;
    llChatQuickReplyClickView.setOnClickListener(null);
    llChatQuickReplyClickView = null;
    llChatPicClickView.setOnClickListener(null);
    llChatPicClickView = null;
    llPatientInfoClickView.setOnClickListener(null);
    llPatientInfoClickView = null;
  }
}
