/*
 * Exercises the settings screen: the order cap picker, the notification switch kept in
 * preferences, cache size and clearing, the version check, the privacy link and logout. Before
 * each test, open() caches the server's doctor and builds a fresh screen. After each test, close()
 * idles the main looper and destroys whichever screen is current. Tests that need another starting
 * point call close() themselves and rebuild. Tests that change consult_count put it back to 5 in
 * finally, so every test starts from the same cap.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.model.memory.UserHelper;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.google.gson.JsonObject;
import com.jess.arms.utils.DataHelper;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Reassigned by tests that rebuild the screen, so close() always destroys the latest one.
     */
    private ActivityController<SettingActivity> controller;
    private SettingActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Before
    public void open() throws Exception {
        // The launcher has loaded the current doctor before the mine tab opens this screen.
        DoctorHelper.getInstance().saveDoctor(JsonUtils.fromJson(TestApp.server().state().get("doctor").toString(), DoctorInfo.class));
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // Butterknife lets the next click through only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    /**
     * Current text of a TextView on the settings screen.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Presses the positive button of the latest dialog and then runs the main looper, so work
     * posted by that click has happened before the caller checks. The cast fails if the latest
     * dialog is not an AlertDialog.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the order cap at the index of the picker's choices (2, 5, 10). */
    private void pickOrderCap(int index) {
        // The row click opens the picker dialog, and ShadowDialog hands back that latest dialog.
        activity.findViewById(R.id.rl_max_order).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(android.R.id.list)).setValue(index);
        // button1 is the dialog's positive button, which commits the picked value.
        picker.findViewById(android.R.id.button1).performClick();
    }

    @Test
    public void pickedOrderCapIsSaved() throws Exception {
        JsonObject doctor = TestApp.server().state().getAsJsonObject("doctor");
        // 5 is the starting cap that every finally block restores.
        assertEquals("5", text(R.id.tv_max_orderNumber));
        // Index 2 of (2, 5, 10) is 10. The label, the server state and the cached doctor must all
        // end up at 10.
        pickOrderCap(2);
        try {
            waitUntil(() -> text(R.id.tv_max_orderNumber).equals("10"));
            assertEquals(10, doctor.get("consult_count").getAsInt());
            assertEquals(10, DoctorHelper.getInstance().getDoctorInfo().getConsult_count().intValue());
        } finally {
            synchronized (TestApp.server().state()) {
                doctor.addProperty("consult_count", 5);
            }
        }
    }

    @Test
    public void orderCapIsSetWithoutACachedDoctor() throws Exception {
        // Closes the screen open() built and clears the cached doctor, then rebuilds. The screen
        // therefore starts with no cached doctor.
        close();
        DoctorHelper.getInstance().clear();
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        activity = controller.get();
        JsonObject doctor = TestApp.server().state().getAsJsonObject("doctor");
        // Index 0 picks 2.
        pickOrderCap(0);
        try {
            waitUntil(() -> text(R.id.tv_max_orderNumber).equals("2"));
            assertEquals(2, doctor.get("consult_count").getAsInt());
            // No toast may appear: setting the cap must work without a cached doctor.
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            synchronized (TestApp.server().state()) {
                doctor.addProperty("consult_count", 5);
            }
        }
    }

    @Test
    public void notifySwitchIsKept() {
        SwitchButton notify = activity.findViewById(R.id.rl_notify_btn);
        // A fresh screen shows notifications as on.
        assertTrue(notify.isChecked());
        notify.performClick();
        // Turning the switch off stores 1 under notify_state, so 1 means off.
        assertEquals(1, DataHelper.getIntergerSF(activity, "notify_state"));
        // A second screen reads the stored value back and must come up off.
        ActivityController<SettingActivity> again = Robolectric.buildActivity(SettingActivity.class).setup();
        assertFalse(((SwitchButton) again.get().findViewById(R.id.rl_notify_btn)).isChecked());
        again.pause().stop().destroy();
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        // 2048 zero bytes make 2048 / 1024 = 2 KB, shown with two decimals as 2.00KB.
        File cached = new File(activity.getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // The screen is reopened so the size shown at start includes the new file.
        close();
        open();
        assertEquals("2.00KB", text(R.id.tv_cache_size));
        activity.findViewById(R.id.rl_clear_cache).performClick();
        // Clearing asks for confirmation first. After that, the file is gone and the size reads
        // 0.00KB.
        confirm();
        assertFalse(cached.exists());
        assertEquals("0.00KB", text(R.id.tv_cache_size));
    }

    @Test
    public void versionCheckOffersTheNewerRelease() {
        assertEquals("v2.9.3", text(R.id.setting_version));
        activity.findViewById(R.id.rl_version).performClick();
        // The version check answers asynchronously, so the test waits for a dialog to appear.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("发现新版本v2.9.4\n优化消息提醒", message.getText().toString());
        // The newer release's version code is stored under new_version_code.
        assertEquals(65, DataHelper.getIntergerSF(activity, "new_version_code"));
    }

    @Test
    public void privacyPolicyOpensItsPage() {
        activity.findViewById(R.id.rl_protocol).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The privacy row hands the title and page address to the started screen as extras.
        assertEquals("隐私政策", web.getStringExtra("title"));
        assertEquals("https://pub.medsite.example/protocol?plat=yibao", web.getStringExtra("url"));
    }

    @Test
    public void logoutEndsTheSessionAndShowsTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // Seeds a token so logout has a session to end. commit writes it synchronously, before the
        // click.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("token_id", "t-1001").commit();
        activity.findViewById(R.id.setting_loginout).performClick();
        confirm();
        // The token is cleared asynchronously after confirming. The cached doctor must also be
        // gone.
        waitUntil(() -> UserHelper.getInstance().getTokenId().isEmpty());
        assertNull(DoctorHelper.getInstance().getDoctorInfo());
        // The launcher's intent is read from the application's shadow rather than the activity's.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
