/*
 * Logs events at info level through android.util.Log and keeps no state. Each public method is a
 * named entry point that passes its own name as the call label to one private formatter. The
 * variants differ only in that label and in whether a value is appended.
 */
package unnamed;

import android.util.Log;

/**
 * Writes events to the log: one line per call, under the given tag ("EventWriter" when it is
 * null), naming the call, the event and, for the value forms, the value.
 */
public class EventWriter {
    private static final String TAG = "EventWriter";

    public EventWriter() {
    }

    /**
     * Builds "<call> <code> [value]", with the enum printed by its constant name. A null value,
     * whether omitted or passed as a null Integer, drops the last part. For example, write(null,
     * COUNT, 3) logs "write COUNT 3" under the tag EventWriter.
     */
    private static void log(String call, String tag, EventCode code, Object value) {
        Log.i(tag == null ? TAG : tag, call + " " + code + (value == null ? "" : " " + value));
    }

    public static void record(String tag, EventCode code) {
        log("record", tag, code, null);
    }

    public static void record(String tag, EventCode code, Integer value) {
        log("record", tag, code, value);
    }

    public static void write(String tag, EventCode code) {
        log("write", tag, code, null);
    }

    public static void write(String tag, EventCode code, Integer value) {
        log("write", tag, code, value);
    }

    public static void writeValue(String tag, EventCode code, Integer value) {
        log("writeValue", tag, code, value);
    }

    public static void recordValue(String tag, EventCode code, Integer value) {
        log("recordValue", tag, code, value);
    }

    public static void report(String tag, EventCode code) {
        log("report", tag, code, null);
    }

    public static void reportValue(String tag, EventCode code, Integer value) {
        log("reportValue", tag, code, value);
    }

    public static void logEvent(String tag, EventCode code) {
        log("logEvent", tag, code, null);
    }

    public static void logEventValue(String tag, EventCode code, Integer value) {
        log("logEventValue", tag, code, value);
    }

    public static void writeEvent(String tag, EventCode code) {
        log("writeEvent", tag, code, null);
    }

    public static void writeEventValue(String tag, EventCode code, Integer value) {
        log("writeEventValue", tag, code, value);
    }
}
