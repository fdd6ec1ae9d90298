/*
 * Checks the income screen against the seeded doctor and income list. The header amounts use
 * thousands separators, the first page has 20 rows and scrolling loads a second page up to 22. The
 * first row shows its source, signed amount and trade time. Tapping the title masks the amount and
 * clears DoctorHelper's visibility flag.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.utils.JsonUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyIncomeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * Reads a TextView's text by id under the given parent, either the header or a row.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void incomesPageAndAmountsMask() throws Exception {
        // DoctorHelper is seeded with the server's doctor before the screen reads it.
        DoctorHelper.getInstance().saveDoctor(JsonUtils.fromJson(TestApp.server().state().get("doctor").toString(), DoctorInfo.class));
        ActivityController<MyIncomeActivity> controller = Robolectric.buildActivity(MyIncomeActivity.class).setup();
        MyIncomeActivity activity = controller.get();
        View header = activity.findViewById(R.id.rl_get_cash);
        RecyclerView list = activity.findViewById(R.id.rv_income_list);
        // Waits for both the list and the header, which may finish loading in either order.
        waitUntil(() -> list.getAdapter().getItemCount() == 20 && text(header, R.id.tv_income_value).equals("1,280.50"));
        assertEquals("累计收入：5,620.00元", text(header, R.id.tv_total_income));
        // Scrolling far down triggers the next page; a total of 22 means the second page holds 2
        // rows.
        list.scrollBy(0, 100_000);
        waitUntil(() -> list.getAdapter().getItemCount() == 22);

        // Scrolls back up so that row 0 is bound again before it is read.
        list.scrollToPosition(0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("10月25日图文付费问答", text(row, R.id.tv_source));
        // Income rows show a leading plus and two decimals.
        assertEquals("+30.00", text(row, R.id.tv_income_expenses));
        assertEquals("2026-10-25 08:00", text(row, R.id.tv_trade_time));

        // Tapping the title toggles masking: the amount becomes six asterisks and the visibility
        // flag is stored as false.
        activity.findViewById(R.id.tv_income_title).performClick();
        assertEquals("******", text(header, R.id.tv_income_value));
        assertFalse(DoctorHelper.getInstance().isMoneyVisible());
        shadowOf(Looper.getMainLooper()).idle(); // Butterknife lets the next click through
        controller.pause().stop().destroy();
    }
}
