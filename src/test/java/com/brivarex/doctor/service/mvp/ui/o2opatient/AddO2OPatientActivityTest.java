/*
 * Tests the add-patient screen for consultation 5001. A child's ID number shows the guardian
 * fields, and saving requires a guardian name. An ID number already in the server's patient list
 * is not added again. idNumber builds ID numbers with a valid check character for any birth date,
 * so the child stays three years old on whatever day the test runs.
 */
package com.brivarex.doctor.service.mvp.ui.o2opatient;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.ui.o2opatient.activity.AddO2OPatientActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class AddO2OPatientActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /** A valid ID number of someone born on that day. */
    private static String idNumber(LocalDate born) {
        // The 17-digit body is a 6-digit region prefix, 8 birth-date digits (LocalDate.toString
        // gives yyyy-MM-dd, minus the dashes) and 3 sequence digits.
        String body = "110105" + born.toString().replace("-", "") + "123";
        // Weights for the 17 body digits in the 18-character ID check scheme.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        // Worked case for 2020-01-01: the body 11010520200101123 weighs to 93, and 93 % 11 = 5
        // picks '7', giving 110105202001011237.
        return body + "10X98765432".charAt(sum % 11);
    }

    /**
     * Builds the screen for consultation 5001 and types the name and ID number after setup, so the
     * form reacts to the typed text.
     */
    private ActivityController<AddO2OPatientActivity> open(String name, String identityNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddO2OPatientActivity.class)
                .putExtra(AddO2OPatientActivity.EXTRA_CONSULT_ID, 5001);
        ActivityController<AddO2OPatientActivity> controller = Robolectric.buildActivity(AddO2OPatientActivity.class, intent).setup();
        ((EditText) controller.get().findViewById(R.id.name_et)).setText(name);
        ((EditText) controller.get().findViewById(R.id.identity_no_et)).setText(identityNo);
        return controller;
    }

    @Test
    public void childNeedsGuardianBeforeBeingAdded() throws Exception {
        JsonArray patients = TestApp.server().state().getAsJsonArray("o2o_patients");
        int before = patients.size();
        // A three-year-old is under the age limit, so the guardian section appears as soon as the
        // ID is typed.
        ActivityController<AddO2OPatientActivity> controller = open("王小明", idNumber(LocalDate.now().minusYears(3)));
        AddO2OPatientActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.guardian_info_wrapper).getVisibility());

        activity.findViewById(R.id.save_btn).performClick();
        // Saving without a guardian is refused, with the toast naming the age-6 rule.
        assertEquals("就诊人为6周岁及以下儿童，监护人姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.guardian_name_et)).setText("王芳");
        ((EditText) activity.findViewById(R.id.guardian_identity_no_et)).setText("44030619900715123X");
        activity.findViewById(R.id.save_btn).performClick();
        waitUntil(activity::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The new patient is expected right after the ones there before, at index before.
        JsonObject added = patients.get(before).getAsJsonObject();
        assertEquals("王小明", added.get("name").getAsString());
        assertEquals("王芳", added.get("guardian_name").getAsString());
        // Removed so the list size is back where other tests expect it.
        patients.remove(before);
        controller.pause().stop().destroy();
    }

    @Test
    public void knownIdNumberSelectsThatPatient() throws Exception {
        int before = TestApp.server().state().getAsJsonArray("o2o_patients").size();
        // This ID number is already in the list. It also belongs to an adult, so the guardian
        // section stays hidden.
        ActivityController<AddO2OPatientActivity> controller = open("王芳", "44030619900715123X");
        assertEquals(View.GONE, controller.get().findViewById(R.id.guardian_info_wrapper).getVisibility());
        controller.get().findViewById(R.id.save_btn).performClick();
        // The screen still finishes after save, but the toast says the patient exists and the list
        // size is unchanged.
        waitUntil(controller.get()::isFinishing);
        assertEquals("该身份证号就诊人已存在", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestApp.server().state().getAsJsonArray("o2o_patients").size());
        controller.pause().stop().destroy();
    }
}
