package com.brivarex.doctor.service;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.brivarex.doctor.service.mvp.model.api.entity.DoctorInfo;
import com.brivarex.doctor.service.mvp.model.memory.DoctorHelper;
import com.brivarex.doctor.service.utils.JsonUtils;
import com.google.zxing.BinaryBitmap;

import butterknife.internal.DebouncingOnClickListener;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Starts the stand-in server once and points the app at it (call from @BeforeClass, before the
 * Application is created), and waits for answers on the main looper.
 */
public final class TestApp {
    private static StandInServer server;

    public static StandInServer server() throws IOException {
        if (server == null) {
            server = StandInServer.start(0);
            System.setProperty("api.host", server.url());
        }
        return server;
    }

    /** The server with its seeded state again: each test class starts from the seed (call from @BeforeClass). */
    public static StandInServer freshServer() throws IOException {
        JsonObject state = server().state(), seed = new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (state) {
            new ArrayList<>(state.keySet()).forEach(state::remove);
            seed.entrySet().forEach(e -> state.add(e.getKey(), e.getValue()));
        }
        // and the app starts again with no doctor in memory (its stored one goes with each test's files)
        try {
            for (String name : new String[] {"mDoctorInfo", "mDoctorStatus", "mAuditInfo"}) {
                Field f = DoctorHelper.class.getDeclaredField(name);
                f.setAccessible(true);
                f.set(DoctorHelper.getInstance(), null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Butterknife takes no click until the main looper has run after the last one; a class
        // that ended right after a click would leave the next one without clicks.
        if (Looper.getMainLooper() != null) try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /** Signs the server's doctor in, as the launcher does at start. */
    public static DoctorInfo doctor() throws IOException {
        DoctorInfo doctor = JsonUtils.fromJson(server().state().get("doctor").toString(), DoctorInfo.class);
        DoctorHelper.getInstance().saveDoctor(doctor);
        return doctor;
    }

    /** The text of the QR code an image view shows. */
    public static String qrText(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    /** A fresh copy of a key of the server's seed, for tests that need the seeded items whatever ran before. */
    public static JsonElement seed(String key) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8))
                .getAsJsonObject().get(key);
    }

    /** Runs the main looper until the condition holds; the io threads answer meanwhile. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
