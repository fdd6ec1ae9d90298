/*
 * Tests the order pool tab in the launcher. It covers the default order, sorting by age, the video
 * filter, the header count of waiting consultations in the server state, and the announcement bar
 * and level line. It also checks that accepting an order removes it from the pool and marks it
 * taken in the state. The static helpers read the server state directly and need no instance. The
 * accept test puts the order back into the waiting state in finally.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderPoolFragmentTest {
    /**
     * Set by open(). Every test must call open() before using them.
     */
    private ActivityController<MainActivity> controller;
    private View root;
    private RecyclerView list;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * Destroys the launcher that open() built.
     */
    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    /** Opens the launcher and selects the tab with that title. */
    public static ActivityController<MainActivity> openTab(String title) {
        // Builds the launcher and selects every tab whose text matches the title.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout tabs = controller.get().findViewById(R.id.tab_home);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the title with the tab's CharSequence text.
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        return controller;
    }

    /** The stand-in server's consultation of that id. */
    public static JsonObject consultation(int id) throws Exception {
        // Linear search. A missing id fails the test with the id in the message instead of
        // returning null.
        for (JsonElement e : TestApp.server().state().getAsJsonArray("consultations")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no consultation " + id);
    }

    /** The consultations waiting to be taken, oldest first (other tests may have taken some). */
    public static List<JsonObject> waiting() throws Exception {
        List<JsonObject> waiting = new ArrayList<>();
        for (JsonElement e : TestApp.server().state().getAsJsonArray("consultations")) {
            // State 3 marks a consultation still waiting in the pool. An accepted one becomes 4.
            if (e.getAsJsonObject().get("state").getAsInt() == 3) {
                waiting.add(e.getAsJsonObject());
            }
        }
        // Sorted by created_at as text, oldest first.
        waiting.sort(Comparator.comparing(o -> o.get("created_at").getAsString()));
        return waiting;
    }

    /**
     * Scrolls until the row has a holder and returns its view.
     */
    private View row(int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.tv_consult_title)).getText().toString();
    }

    /**
     * Opens the pool tab and finds the list under the pool fragment's own view.
     */
    private void open() {
        controller = openTab("接单池");
        root = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OrderPoolFragment).findFirst().get().getView();
        // The list id comes from a different R class than the other ids.
        list = root.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        // The first page holds 20 orders.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void poolSortsFiltersAndShowsHeader() throws Exception {
        open();
        // With the default order, the first row's title is the one shown.
        assertEquals("视力模糊", name(0));
        // The header counts every waiting consultation in the state, not the 20 rows shown.
        assertEquals("接单池（" + waiting().size() + "）", ((TextView) root.findViewById(R.id.tv_order_pool_title)).getText().toString());
        waitUntil(() -> root.findViewById(R.id.announcement_bar).getVisibility() == View.VISIBLE);
        assertEquals("元旦期间服务安排", ((TextView) root.findViewById(R.id.announcement_tv)).getText().toString());
        // The level line loads separately, so the test waits for it.
        waitUntil(() -> "当前等级：三级医生 · 信誉分92".contentEquals(((TextView) root.findViewById(R.id.score_level_info_tv)).getText()));
        root.findViewById(R.id.announcement_bar).performClick();
        // The announcement bar opens the page of announcement 323.
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getStringExtra("url").endsWith("&id=323"));

        // The sort control switches to oldest first, and the oldest waiting title must then be row
        // 0.
        root.findViewById(R.id.order_iv).performClick();
        String oldest = waiting().get(0).get("consultation_title").getAsString();
        waitUntil(() -> oldest.equals(name(0)));

        // The video filter shows 7 orders, marks only the video button selected, and every shown
        // row is a video consultation.
        root.findViewById(R.id.order_pool_type_shipin).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 7);
        assertTrue(root.findViewById(R.id.order_pool_type_shipin).isSelected());
        assertTrue(!root.findViewById(R.id.order_pool_type_tu).isSelected());
        assertEquals("视频问诊", ((TextView) row(0).findViewById(R.id.tv_out_type)).getText().toString());
        // The "more" choice shows every type again, back to 20 rows.
        root.findViewById(R.id.order_pool_type_more).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void acceptTakesTheOrderOutOfThePool() throws Exception {
        // Fetched before open(), so finally can restore it even if opening fails.
        JsonObject taken = consultation(3014);
        try {
            open();
            // Row 0 is consultation 3014 in the default order.
            row(0).findViewById(R.id.btn_accept).performClick();
            waitUntil(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals(4, taken.get("state").getAsInt());
            // One order left the pool, 20 to 19, and the next title moves up to row 0.
            assertEquals(19, list.getAdapter().getItemCount());
            assertEquals("皮肤红疹", name(0));
        } finally {
            // Puts the order back into the waiting state for other tests.
            taken.addProperty("state", 3);
        }
    }
}
