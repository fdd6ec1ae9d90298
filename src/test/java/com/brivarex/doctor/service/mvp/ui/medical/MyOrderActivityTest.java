/*
 * Checks the consult-order list as it opens with only EXTRA_TYPE 0: its default title and status
 * label, filtering by status and then by consult type, and opening an order. Each filter is chosen
 * by clicking a label and then an item of the latest PopupWindow. The result is confirmed by the
 * adapter's item count together with the patient name in row 0. The row click is checked through
 * the intent it starts, which is then used to build ConsultDtlRpActivity and see it load the same
 * patient.
 */
package com.brivarex.doctor.service.mvp.ui.medical;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.MyOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    /**
     * Runs once for the class rather than before each test.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    private static String text(Activity activity, int id) {
        // The view is cast without a check, so the id must name a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The patient of a row on screen; null while the row (or only the empty view) shows. */
    private static String name(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // The empty view can occupy a row without a tv_name, so a missing holder and a missing
        // name view both give null instead of throwing.
        TextView name = row == null ? null : row.itemView.findViewById(R.id.tv_name);
        return name == null ? null : name.getText().toString();
    }

    /** Opens the pop-up of the label and picks the item at that index. */
    private static void pick(MyOrderActivity activity, int labelId, int index) {
        waitUntil(() -> true); // lets the debounced label take a click again
        activity.findViewById(labelId).performClick();
        // The pop-up's content view is cast to a ViewGroup whose children are taken as the menu
        // items in order, so the index picks the item directly.
        ViewGroup items = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        items.getChildAt(index).performClick();
    }

    @Test
    public void ordersFilteredByStatusAndTypeOpenTheConsultation() {
        // As the mine tab starts it: the consult orders, no state and no title given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra(MyOrderActivity.EXTRA_TYPE, 0);
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class, intent).setup();
        MyOrderActivity activity = controller.get();
        RecyclerView list = activity.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        // With no filter, five orders load.
        waitUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("我的问诊订单", text(activity, R.id.tv_titlebar_title));
        assertEquals("全部状态", text(activity, R.id.tv_state_selected));

        pick(activity, R.id.tv_state_selected, 2);
        assertEquals("超时未接", text(activity, R.id.tv_state_selected));
        // The status item at index 2 narrows the list to two orders.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && "李娜".equals(name(list, 0)));

        // A quick consult is always of state 1, so its status filter goes away.
        pick(activity, R.id.tv_state_left, 1);
        assertEquals("快速问诊", text(activity, R.id.tv_state_left));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_state_selected).getVisibility());
        // Choosing the quick type leaves a single order.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && "张伟".equals(name(list, 0)));

        // Row 0's holder exists here because the wait above already read its name.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent consult = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultDtlRpActivity.class.getName(), consult.getComponent().getClassName());
        // The started intent carries consultId 3101, the order shown in row 0.
        assertEquals(3101, consult.getIntExtra("consultId", 0));
        controller.pause().stop().destroy();
        // The detail screen is built from the recorded intent only after the list activity has
        // been destroyed.
        ActivityController<ConsultDtlRpActivity> order = Robolectric.buildActivity(ConsultDtlRpActivity.class, consult).setup();
        waitUntil(() -> "张伟".equals(text(order.get(), R.id.tv_patient_name)));
        order.pause().stop().destroy();
    }
}
