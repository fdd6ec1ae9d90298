/*
 * Drives the workbench through the Q&A price screen using the server state that TestApp exposes.
 * It seeds a price and opens the price screen from the intent the workbench row records. It then
 * checks that an empty price is rejected and that a long number is cut down while typed. Finally
 * it saves and expects the new value in the server state, on the workbench label and in the cached
 * doctor. Both screens are destroyed at the end, so no live activity is left for other tests.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyWorkbenchActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Test
    public void setsTheQnAPriceAndShowsIt() throws Exception {
        JsonObject doctor = TestApp.server().state().getAsJsonObject("doctor");
        // The seed is written while holding the state object's monitor, the same way other tests
        // here write to it, so any code that also synchronizes on it sees the whole write.
        synchronized (TestApp.server().state()) {
            doctor.addProperty("price", 30.0);
        }
        TestApp.doctor();
        ActivityController<MyWorkbenchActivity> workbench = Robolectric.buildActivity(MyWorkbenchActivity.class).setup();
        workbench.get().findViewById(R.id.rl_qa_price).performClick();
        // The click only records the intent, because Robolectric does not launch it. The test
        // builds the price screen from that intent so the screen gets the same extras the
        // workbench put in.
        Intent next = shadowOf(workbench.get()).getNextStartedActivity();
        ActivityController<QnAPriceActivity> priceScreen = Robolectric.buildActivity(QnAPriceActivity.class, next).setup();
        QnAPriceActivity activity = priceScreen.get();
        EditText price = activity.findViewById(R.id.edt_custom_price);
        // The field opens on the price the doctor has.
        assertEquals("30.00", price.getText().toString());

        // With the field emptied, the save click must stop at validation, and the toast asking for
        // a price is the only result checked.
        price.setText("");
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // clicks count again once the looper ran

        // Six digits before the point and two after are kept.
        price.setText("1234567.891");
        // Worked case: typing 1234567.891 drops the seventh integer digit and the third decimal,
        // leaving 123456.89 in the field before save is pressed.
        assertEquals("123456.89", price.getText().toString());
        activity.findViewById(R.id.btn_save).performClick();
        // Saving is asynchronous, so waitUntil polls until the price screen finishes itself, and
        // only then are the results checked.
        waitUntil(activity::isFinishing);
        // A delta of 0 requires the stored double to match 123456.89 exactly. The test expects the
        // server to have written into the same doctor object it seeded.
        assertEquals(123456.89, doctor.get("price").getAsDouble(), 0);
        // The workbench is still alive behind the price screen, and its label shows the saved
        // price with the per-visit unit appended.
        assertEquals("123456.89元/次", ((TextView) workbench.get().findViewById(R.id.tv_price_per)).getText().toString());
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertEquals(123456.89, DoctorHelper.getInstance().getDoctorInfo().getPrice(), 0);
        // Both controllers are torn down, innermost screen first.
        priceScreen.pause().stop().destroy();
        workbench.pause().stop().destroy();
    }
}
