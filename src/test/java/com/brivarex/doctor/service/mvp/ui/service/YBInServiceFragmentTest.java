/*
 * Robolectric tests of the home screen's in-service tab. They cover the list, its countdowns and
 * end-time extension, opening a consultation, pushed unread counts, and the empty state. They also
 * test the start-service button when the doctor rests with a video penalty, is frozen, or has a
 * closed type, and the audit banner. Before each test six state keys are deep-copied and the
 * seeded consultations put in. After it the activity is destroyed and those keys restored. Tests
 * change the state first and then call openInService, which waits for the page to reflect that
 * state. The row helper scrolls to a position and waits until it is laid out.
 */
package com.brivarex.doctor.service.mvp.ui.service;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorStatus;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;
import com.brivarex.doctor.service.mvp.ui.mine.activity.CheckStateActivity;
import com.brivarex.doctor.service.mvp.ui.servertype.ServerTypeActivity;
import com.brivarex.doctor.service.widget.dialog.NotifyMessageDialog;
import com.brivarex.doctor.service.widget.dialog.SingleBtnDialog;
import com.brivarex.doctor.service.widget.dialog.VideoDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class YBInServiceFragmentTest {
    /**
     * The state keys a test may change; each must exist in the state, or deepCopy in keepState
     * fails on null.
     */
    private static final String[] KEPT = {"doctor", "doctor_status", "server_types", "consultations", "messages", "audits"};
    /**
     * One saved copy per key, in the same order as KEPT.
     */
    private final JsonElement[] kept = new JsonElement[KEPT.length];
    private JsonObject state;
    private ActivityController<MainActivity> controller;
    private TabLayout tabs;
    private View page;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Before
    public void keepState() throws Exception {
        state = TestApp.server().state();
        synchronized (state) {
            for (int i = 0; i < KEPT.length; i++) kept[i] = state.get(KEPT[i]).deepCopy();
            state.add("consultations", TestApp.seed("consultations"));
        }
    }

    @After
    public void restoreState() {
        // controller is set by openInService, which every test calls.
        controller.pause().stop().destroy();
        synchronized (state) {
            for (int i = 0; i < KEPT.length; i++) state.add(KEPT[i], kept[i]);
        }
    }

    /** Opens the home on its in-service tab, once the doctor and status of the server have loaded. */
    private RecyclerView openInService(Predicate<DoctorStatus> loaded) {
        // setup() runs create, start and resume; the home screen starts on tab 0.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        tabs = controller.get().findViewById(R.id.tab_home);
        // Selecting tab 1 attaches the in-service fragment, whose view is then looked up in the
        // fragment manager.
        tabs.getTabAt(1).select();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof YBInServiceFragment) page = fragment.requireView();
        }
        // Read after the test's own edits, so the wait below checks the rest banner against what
        // the test set: hidden for 0, shown otherwise, e.g. shown after rest().
        int restState = state.getAsJsonObject("doctor").get("rest_state").getAsInt();
        waitUntil(() -> DoctorHelper.getInstance().getDoctorStatus() != null && loaded.test(DoctorHelper.getInstance().getDoctorStatus())
                && page.findViewById(R.id.rest_state_wrapper).getVisibility() == (restState == 0 ? View.GONE : View.VISIBLE));
        // The list id comes from the yibao module's R class.
        return page.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
    }

    private static String text(View view, int id) {
        // The cast throws if the id names a view that is not a TextView.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        // Only laid-out positions have a view holder, so the list scrolls first and then waits.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The doctor rests, and one field of the account status takes the value. */
    private void rest(String statusField, Object value) {
        synchronized (state) {
            // Unlocked callers read these fields before the activity opens, so tests call rest()
            // before openInService.
            state.getAsJsonObject("doctor").addProperty("rest_state", 1);
            // Gson turns a String into a JSON string and a Boolean into a JSON boolean, matching
            // what DoctorStatus reads.
            state.getAsJsonObject("doctor_status").add(statusField, new Gson().toJsonTree(value));
        }
    }

    @Test
    public void listCountsDelaysOpensAndPushedUnread() throws Exception {
        RecyclerView list = openInService(status -> true);
        // From the seed: 6 orders in service, 3 unread messages in total.
        waitUntil(() -> list.getAdapter().getItemCount() == 6 && "服务中(6) 未读3".contentEquals(tabs.getTabAt(1).getText()));
        // Row 0 is the consultation of 林晓, opened below as id 3202.
        assertEquals("林晓", text(row(list, 0), R.id.tv_name));

        row(list, 1).findViewById(R.id.btn_delay_end).performClick();
        // 3600 s left plus 10 minutes, once the list has reloaded.
        waitUntil(() -> text(row(list, 1), R.id.tv_countdown).matches("剩余 01:(10:00|09:5\\d)"));

        row(list, 0).performClick();
        // getNextStartedActivity also removes the intent from Robolectric's queue of started
        // activities.
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertTrue(detail.getComponent().getClassName().endsWith(".ConsultDtlRpActivity"));
        assertEquals(3202, detail.getIntExtra("consultId", 0));

        // Brings row 4, consultation 3102, into view, so the loop below can read its holder.
        row(list, 4);
        TestApp.server().addPatientMessage(3102, "医生，我的血压还是偏高");
        // The main looper runs without moving its clock, so no poll reloads the list: only the push
        // can bump the row (a reload would also retitle the tab).
        long end = System.currentTimeMillis() + 10_000;
        while (!"未读 1".equals(text(list.findViewHolderForAdapterPosition(4).itemView, R.id.tv_unread))) {
            assertTrue("no push", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The tab title still shows 3, which fits a push that bumped only the row.
        assertEquals("服务中(6) 未读3", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void emptyListLeadsToOrderPool() {
        synchronized (state) {
            // Empty before the activity opens, so the first load shows the empty view.
            state.add("consultations", new JsonArray());
        }
        openInService(status -> true);
        View empty = page.findViewById(R.id.list_empty_wrapper);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        empty.findViewById(R.id.goto_order_pool_btn).performClick();
        // The button switches the home back to tab 0, the order pool.
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void startServiceAfterTheTrainingVideo() {
        // The doctor rests with a video penalty of 扣2分, so starting service first asks for the
        // training video.
        rest("workingWatchVideoPunishment", "扣2分");
        // Waits until the loaded status carries the penalty set just above.
        openInService(status -> status.getWorkingWatchVideoPunishment() != null);
        page.findViewById(R.id.start_service_btn).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(SingleBtnDialog.class, prompt.getClass());
        prompt.findViewById(R.id.btn_confirm).performClick();
        Dialog video = ShadowDialog.getLatestDialog();
        assertEquals(VideoDialog.class, video.getClass());
        // Ends the video by calling the completion listener that the Robolectric shadow holds; no
        // media player is passed.
        shadowOf((VideoView) video.findViewById(R.id.video_view)).getOnCompletionListener().onCompletion(null);

        waitUntil(() -> page.findViewById(R.id.rest_state_wrapper).getVisibility() == View.GONE);
        synchronized (state) {
            assertEquals(0, state.getAsJsonObject("doctor").get("rest_state").getAsInt());
            // After the video the server cleared the penalty to JSON null and set rest_state back
            // to 0.
            assertTrue(state.getAsJsonObject("doctor_status").get("workingWatchVideoPunishment").isJsonNull());
        }
    }

    @Test
    public void frozenDoctorCannotStartService() {
        rest("freeze", true);
        openInService(DoctorStatus::isFreeze);
        page.findViewById(R.id.start_service_btn).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(NotifyMessageDialog.class, notice.getClass());
        assertEquals("您的账号已被冻结", text(notice.getWindow().getDecorView(), R.id.tv_dialog_message));
        // rest_state is still 1: the frozen doctor's click did not start service.
        assertEquals(1, state.getAsJsonObject("doctor").get("rest_state").getAsInt());
    }

    @Test
    public void startServiceWithoutOpenTypeOpensServerTypes() {
        // Not frozen, so the click gets past the freeze check and on to the type check.
        rest("freeze", false);
        synchronized (state) {
            state.getAsJsonObject("server_types").getAsJsonArray("consult_types").get(0).getAsJsonObject().addProperty("is_open", false);
        }
        openInService(status -> !status.isFreeze());
        page.findViewById(R.id.start_service_btn).performClick();
        // peek leaves the intent queued; the start can come only after loading, so the test waits
        // for it.
        waitUntil(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ServerTypeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void countdownCountsFromTheListsLoad() {
        synchronized (state) {
            JsonArray consultations = state.getAsJsonArray("consultations");
            // 1800 s, so every countdown starts at 30 minutes.
            for (JsonElement c : consultations) c.getAsJsonObject().addProperty("time_to_consult_end", 1800);
            // Adds 20 copies of the first order with ids 4000 to 4019 and state 4, giving 6 + 20 =
            // 26 rows; row 25 is far below the screen at load.
            for (int i = 0; i < 20; i++) {
                JsonObject c = consultations.get(0).deepCopy().getAsJsonObject();
                c.addProperty("id", 4000 + i);
                c.addProperty("state", 4);
                consultations.add(c);
            }
        }
        RecyclerView list = openInService(status -> true);
        waitUntil(() -> list.getAdapter().getItemCount() == 26);
        // Moves the main looper's clock 11 minutes ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        // 30:00 minus 11 minutes is 19:00, so the last row, bound only after the clock moved,
        // shows 00:18 or 00:19; a countdown started at bind time would show about 30 minutes.
        assertTrue(text(row(list, 25), R.id.tv_countdown).matches("剩余 00:1[89]:\\d\\d"));
    }

    @Test
    public void auditButtonSendsTheAuditLink() {
        synchronized (state) {
            // No audit and state 0, so the banner offers 去认证.
            state.getAsJsonObject("doctor").addProperty("audit_state", 0);
            state.add("audits", new JsonArray());
        }
        openInService(status -> true);
        View audit = page.findViewById(R.id.authentication_wrapper);
        waitUntil(() -> audit.getVisibility() == View.VISIBLE && "去认证".equals(text(page, R.id.tv_audit_state)));
        page.findViewById(R.id.go_audit_btn).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CheckStateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("jbtapp://jianbaolife.com/auditbutton", next.getStringExtra(CheckStateActivity.EXTRA_LINK));
    }
}
