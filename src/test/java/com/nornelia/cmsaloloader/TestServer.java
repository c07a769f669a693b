/*
 * Links tests to one in-process content server. get() starts it lazily and points the app's client
 * at it. waitFor() pumps Robolectric's main looper, so Retrofit callbacks posted there run while a
 * test polls for its result.
 */
package com.nornelia.cmsaloloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.melvetro.MelveTro;

import java.util.function.BooleanSupplier;

import server.CmsServer;

/**
 * The content-server stand-in for tests: {@link #get()} starts one {@link CmsServer} on a free
 * 127.0.0.1 port (once per JVM / Robolectric sandbox), points the "cms.baseUrl" property at it and
 * drops {@code MelveTro.instance}, so that the next {@code MelveTro.getInstance(..)} builds its client
 * for that URL. Call it in {@code @Before} (or at the start of a test) before anything creates
 * MelveTro. Singletons that keep a MelveTro ({@code LoginManager.instance}, {@code DeviceRepository
 * .instance}, {@code CategoryService.instance}, {@code CategoryRepository.instance}) must be dropped
 * too if they were made before. The server keeps what tests store for the rest of the run.
 * Retrofit answers on the main looper: wait with {@link #waitFor}.
 */
public final class TestServer {
    /**
     * This is shared by every test in the JVM or sandbox; get is synchronized, so concurrent first
     * calls still start only one server.
     */
    private static CmsServer server;

    public static synchronized CmsServer get() {
        // Only the first call starts the server and clears MelveTro.instance. Later calls return
        // the same server unchanged, so a MelveTro built after the first call is not reset again.
        if (server == null) {
            server = CmsServer.start(0);
            System.setProperty("cms.baseUrl", server.url());
            MelveTro.instance = null;
        }
        return server;
    }

    /** Idles the main looper until done holds (the HTTP call runs on OkHttp's thread); fails after 10 s. */
    public static void waitFor(BooleanSupplier done) {
        // The wall-clock deadline is 10 000 ms from entry. done is checked before the deadline, so
        // a condition that already holds returns at once, without idling the looper.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer from the content server");
            // This runs the tasks queued on the main looper, where the answers are delivered;
            // without it, done would never turn true.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep lets OkHttp's thread make progress between polls instead of
                // spinning.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt fails the test as an AssertionError rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
