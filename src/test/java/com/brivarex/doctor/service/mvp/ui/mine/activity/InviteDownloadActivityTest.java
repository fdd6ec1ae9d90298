/*
 * Opens the invite screen and waits until the invite title has been fetched from the server. It
 * then checks that the QR code encodes the doctor's invite URL, and that tapping share shows the
 * success toast.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class InviteDownloadActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Test
    public void showsInviteCodeAndSharesTheServersInvite() throws Exception {
        // The expected URL is taken from the doctor info before the screen is built.
        String inviteUrl = TestApp.doctor().getInvite_url();
        ActivityController<InviteDownloadActivity> controller = Robolectric.buildActivity(InviteDownloadActivity.class).setup();
        InviteDownloadActivity activity = controller.get();
        String title = TestApp.server().state().getAsJsonObject("doctor_invite").get("title").getAsString();
        // The loaded title is kept only in a private field, so it is read by reflection; matching
        // the server's title marks the load as done.
        waitUntil(() -> title.equals(ReflectionHelpers.getField(activity, "title")));
        // qrText decodes the image in the given view, so the QR content is compared as text.
        assertEquals(inviteUrl, TestApp.qrText(activity.findViewById(R.id.ivQrcodeDown)));

        activity.findViewById(R.id.tvShowShare).performClick();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // lets the clicked views take clicks again
        controller.pause().stop().destroy();
    }
}
