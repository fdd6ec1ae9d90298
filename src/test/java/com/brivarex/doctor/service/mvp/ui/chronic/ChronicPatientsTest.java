/*
 * Exercises the chronic patients screens against the freshly seeded server. The first test opens
 * the last home tab, checks both patient lists, then checks the taps that start the consult detail
 * screen and the search screen. The second test types keywords into the search screen and checks
 * the results and the history chips they leave behind. Both tests read rows through name, which
 * scrolls a row into view and waits for its holder.
 */
package com.brivarex.doctor.service.mvp.ui.chronic;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;
import com.brivarex.doctor.service.mvp.ui.medical.activity.SingleDiseaseConsultDtlActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChronicPatientsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    /** A tap on a debounced button; the looper then lets the next tap through. */
    private static void click(View view) {
        view.performClick();
        // Idling also runs work the click posted, so its effects are in place when the next line
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String name(RecyclerView list, int position) {
        // Scrolling first makes the list bind a holder for rows beyond the screen, and the wait
        // then covers the layout pass.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        TextView name = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_name);
        return name == null ? "" : name.getText().toString(); // the empty view until the answer
    }

    @Test
    public void tabsListConsultingAndAllPatientsAndOpenTheSearch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TabLayout home = controller.get().findViewById(R.id.tab_home);
        home.getTabAt(home.getTabCount() - 1).select();
        // The list is looked up in the fragment's view, found by type, because the tab's content
        // lives in that fragment and not in the activity's own layout.
        View root = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ChronicPatientsFragment).findFirst().get().getView();
        RecyclerView list = root.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        // The seed gives two patients on the first list tab and three on the second.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("李娜", name(list, 0));

        TabLayout tabs = root.findViewById(R.id.common_tab);
        tabs.getTabAt(1).select();
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("张伟", name(list, 2));
        // Row 2 is the patient 张伟, and the detail screen gets that row's consult id 3101 in the
        // intent.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SingleDiseaseConsultDtlActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3101, detail.getIntExtra("consult_id", 0));

        click(root.findViewById(R.id.search_container));
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ChronicPatientSearchActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void searchKeepsKeywordsToDeleteOneOrAll() {
        ActivityController<ChronicPatientSearchActivity> controller = Robolectric.buildActivity(ChronicPatientSearchActivity.class).setup();
        ChronicPatientSearchActivity activity = controller.get();
        EditText input = activity.findViewById(R.id.search_key_input);
        RecyclerView list = activity.findViewById(R.id.list);
        ConstraintLayout chips = activity.findViewById(R.id.flow_layout);

        click(activity.findViewById(R.id.search_btn));
        assertEquals("请输入患者姓名", ShadowToast.getTextOfLatestToast());
        // An empty search adds no chip, so the chip layout keeps its single child.
        assertEquals(1, chips.getChildCount());

        input.setText("李");
        click(activity.findViewById(R.id.search_btn));
        waitUntil(() -> "李娜".equals(name(list, 0)) && list.getAdapter().getItemCount() == 1);
        input.setText("唐");
        click(activity.findViewById(R.id.search_btn));
        waitUntil(() -> "唐亮".equals(name(list, 0)) && list.getAdapter().getItemCount() == 1);

        click(activity.findViewById(R.id.delete_btn));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.history_container).getVisibility());
        // The two searches left two keyword chips beside the layout's first child, which makes
        // three.
        assertEquals(3, chips.getChildCount());
        chips.getChildAt(2).performLongClick();
        assertEquals(2, chips.getChildCount());
        // After the long press on child 2, the keyword left at child 1 is 唐, so the older keyword
        // 李 sat last and is the one that was removed.
        assertEquals("唐", ((TextView) chips.getChildAt(1)).getText().toString());
        click(activity.findViewById(R.id.delete_history_btn));
        assertEquals(1, chips.getChildCount());
        // Clearing the history drops every keyword chip and hides its container.
        assertEquals(View.GONE, activity.findViewById(R.id.history_container).getVisibility());

        click(activity.findViewById(R.id.close_btn));
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
