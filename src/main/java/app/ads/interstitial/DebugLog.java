/*
 * Writes diagnostic lines to the Android log. Four level helpers share one device check and write
 * under tag "log". one() and two() pick an index from the millisecond clock modulo the length of
 * EventNames.byEvent, build a "writeEvent" line from that entry plus a per-index switch, log it
 * under tag "ok", and then log the caller's message. Some switch branches first call a level
 * helper with an EventKeys value. The switch reads a fresh ten-slot Integer array whose slots stay
 * null, so branches that unbox a slot throw while branches that append a slot print null. The two
 * methods differ in how a failure affects what reaches the log: one() logs the message from its
 * catch, while two() keeps the event line and the message in separate try blocks.
 */
package app.ads.interstitial;

import android.os.Build;
import android.util.Log;
import android.util.SparseIntArray;

import java.util.Arrays;

/**
 * Logging helpers that only write on devices whose manufacturer is "ddd".
 */
public class DebugLog {
    /**
     * Appends msg's string form to "log" and writes it at info level under tag "log", but only
     * when the manufacturer string equals "ddd"; on every other device the call has no effect. A
     * null msg is concatenated as the text "null", so the helper itself never dereferences msg.
     */
    public static void logTrace(Object msg) {
        if (Build.MANUFACTURER.equals("ddd")) {
            Log.i("log", "log" + msg);
        }
    }

    /**
     * Uses the same check, tag, prefix and info level as logTrace, so lines from the two helpers
     * cannot be told apart once they are in the log.
     */
    public static void logDebug(Object msg) {
        if (Build.MANUFACTURER.equals("ddd")) {
            Log.i("log", "log" + msg);
        }
    }

    /**
     * Identical in behaviour to logTrace and logDebug; the chosen helper does not change the
     * Android log level, which stays info.
     */
    public static void logInfo(Object msg) {
        if (Build.MANUFACTURER.equals("ddd")) {
            Log.i("log", "log" + msg);
        }
    }

    /**
     * Also writes at info level under tag "log", not at warning level, and only on a matching
     * manufacturer.
     */
    public static void logWarning(Object msg) {
        if (Build.MANUFACTURER.equals("ddd")) {
            Log.i("log", "log" + msg);
        }
    }

    /**
     * Builds a "writeEvent" line from the clock and logs it under tag "ok", then logs msg under
     * the same tag. A failure inside the second try prints its stack trace and still logs msg.
     */
    public static void one(Object msg) {
        try {
            String manufacturer = Build.MANUFACTURER;
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception nested) {
                return;
            }
        }
        // Building the event line and logging msg share this one try, so a throw anywhere in the
        // switch skips the event line and goes straight to the catch, which still logs msg.
        try {
            // All ten slots start null and nothing in one() assigns them, so every read of
            // val_array below yields null.
            Integer[] val_array = new Integer[10];
            // The millisecond clock is taken modulo byEvent's length, so time is always one of
            // its indexes.
            int time = (int) (System.currentTimeMillis() % EventNames.byEvent.length);
            StringBuilder sb = new StringBuilder();
            // The name entry is appended before the switch runs, but if a branch throws, this
            // builder is discarded and the line never reaches the log.
            sb.append("writeEvent ").append(EventNames.byEvent[time]).append(" ");
            // Indexes 5, 6, 17 and any index above 18 have no case and fall to default, so which
            // branches can run at all depends on the length of byEvent.
            switch (time) {
                case 0:
                    // The level helper runs before the failing append, so on a matching device its
                    // line is written even though the event line for this call is not.
                    logWarning(EventKeys.keyguard);
                    // Unboxing the null val_array[0] as an index throws before anything is
                    // appended. Control jumps to the catch, so only msg is logged.
                    sb.append(EventNames.keyguardNames[val_array[0]]).append(" keyguard=").append(val_array[1]);
                    break;
                case 1:
                    logDebug(EventKeys.keyguard);
                    // Indexing dismissNames unboxes the null slot just as case 0 does, so case 1
                    // also ends in the catch, after logDebug has already run.
                    sb.append(EventNames.dismissNames[val_array[0]]);
                    break;
                case 2:
                    // Case 2 appends nothing further, so the logged line ends with the event name
                    // and a trailing space.
                    logTrace(EventKeys.resumeActivity);
                    break;
                case 3:
                    logInfo(EventKeys.keyDispatch);
                    // For an Integer argument StringBuilder picks append(Object), so the null slot
                    // prints as "null" and nothing throws, unlike the array index in cases 0 and
                    // 1.
                    sb.append(val_array[0]);
                    break;
                case 4:
                    logTrace(EventKeys.windowAttributes);
                    // time + "" turns the index into its decimal text, so index 4 appends "4"
                    // after the event name.
                    sb.append(time + "");
                    break;
                case 7:
                    // Like case 2, this branch adds nothing to the line after the event name.
                    logTrace(EventKeys.framePeriodStats);
                    break;
                case 8:
                    sb.append(time + "");
                    break;
                // Cases 9, 10 and 15 share one body; like cases 8, 11, 13 and 18 they only append
                // the index as text.
                case 9:
                case 10:
                case 15:
                    sb.append(time + "");
                    break;
                case 11:
                    sb.append(time + "");
                    break;
                case 12:
                    // The helper is called before the index is appended; neither step can throw on
                    // a null slot here.
                    logTrace(EventKeys.playingGameData);
                    sb.append(time + "");
                    break;
                case 13:
                    sb.append(time + "");
                    break;
                case 14:
                    // Both slots go through append(Object), giving "null null" after the event
                    // name, with no exception.
                    sb.append(val_array[0]).append(' ').append(val_array[1]);
                    break;
                case 16:
                    logTrace(EventKeys.visibleActivity);
                    sb.append(time + "");
                    break;
                case 18:
                    sb.append(time + "");
                    break;
                default:
                    // Arrays.asList wraps the array, and its string form lists all ten slots, so
                    // the line ends with ten null entries inside square brackets.
                    sb.append(Arrays.asList(val_array));
                    break;
            }
            // The event line is logged before msg is touched. A null msg still lets this line
            // through, and the NullPointerException from msg.toString() then lands in the catch,
            // which logs "null".
            Log.i("ok", sb.toString());
            // If msg.toString() itself throws, the event line above has already been written, so
            // the log holds the event line and then whatever the catch writes.
            Log.i("ok", msg.toString());
        } catch (Exception e) {
            // Reached from a failed unboxing in the switch, from an empty byEvent table, or from
            // msg.toString(); the stack trace goes to standard error, not to the "ok" tag.
            e.printStackTrace();
            // String.valueOf gives "null" for a null msg, so msg is logged on that path too; for a
            // non-null msg it calls toString again, so a toString that throws raises here and that
            // exception leaves one().
            Log.i("ok", String.valueOf(msg));
        }
    }

    /**
     * Logs the same event line as one(), then msg in a separate try. Unlike one(), the
     * manufacturer is read outside any try first. A failure while logging msg prints a stack trace
     * and the method returns normally.
     */
    public static void two(Object msg) {
        // Each loop re-reads the manufacturer; a null value fails on equals().
        String manufacturer;
        // The && short-circuits: a non-null manufacturer makes the condition false, so each loop
        // body runs exactly once. No try encloses these loops, so the exception from a null
        // manufacturer leaves two() before anything is logged.
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        // Every following loop repeats the same single read of the same field, and only the last
        // value stored in manufacturer survives the sequence.
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        // After this final loop the local is not read again; the second try below reads
        // Build.MANUFACTURER directly.
        do {
            manufacturer = Build.MANUFACTURER;
        } while (manufacturer == null && !manufacturer.equals(""));
        // Same event construction as in one(). Every unboxing failure lands in the empty catch,
        // and only the event line is affected.
        try {
            // A new all-null array local to this call, so the same branches throw or print null
            // exactly as in one().
            Integer[] val_array = new Integer[10];
            // An empty byEvent table throws ArithmeticException here; the empty catch swallows it
            // and the second try still runs, so msg can be logged even when no event line is.
            int time = (int) (System.currentTimeMillis() % EventNames.byEvent.length);
            StringBuilder sb = new StringBuilder();
            // If a later branch throws, this partly built line is dropped without any trace,
            // because the catch below neither logs nor prints.
            sb.append("writeEvent ").append(EventNames.byEvent[time]).append(" ");
            switch (time) {
                case 0:
                    // As in one(), the level helper writes before the null unboxing fails, so its
                    // line may appear with no matching event line.
                    logWarning(EventKeys.keyguard);
                    sb.append(EventNames.keyguardNames[val_array[0]]).append(" keyguard=").append(val_array[1]);
                    break;
                case 1:
                    logDebug(EventKeys.keyguard);
                    sb.append(EventNames.dismissNames[val_array[0]]);
                    break;
                case 2:
                    logTrace(EventKeys.resumeActivity);
                    break;
                case 3:
                    logInfo(EventKeys.keyDispatch);
                    // append(Object) is chosen again, so this branch appends "null" and the event
                    // line is logged normally.
                    sb.append(val_array[0]);
                    break;
                case 4:
                    logTrace(EventKeys.windowAttributes);
                    sb.append(time + "");
                    break;
                case 7:
                    logTrace(EventKeys.framePeriodStats);
                    break;
                case 8:
                    sb.append(time + "");
                    break;
                case 9:
                case 10:
                case 15:
                    sb.append(time + "");
                    break;
                case 11:
                    sb.append(time + "");
                    break;
                case 12:
                    logTrace(EventKeys.playingGameData);
                    sb.append(time + "");
                    break;
                case 13:
                    sb.append(time + "");
                    break;
                case 14:
                    // Two appended nulls give "null null" after the event name; this branch never
                    // reaches the empty catch.
                    sb.append(val_array[0]).append(' ').append(val_array[1]);
                    break;
                case 16:
                    logTrace(EventKeys.visibleActivity);
                    sb.append(time + "");
                    break;
                case 18:
                    sb.append(time + "");
                    break;
                default:
                    // The default branch prints the bracketed list of ten null slots, as in one().
                    sb.append(Arrays.asList(val_array));
                    break;
            }
            // Reached only when the switch completed; a throwing branch skips this call and
            // execution resumes at the second try.
            Log.i("ok", sb.toString());
        } catch (Exception e) {
        }
        try {
            // Reads the field afresh; when it is null the method returns here without logging msg.
            if (Build.MANUFACTURER == null) {
                new SparseIntArray(2);
                return;
            }
            // A null msg throws here and is caught; unlike one(), nothing stands in for the
            // message, so the log shows no "ok" line for it.
            Log.i("ok", msg.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
