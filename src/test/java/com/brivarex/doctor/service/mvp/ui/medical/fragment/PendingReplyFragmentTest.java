/*
 * Tests the home screen's pending-reply tab against the waiting consultations that
 * OrderPoolFragmentTest.waiting() reads from the server. The first test checks paging from 20 rows
 * up to the full count, the badge on tab 5, the sort toggle and opening a consultation. The second
 * test accepts the oldest order from the pool tab, then checks that it leaves the pending list and
 * the badge. It then changes the server state and posts a polling event to bring the order back.
 * open() sets the three fields and closeHome tears down the controller after each test.
 */
package com.brivarex.doctor.service.mvp.ui.medical.fragment;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.mvp.model.api.netv2.response.PollingStatusRes;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultationDetailActivity;
import com.brivarex.doctor.service.mvp.ui.orderpool.OrderPoolFragment;
import com.brivarex.doctor.service.mvp.ui.orderpool.OrderPoolFragmentTest;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PendingReplyFragmentTest {
    private ActivityController<MainActivity> controller;
    private TabLayout tabs;
    private RecyclerView list;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * Assumes every test has called open(); otherwise controller is still null here.
     */
    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    /**
     * Returns the view of the first attached fragment of the given type; get() throws if no such
     * fragment is attached.
     */
    private View root(Class<? extends Fragment> type) {
        return controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for rows that are not
     * bound.
     */
    private static String title(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_consult_title)).getText().toString();
    }

    /**
     * Tab 5 is the tab whose badge is compared with the waiting count; getOrCreateBadge adds a
     * badge if there is none.
     */
    private int badge() {
        return tabs.getTabAt(5).getOrCreateBadge().getNumber();
    }

    /**
     * Opens the home screen on the tab with this title and waits for the first page of 20 rows.
     */
    private void open() {
        controller = OrderPoolFragmentTest.openTab("待回复");
        tabs = controller.get().findViewById(R.id.tab_home);
        list = root(PendingReplyFragment.class).findViewById(R.id.rv_pending_replay);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void pendingListPagesSortsAndOpensTheConsultation() throws Exception {
        // The count is taken before the screen opens, for comparison with the badge and the fully
        // paged list.
        int waiting = OrderPoolFragmentTest.waiting().size();
        open();
        assertEquals(waiting, badge());
        assertEquals(OrderPoolFragmentTest.waiting().get(0).get("consultation_title").getAsString(), title(list, 0));
        // Each poll scrolls far down to trigger the next page load, until the adapter holds every
        // waiting item.
        waitUntil(() -> {
            list.scrollBy(0, 100_000);
            return list.getAdapter().getItemCount() == waiting;
        });

        // After the sort is toggled, the reload must put this title at row 0 and change the sort
        // label.
        root(PendingReplyFragment.class).findViewById(R.id.tv_sort_type).performClick();
        waitUntil(() -> "视力模糊".equals(title(list, 0)));
        assertEquals("按时间倒序", ((TextView) root(PendingReplyFragment.class).findViewById(R.id.tv_sort_type)).getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ConsultationDetailActivity.class.getName(), next.getComponent().getClassName());
        // 3014 is the consultation id expected for the first row after re-sorting.
        assertEquals(3014, next.getIntExtra("consult_id", 0));
    }

    @Test
    public void acceptedOrderLeavesAndPollingBringsNewOnes() throws Exception {
        List<JsonObject> waiting = OrderPoolFragmentTest.waiting();
        JsonObject oldest = waiting.get(0);
        String title = oldest.get("consultation_title").getAsString();
        try {
            open();
            // The order pool tab sits directly to the left of the pending tab.
            tabs.getTabAt(tabs.getSelectedTabPosition() - 1).select();
            View pool = root(OrderPoolFragment.class);
            // This id comes from the yibao module's R class, not the app's.
            RecyclerView poolList = pool.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
            waitUntil(() -> poolList.getAdapter().getItemCount() == 20);
            // Toggles the pool's order; the wait below holds until the oldest waiting order sits
            // at row 0.
            pool.findViewById(R.id.order_iv).performClick();
            waitUntil(() -> title.equals(((TextView) poolList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_consult_title)).getText().toString()));
            poolList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_accept).performClick();
            // Accepting it shrinks the pending list's first page from 20 rows to 19.
            waitUntil(() -> list.getAdapter().getItemCount() == 19);
            tabs.getTabAt(tabs.getSelectedTabPosition() + 1).select();
            // The next-oldest order now leads the pending list.
            assertEquals(waiting.get(1).get("consultation_title").getAsString(), title(list, 0));
            assertEquals(waiting.size() - 1, badge());

            // A new order arrives: the next poll reports it and the list reloads.
            synchronized (TestApp.server().state()) {
                // Puts the accepted order back to state 3 under the server state's lock, so the
                // next reload counts it again.
                oldest.addProperty("state", 3);
            }
            // The poll response is built from JSON and posted on the polling topic directly, so no
            // real polling cycle is needed.
            Bus.post(JsonUtils.fromJson("{\"new_un_confirm_num\":1}", PollingStatusRes.class), "polling_update_status");
            waitUntil(() -> list.getAdapter().getItemCount() == 20 && badge() == waiting.size());
            assertEquals(title, title(list, 0));
        } finally {
            // Restores the order even when an assertion above fails, so later tests in the class
            // see the same data.
            oldest.addProperty("state", 3);
        }
    }
}
