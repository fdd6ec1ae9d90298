/*
 * Opens the single-disease consultation screen for consultation 3105. It waits for the patient
 * header, the label chips and both loaded messages, then sends a reply and checks that the
 * server's last message belongs to this consultation. It then clicks through the add menu and the
 * patient header to check which screens they start. lastMessage is borrowed from
 * ConsultDtlRpActivityTest and reads the same shared server state.
 */
package com.brivarex.doctor.service.mvp.ui.medical;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static com.brivarex.doctor.service.mvp.ui.medical.ConsultDtlRpActivityTest.lastMessage;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.ui.label.activity.ClientLabelActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultHistoryActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.SingleDiseaseConsultDtlActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SingleDiseaseConsultDtlActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Test
    public void showsThePatientsFollowUpAndReplies() throws Exception {
        // Called only for its effect before the screen is built; its return value is not used
        // here.
        TestApp.doctor();
        // A plain Activity is enough to serve as the context that getLauncherIntent needs.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<SingleDiseaseConsultDtlActivity> controller = Robolectric.buildActivity(SingleDiseaseConsultDtlActivity.class,
                SingleDiseaseConsultDtlActivity.getLauncherIntent(list, 3105)).setup();
        SingleDiseaseConsultDtlActivity activity = controller.get();
        RecyclerView messages = activity.findViewById(R.id.rv_msg_list);
        // The wait covers both the message count and the replying bar, so no assertion below runs
        // before the load has finished.
        waitUntil(() -> messages.getAdapter().getItemCount() == 2 && activity.findViewById(R.id.ll_state_replying).getVisibility() == View.VISIBLE);
        assertEquals("吴婷", ((TextView) activity.findViewById(R.id.tv_patient_name)).getText().toString());
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.disease_label_wrapper)).getChildCount());

        ((EditText) activity.findViewById(R.id.edit_reply)).setText("下周复测空腹血糖");
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> messages.getAdapter().getItemCount() == 3);
        // The sent reply has to be stored on the server under this consultation's id, not just
        // added to the list.
        assertEquals(3105, lastMessage().get("consultation_id").getAsInt());

        shadowOf(Looper.getMainLooper()).idle(); // the binding's click debounce lets the next click through
        activity.findViewById(R.id.iv_add_single).performClick();
        RecyclerView operations = activity.findViewById(R.id.operation_btn_list);
        // Waiting for position 3 makes sure at least four operation rows are bound before row 2 is
        // clicked.
        waitUntil(() -> operations.findViewHolderForAdapterPosition(3) != null);
        // The third operation button is expected to start the client label screen.
        operations.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(ClientLabelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Idles again so that the header click is not swallowed by the same debounce.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.patient_info_header).performClick();
        // The header click must pass patient id 510 under this key; the fallback of 0 would mean
        // the extra was missing.
        assertEquals(510, shadowOf(activity).getNextStartedActivity().getIntExtra(ConsultHistoryActivity.EXTRA_PATIENT_ID, 0));
        controller.pause().stop().destroy();
    }
}
