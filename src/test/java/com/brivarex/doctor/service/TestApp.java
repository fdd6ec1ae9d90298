package com.brivarex.doctor.service;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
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
