/*
 * Covers the consultation detail screen against the test server in several states. These are an
 * in-service consult with chat, reply and extension, and a consult awaiting prescription
 * confirmation. They also include a finished consult that takes appended replies, live message
 * delivery with pictures, voice and an added patient, and the entries to other screens. open
 * builds the screen from an intent, close tears it down after every test, and consult and
 * lastMessage read the server's state to confirm what the screen sent. Tests that alter shared
 * consult data put it back in finally blocks.
 */
package com.brivarex.doctor.service.mvp.ui.medical;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.app.Constants;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.model.api.entity.PrescriptionInfo;
import com.brivarex.doctor.service.mvp.ui.home.FinishedOrderFragment;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.history.activity.HistoryPrescriptionActivity;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;
import com.brivarex.doctor.service.mvp.ui.label.activity.ClientLabelActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultHistoryActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultationDetailActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideSubmitActivity;
import com.brivarex.doctor.service.mvp.ui.o2opatient.activity.AddO2OPatientActivity;
import com.brivarex.doctor.service.mvp.ui.medical.dialog.ConsultPrescriptionEndDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsultDtlRpActivityTest {
    /**
     * Set by open and destroyed by close, so every test must call open once before close runs.
     */
    private ActivityController<ConsultDtlRpActivity> controller;
    private ConsultDtlRpActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /** Opens the screen as the home's rows do: "/app/ConsultDtlRpActivity" with "consultId". */
    private void open(Intent intent) throws Exception {
        TestApp.doctor(); // the home has loaded the doctor
        controller = Robolectric.buildActivity(ConsultDtlRpActivity.class, intent).setup();
        activity = controller.get();
    }

    /**
     * Counts the chat list's adapter items, which tests compare with the number of messages the
     * server holds for the consult.
     */
    private int chatSize() {
        return ((RecyclerView) activity.findViewById(R.id.rv_medical_chat)).getAdapter().getItemCount();
    }

    /**
     * Returns the server's live object for the consultation, so reads see later server updates and
     * writes change what the server serves. A missing id fails with an AssertionError carrying
     * that id.
     */
    static JsonObject consult(int id) throws Exception {
        for (JsonElement c : TestApp.server().state().getAsJsonArray("consultations"))
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        throw new AssertionError(id);
    }

    /**
     * Returns the most recently stored server message, which is the one the screen just sent. With
     * no messages, index -1 would throw.
     */
    static JsonObject lastMessage() throws Exception {
        JsonArray messages = TestApp.server().state().getAsJsonArray("messages");
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void inServiceConsultShowsChatRepliesAndExtends() throws Exception {
        // Consult 3101 is in service, with three chat messages and an unread count that opening
        // the screen clears.
        open(new Intent().putExtra("consultId", 3101));
        TextView name = activity.findViewById(R.id.tv_patient_name);
        JsonObject consult = consult(3101);
        // the detail, the chat and its read mark answer apart
        waitUntil(() -> chatSize() == 3 && name.length() > 0 && consult.get("un_read_msg_num").getAsInt() == 0);
        assertEquals("张伟", name.getText().toString());

        activity.findViewById(R.id.btn_send).performClick();
        // An empty reply is refused with a toast and nothing is sent.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the binding's click debounce lets the next click through
        ((EditText) activity.findViewById(R.id.edit_reply)).setText("建议做个血常规");
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> chatSize() == 4);
        // The sent reply is stored as the newest server message, and the input is cleared
        // afterwards.
        assertEquals("建议做个血常规", lastMessage().get("content").getAsString());
        assertEquals("", ((EditText) activity.findViewById(R.id.edit_reply)).getText().toString());

        View delay = activity.findViewById(R.id.tv_delay_time);
        // Extending the consult hides the extend control and moves the server's end time to the
        // asserted value.
        delay.performClick();
        waitUntil(() -> delay.getVisibility() == View.GONE);
        assertEquals("2026-11-21 09:10:00", consult(3101).get("consult_end_time").getAsString());
    }

    @Test
    public void confirmingThePrescriptionShowsTheEndDialog() throws Exception {
        // Consult 3102 awaits prescription confirmation, so the operation bar appears once its
        // detail loads.
        open(new Intent().putExtra("consultId", 3102));
        View opera = activity.findViewById(R.id.ll_state_rp_opera);
        waitUntil(() -> opera.getVisibility() == View.VISIBLE);
        // The editor joins with the prescriptions; its route resolves once the manifest names it.
        ActivityInfo editor = new ActivityInfo();
        editor.name = "com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultRpEditActivity";
        editor.packageName = activity.getPackageName();
        // Registering the activity lets the package manager resolve the editor's intent, so the
        // click records a started activity.
        shadowOf(activity.getPackageManager()).addOrUpdateActivity(editor);
        activity.findViewById(R.id.btn_rp_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(editor.name, edit.getComponent().getClassName());
        // The editor receives the consult id, its prescription, the patient and the CONSULT_WEST
        // type as extras.
        assertEquals(3102, edit.getIntExtra("consultId", 0));
        assertEquals("RX3102", edit.<PrescriptionInfo>getParcelableExtra("prescription_info").getPrescription_no());
        assertEquals("李娜", edit.<Patient>getParcelableExtra("patient_data").getName());
        assertEquals(Constants.RpType.CONSULT_WEST, edit.getIntExtra("rpType", 0));
        // Lets the click debounce pass before the confirm click.
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btn_rp_confirm).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConsultPrescriptionEndDialog && opera.getVisibility() == View.GONE);
        // Confirming moves the server consult to state 4 and keeps the prescription number, while
        // the end dialog shows and the operation bar hides.
        assertEquals(4, consult(3102).get("state").getAsInt());
        assertEquals("RX3102", consult(3102).getAsJsonObject("prescription").get("prescription_no").getAsString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_med_back).performClick();
        // The end dialog's back button finishes the detail screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void finishedRowOpensTheConsultThatTakesAnAppendedReply() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = home.get().findViewById(R.id.tab_home);
        // Tab index 2 is the finished tab. Its list is found through the fragment's type because
        // the home holds several lists with the same id.
        tabs.getTabAt(2).select();
        RecyclerView finished = null;
        for (Fragment fragment : home.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FinishedOrderFragment) finished = fragment.requireView().findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        }
        // Copied into a local that is never reassigned so the lambdas below can capture it.
        RecyclerView rows = finished;
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        // The home is only needed for the row's intent, so it is torn down before the detail
        // screen is built from it.
        home.pause().stop().destroy();

        open(next);
        // The finished consult has two messages and shows its end layout, where a reply is
        // appended with btn_append_msg.
        waitUntil(() -> chatSize() == 2 && activity.findViewById(R.id.layout_end).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.edit_reply)).setText("如仍腹泻请复诊");
        activity.findViewById(R.id.btn_append_msg).performClick();
        waitUntil(() -> chatSize() == 3);
        // The first finished row is consult 2025, and the appended message is stored with type 4.
        assertEquals(2025, lastMessage().get("consultation_id").getAsInt());
        assertEquals(4, lastMessage().get("type").getAsInt());
    }

    @Test
    public void chatShowsPicturesEachMessageOnceAsItArrivesVoiceAndAnAddedPatient() throws Exception {
        // Keeps a copy of the patient and adds a picture URL served by the test server. Both are
        // undone in finally because this object is the server's live state.
        JsonObject consult = consult(3104), patient = consult.getAsJsonObject("patient").deepCopy();
        JsonArray images = new JsonArray();
        images.add(TestApp.server().url() + "files/tongue.jpg");
        consult.add("images", images);
        int count = 0;
        // Counts the consult's stored messages so the chat size can be checked against them before
        // and after new ones arrive.
        for (JsonElement m : TestApp.server().state().getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("consultation_id").getAsInt() == 3104) count++;
        }
        int shown = count;
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup(); // the push connection
        try {
            open(new Intent().putExtra("consultId", 3104));
            RecyclerView pictures = activity.findViewById(R.id.rv_pic);
            // The chat shows every stored message, and the picture strip holds the one added
            // image.
            waitUntil(() -> chatSize() == shown && pictures.getAdapter() != null && pictures.getAdapter().getItemCount() == 1);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_pic).getVisibility());

            // pushed, polled back from the guide and on resume at once: shown once
            TestApp.server().addPatientMessage(3104, "头还是晕");
            Bus.post("1", "submit_med_guide");
            controller.pause().resume();
            // The unread count also returns to 0, so the screen marked the new message read.
            waitUntil(() -> chatSize() == shown + 1 && consult.get("un_read_msg_num").getAsInt() == 0);
            // Another second of main-looper time lets any late duplicate from the three paths
            // arrive before the count is checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(shown + 1, chatSize());

            // Grants the audio permission before the record button is pressed.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            activity.findViewById(R.id.toggle_audio_btn).performClick();
            View record = activity.findViewById(R.id.record_audio_button);
            record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // Writes a few bytes to the cache file between press and release, so there is a
            // recording to upload on release.
            Files.write(new File(activity.getCacheDir(), "record.m4a").toPath(), new byte[]{1, 2, 3}); // what the microphone took
            record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            waitUntil(() -> chatSize() == shown + 2);
            assertEquals(Constants.MsgType.AUDIO, lastMessage().get("msg_type").getAsInt());
            String voice = lastMessage().get("content").getAsString();
            // The voice message's content is the uploaded file's URL on the server.
            assertTrue(voice.endsWith("/files/record.m4a"));
            // ShadowMediaPlayer needs media info for a data source before it can prepare it. Here
            // that is a 1000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(1000, 0));
            RecyclerView chat = activity.findViewById(R.id.rv_medical_chat);
            // The voice message sits at position shown + 1, after the earlier messages and the new
            // patient message; tapping its content plays it.
            chat.findViewHolderForAdapterPosition(shown + 1).itemView.findViewById(R.id.tv_msg_content).performClick();

            ActivityController<AddO2OPatientActivity> add = Robolectric.buildActivity(AddO2OPatientActivity.class,
                    new Intent().putExtra(AddO2OPatientActivity.EXTRA_CONSULT_ID, 3104)).setup();
            ((EditText) add.get().findViewById(R.id.name_et)).setText("周敏");
            ((EditText) add.get().findViewById(R.id.identity_no_et)).setText("440306199007151248");
            // Saving in the separate add-patient screen must update the already open detail
            // screen, whose name and intro are then checked.
            add.get().findViewById(R.id.save_btn).performClick();
            TextView name = activity.findViewById(R.id.tv_patient_name);
            waitUntil(() -> "周敏".contentEquals(name.getText()));
            assertEquals("女士 36岁", ((TextView) activity.findViewById(R.id.tv_patient_intro)).getText().toString());
            add.pause().stop().destroy();
        } finally {
            home.pause().stop().destroy();
            // Puts back the original patient and drops the images so other tests see the seeded
            // consult.
            consult.add("patient", patient);
            consult.remove("images");
        }
    }

    /** Taps the view and checks the screen it opened; its intent is handed back. */
    private static Intent tap(android.app.Activity from, View view, Class<?> screen) {
        shadowOf(Looper.getMainLooper()).idle(); // the binding's click debounce lets the next click through
        // getNextStartedActivity consumes the recorded intent, so each tap sees only the screen
        // its own click started.
        view.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void entriesOpenGuideHistoryLabelsAndO2OPatient() throws Exception {
        // The launcher loads the doctor at start.
        DoctorHelper.getInstance().saveDoctor(JsonUtils.fromJson(TestApp.server().state().get("doctor").toString(), DoctorInfo.class));
        open(new Intent().putExtra("consultId", 3101));
        View guide = activity.findViewById(R.id.med_recommend_btn);
        // The guide button only shows once the detail has loaded.
        waitUntil(() -> guide.getVisibility() == View.VISIBLE);
        Intent medGuide = tap(activity, guide, MedGuideSubmitActivity.class);
        assertEquals(3101, medGuide.getIntExtra(MedGuideSubmitActivity.EXTRA_CONSULT_ID, 0));
        assertEquals("张伟", medGuide.getStringExtra(MedGuideSubmitActivity.EXTRA_PATIENT_NAME));
        // The guide gets the consult id, the patient's name and an age of 34 from the loaded
        // detail.
        assertEquals(34, medGuide.getIntExtra(MedGuideSubmitActivity.EXTRA_PATIENT_AGE, 0));
        Intent records = tap(activity, activity.findViewById(R.id.tv_consult_log_tag), ConsultHistoryActivity.class);
        // The history entry passes patient 501 and doctor 1001.
        assertEquals(501, records.getIntExtra(ConsultHistoryActivity.EXTRA_PATIENT_ID, 0));
        assertEquals(1001, records.getIntExtra(ConsultHistoryActivity.EXTRA_DOCTOR_ID, 0));
        tap(activity, activity.findViewById(R.id.cl_recent_consult), ConsultHistoryActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the operation panel, whose first four entries open the guide, history
        // prescriptions, labels and adding an O2O patient, in that order.
        activity.findViewById(R.id.iv_add).performClick();
        RecyclerView operations = activity.findViewById(R.id.operation_btn_list);
        waitUntil(() -> operations.findViewHolderForAdapterPosition(3) != null);
        tap(activity, operations.findViewHolderForAdapterPosition(0).itemView, MedGuideSubmitActivity.class);
        Intent history = tap(activity, operations.findViewHolderForAdapterPosition(1).itemView, HistoryPrescriptionActivity.class);
        Intent labels = tap(activity, operations.findViewHolderForAdapterPosition(2).itemView, ClientLabelActivity.class);
        assertEquals(501, labels.getIntExtra(ClientLabelActivity.EXTRA_PATIENT_ID, 0));
        assertEquals(3101, labels.getIntExtra(ClientLabelActivity.EXTRA_CONSULTATION_ID, 0));
        Intent o2o = tap(activity, operations.findViewHolderForAdapterPosition(3).itemView, AddO2OPatientActivity.class);
        assertEquals(3101, o2o.getIntExtra(AddO2OPatientActivity.EXTRA_CONSULT_ID, 0));

        // The history prescriptions of the consultation's patient load for real.
        ActivityController<HistoryPrescriptionActivity> prescriptions = Robolectric.buildActivity(HistoryPrescriptionActivity.class, history).setup();
        RecyclerView rows = prescriptions.get().findViewById(R.id.history_chinese_prescription_rv);
        // The history prescriptions screen loads two rows from the server for the patient it was
        // given.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        prescriptions.pause().stop().destroy();

        // Consult 3103 opens in the pending detail screen, whose label and history entries pass
        // its patient 503.
        ActivityController<ConsultationDetailActivity> pending = Robolectric.buildActivity(ConsultationDetailActivity.class,
                ConsultationDetailActivity.getLauncherIntent(activity, 3103)).setup();
        ConsultationDetailActivity detail = pending.get();
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_patient_info)).getText().toString().startsWith("杨帆"));
        Intent patientLabels = tap(detail, detail.findViewById(R.id.ll_chat_labels), ClientLabelActivity.class);
        assertEquals(503, patientLabels.getIntExtra(ClientLabelActivity.EXTRA_PATIENT_ID, 0));
        assertEquals(503, tap(detail, detail.findViewById(R.id.ll_chat_history), ConsultHistoryActivity.class).getIntExtra(ConsultHistoryActivity.EXTRA_PATIENT_ID, 0));
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced clicks through again for the next test
        pending.pause().stop().destroy();
    }
}
