/*
 * Shared test helper: a JDK HttpServer on a free loopback port logs every request as "METHOD URI
 * BODY" and answers with whatever status and body the test last set. serveApp starts a server and
 * points WallpaperApp at it through a system property, so it must run before the app under test
 * starts. stop clears that property and the debug one, then shuts the server down. await pumps the
 * Robolectric main looper until a condition holds.
 */
package com.quavafen.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** A server on 127.0.0.1 that records each request and answers with the set status and body. */
public final class TestSupport {
    public final HttpServer server;
    /**
     * The handler thread writes this list while the test thread reads it, hence a copy-on-write
     * list. An entry looks like "POST /sa {...}", and it ends in a space when the body is empty.
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Both fields are volatile, so a value the test sets is seen by the handler thread on its next
     * request.
     */
    public volatile int status = 200;
    public volatile String body = "{}";

    public TestSupport() throws IOException {
        // Port 0 lets the OS choose a free port, which url() reads back. Backlog 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The whole request body is read before replying, so it is part of the log entry even
            // for GET requests, where it is empty.
            String sent = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + sent);
            // body is read once per request, so a change made between requests applies to the next
            // one. The header uses the byte length, so multi-byte UTF-8 text is counted correctly.
            byte[] answer = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    /** A server that the app, started after this, uses as its host. */
    public static TestSupport serveApp() throws IOException {
        TestSupport support = new TestSupport();
        System.setProperty(WallpaperApp.HOST_PROPERTY, support.url());
        return support;
    }

    public void stop() {
        System.clearProperty(WallpaperApp.HOST_PROPERTY);
        System.clearProperty(WallpaperApp.DEBUG_PROPERTY);
        // stop(0) closes at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until the condition holds (background work posts its results there). */
    public static void await(BooleanSupplier condition) {
        // Each pass checks the condition, then idles the looper, then sleeps 10 ms. After about 10
        // seconds it fails. The sleep gives other threads time to post their results before the
        // next idle.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle() runs only what is already queued on the main looper. Tasks that other threads
            // post later are picked up on a later pass.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
