/*
 * Loads the three messages and checks that the third one hides its detail hint. Clicking the first
 * message passes its link to CheckStateActivity rather than opening a screen itself. Replaying
 * that intent, the router finishes and opens the pass screen for the seeded doctor.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyMessagesActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Test
    public void messageWithLinkOpensItsScreen() {
        ActivityController<MyMessagesActivity> controller = Robolectric.buildActivity(MyMessagesActivity.class).setup();
        MyMessagesActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rv_msg_list);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        // Scrolls so that row 2 is bound before its view holder is read.
        list.scrollToPosition(2);
        waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        // The third message's detail hint must be GONE.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.msg_see_detail).getVisibility());

        list.scrollToPosition(0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click's intent is captured so it can be checked and replayed.
        Intent check = shadowOf(activity).getNextStartedActivity();
        assertEquals("jbtapp://jianbaolife.com/auditbutton", check.getStringExtra(CheckStateActivity.EXTRA_LINK));
        ActivityController<CheckStateActivity> router = Robolectric.buildActivity(CheckStateActivity.class, check).setup();
        // The router finishes itself once it has chosen a target, so the recorded intent is the
        // final screen.
        waitUntil(() -> router.get().isFinishing());
        assertEquals(AuthenticationPassActivity.class.getName(),
                shadowOf(router.get()).getNextStartedActivity().getComponent().getClassName());
        router.destroy();
        controller.pause().stop().destroy();
    }
}
