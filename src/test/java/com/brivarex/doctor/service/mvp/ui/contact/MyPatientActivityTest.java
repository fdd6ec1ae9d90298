/*
 * Drives the patient list screen against the test server, from the indexed list through search to
 * a consultation. The test stores the current doctor, starts the screen, checks the rows and the
 * search hint, then filters by typing and clears the search again. It then follows a patient row
 * into the consultation history and a history row into the consultation detail. Every step waits
 * with waitUntil because rows arrive from asynchronous loads. Each next screen is built from the
 * intent Robolectric recorded for the click.
 */
package com.brivarex.doctor.service.mvp.ui.contact;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.contact.activity.MyPatientActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultDtlRpActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.ConsultHistoryActivity;
import com.brivarex.doctor.service.utils.JsonUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.yokeyword.indexablerv.IndexableLayout;

@RunWith(RobolectricTestRunner.class)
public class MyPatientActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /**
     * Scrolls the row into view and waits until the RecyclerView has bound a holder for it.
     * Patient rows are read from their tv_name child. Rows without one, such as the letter header
     * at position 0, are read as a plain TextView item.
     */
    private static String rowText(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name);
        return name != null ? name.getText().toString() : ((TextView) list.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }

    @Test
    public void patientsIndexedSearchedAndOpenHistory() {
        // The home loads the current doctor at start; the patient list reads it.
        DoctorHelper.getInstance().saveDoctor(JsonUtils.fromJson("{\"id\":1001}", DoctorInfo.class));
        ActivityController<MyPatientActivity> controller = Robolectric.buildActivity(MyPatientActivity.class).setup();
        MyPatientActivity activity = controller.get();
        TextView search = activity.findViewById(R.id.edit_search_key);
        RecyclerView list = ((IndexableLayout) activity.findViewById(R.id.indexLayout)).getRecyclerView();
        // There are eleven rows for six patients, so five rows are letter headers and the last
        // patient sits at position 10.
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("共有6位患者", search.getHint().toString());
        assertEquals("A", rowText(list, 0));
        assertEquals("安然", rowText(list, 1));
        assertEquals("张伟", rowText(list, 10));

        search.setText("li");
        // The search "li" leaves one header and two patients, which is why both matches sit at
        // positions 1 and 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("李娜", rowText(list, 1));
        assertEquals("刘洋", rowText(list, 2));
        search.setText("");
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("张伟", rowText(list, 10));
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        // getNextStartedActivity returns the intent the row click queued, so the history screen
        // gets exactly the extras the list passed.
        Intent history = shadowOf(activity).getNextStartedActivity();
        ActivityController<ConsultHistoryActivity> historyScreen = Robolectric.buildActivity(ConsultHistoryActivity.class, history).setup();
        RecyclerView rows = historyScreen.get().findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        rows.scrollToPosition(0);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("咳嗽一周伴咽痛", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_consult_title)).getText().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent consult = shadowOf(historyScreen.get()).getNextStartedActivity();
        assertEquals(ConsultDtlRpActivity.class.getName(), consult.getComponent().getClassName());
        // 0 is only the fallback when the extra is missing, so this also proves the extra was set.
        assertEquals(3101, consult.getIntExtra("consultId", 0));
        historyScreen.pause().stop().destroy();
        controller.pause().stop().destroy();
    }
}
