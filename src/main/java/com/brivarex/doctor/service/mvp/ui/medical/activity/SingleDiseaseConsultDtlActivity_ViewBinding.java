/*
 * Finds, by id under a root view, the title, patient header, message list, refresh layout, reply
 * panel and operation-panel views of a SingleDiseaseConsultDtlActivity and assigns them to its
 * fields. Clicks on five views go to the activity's onViewClicked(View). Each clickable view is
 * also stored here so unbind can detach its listener, including back and patient_info_header,
 * which have no activity field. A missing or wrongly typed required view throws
 * IllegalStateException during construction. unbind may run only once, after the constructor has
 * completed.
 */
package com.brivarex.doctor.service.mvp.ui.medical.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivarex.doctor.service.widget.audio.RecordButton;
import com.brivarex.doctor.service.yibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingleDiseaseConsultDtlActivity_ViewBinding implements Unbinder {

  /**
   * Nulled first thing in unbind; a null here means the bindings are already cleared.
   */
  private SingleDiseaseConsultDtlActivity target;

  /**
   * References to the five clickable views, needed only so unbind can remove their listeners.
   */
  private View iconAddClickView;
  private View sendClickView;
  private View toggleAudioClickView;
  private View backClickView;
  private View patientInfoHeaderClickView;

  /**
   * Searches the whole window from the decor view, so the title-bar ids are found along with the
   * content; calling this before the content view is set makes the required lookups throw.
   */
  public SingleDiseaseConsultDtlActivity_ViewBinding(SingleDiseaseConsultDtlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException quoting its field or method when the id is
   * absent or, for the typed variants, when the view has another class. A throw leaves the earlier
   * fields already assigned.
   */
  public SingleDiseaseConsultDtlActivity_ViewBinding(final SingleDiseaseConsultDtlActivity target, View source) {
    this.target = target;

    View view;
    // The title id and tv_back come from the imported R class. All other ids come from
    // com.brivarex.doctor.service.R.
    target.vTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_titlebar_title, "field 'vTitle'",
            TextView.class);
    target.vPatientAvatar =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.iv_patient_avatar, "field 'vPatientAvatar'",
            ImageView.class);
    target.vPatientName =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_patient_name, "field 'vPatientName'",
            TextView.class);
    target.vPatientSexAndAge =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_patient_sex_and_age, "field 'vPatientSexAndAge'",
            TextView.class);
    target.vDiseaseLabelWrapper =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.disease_label_wrapper, "field 'vDiseaseLabelWrapper'",
            LinearLayout.class);
    target.vManageLevelLine1 =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_manage_level_line1, "field 'vManageLevelLine1'",
            TextView.class);
    target.vManageLevelLine2 =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_manage_level_line2, "field 'vManageLevelLine2'",
            TextView.class);
    target.vUpdateRecordTime =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.tv_update_record_time, "field 'vUpdateRecordTime'",
            TextView.class);
    target.vMsgList =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_msg_list, "field 'vMsgList'", RecyclerView.class);
    // The refresh container is checked against the third-party SmartRefreshLayout class, so the
    // layout must use that widget or a subclass.
    target.vMsgRefreshLayout =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.rv_msg_refresh_layout, "field 'vMsgRefreshLayout'",
            SmartRefreshLayout.class);
    target.vReplyPanel = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.ll_state_replying, "field 'vReplyPanel'");
    target.vEditReply =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.edit_reply, "field 'vEditReply'", EditText.class);
    // Typed as the app's RecordButton, so this id must stay on that custom widget in the layout.
    target.vRecordAudioButton =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.record_audio_button, "field 'vRecordAudioButton'",
            RecordButton.class);
    // The id iv_add_single feeds the field vTogglePanel; searching by either name alone will not
    // find the other.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.iv_add_single, "field 'vTogglePanel' and method 'onViewClicked'");
    target.vTogglePanel = Utils.castView(view, com.brivarex.doctor.service.R.id.iv_add_single, "field 'vTogglePanel'", ImageView.class);
    iconAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vBtnSend receives the View as found, with no cast, so btn_send may be any View type in the
    // layout.
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.btn_send, "field 'vBtnSend' and method 'onViewClicked'");
    target.vBtnSend = view;
    sendClickView = view;
    // The debounced listener captures target, so the view keeps the activity reachable until
    // unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vOperationPanel =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.ll_addition, "field 'vOperationPanel'",
            LinearLayout.class);
    target.vOperationBtnList =
        Utils.findRequiredViewAsType(source, com.brivarex.doctor.service.R.id.operation_btn_list, "field 'vOperationBtnList'",
            RecyclerView.class);
    target.vNoReply = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.no_reply_panel, "field 'vNoReply'");
    target.vBottomLayout = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.bottom_layout, "field 'vBottomLayout'");
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.toggle_audio_btn, "field 'vToggleAudioBtn' and method 'onViewClicked'");
    target.vToggleAudioBtn = Utils.castView(view, com.brivarex.doctor.service.R.id.toggle_audio_btn, "field 'vToggleAudioBtn'", ImageView.class);
    toggleAudioClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back and the patient header have no activity field; onViewClicked can tell them apart only
    // through the View it is given.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivarex.doctor.service.R.id.patient_info_header, "method 'onViewClicked'");
    patientInfoHeaderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared before anything else. The click fields are
   * used without null checks, which relies on a completed constructor.
   */
  @Override public void unbind() {
    SingleDiseaseConsultDtlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any activity code that reads these fields gets null, so callbacks that run
    // late must check for it.
    target.vTitle = null;
    target.vPatientAvatar = null;
    target.vPatientName = null;
    target.vPatientSexAndAge = null;
    target.vDiseaseLabelWrapper = null;
    target.vManageLevelLine1 = null;
    target.vManageLevelLine2 = null;
    target.vUpdateRecordTime = null;
    target.vMsgList = null;
    target.vMsgRefreshLayout = null;
    target.vReplyPanel = null;
    target.vEditReply = null;
    target.vRecordAudioButton = null;
    target.vTogglePanel = null;
    target.vBtnSend = null;
    target.vOperationPanel = null;
    target.vOperationBtnList = null;
    target.vNoReply = null;
    target.vBottomLayout = null;
    target.vToggleAudioBtn = null;

    // Detaching each listener releases the captured activity from the view before the binder drops
    // its own reference.
    iconAddClickView.setOnClickListener(null);
    iconAddClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    toggleAudioClickView.setOnClickListener(null);
    toggleAudioClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    patientInfoHeaderClickView.setOnClickListener(null);
    patientInfoHeaderClickView = null;
  }
}
