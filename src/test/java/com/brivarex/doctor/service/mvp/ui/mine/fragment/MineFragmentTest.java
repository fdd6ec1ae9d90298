/*
 * Opens the launcher, waits for the cached doctor, selects the mine tab and checks the mine
 * fragment. It covers the doctor's name, verification, income and unread count; stopping and
 * resuming order taking; and setting the online time. It also checks that each row starts the
 * expected screen and that the screen opens from that intent. All views are looked up under the
 * fragment's root view. close() idles the looper and destroys the launcher after each test.
 */
package com.brivarex.doctor.service.mvp.ui.mine.fragment;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity home;
    private View mine;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /** The launcher, with its mine tab shown. */
    private JsonObject openMineTab() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        home = controller.get();
        // The mine tab shows the cached doctor, so the launcher must have loaded it first.
        waitUntil(() -> DoctorHelper.getInstance().getDoctorInfo() != null);
        TabLayout tabs = home.findViewById(R.id.tab_home);
        // Selects each tab whose text equals the mine title.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("我的".equals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // the other tabs hold views of the same ids: look in the mine tab only
        mine = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView();
        return TestApp.server().state().getAsJsonObject("doctor");
    }

    /**
     * Text of a TextView inside the mine fragment's view.
     */
    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    @After
    public void close() {
        shadowOf(Looper.getMainLooper()).idle(); // clicked views take clicks again
        controller.pause().stop().destroy();
    }

    @Test
    public void showsTheDoctorTheIncomeAndUnreadAnnouncements() throws Exception {
        openMineTab();
        // The expected unread count comes from the notices whose is_read is false, so the label
        // follows whatever the state holds.
        int unread = 0;
        for (JsonElement n : TestApp.server().state().getAsJsonArray("notices")) {
            unread += n.getAsJsonObject().get("is_read").getAsBoolean() ? 0 : 1;
        }
        String unreadText = unread + "条未读";
        // A non-empty income label means the income request has answered.
        waitUntil(() -> text(R.id.tv_unread_announce).equals(unreadText) && !text(R.id.rl_my_service_incomeTx).isEmpty());
        assertEquals("李文博", text(R.id.tv_mine_name));
        assertEquals("已认证", text(R.id.verify_state_tv));
        // Income is shown with thousands separators and two decimals.
        assertEquals("1,280.50", text(R.id.rl_my_service_incomeTx));
    }

    @Test
    public void stopsAndStartsTakingOrders() throws Exception {
        JsonObject doctor = openMineTab();
        // Stopping asks for confirmation, and the positive button accepts it.
        mine.findViewById(R.id.stop_service_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Once stopped, rest_state is 1 and the start button and rest banner are visible.
        waitUntil(() -> doctor.get("rest_state").getAsInt() == 1 && mine.findViewById(R.id.start_service_btn).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.rest_state_wrapper).getVisibility());

        // Resuming takes no dialog here: the click alone must turn rest_state back to 0 and bring
        // back the stop button.
        mine.findViewById(R.id.start_service_btn).performClick();
        waitUntil(() -> doctor.get("rest_state").getAsInt() == 0 && mine.findViewById(R.id.stop_service_btn).getVisibility() == View.VISIBLE);
    }

    @Test
    public void setsTheOnlineTime() throws Exception {
        JsonObject doctor = openMineTab();
        // Kept so the online time can be put back after the test.
        String before = doctor.get("online_time").getAsString();
        mine.findViewById(R.id.rl_service_time_set).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText("09:00-18:00");
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        waitUntil(() -> text(R.id.service_time_tv).equals("09:00-18:00"));
        assertEquals("09:00-18:00", doctor.get("online_time").getAsString());
        doctor.addProperty("online_time", before);
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        openMineTab();
        // Package prefix shared by every expected screen class.
        String ui = "com.brivarex.doctor.service.mvp.ui.";
        // LinkedHashMap keeps insertion order. Rows are clicked in the listed order, and next ends
        // up holding the last row's intent.
        Map<Integer, String> rows = new LinkedHashMap<>();
        rows.put(R.id.verify_state_wrapper, ui + "mine.activity.AuthenticationPassActivity");
        rows.put(R.id.go_to_mine_page_wrapper, ui + "mine.activity.PersonalCenterActivity");
        rows.put(R.id.rl_announce_history, ui + "noticelist.AnnouncementListActivity");
        rows.put(R.id.rl_my_service_income, ui + "mine.activity.MyIncomeActivity");
        rows.put(R.id.rl_service_type_set, ui + "servertype.ServerTypeActivity");
        rows.put(R.id.rl_common_word, ui + "medical.activity.QuickReplyActivity");
        rows.put(R.id.rl_invite_download, ui + "mine.activity.InviteDownloadActivity");
        rows.put(R.id.rl_setting, ui + "mine.activity.SettingActivity");
        rows.put(R.id.rl_feedback, ui + "mine.activity.ProblemFeedbackHistoryActivity");
        rows.put(R.id.rl_my_med_room, ui + "web.WebActivity");
        rows.put(R.id.rl_my_prescription_order, ui + "medical.activity.MyOrderActivity");
        rows.put(R.id.rl_chinese_common_prescription, ui + "common.activity.CommonChinesePrescriptionActivity");
        Intent next = null;
        for (Map.Entry<Integer, String> row : rows.entrySet()) {
            mine.findViewById(row.getKey()).performClick();
            // Runs the looper so the clicked view takes clicks again and the intent is recorded.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(home).getNextStartedActivity();
            assertEquals(row.getValue(), next.getComponent().getClassName());
            // and the screen opens from that intent
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(row.getValue()).asSubclass(Activity.class), next).setup();
            assertFalse(screen.get().isFinishing());
            screen.destroy();
        }
        // After the loop, next is the prescription-order intent, which carries purpose 1.
        assertEquals(1, next.getIntExtra("purpose", -1));
        // A consultation doctor's orders are the consultation orders.
        mine.findViewById(R.id.rl_my_prescription_order).performClick();
        next = shadowOf(home).getNextStartedActivity();
        // Type 0 and the consultation-order title mark the orders as consultation orders.
        assertEquals(0, next.getIntExtra("type", -1));
        assertEquals("我的问诊订单", next.getStringExtra("title"));
    }
}
