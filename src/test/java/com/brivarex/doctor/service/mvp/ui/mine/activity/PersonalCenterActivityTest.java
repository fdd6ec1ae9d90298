/*
 * Checks that the personal center shows the doctor's specialty and introduction from the server
 * state. It then edits both through EditProfileActivity, started from the center's button, and
 * waits for the center to show the edited values. A deep copy of the doctor taken at the start is
 * put back at the end, so other tests see the original profile.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Test
    public void showsTheProfileAndTheEditedOne() throws Exception {
        // deepCopy keeps an unchanged snapshot even if the edit changes the stored doctor object
        // in place. A plain reference could change along with it and restore nothing.
        JsonObject doctor = TestApp.server().state().getAsJsonObject("doctor").deepCopy();
        TestApp.doctor();
        ActivityController<PersonalCenterActivity> controller = Robolectric.buildActivity(PersonalCenterActivity.class).setup();
        PersonalCenterActivity activity = controller.get();
        TextView specialty = activity.findViewById(R.id.tv_specialty), profile = activity.findViewById(R.id.tv_profile);
        // Specialties are displayed joined with the Chinese enumeration comma 、.
        assertEquals("高血压、糖尿病", specialty.getText().toString());
        assertEquals("从事全科临床工作十年。", profile.getText().toString());

        activity.findViewById(R.id.btn_edit_profile).performClick();
        ActivityController<EditProfileActivity> edit = Robolectric.buildActivity(EditProfileActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        ((EditText) edit.get().findViewById(R.id.edt_special)).setText("冠心病,心律失常");
        ((EditText) edit.get().findViewById(R.id.edt_intro)).setText("");
        edit.get().findViewById(R.id.btn_edit_submit).performClick();
        // The center updates asynchronously after submit. Waiting on the specialty label also
        // covers the introduction, which is then checked directly.
        waitUntil(() -> "冠心病、心律失常".equals(specialty.getText().toString()));
        assertEquals("暂未填写", profile.getText().toString());
        edit.pause().stop().destroy();
        controller.pause().stop().destroy();
        // Puts the pre-edit doctor back into the shared state for the rest of this class.
        TestApp.server().state().add("doctor", doctor);
    }
}
