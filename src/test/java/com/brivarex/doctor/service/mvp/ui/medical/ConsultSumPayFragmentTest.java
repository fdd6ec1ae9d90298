/*
 * Drives the end-of-consultation summary for consultation 3104 from ConsultDtlRpActivity, checking
 * both the screens and the JSON record that consult() reads back. The end button brings up the
 * fragment tagged consult_sum. A first submit with nothing chosen must show the refusal toast and
 * leave the state at 4. The test then picks a tag row, a disease from the summary's child search
 * fragment, and a quick reply from a separately built QuickReplyActivity, and submits again.
 * Success is seen in the activity's summary text and in a stored state of 6 with consult_property
 * 2.
 */
package com.brivarex.doctor.service.mvp.ui.medical;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static com.brivarex.doctor.service.mvp.ui.medical.ConsultDtlRpActivityTest.consult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConsultSumPayFragmentTest {

    /**
     * Runs once for the whole class, not before each test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * findViewHolderForAdapterPosition returns null until the RecyclerView has bound and laid out
     * that row, so the helper waits for a holder before clicking its item view.
     */
    private static void clickRow(RecyclerView list, int position) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void summaryWithTagDiseaseAndQuickReplyEndsTheConsult() throws Exception {
        TestApp.doctor(); // the home has loaded the doctor
        // setup() takes the activity through create, start and resume with consultId 3104 in its
        // intent; the same id is later given to consult() to read the stored record.
        ActivityController<ConsultDtlRpActivity> controller = Robolectric.buildActivity(ConsultDtlRpActivity.class,
                new Intent().putExtra("consultId", 3104)).setup();
        ConsultDtlRpActivity activity = controller.get();
        View end = activity.findViewById(R.id.btn_consult_end);
        // The end button is clicked only once the screen has made it visible.
        waitUntil(() -> end.getVisibility() == View.VISIBLE);
        end.performClick();
        // Fragment commits are asynchronous, so findFragmentByTag can return null until the
        // transaction runs; the wait covers that gap.
        waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("consult_sum") != null);
        Fragment summary = activity.getSupportFragmentManager().findFragmentByTag("consult_sum");
        View root = summary.requireView();

        // No consult type chosen: the server refuses and the consultation stays open.
        root.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> "请选择问诊类型".equals(ShadowToast.getTextOfLatestToast()));
        // The test uses state 4 for an open consultation and 6 for an ended one, so an unchanged 4
        // shows the empty submit did not close it.
        assertEquals(4, consult(3104).get("state").getAsInt());

        // The tag row chosen here is the choice the consult_property check at the end expects to
        // find stored.
        clickRow(root.findViewById(R.id.rv_tag), 1);
        root.findViewById(R.id.et_add_disease).performClick();
        // The disease search opens as a child fragment of the summary, so its view is taken from
        // the first child fragment once the child manager has one.
        waitUntil(() -> !summary.getChildFragmentManager().getFragments().isEmpty());
        View search = summary.getChildFragmentManager().getFragments().get(0).requireView();
        ((EditText) search.findViewById(R.id.et_input)).setText("支气管");
        // The list id is qualified with a different R class from the app's, so the app's R cannot
        // be used for it.
        RecyclerView hits = search.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        waitUntil(() -> hits.getAdapter().getItemCount() == 2);
        clickRow(hits, 0);
        RecyclerView labels = root.findViewById(R.id.rv_confirmed_disease);
        // Picking a hit adds one confirmed-disease label and removes the search fragment, so the
        // wait checks both before going on.
        waitUntil(() -> labels.getAdapter().getItemCount() == 1 && summary.getChildFragmentManager().getFragments().isEmpty());

        root.findViewById(R.id.tv_use_quick).performClick();
        // Robolectric records started activities instead of launching them, so the test reads the
        // intent (from=1) and builds QuickReplyActivity from it by hand.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, pick.getIntExtra("from", 0));
        ActivityController<QuickReplyActivity> replies = Robolectric.buildActivity(QuickReplyActivity.class, pick).setup();
        clickRow(replies.get().findViewById(R.id.rv_quick_reply), 1);
        // Picking a row finishes the picker; the test delivers no result, yet the reply text is
        // expected in the summary's advice field.
        assertTrue(replies.get().isFinishing());
        replies.pause().stop().destroy();
        assertEquals("建议多喝水，注意休息。", ((EditText) root.findViewById(R.id.et_advice)).getText().toString());

        root.findViewById(R.id.btn_submit).performClick();
        TextView sum = activity.findViewById(R.id.tv_consult_sum);
        // The activity's summary line changes only after the second submit succeeds, so its prefix
        // is the signal to read the stored state.
        waitUntil(() -> sum.getText().toString().startsWith("确诊：急性支气管炎"));
        assertEquals(6, consult(3104).get("state").getAsInt());
        assertEquals(2, consult(3104).getAsJsonObject("consult_summary").get("consult_property").getAsInt());
        controller.pause().stop().destroy();
    }
}
