/*
 * Robolectric test of ServerTypeActivity against the shared test server. It checks that three
 * consultation types show with their names and prices, switches on the second one (video), saves,
 * and checks the switch reached the server's state. The server_types entry is deep-copied first
 * and put back in a finally block, after the activity is destroyed, so a failed assertion still
 * leaves the state as it was.
 */
package com.brivarex.doctor.service.mvp.ui.servertype;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ServerTypeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Test
    public void showsTypesAndSavesSwitches() throws Exception {
        JsonObject state = TestApp.server().state();
        JsonElement kept;
        synchronized (state) {
            // A deep copy, so a save that changes the object in place can't alter the kept one.
            kept = state.get("server_types").deepCopy();
        }
        ActivityController<ServerTypeActivity> controller = Robolectric.buildActivity(ServerTypeActivity.class).setup();
        try {
            ServerTypeActivity activity = controller.get();
            RecyclerView list = activity.findViewById(R.id.rv_server_type);
            // The test also waits for position 2 to have a view holder, because the row at that
            // position is read below.
            waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
            View video = list.findViewHolderForAdapterPosition(1).itemView;
            assertEquals("视频问诊", ((TextView) video.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("¥60.00/次", ((TextView) video.findViewById(R.id.tv_price)).getText().toString());
            assertEquals("快速问诊", ((TextView) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_name)).getText().toString());

            // One click toggles the switch; the assertion below expects is_open true, so the
            // seeded video type starts closed.
            video.findViewById(R.id.sw_open).performClick();
            activity.findViewById(R.id.btn_save).performClick();
            // The activity finishes once the save has gone through, so waiting for it ensures the
            // state below already holds the saved value.
            waitUntil(activity::isFinishing);
            synchronized (state) {
                // Index 1 of consult_types is the video type, shown at list position 1.
                JsonObject saved = state.getAsJsonObject("server_types").getAsJsonArray("consult_types").get(1).getAsJsonObject();
                assertTrue(saved.get("is_open").getAsBoolean());
            }
        } finally {
            controller.pause().stop().destroy();
            synchronized (state) {
                state.add("server_types", kept);
            }
        }
    }
}
