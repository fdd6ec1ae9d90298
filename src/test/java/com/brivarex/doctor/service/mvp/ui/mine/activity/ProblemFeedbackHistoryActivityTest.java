/*
 * Opens the feedback history through its own launcher intent and waits until three rows are bound.
 * It checks that the newest entry is first and shows the pending-reply label, and that an answered
 * entry shows its reply with a prefix.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ProblemFeedbackHistoryActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * Reads a label inside a bound row. findViewHolderForAdapterPosition returns null for a
     * position that is not laid out, so callers must wait for the holder first.
     */
    private static String text(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackShowsNewestFirstWithReplies() {
        ActivityController<ProblemFeedbackHistoryActivity> controller = Robolectric.buildActivity(ProblemFeedbackHistoryActivity.class,
                ProblemFeedbackHistoryActivity.getLauncherIntent(RuntimeEnvironment.getApplication())).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_feedback_history);
        // The item count alone is not enough. Row 2 must also have a holder, or text() would fail
        // on a null holder.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
        assertEquals("视频问诊声音有回声", text(list, 0, R.id.tv_feedback_content));
        // Row 0 has no reply yet, so its reply view shows the waiting-for-reply label instead of a
        // reply.
        assertEquals("待回复", text(list, 0, R.id.tv_feedback_reply));
        // An answered entry shows its reply text after the "回复：" prefix.
        assertEquals("回复：已修复，请更新到最新版本", text(list, 2, R.id.tv_feedback_reply));
        controller.pause().stop().destroy();
    }
}
