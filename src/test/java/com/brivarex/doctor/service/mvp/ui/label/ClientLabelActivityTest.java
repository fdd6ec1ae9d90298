/*
 * Walks the patient label flow across three screens against the test server, then deletes a label
 * in edit mode. The screens are the patient's labels, the department picker with its search, and
 * one department's label list. Each screen is built from the intent the previous one started.
 * Results are passed back by hand with receiveResult, because separately built controllers don't
 * deliver them to each other. The server's patient_labels state is read directly to confirm what
 * was stored.
 */
package com.brivarex.doctor.service.mvp.ui.label;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.ui.label.activity.ClientLabelActivity;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelActivity;
import com.brivarex.doctor.service.mvp.ui.label.activity.SelectLabelDetailActivity;
import com.google.gson.JsonElement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClientLabelActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * Collects the id of each label the server holds for the patient, space-separated in stored
     * order. It returns an empty string when there are none, so "14 16" means exactly those two
     * labels.
     */
    private static String labelsOf(int patientId) throws Exception {
        StringBuilder ids = new StringBuilder();
        for (JsonElement l : TestApp.server().state().getAsJsonArray("patient_labels")) {
            if (l.getAsJsonObject().get("patient_id").getAsInt() == patientId) {
                ids.append(l.getAsJsonObject().get("id").getAsInt()).append(' ');
            }
        }
        return ids.toString().trim();
    }

    /**
     * Waits for the row's holder without scrolling, so it only suits rows already laid out near
     * the top.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void addsLabelFromDepartmentAndDeletesInEditMode() throws Exception {
        // Opens the label screen for patient 3002, the same id labelsOf checks below, starting
        // with one label.
        Intent start = ClientLabelActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), 3002, 7001);
        ActivityController<ClientLabelActivity> client = Robolectric.buildActivity(ClientLabelActivity.class, start).setup();
        RecyclerView labels = client.get().findViewById(R.id.rv_user_label);
        waitUntil(() -> labels.getAdapter().getItemCount() == 1);
        assertEquals("冠心病", rowText(labels, 0, R.id.tv_label));

        client.get().findViewById(R.id.ll_add_user_label).performClick();
        Intent pick = shadowOf(client.get()).getNextStartedActivity();
        ActivityController<SelectLabelActivity> depts = Robolectric.buildActivity(SelectLabelActivity.class, pick).setup();
        RecyclerView deptList = depts.get().findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        waitUntil(() -> deptList.getAdapter().getItemCount() == 5);
        EditText search = depts.get().findViewById(R.id.edit_search_key);
        search.setText("内分泌");
        // The done action submits the typed key, and the list then narrows from five departments
        // to one.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitUntil(() -> deptList.getAdapter().getItemCount() == 1);
        deptList.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent detail = shadowOf(depts.get()).getNextStartedActivity();
        ActivityController<SelectLabelDetailActivity> detailScreen = Robolectric.buildActivity(SelectLabelDetailActivity.class, detail).setup();
        RecyclerView labelList = detailScreen.get().findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        waitUntil(() -> labelList.getAdapter().getItemCount() == 2);
        assertEquals("甲亢", rowText(labelList, 1, R.id.tv_label_name));
        labelList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking the second label stores it on the server and closes the detail screen before any
        // result reaches the other screens. At that point the server holds labels 14 and 16 for
        // the patient.
        waitUntil(() -> detailScreen.get().isFinishing());
        assertEquals("14 16", labelsOf(3002));

        // The chosen label travels back through the department list to the patient's labels.
        shadowOf(depts.get()).receiveResult(detail, Activity.RESULT_OK, shadowOf(detailScreen.get()).getResultIntent());
        // The department picker finishes as soon as the detail screen hands back a success result.
        assertTrue(depts.get().isFinishing());
        // receiveResult matches this intent to the request the add click started, so the picker's
        // result reaches the label screen's result handling.
        shadowOf(client.get()).receiveResult(pick, Activity.RESULT_OK, shadowOf(depts.get()).getResultIntent());
        waitUntil(() -> labels.getAdapter().getItemCount() == 2);
        assertEquals("甲亢", rowText(labels, 1, R.id.tv_label));

        client.get().findViewById(R.id.tv_edit).performClick();
        // The edit toggle changes its label on entering edit mode, and the delete icon on a row is
        // then clicked.
        assertEquals("完成", ((TextView) client.get().findViewById(R.id.tv_edit)).getText().toString());
        waitUntil(() -> labels.findViewHolderForAdapterPosition(0) != null);
        labels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_label).performClick();
        waitUntil(() -> labels.getAdapter().getItemCount() == 1);
        // Deleting the first row removes label 14 on the server, leaving only 16.
        assertEquals("16", labelsOf(3002));
        // Screens are destroyed innermost first.
        detailScreen.pause().stop().destroy();
        depts.pause().stop().destroy();
        client.pause().stop().destroy();
    }
}
