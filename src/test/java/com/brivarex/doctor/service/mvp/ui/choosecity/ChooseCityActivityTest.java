/*
 * Drives ChooseCityActivity against the freshly seeded server. The first level lists three areas,
 * a tap on the second area loads its three children, and a tap on the second child ends the screen
 * with the chosen area as its result.
 */
package com.brivarex.doctor.service.mvp.ui.choosecity;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ChooseCityActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Test
    public void picksProvinceThenCityAndReturnsThePath() {
        ActivityController<ChooseCityActivity> controller = Robolectric.buildActivity(ChooseCityActivity.class).setup();
        ChooseCityActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.area_rv);
        // Waiting for the view holder as well as the count makes sure position 1 is laid out
        // before it is clicked.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The count is 3 at both levels, so the name 宁波市 is what shows that the city list has
        // replaced the provinces.
        waitUntil(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null
                && "宁波市".equals(((TextView) list.findViewHolderForAdapterPosition(1).itemView).getText().toString()));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Object chosen = shadowOf(activity).getResultIntent().getSerializableExtra(ChooseCityActivity.CHOOSE_CITY);
        // The result object is read by field name, so its type is not needed here; its full name
        // joins the province and city with a space.
        assertEquals(3302L, (long) ReflectionHelpers.getField(chosen, "id"));
        assertEquals("浙江省 宁波市", ReflectionHelpers.getField(chosen, "fullName"));
        controller.pause().stop().destroy();
    }
}
