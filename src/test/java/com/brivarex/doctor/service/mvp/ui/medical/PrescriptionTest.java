/*
 * Exercises the prescription screens under Robolectric and checks the server state, read back as
 * JSON, after each submit. Each flow starts one activity from an intent and builds every screen
 * that activity launches from the recorded intent via next(). Results are fed back with
 * receiveResult, using the child's result intent, because Robolectric starts nothing by itself.
 * The first test takes a Chinese prescription from history into the editor and replaces it with a
 * common one. The second makes a western prescription that is refused without drugs and confirms
 * an age warning before submitting. The third adds a common Chinese prescription and then deletes
 * it.
 */
package com.brivarex.doctor.service.mvp.ui.medical;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.model.api.entity.Patient;
import com.brivarex.doctor.service.mvp.ui.common.activity.AddChineseMedActivity;
import com.brivarex.doctor.service.mvp.ui.common.activity.CommonChinesePrescriptionActivity;
import com.brivarex.doctor.service.mvp.ui.history.activity.HistoryPrescriptionActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultRpEditActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpDrugSelectActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.RpEditActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrescriptionTest {

    /**
     * Runs once for the class rather than before each test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * Scans the consultations array for a matching id and returns that element as an object. An
     * absent id throws AssertionError, so a test fails at the lookup rather than later on a null.
     */
    private static JsonObject consult(int id) throws Exception {
        for (JsonElement c : TestApp.server().state().getAsJsonArray("consultations")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) {
                return c.getAsJsonObject();
            }
        }
        throw new AssertionError(id);
    }

    private static View row(Activity activity, int listId, int position) {
        // Returns the item view at a position once its holder is bound, so callers can click the
        // row itself or a child view in it.
        RecyclerView list = activity.findViewById(listId);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the activity the given one started, for the same class as its intent names. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // Takes the most recently recorded started intent; the class check fails early if the
        // screen opened something else.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the returned activity is ready for clicks.
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void historyPrescriptionOpensEditorThatTakesCommonPrescriptionAndSubmits() throws Exception {
        // The ConsultInfo is built from the server's own record of consultation 3201, the same
        // record the submit later writes its prescription to.
        ConsultInfo info = new Gson().fromJson(consult(3201), ConsultInfo.class);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HistoryPrescriptionActivity.class)
                .putExtra(HistoryPrescriptionActivity.KEY_CONSULT_INFO, info);
        ActivityController<HistoryPrescriptionActivity> history = Robolectric.buildActivity(HistoryPrescriptionActivity.class, start).setup();
        RecyclerView rows = history.get().findViewById(R.id.history_chinese_prescription_rv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Two history prescriptions load; row 0 opens the editor already filled with three herbs
        // totalling 532 grams.
        row(history.get(), R.id.history_chinese_prescription_rv, 0).performClick();
        ActivityController<ConsultRpEditActivity> editor = next(history.get(), ConsultRpEditActivity.class);
        Activity rp = editor.get();
        assertEquals("张伟", text(rp, R.id.et_name));
        assertEquals("共3味药", text(rp, R.id.tv_cm_stat));
        assertEquals("共532克", text(rp, R.id.tv_cm_amount));

        rp.findViewById(R.id.tv_common_prescription).performClick();
        // peekNextStartedActivityForResult leaves the intent in place for next() to take; it is
        // kept so the result can be delivered against the same request.
        Intent choose = shadowOf(rp).peekNextStartedActivityForResult().intent;
        ActivityController<CommonChinesePrescriptionActivity> common = next(rp, CommonChinesePrescriptionActivity.class);
        waitUntil(() -> ((RecyclerView) common.get().findViewById(R.id.common_chinese_prescription_rv)).getAdapter().getItemCount() == 3);
        row(common.get(), R.id.common_chinese_prescription_rv, 1).performClick();
        // The chosen row's result intent is handed back to the editor, which then counts two herbs
        // instead of three.
        shadowOf(rp).receiveResult(choose, Activity.RESULT_OK, shadowOf(common.get()).getResultIntent());
        assertEquals("共2味药", text(rp, R.id.tv_cm_stat));

        rp.findViewById(R.id.btnSubmit).performClick();
        // The editor finishes after submitting; the stored drugs list then holds the two herbs of
        // the common prescription, with dose_count 14.
        waitUntil(rp::isFinishing);
        JsonObject prescription = consult(3201).getAsJsonObject("prescription");
        assertEquals("[\"黄芪30克\",\"当归6克\"]", prescription.get("drugs").toString());
        assertEquals(14, prescription.get("dose_count").getAsInt());
        // The controllers are destroyed in reverse order of creation.
        common.destroy();
        editor.destroy();
        history.destroy();
    }

    @Test
    public void westernPrescriptionNeedsDrugsAndConfirmsSafetyWarning() throws Exception {
        // The patient is read from consultation 3202's stored record and passed as patient_data
        // with rpType 1.
        Patient patient = new Gson().fromJson(consult(3202).get("patient"), Patient.class);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RpEditActivity.class)
                .putExtra("consultId", 3202).putExtra("rpType", 1).putExtra("patient_data", patient);
        ActivityController<RpEditActivity> editor = Robolectric.buildActivity(RpEditActivity.class, start).setup();
        Activity rp = editor.get();
        // With no drugs added, submit is refused with a toast straight away, before any wait.
        rp.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请添加药品", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle(); // the bound clicks take one click a frame
        rp.findViewById(R.id.tv_add_drug).performClick();
        Intent pick = shadowOf(rp).peekNextStartedActivityForResult().intent;
        // The drug picker lists seven drugs; the add icons in rows 0 and 1 select two, as the
        // count label confirms.
        ActivityController<RpDrugSelectActivity> select = next(rp, RpDrugSelectActivity.class);
        waitUntil(() -> ((RecyclerView) select.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 7);
        row(select.get(), R.id.recyclerView, 0).findViewById(R.id.iv_add).performClick();
        row(select.get(), R.id.recyclerView, 1).findViewById(R.id.iv_add).performClick();
        assertEquals("已选2种药品", text(select.get(), R.id.tv_selected_amount));
        select.get().findViewById(R.id.tv_submit).performClick();
        // The picker's result intent is delivered against the request the editor made, and both
        // drugs then appear in its drug list.
        shadowOf(rp).receiveResult(pick, Activity.RESULT_OK, shadowOf(select.get()).getResultIntent());
        assertEquals(2, ((RecyclerView) rp.findViewById(R.id.rv_rp_drug)).getAdapter().getItemCount());

        // The main looper is idled again so the preview click is not swallowed by the
        // click-per-frame limit.
        shadowOf(Looper.getMainLooper()).idle();
        rp.findViewById(R.id.btnPreview).performClick();
        // Preview shows the age notice for the second drug, together with a dialog that is
        // dismissed before submitting.
        waitUntil(() -> rp.findViewById(R.id.drug_notice_wrapper).getVisibility() == View.VISIBLE);
        assertEquals("布洛芬缓释胶囊不适用于12岁以下患者", text(rp, R.id.notice_drug));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        rp.findViewById(R.id.btnSubmit).performClick();
        // This time submit raises a confirmation dialog. Its right button goes through, and the
        // stored drugs keep the order in which they were added.
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right).performClick();
        waitUntil(rp::isFinishing);
        JsonArray drugs = consult(3202).getAsJsonObject("prescription").getAsJsonArray("drugs");
        assertEquals("[\"阿莫西林胶囊 0.25g*24粒\",\"布洛芬缓释胶囊 0.3g*20粒\"]", drugs.toString());
        select.destroy();
        editor.destroy();
    }

    @Test
    public void commonPrescriptionIsAddedThenDeleted() throws Exception {
        // In the PURPOSE_MODIFY mode, the title bar's right button starts AddChineseMedActivity
        // for a new common prescription.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CommonChinesePrescriptionActivity.class)
                .putExtra(CommonChinesePrescriptionActivity.KEY_PURPOSE, CommonChinesePrescriptionActivity.PURPOSE_MODIFY);
        ActivityController<CommonChinesePrescriptionActivity> list = Robolectric.buildActivity(CommonChinesePrescriptionActivity.class, start).setup();
        Activity common = list.get();
        RecyclerView rows = common.findViewById(R.id.common_chinese_prescription_rv);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        common.findViewById(R.id.tv_right).performClick();
        Intent add = shadowOf(common).peekNextStartedActivityForResult().intent;
        ActivityController<AddChineseMedActivity> editor = next(common, AddChineseMedActivity.class);
        Activity herbs = editor.get();
        ((EditText) herbs.findViewById(R.id.et_prescription_name)).setText("甘草汤");
        ((EditText) herbs.findViewById(R.id.et_search)).setText("甘");
        // Searching for 甘 narrows the herb list to a single row.
        waitUntil(() -> ((RecyclerView) herbs.findViewById(R.id.rv_herbs)).getAdapter().getItemCount() == 1);
        ((EditText) herbs.findViewById(R.id.et_amount)).setText("");
        row(herbs, R.id.rv_herbs, 0).performClick();
        // With the amount empty, tapping the herb is refused with this toast; after 6 is entered,
        // the same tap adds it.
        assertEquals("请输入药材克数", ShadowToast.getTextOfLatestToast());
        ((EditText) herbs.findViewById(R.id.et_amount)).setText("6");
        row(herbs, R.id.rv_herbs, 0).performClick();
        // The editor's right button saves the prescription and finishes the editor.
        herbs.findViewById(R.id.tv_right).performClick();
        waitUntil(herbs::isFinishing);

        // A RESULT_OK with no data is enough for the list to reload; a fourth row then shows the
        // new herb with its amount.
        shadowOf(common).receiveResult(add, Activity.RESULT_OK, null);
        waitUntil(() -> rows.getAdapter().getItemCount() == 4);
        assertEquals("甘草6克", ((TextView) row(common, R.id.common_chinese_prescription_rv, 3).findViewById(R.id.tv_medicines)).getText().toString());
        row(common, R.id.common_chinese_prescription_rv, 3).findViewById(R.id.delete_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals(3, TestApp.server().state().getAsJsonArray("common_prescriptions").size());
        // The editor is already finishing after its save, before its controller is destroyed.
        assertTrue(editor.get().isFinishing());
        editor.destroy();
        list.destroy();
    }
}
