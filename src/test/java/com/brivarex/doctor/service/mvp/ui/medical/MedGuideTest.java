/*
 * Covers building a medication guide: medicines are chosen through the add and detail screens into
 * MedGuideMedicineRepo, keyed by consult id, and then submitted. In the first test, the submit
 * screen starts the add screen. A disease row fills the search results, and each result opens a
 * detail screen whose add button puts the medicine in the repo for 3801. After the submit screen
 * resumes and a confirmation, the stored guide is checked and the repo is expected to be empty.
 * The second test fills the repo for 3802 directly to reach the five-item limit, then clears it
 * and checks the age warning dialog shown on the next add.
 */
package com.brivarex.doctor.service.mvp.ui.medical;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.api.entity.medguide.MedGuideMedicine;
import com.brivarex.doctor.service.mvp.model.memory.MedGuideMedicineRepo;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideAddMedicineActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideMedicineDetailActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MedGuideSubmitActivity;
import com.google.gson.Gson;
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
public class MedGuideTest {

    /**
     * Runs once for the class rather than before each test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * Waits until the RecyclerView has a holder at that position, since it is null before the row
     * is bound, then clicks the row's item view.
     */
    private static void click(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Clicks a view in the most recently created dialog; it throws a NullPointerException if
     * ShadowDialog has no dialog or the id is not in it.
     */
    private static void clickDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void choosesMedicinesAndSubmitsGuide() throws Exception {
        // 3801 is the consult id that both the repo list and the stored guide are keyed by.
        Intent start = MedGuideSubmitActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), 3801, "周宁", 2, 30, 1);
        ActivityController<MedGuideSubmitActivity> submit = Robolectric.buildActivity(MedGuideSubmitActivity.class, start).setup();
        // The submit screen started the add screen during its own setup, so the add screen is
        // built from that recorded intent.
        ActivityController<MedGuideAddMedicineActivity> addController = Robolectric.buildActivity(MedGuideAddMedicineActivity.class, shadowOf(submit.get()).getNextStartedActivity()).setup();
        Activity add = addController.get();
        RecyclerView diseases = add.findViewById(R.id.disease_rv);
        // The three disease rows are loaded before the first one is picked, which fills the
        // results with two medicines.
        waitUntil(() -> diseases.getAdapter().getItemCount() == 3);
        click(diseases, 0);
        RecyclerView results = add.findViewById(R.id.search_result_rv);
        waitUntil(() -> results.getAdapter().getItemCount() == 2);
        // Each result opens its own detail screen. The button text changes to 已加入指导单 once that
        // medicine is added, so the loop waits on it before destroying the screen.
        for (int i = 0; i < 2; i++) {
            click(results, i);
            ActivityController<MedGuideMedicineDetailActivity> detail = Robolectric.buildActivity(MedGuideMedicineDetailActivity.class, shadowOf(add).getNextStartedActivity()).setup();
            TextView addButton = detail.get().findViewById(R.id.add_prescription_btn);
            addButton.performClick();
            // For the second medicine a dialog appears first and must be answered before the text
            // changes.
            if (i == 1) { // this one warns first, and the patient is old enough
                clickDialog(R.id.tv_dialog_left);
            }
            waitUntil(() -> addButton.getText().toString().equals("已加入指导单"));
            detail.pause().stop().destroy();
        }
        addController.pause().stop().destroy();
        // Pausing and resuming the submit screen after the add screen is gone is what the test
        // relies on for the medicine list to show both choices as two child views.
        submit.pause().resume();
        assertEquals(2, ((android.view.ViewGroup) submit.get().findViewById(R.id.medicine_list_layout)).getChildCount());
        submit.get().findViewById(R.id.submit_btn).performClick();
        // Submit first asks for confirmation; the right button goes ahead.
        clickDialog(R.id.tv_dialog_right);
        waitUntil(() -> submit.get().isFinishing());
        // The guide is read as the third element of med_guides, and its medicine_ids keep the
        // order in which the two medicines were added.
        JsonObject guide = TestApp.server().state().getAsJsonArray("med_guides").get(2).getAsJsonObject();
        assertEquals("[\"G1\",\"G2\"]", guide.get("medicine_ids").toString());
        assertEquals(3801, guide.get("consult_id").getAsInt());
        // After a successful submit, the repo list for 3801 is empty.
        assertTrue(MedGuideMedicineRepo.getInstance().getList(3801).isEmpty());
        submit.destroy();
    }

    @Test
    public void refusesSixthMedicineAndWarnsForYoungPatient() {
        Gson gson = new Gson();
        // Five medicines with only an id, X0 to X4, bring consult 3802 to the limit that the toast
        // below names.
        for (int i = 0; i < 5; i++) {
            MedGuideMedicineRepo.getInstance().add(3802, gson.fromJson("{'medicine_id':'X" + i + "'}", MedGuideMedicine.class));
        }
        MedGuideMedicine g2 = gson.fromJson("{'medicine_id':'G2','med_name':'复方氨酚烷胺片','stock_num':12}", MedGuideMedicine.class);
        Intent intent = MedGuideMedicineDetailActivity.getLaunchIntent(RuntimeEnvironment.getApplication(), 3802, 8, 1, g2);
        ActivityController<MedGuideMedicineDetailActivity> detail = Robolectric.buildActivity(MedGuideMedicineDetailActivity.class, intent).setup();
        detail.get().findViewById(R.id.add_prescription_btn).performClick();
        // The refusal toast is checked without waiting, so the count check runs synchronously on
        // the click.
        assertEquals("药品最多只能添加5个", ShadowToast.getTextOfLatestToast());

        // Clearing the list lets the next click on the same screen get past the count check.
        MedGuideMedicineRepo.getInstance().clear(3802);
        detail.get().findViewById(R.id.add_prescription_btn).performClick();
        // With room in the list, the click raises the warning dialog instead of the toast.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("复方氨酚烷胺片不适用于12岁以下患者, 是否确认添加该药到药单",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
        clickDialog(R.id.tv_dialog_left);
        // After the left button, the medicine is still not in the list for 3802.
        assertTrue(MedGuideMedicineRepo.getInstance().getList(3802).isEmpty());
        detail.pause().stop().destroy();
    }
}
