/*
 * Every read of the screen comes after TestApp.waitUntil, which runs the main looper in short
 * steps while the server answers on the io threads. The tab switch, the text dump and the
 * screenshot all act on the same activity and its decor view once that wait ends.
 */
package com.brivarex.doctor.service;

import static com.brivarex.doctor.service.TestApp.waitUntil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.mvp.ui.home.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: the host's part of README's start command. Starts the stand-in server unless
 * api.host names one, launches the launcher (on tab -Dtab=N, 0 when not given), prints what the
 * screen shows and saves target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() throws Exception {
        // A host given on the command line wins; otherwise TestApp.server points api.host at the
        // local server before the app starts.
        if (System.getProperty("api.host") == null) {
            TestApp.server();
        }
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.brivarex.doctor.service.yibao.R.id.recyclerView);
        // The doctor from the server and at least one home list item must both arrive, or
        // waitUntil fails after ten seconds.
        waitUntil(() -> DoctorHelper.getInstance().getDoctorInfo() != null && list.getAdapter().getItemCount() > 0);
        System.out.println("doctor: " + DoctorHelper.getInstance().getDoctorInfo().getDoctor_name());
        // -Dtab=N opens the home's tab N (from 0, as README lists them), as a tap on it does
        int tab = Integer.getInteger("tab", 0);
        if (tab > 0) {
            ((TabLayout) activity.findViewById(com.brivarex.doctor.service.R.id.tab_home)).getTabAt(tab).select();
            // Gives the new tab three seconds of looper time to load, idled in 50 ms steps, well
            // inside waitUntil's ten-second limit.
            long shown = System.currentTimeMillis() + 3000;
            waitUntil(() -> System.currentTimeMillis() > shown);
        }
        print(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        // Sized to the decor view after layout; drawing into it yields real pixels because native
        // graphics mode is on.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so nothing under an invisible or
        // gone parent is printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
