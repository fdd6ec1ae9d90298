/*
 * Robolectric test of SignatureActivity against the shared test server. The doctor is saved into
 * DoctorHelper and storage permission is granted before the activity opens. The test checks that
 * preview without a signature gives a toast. It then goes through modify, the dialogs and upload
 * image, and answers the picker with a temporary file. It checks that the server stored a link to
 * that file and that preview then shows a dialog with the image.
 */
package com.brivarex.doctor.service.mvp.ui.signature;

import static com.brivarex.doctor.service.TestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.brivarex.doctor.service.R;
import com.brivarex.doctor.service.TestApp;
import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.signature.activity.SignatureActivity;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SignatureActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestApp.freshServer();
    }

    @Test
    public void uploadsPictureAsSignatureThenPreviewsIt() throws Exception {
        // The host has loaded the doctor at start.
        DoctorHelper.getInstance().saveDoctor(new Gson().fromJson(TestApp.server().state().get("doctor"), DoctorInfo.class));
        // Robolectric then reports the storage permission as granted, so no permission request
        // blocks the upload.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<SignatureActivity> controller = Robolectric.buildActivity(SignatureActivity.class).setup();
        Activity activity = controller.get();
        TextView name = activity.findViewById(R.id.name_tv);
        // Waits until the doctor's name from the server state is shown.
        waitUntil(() -> "李文博".equals(name.getText().toString()));

        activity.findViewById(R.id.preview_signature_btn).performClick();
        waitUntil(() -> "请先设置签名".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.modify_signature_btn).performClick();
        // Each click opens the next dialog, and getLatestDialog gives the newest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_modify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_upload_image).performClick();
        // Robolectric records the started picker intent with its request code instead of opening a
        // picker.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picture = File.createTempFile("sign", ".png");
        // Four bytes in the temporary file are enough for the upload below.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Delivers the picked file's URI to the activity as a successful result for the recorded
        // request.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitUntil(() -> activity.findViewById(R.id.writing_signature_iv).getVisibility() == View.VISIBLE);
        // Read after the signature image is shown, so the upload has finished; throws if the
        // server holds no doctor_sign.
        String sign = TestApp.server().state().get("doctor_sign").getAsString();
        assertTrue(sign, sign.endsWith("/files/" + picture.getName()));

        activity.findViewById(R.id.preview_signature_btn).performClick();
        // The preview dialog now holds the image view instead of giving a toast.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_preview) != null);
        controller.pause().stop().destroy();
    }
}
