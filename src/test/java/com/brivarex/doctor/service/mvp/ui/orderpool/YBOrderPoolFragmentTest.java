/*
 * Robolectric tests of the home screen's order-pool tab, run against a shared test server whose
 * JSON state the tests read and edit directly. Before each test the server's consultations are
 * swapped for the seeded set. After each test the activity is destroyed and the saved array is put
 * back, so neither test sees the other's changes. One test pages the pool, accepts its first
 * order, and checks the refreshed pool, the reloaded in-service tab and the stored order state.
 * The other empties the consultations and waits for the empty view. Every read or write of the
 * state here holds the state object's lock.
 */
package com.brivarex.doctor.service.mvp.ui.orderpool;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;
import com.brivarex.doctor.service.mvp.ui.service.YBInServiceFragment;
import com.google.android.material.tabs.TabLayout;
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

@RunWith(RobolectricTestRunner.class)
public class YBOrderPoolFragmentTest {
    /**
     * The server's live state object, edited in place by the tests.
     */
    private JsonObject state;
    /**
     * The consultations as they were before the test; restoreState puts them back.
     */
    private JsonArray consultations;
    /**
     * Set only by openPool, and restoreState calls pause on it, so every test must open the pool.
     */
    private ActivityController<MainActivity> controller;

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs once before any test of this class, so both tests share one server and each must
        // undo its own changes.
        TestApp.freshServer();
    }

    /** Keeps the consultations (the pool is those waiting) to put back after, and starts from the seeded ones. */
    @Before
    public void keepState() throws Exception {
        state = TestApp.server().state();
        synchronized (state) {
            // A deep copy, so changes made inside the array during the test can't reach the kept
            // one.
            consultations = state.getAsJsonArray("consultations").deepCopy();
            state.add("consultations", TestApp.seed("consultations"));
        }
    }

    @After
    public void restoreState() {
        controller.pause().stop().destroy();
        synchronized (state) {
            state.add("consultations", consultations);
        }
    }

    private RecyclerView openPool() {
        // setup() takes the activity through create, start and resume, and the home screen opens
        // on the pool tab.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The list id comes from the yibao module's R class, not the app's.
        return controller.get().findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
    }

    /**
     * Linear search by the numeric "id" field; gives null when no item matches.
     */
    private static JsonElement byId(JsonArray items, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e;
        }
        return null;
    }

    @Test
    public void poolPagesAndAcceptedOrderGoesIntoService() {
        RecyclerView list = openPool();
        // The in-service tab, once shown, lives on hidden.
        TabLayout tabs = controller.get().findViewById(R.id.tab_home);
        tabs.getTabAt(1).select();
        tabs.getTabAt(0).select();
        // Stays null, and the wait below fails, if no YBInServiceFragment is attached.
        RecyclerView inService = null;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof YBInServiceFragment) inService = fragment.requireView().findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        }
        // An effectively final copy, so the lambdas can use it.
        RecyclerView served = inService;
        // From the seed: 6 orders in service and a first pool page of 20.
        waitUntil(() -> served.getAdapter().getItemCount() == 6);
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        waitUntil(() -> {
            // Scrolling up one pixel and then to the far end makes each polling attempt reach the
            // bottom again, so the load of the next page can fire; the second page brings the
            // count to 24.
            list.scrollBy(0, -1);
            list.scrollBy(0, 100_000);
            return list.getAdapter().getItemCount() == 24;
        });

        // Back to the top, so the first row gets a view holder.
        list.scrollToPosition(0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The first seeded pool order belongs to 柏松.
        assertEquals("柏松", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.btn_accept).performClick();
        // The refresh answers the first page again, now without the accepted order.
        waitUntil(() -> list.getAdapter().getItemCount() == 20 && list.findViewHolderForAdapterPosition(0) != null
                && "严华".contentEquals(((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText()));
        // accept_order reloads the hidden in-service tab.
        waitUntil(() -> served.getAdapter().getItemCount() == 7);
        // The server now stores the accepted order, id 3014, with state 4; byId gives null and
        // this line throws if the id is gone.
        synchronized (state) {
            assertEquals(4, byId(state.getAsJsonArray("consultations"), 3014).getAsJsonObject().get("state").getAsInt());
        }
    }

    @Test
    public void emptyPoolShowsEmptyState() {
        synchronized (state) {
            // Empty before the activity opens, so the first load already finds nothing.
            state.add("consultations", new JsonArray());
        }
        openPool();
        View empty = controller.get().findViewById(R.id.list_empty_wrapper);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
    }
}
