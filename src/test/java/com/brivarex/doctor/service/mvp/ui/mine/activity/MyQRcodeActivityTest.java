/*
 * Opens the QR code screen and checks the doctor's name, the department-and-hospital line and the
 * URL of the doctor's page that the QR image decodes to.
 */
package com.brivarex.doctor.service.mvp.ui.mine.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyQRcodeActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Test
    public void showsTheDoctorAndAQRCodeOfTheirPage() throws Exception {
        // The expected name comes from the doctor that TestApp.doctor() returns.
        DoctorInfo doctor = TestApp.doctor();
        ActivityController<MyQRcodeActivity> controller = Robolectric.buildActivity(MyQRcodeActivity.class).setup();
        MyQRcodeActivity activity = controller.get();

        assertEquals(doctor.getDoctor_name(), ((TextView) activity.findViewById(R.id.tv_doctor_name)).getText().toString());
        // Department and hospital are joined by a bullet with spaces in a single text view.
        assertEquals("全科医学科 • 青禾市第二人民医院", ((TextView) activity.findViewById(R.id.tv_hospital)).getText().toString());
        // qrText decodes the image, so the encoded page URL with the doctor id is compared as
        // text.
        assertEquals("http://m-consult.app.example/#/doctorInfo?see=true&doctorId=1001",
                TestApp.qrText(activity.findViewById(R.id.iv_my_qrcode)));
        controller.pause().stop().destroy();
    }
}
