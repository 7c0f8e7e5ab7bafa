package com.qq;

import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Records what the stand-ins print, so tests see what Unity (and the other stand-ins) receive.
 */
public final class UnityMessages extends PrintStream {
    private static final String PREFIX = "[Unity] ";
    private static final String COMM = "SDKManager.CommCallback <- ";
    private final List<String> lines = new CopyOnWriteArrayList<>();
    private final List<String> printed = new CopyOnWriteArrayList<>();

    private UnityMessages(PrintStream out) {
        super(out, true);
    }

    public static UnityMessages capture() {
        UnityMessages messages = new UnityMessages(System.out);
        System.setOut(messages);
        return messages;
    }

    @Override
    public void println(String line) {
        printed.add(String.valueOf(line));
        if (line != null && line.startsWith(PREFIX)) {
            lines.add(line.substring(PREFIX.length()));
        }
        super.println(line);
    }

    public List<String> all() {
        return lines;
    }

    /**
     * Every line printed since the capture began, the stand-ins' included.
     */
    public List<String> printed() {
        return printed;
    }

    /**
     * The "d" of every SDKManager.CommCallback message whose "m" is method.
     */
    public List<String> comm(String method) {
        List<String> data = new ArrayList<>();
        try {
            for (String line : lines) {
                if (line.startsWith(COMM)) {
                    JSONObject message = new JSONObject(line.substring(COMM.length()));
                    if (method.equals(message.getString("m"))) {
                        data.add(message.getString("d"));
                    }
                }
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        return data;
    }

    /**
     * The ad events ("Callback") Unity received.
     */
    public List<String> callbacks() {
        return comm("Callback");
    }

    /**
     * Waits up to ten seconds for a message of method from another thread.
     */
    public List<String> await(String method) throws InterruptedException {
        for (int i = 0; i < 100 && comm(method).isEmpty(); i++) {
            Thread.sleep(100);
        }
        return comm(method);
    }

    public static void runMainThread() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void runMainThreadFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
