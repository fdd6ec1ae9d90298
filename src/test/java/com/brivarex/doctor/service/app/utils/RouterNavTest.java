/*
 * Checks that RouterNav.go opens the manifest activity named by the path and carries the bundle
 * along as intent extras, and that a name with no such activity starts nothing.
 */
package com.brivarex.doctor.service.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brivarex.doctor.service.mvp.ui.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterNavTest {

    @Test
    public void pathOpensTheManifestActivityOfThatName() {
        // The plain Activity just supplies a context whose started intents the shadow records.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putInt("consultId", 7);

        RouterNav.go(activity, "/app/WebActivity", bundle);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7, next.getIntExtra("consultId", 0));

        RouterNav.go(activity, "/app/NoSuchActivity", bundle);
        // An unknown name leaves nothing queued instead of throwing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
