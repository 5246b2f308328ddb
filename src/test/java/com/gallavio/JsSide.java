package com.gallavio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.Callback;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * Plays the JavaScript side: opens the main screen, reaches the native modules that its React
 * Native host created, and keeps what the callbacks and the events bring.
 */
public class JsSide {
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    public final List<List<Object>> calls = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T module(String name) {
        return (T) ((MainApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager()
                .getNativeModules().get(name);
    }

    public Callback callback() {
        return args -> calls.add(Arrays.asList(args));
    }

    /** The first argument of the latest callback. */
    public Object last() {
        return calls.get(calls.size() - 1).get(0);
    }

    /** The data of each event of that name, in order. */
    public static List<String> events(String name) {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RCTDeviceEventEmitter")) {
            if (item.msg.startsWith(name + " ")) {
                events.add(item.msg.substring(name.length() + 1));
            }
        }
        return events;
    }

    /** Runs the main thread's work until done holds, for 20 s at most. */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** A source on this machine that sends data a byte every 5 ms and says that it has length bytes. */
    public static String slowSource(byte[] data, long length) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, length);
            try (OutputStream out = exchange.getResponseBody()) {
                for (byte b : data) {
                    out.write(b);
                    out.flush();
                    Thread.sleep(5);
                }
            } catch (InterruptedException | IOException e) {
                // The reader went away.
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
