/*
 * Checks the home screen against the test server. It covers the first load of the doctor, status
 * and order pool, and the timed polling that reloads the pool when the server flags new orders. It
 * also covers the privacy dialog that blocks use until agreed, and the filter bar's response to a
 * bus message. Tests that change the server's shared state do so under a lock on that state. They
 * restore the old values in a finally block, so no test depends on another having run first.
 */
package com.brivarex.doctor.service.mvp.ui.home;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.dialog.PrivacyDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Test
    public void startLoadsDoctorAndStatusOnOrderPoolTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
        // Clearing the stored doctor first means the wait below only passes once the home screen
        // has loaded it again itself.
        DoctorHelper.getInstance().clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView list = activity.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        // The doctor, the status and the pool answer independently, so the wait covers all three
        // before any assertion. The pool's first page is 20 rows.
        waitUntil(() -> DoctorHelper.getInstance().getDoctorInfo() != null && DoctorHelper.getInstance().getDoctorStatus() != null
                && list.getAdapter().getItemCount() == 20);

        assertEquals("李文博", DoctorHelper.getInstance().getDoctorInfo().getDoctor_name());
        TabLayout tabs = activity.findViewById(R.id.tab_home);
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals("订单池", tabs.getTabAt(0).getText());
        assertEquals("当前等级：三级医生 · 信誉分92", ((TextView) activity.findViewById(R.id.score_level_info_tv)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void pollingReloadsThePoolOnNewOrders() throws Exception {
        JsonObject state = TestApp.server().state();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // Copies a seed consultation and turns it into a new order with a fresh id, state 3 and
        // the latest creation time, so it appears at the top of the pool.
        JsonObject order = TestApp.seed("consultations").getAsJsonArray().get(0).getAsJsonObject();
        order.addProperty("id", 3999);
        order.addProperty("state", 3);
        order.addProperty("created_at", "2026-12-31 12:00:00");
        order.getAsJsonObject("patient").addProperty("name", "新患者");
        synchronized (state) {
            state.getAsJsonArray("consultations").add(order);
            // Raising new_un_confirm_num to 1 is the change the home's polling must notice.
            state.getAsJsonObject("update_flag").addProperty("new_un_confirm_num", 1);
        }
        try {
            // Advances the main looper's clock by ten seconds so the polling timer fires without
            // real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null && "新患者".contentEquals(
                    ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText()));
            synchronized (state) {
                // Besides the reload, the server's flag must be back at 0 afterwards.
                assertEquals(0, state.getAsJsonObject("update_flag").get("new_un_confirm_num").getAsInt());
            }
        } finally {
            controller.pause().stop().destroy();
            synchronized (state) {
                // Removes the added order again so other tests see the seeded pool;
                // JsonArray.remove(JsonElement) matches by equality.
                state.getAsJsonArray("consultations").remove(order);
            }
        }
    }

    @Test
    public void privacyDialogShowsUntilAgreed() throws Exception {
        JsonObject state = TestApp.server().state();
        synchronized (state) {
            // An agreed id of 0 means no agreement, so each launch shows the dialog until the
            // confirm step stores one.
            state.addProperty("protocol_agreed_id", 0);
        }
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
            // Cancelling the dialog must finish the home screen.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
            assertTrue(controller.get().isFinishing());
            controller.pause().stop().destroy();

            // Resetting ShadowDialog clears the latest dialog, so the next wait only matches a
            // dialog from the new launch. It also lets the final assertNull pass.
            ShadowDialog.reset();
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog's WebView must have been filled with the privacy text through
            // loadDataWithBaseURL.
            assertTrue(shadowOf((WebView) dialog.findViewById(R.id.web_privacy)).getLastLoadDataWithBaseURL().data.contains("医生端隐私协议"));
            dialog.findViewById(R.id.btn_confirm).performClick();
            assertFalse(dialog.isShowing());
            // Confirming stores agreement id 3 on the server, after which the third launch must
            // reach the pool with no dialog.
            waitUntil(() -> state.get("protocol_agreed_id").getAsInt() == 3);
            controller.pause().stop().destroy();

            ShadowDialog.reset();
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            RecyclerView list = controller.get().findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
            waitUntil(() -> list.getAdapter().getItemCount() == 20);
            assertNull(ShadowDialog.getLatestDialog());
            controller.pause().stop().destroy();
        } finally {
            synchronized (state) {
                // Puts back the agreed id 3 that the other tests rely on to skip the dialog.
                state.addProperty("protocol_agreed_id", 3);
            }
        }
    }

    @Test
    public void filterBarShowsTheFilterTabsAnnounce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // A FilterTypeMsg with type 2 and ascending order, posted on the home filter tag, must
        // switch the bar to video and to the ascending label. The assertions follow with no wait,
        // so the bar updates as the message is posted.
        Bus.post(new FilterTypeMsg(2, OrderConstant.ASC.index), "yb_home_change_filter");

        assertTrue(activity.findViewById(R.id.tv_type_video).isSelected());
        assertFalse(activity.findViewById(R.id.tv_type_all).isSelected());
        assertEquals("时间升序", ((TextView) activity.findViewById(R.id.tv_sort)).getText().toString());
        controller.pause().stop().destroy();
    }
}
