package com.brivarex.doctor.service.mvp.ui.home;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.app.MainApp;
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
}
