/*
 * Checks the disease picker screen. It loads the doctor's department diseases and returns a tapped
 * one with RESULT_OK as a one-item string list under DISEASE_LIST. It also accepts a typed disease
 * from an input dialog, after rejecting an empty one. start() loads the doctor through TestApp
 * before building each screen.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SpecialtyActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * Builds and sets up a picker screen after TestApp has loaded the doctor.
     */
    private ActivityController<SpecialtyActivity> start() throws Exception {
        TestApp.doctor();
        return Robolectric.buildActivity(SpecialtyActivity.class).setup();
    }

    @Test
    public void listsTheDepartmentsDiseasesAndReturnsTheTappedOne() throws Exception {
        ActivityController<SpecialtyActivity> controller = start();
        SpecialtyActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_diseases);
        // Five diseases are expected, and row 2 must be laid out before it can be tapped.
        waitUntil(() -> list.getAdapter().getItemCount() == 5 && list.findViewHolderForAdapterPosition(2) != null);
        // Tapping the third row returns that disease and nothing else.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // singletonList pins the result to exactly one entry.
        assertEquals(Collections.singletonList("慢性支气管炎"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(SpecialtyActivity.DISEASE_LIST));
        controller.pause().stop().destroy();
    }

    @Test
    public void returnsATypedDiseaseButNotAnEmptyOne() throws Exception {
        ActivityController<SpecialtyActivity> controller = start();
        SpecialtyActivity activity = controller.get();
        activity.findViewById(R.id.rl_input).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty field shows the "cannot be empty" toast.
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // Running the looper lets the confirm view accept the second click.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("偏头痛");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertEquals(Arrays.asList("偏头痛"),
                shadowOf(activity).getResultIntent().getStringArrayListExtra(SpecialtyActivity.DISEASE_LIST));
        controller.pause().stop().destroy();
        // closed before its first refresh: that refresh never comes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
