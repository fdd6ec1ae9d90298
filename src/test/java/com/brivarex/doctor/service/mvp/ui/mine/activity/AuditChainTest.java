/*
 * Checks where the app routes a doctor for each audit state. Each route starts CheckStateActivity;
 * the test replays that intent into a new controller, waits for the router to finish itself and
 * reads the next screen it started. Tests that change the shared server state do so under its lock
 * and undo it in finally. They reset audit_state to 1 and remove the audit record they appended at
 * index 2. The last test follows a profile-edit link and checks validation and the saved field.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;
import com.google.android.material.tabs.TabLayout;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AuditChainTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /** Clicks the audit button and returns the screen CheckStateActivity opens for it. */
    private static Intent auditButtonLeadsTo() {
        // Robolectric only records started intents, so the intent from the prompt button is
        // replayed into a CheckStateActivity controller by hand.
        ActivityController<PromptAuthenticationActivity> prompt = Robolectric.buildActivity(PromptAuthenticationActivity.class).setup();
        prompt.get().findViewById(R.id.btn_goto_auth).performClick();
        ActivityController<CheckStateActivity> check = Robolectric.buildActivity(CheckStateActivity.class,
                shadowOf(prompt.get()).getNextStartedActivity()).setup();
        // CheckStateActivity finishes once it has chosen a target; waiting for that ensures the
        // recorded intent is the final one.
        waitUntil(() -> check.get().isFinishing());
        Intent next = shadowOf(check.get()).getNextStartedActivity();
        check.destroy();
        prompt.pause().stop().destroy();
        return next;
    }

    @Test
    public void auditButtonOpensPassScreenForPassedDoctor() {
        Intent next = auditButtonLeadsTo();
        assertEquals(AuthenticationPassActivity.class.getName(), next.getComponent().getClassName());
        // The route also loads the doctor into DoctorHelper, so the name there must match the
        // seeded server doctor.
        assertEquals("李文博", DoctorHelper.getInstance().getDoctorInfo().getDoctor_name());
    }

    @Test
    public void failedAuditLoadsAtStartIntoBannerAndFailedScreen() throws Exception {
        JsonObject s = TestApp.server().state();
        synchronized (s) {
            // A failed audit needs both the doctor's state and a matching record; the record lands
            // at index 2, which finally removes again.
            s.getAsJsonObject("doctor").addProperty("audit_state", 2);
            s.getAsJsonArray("audits").add(new JsonParser().parse(
                    "{\"id\":503,\"audit_state\":2,\"audit_remark\":\"身份证照片模糊\",\"created_at\":\"2026-12-01 09:00:00\"}"));
        }
        try {
            // Clearing the cached doctor makes MainActivity fetch the changed audit state at start
            // instead of reusing the earlier one.
            DoctorHelper.getInstance().clear();
            ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
            TextView banner = home.get().findViewById(R.id.tv_audit_state);
            waitUntil(() -> "审核失败".contentEquals(banner.getText()));
            home.get().findViewById(R.id.go_audit_btn).performClick();
            ActivityController<CheckStateActivity> check = Robolectric.buildActivity(CheckStateActivity.class,
                    shadowOf(home.get()).getNextStartedActivity()).setup();
            waitUntil(() -> check.get().isFinishing());
            Intent fromBanner = shadowOf(check.get()).getNextStartedActivity();
            check.destroy();
            ((TabLayout) home.get().findViewById(R.id.tab_home)).getTabAt(3).select();
            home.get().findViewById(R.id.verify_state_wrapper).performClick();
            // Both the banner route and the verify row must reach the failed screen, and each must
            // show the server's remark with its prefix.
            for (Intent next : new Intent[]{fromBanner, shadowOf(home.get()).getNextStartedActivity()}) {
                assertEquals(AuthenticationFailedActivity.class.getName(), next.getComponent().getClassName());
                ActivityController<AuthenticationFailedActivity> failed = Robolectric.buildActivity(AuthenticationFailedActivity.class, next).setup();
                assertEquals("备注:身份证照片模糊", ((TextView) failed.get().findViewById(R.id.tv_remark)).getText().toString());
                failed.pause().stop().destroy();
            }
            home.pause().stop().destroy();
        } finally {
            synchronized (s) {
                s.getAsJsonObject("doctor").addProperty("audit_state", 1);
                s.getAsJsonArray("audits").remove(2);
            }
        }
    }

    @Test
    public void auditButtonOpensRegistrationWhileUnderReview() throws Exception {
        JsonObject s = TestApp.server().state();
        synchronized (s) {
            // An audit under review is state 0 with an empty remark; this record is also appended
            // at index 2.
            s.getAsJsonObject("doctor").addProperty("audit_state", 0);
            s.getAsJsonArray("audits").add(new JsonParser().parse(
                    "{\"id\":503,\"audit_state\":0,\"audit_remark\":\"\",\"created_at\":\"2026-12-01 09:00:00\"}"));
        }
        try {
            Intent next = auditButtonLeadsTo();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            // Under review, the router opens a web page whose registration URL is built for this
            // doctor and passed in the url extra.
            assertEquals("https://pub-web.doctor-portal.example/preregistration/337579?plat=yibao", next.getStringExtra("url"));
            // The router must also have stored the pending audit state in DoctorHelper.
            assertEquals(0, DoctorHelper.getInstance().getAuditInfo().getAudit_state().intValue());
        } finally {
            synchronized (s) {
                s.getAsJsonObject("doctor").addProperty("audit_state", 1);
                s.getAsJsonArray("audits").remove(2);
            }
        }
    }

    @Test
    public void editProfileFromLinkSaves() throws Exception {
        JsonObject doctor = TestApp.server().state().getAsJsonObject("doctor");
        String skill = doctor.get("special_skill").getAsString();
        // DoctorHelper is seeded first so the edit screen can prefill the skill field from it.
        DoctorHelper.getInstance().saveDoctor(JsonUtils.fromJson(doctor.toString(), DoctorInfo.class));
        ActivityController<CheckStateActivity> check = Robolectric.buildActivity(CheckStateActivity.class,
                CheckStateActivity.getLauncherIntent(RuntimeEnvironment.getApplication(), "jbtapp://jianbaolife.com/cardInfoaudit")).setup();
        Intent next = shadowOf(check.get()).getNextStartedActivity();
        ActivityController<EditProfileActivity> edit = Robolectric.buildActivity(EditProfileActivity.class, next).setup();
        Activity activity = edit.get();
        EditText special = activity.findViewById(R.id.edt_special);
        assertEquals(skill, special.getText().toString());

        // A single space is rejected, so text that is only whitespace counts as empty.
        special.setText(" ");
        activity.findViewById(R.id.btn_edit_submit).performClick();
        assertEquals("请填写擅长", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle(); // the click guard lets the next click through
        special.setText("儿童哮喘");
        activity.findViewById(R.id.btn_edit_submit).performClick();
        try {
            // The screen finishes only after the save succeeds, so the asserts below run after the
            // server has updated.
            waitUntil(activity::isFinishing);
            assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
            assertEquals("儿童哮喘", doctor.get("special_skill").getAsString());
            assertEquals("儿童哮喘", DoctorHelper.getInstance().getDoctorInfo().getSpecial_skill());
            // The intro is still intact, so the submit changed only the skill field.
            assertTrue(doctor.get("doctor_intro").getAsString().startsWith("从事全科"));
        } finally {
            synchronized (TestApp.server().state()) {
                // Restores the seeded skill for later tests, whatever the asserts above did.
                doctor.addProperty("special_skill", skill);
            }
            edit.pause().stop().destroy();
            check.destroy();
        }
    }
}
