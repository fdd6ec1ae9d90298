/*
 * Drives the quick-reply screen against a freshly seeded test server. It waits for the three
 * stored replies to show, types a new reply into the add dialog and confirms it, then deletes that
 * row again. After each step it checks both the list's adapter count and the server's stored
 * array.
 */
package com.brivarex.doctor.service.mvp.ui.medical;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.ui.medical.activity.QuickReplyActivity;
import com.google.gson.JsonArray;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuickReplyActivityTest {

    /**
     * Runs once before the test, so the screen loads the seed data the counts below depend on.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * Searches the view tree depth-first and returns the first EditText it finds, or null if there
     * is none. This lets the test fill the dialog without knowing the ids in its layout.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = input(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void addsAndDeletesQuickReplies() throws Exception {
        ActivityController<QuickReplyActivity> controller = Robolectric.buildActivity(QuickReplyActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_quick_reply);
        // This array is read again after the add and after the delete, to check what the server
        // actually stored.
        JsonArray stored = TestApp.server().state().getAsJsonArray("quick_replies");
        // The seed holds three replies, so the list must reach three rows before the add button is
        // clicked.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);

        controller.get().findViewById(R.id.ll_add_label).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        input(dialog.getWindow().getDecorView()).setText("请按时服药");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        // The new reply is appended at index 3, after the three seeded entries.
        assertEquals("请按时服药", stored.get(3).getAsJsonObject().get("ext_content").getAsString());

        // Row 3 may not be bound right after the insert, so wait for its view holder before
        // clicking its delete icon.
        waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_delete_label).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, stored.size());
        controller.pause().stop().destroy();
    }
}
