package com.brivarex.doctor.service.mvp.ui.home;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.app.MainApp;
import com.brivarex.doctor.service.app.utils.Bus;
import com.brivarex.doctor.service.mvp.model.api.constant.OrderConstant;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.server();
    }

    @Test
    public void startLoadsDoctorAndShowsFinishedTab() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
        DoctorHelper.getInstance().clear();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView list = activity.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        waitUntil(() -> DoctorHelper.getInstance().getDoctorInfo() != null && list.getAdapter().getItemCount() == 20);

        assertEquals("李文博", DoctorHelper.getInstance().getDoctorInfo().getDoctor_name());
        TabLayout tabs = activity.findViewById(R.id.tab_home);
        assertEquals("已完成", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        controller.pause().stop().destroy();
    }

    @Test
    public void filterBarShowsTheFilterTabsAnnounce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        Bus.post(new FilterTypeMsg(2, OrderConstant.ASC.index), "yb_home_change_filter");

        assertTrue(activity.findViewById(R.id.tv_type_video).isSelected());
        assertFalse(activity.findViewById(R.id.tv_type_all).isSelected());
        assertEquals("时间升序", ((TextView) activity.findViewById(R.id.tv_sort)).getText().toString());
        controller.pause().stop().destroy();
    }
}
