/*
 * Walks consultation 3103 through being accepted in ConsultationDetailActivity and then answered
 * with a quick-reply text and a picture. The static AcceptedOrders subscriber is registered on the
 * default EventBus only around the accept click, to capture the ConsultInfo posted under the
 * accept_order tag. Each step is confirmed on screen, by which state layout is visible and by the
 * chat list growing from 2 to 4 items. It is also confirmed in the stored data read through
 * consult() and lastMessage(), which are borrowed from ConsultDtlRpActivityTest.
 */
package com.brivarex.doctor.service.mvp.ui.medical;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static com.brivarex.doctor.service.mvp.ui.medical.ConsultDtlRpActivityTest.consult;
import static com.brivarex.doctor.service.mvp.ui.medical.ConsultDtlRpActivityTest.lastMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.api.entity.ConsultInfo;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultationDetailActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ConsultationDetailActivityTest {

    /**
     * Runs once for the class rather than before each test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /** What the pending-reply list hears: the consultation as it waited, to find its row by. */
    public static class AcceptedOrders {
        /**
         * Written by onAccepted and read after the accept click; it stays null if no event with
         * that tag arrives, and the id check then throws a NullPointerException.
         */
        ConsultInfo accepted;

        /**
         * Only posts under exactly this tag reach the method; the parameter type must also match
         * the posted ConsultInfo.
         */
        @Subscriber(tag = "accept_order")
        void onAccepted(ConsultInfo consultInfo) {
            accepted = consultInfo;
        }
    }

    @Test
    public void acceptsThenRepliesByTextQuickReplyAndPicture() throws Exception {
        // A bare Activity is built only to serve as the context that getLauncherIntent takes.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityController<ConsultationDetailActivity> controller = Robolectric.buildActivity(ConsultationDetailActivity.class,
                ConsultationDetailActivity.getLauncherIntent(list, 3103)).setup();
        ConsultationDetailActivity activity = controller.get();
        RecyclerView chat = activity.findViewById(R.id.rv_medical_chat);
        // Two chat messages plus the initial-state layout mark the consultation as loaded and not
        // yet accepted.
        waitUntil(() -> chat.getAdapter().getItemCount() == 2 && activity.findViewById(R.id.ll_state_init).getVisibility() == View.VISIBLE);

        AcceptedOrders orders = new AcceptedOrders();
        // Registering just before the click and unregistering right after the replying layout
        // shows keeps this subscriber from hearing events from other steps.
        EventBus.getDefault().register(orders);
        activity.findViewById(R.id.btn_accept_order).performClick();
        waitUntil(() -> activity.findViewById(R.id.ll_state_replying).getVisibility() == View.VISIBLE);
        EventBus.getDefault().unregister(orders);
        // The stored record moves to state 4, while the event carries state 3, so the two checks
        // below differ on purpose.
        assertEquals(4, consult(3103).get("state").getAsInt());
        assertEquals(3103, orders.accepted.getId());
        assertEquals(3, orders.accepted.getState());

        activity.findViewById(R.id.ll_chat_quick_reply).performClick();
        ActivityController<QuickReplyActivity> replies = Robolectric.buildActivity(QuickReplyActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        RecyclerView rows = replies.get().findViewById(R.id.rv_quick_reply);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(2) != null);
        // Row 2 is clicked only after its holder exists; its text is expected to land in the reply
        // box.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        replies.pause().stop().destroy();
        EditText reply = activity.findViewById(R.id.edit_reply);
        assertEquals("如症状加重请及时到医院就诊。", reply.getText().toString());
        activity.findViewById(R.id.btn_send).performClick();
        waitUntil(() -> chat.getAdapter().getItemCount() == 3);
        // After sending, the message is the third chat item and the input is cleared.
        assertEquals("", reply.getText().toString());

        activity.findViewById(R.id.ll_chat_pic).performClick();
        // The picture button starts a picker for a result. The test answers it through
        // receiveResult with a file URI pointing to a three-byte temp file.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = File.createTempFile("throat", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> chat.getAdapter().getItemCount() == 4);
        // The picture message is stored with msg_type 2, and its content ends with the temp file's
        // name.
        assertEquals(2, lastMessage().get("msg_type").getAsInt());
        assertTrue(lastMessage().get("content").getAsString().endsWith(picture.getName()));
        controller.pause().stop().destroy();
    }
}
