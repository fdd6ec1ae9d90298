/*
 * Checks the announcement history. The first page holds 20 rows, and scrolling to the end loads 3
 * more. A tapped row loses its unread mark and opens WebActivity with the announcement's page.
 */
package com.brivarex.doctor.service.mvp.ui.noticelist;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.ui.web.WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementListActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Test
    public void historyPagesAndOpensAnnouncement() {
        ActivityController<AnnouncementListActivity> controller = Robolectric.buildActivity(AnnouncementListActivity.class).setup();
        AnnouncementListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_announce);
        // The first page is 20 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 20);
        // Scrolls far past the end so the list asks for the next page. A total of 23 means that
        // page held 3.
        list.scrollBy(0, 100_000);
        waitUntil(() -> list.getAdapter().getItemCount() == 23);

        list.scrollToPosition(0);
        // Scrolling back does not bind row 0 at once, so the test waits for its holder.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Before the tap, the first announcement shows as unread.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_unread).getVisibility());
        row.performClick();
        // The holder is looked up again inside the wait, because the row may be rebound with a new
        // holder after the read mark changes.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_unread).getVisibility() == View.GONE);

        Intent next = shadowOf(activity).getNextStartedActivity();
        String url = "https://h5.clinic-app.example/#/announcement?token=&id=323";
        // WebActivity is built from the intent the tap recorded. The test checks its title bar and
        // the last address its WebView loaded, which carries announcement id 323.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        assertEquals("公告", ((TextView) web.findViewById(R.id.tv_titlebar_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        controller.pause().stop().destroy();
    }
}
