/*
 * Exercises the home screen's finished-orders tab against the test server: paging, the home filter
 * bar, the sort toggle and an empty refresh. openHome builds MainActivity, selects the tab whose
 * text matches and keeps the FinishedOrderFragment's view and list in fields. Each test must call
 * openHome first, and closeHome tears the activity down after every test. The empty-refresh test
 * swaps the server's shared order list and puts it back afterwards.
 */
package com.brivarex.doctor.service.mvp.ui.home;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FinishedOrderFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView list;
    private View finished;

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /** Opens the home on its finished tab. */
    private void openHome() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_home);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("已完成".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
        // The list is looked up inside this fragment's view because the home holds other lists
        // with the same id.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FinishedOrderFragment) finished = fragment.requireView();
        }
        list = finished.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
    }

    @After
    public void closeHome() {
        controller.pause().stop().destroy();
    }

    /**
     * Scrolls first so the row gets a view holder, then reads the TextView with the given id
     * inside it.
     */
    private String rowText(int position, int id) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listPagesAndFollowsHomeFilter() {
        openHome();
        // The first page holds 20 rows, and the next page adds 5, for 25 in all.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("唐亮", rowText(0, R.id.tv_name));
        // Scrolls to the end again while the first show's second refresh still holds load-more back.
        waitUntil(() -> {
            // Nudging up one pixel before jumping far down makes each retry a fresh scroll to the
            // end, so load-more can fire once it is no longer held back.
            list.scrollBy(0, -1);
            list.scrollBy(0, 100_000);
            return list.getAdapter().getItemCount() == 25;
        });

        activity.findViewById(R.id.tv_type_video).performClick();
        // Picking the video type reloads the list to its 10 orders, each with a type label ending
        // in the video text.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        assertTrue(rowText(0, R.id.tv_out_type).endsWith("视频"));

        activity.findViewById(R.id.tv_sort).performClick();
        // The sort toggle switches to ascending time, so a different order comes first, and the
        // type filter stays selected across the re-sort.
        waitUntil(() -> "王芳".equals(rowText(0, R.id.tv_name)));
        assertEquals("时间升序", ((TextView) activity.findViewById(R.id.tv_sort)).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_type_video).isSelected());
    }

    @Test
    public void emptyRefreshShowsOnlyTheEmptyView() throws Exception {
        openHome();
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        JsonObject state = TestApp.server().state();
        JsonArray orders;
        // The server thread reads this state while serving requests, so the swap happens under its
        // monitor.
        synchronized (state) {
            orders = state.remove("finished_orders").getAsJsonArray();
            state.add("finished_orders", new JsonArray());
        }
        try {
            SmartRefreshLayout refresh = finished.findViewById(com.brivarex.doctor.service.yibao.R.id.refreshLayout);
            View empty = finished.findViewById(R.id.list_empty_wrapper);
            // Pulls again while the first show's second refresh still runs.
            waitUntil(() -> {
                refresh.autoRefresh();
                return empty.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == 0;
            });
        } finally {
            synchronized (state) {
                state.add("finished_orders", orders);
            }
        }
    }
}
