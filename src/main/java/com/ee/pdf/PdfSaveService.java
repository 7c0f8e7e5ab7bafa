/*
 * Runs a logging step, and then hands each call to the base Android Service or Context method with
 * the same arguments, so callers get the superclass result. The logging step picks an index from
 * the millisecond clock modulo PdfDepressedApplication.eventNames.length. For some indices it
 * calls a static EventWriter method, then builds a line that starts with "writeEvent" and the
 * chosen name, and logs it under the tag "ok". Each copy of that step sits in its own try with an
 * empty catch, so a failed copy does not stop later copies or the delegation after them. onCreate
 * also reads Build.MANUFACTURER in a long run of identical loops. onBind returns null.
 */
package com.ee.pdf;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.Arrays;

import unnamed.EventCode;
import unnamed.EventWriter;

/**
 * The class declares no fields, so nothing it writes lasts from one callback to the next. The only
 * data it shares are the static arrays eventNames, reasonNames and stateNames on
 * PdfDepressedApplication, which every logging block reads.
 */
public class PdfSaveService extends Service {

    /**
     * Order matters here: super.onCreate comes first, then one logging block inside a try, then
     * 120 manufacturer blocks that have no try. If one of those blocks throws, onCreate exits
     * after the base setup and the logging have already run.
     */
    @Override
    public void onCreate() {

        // Called before any other step, so the base Service setup is complete even if a later
        // statement in this method throws.
        super.onCreate();
        {
            // The catch takes any Exception and does nothing with it. An unboxing
            // NullPointerException, a bad index or an arithmetic error therefore ends the block
            // quietly and skips Log.i. Errors, which are not Exceptions, still propagate.
            try {
                // Every element starts as null. Indexing an array with values[0] or values[1]
                // unboxes null and throws NullPointerException. Appending them to a String gives
                // the text "null" instead.
                Integer[] values = new Integer[10];
                // The millisecond clock modulo the length of eventNames. For example, 21L
                // becomes 2, so the value is always an index into eventNames.
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                // The new instance is not stored anywhere. Every EventWriter call below goes
                // through the class name, so they are static calls and do not use this object.
                new EventWriter();
                // This index is evaluated before the switch and is always within eventNames.
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                // Indices with no case label go to default, for example 5, 6 and 17. Which labels
                // can be reached depends on eventNames.length. With a length of 10, eventType is
                // only ever 0 through 9, so cases 10 and above are never chosen.
                switch (eventType) {
                    // Cases 0 and 1 both pass EventCode.KEYGUARD, but case 0 uses record and case
                    // 1 uses write. Both pass null as the first argument.
                    case 0:
                        // This call runs before the append on the next line, so whatever it does
                        // has already happened when the append throws.
                        EventWriter.record(null, EventCode.KEYGUARD);
                        // Both operands are array indexes into the application's tables, so a null
                        // values[0] throws here after EventWriter.record has already run.
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        // values[0] is unboxed as an index, so it throws while it is null, after
                        // EventWriter.write has already run.
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        // Case 2 appends nothing. If writeValue returns normally, the logged text
                        // is "writeEvent", a space, the chosen name and a trailing space.
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        // Case 3 is the only case that calls recordValue. It passes
                        // EventCode.COUNT and values[0], which is null at this point.
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        // Because line is a String, += with a null Integer appends the four
                        // characters "null" and does not unbox, so this append cannot throw.
                        line += values[0];
                        break;
                    case 4:
                        // Case 4 pairs EventCode.LEVEL with writeValue. It is the only case that
                        // calls EventWriter and then appends the index.
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        // The empty strings force concatenation, so the decimal form of eventType is
                        // appended. For example, 4 appends "4".
                        line += "" + eventType + "";
                        break;
                    // Case 7 is like case 2: it makes one writeValue call, with EventCode.STOP,
                    // and appends nothing after the name.
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    // Cases 8, 9, 10, 11, 13, 15 and 18 only append the index. For example, index
                    // 8 with the name "x" logs "writeEvent x 8".
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    // Labels 9, 10 and 15 fall through to one shared body. The order of labels in
                    // this switch has no effect, because every case body ends in break.
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        // Case 16 passes values[1], not values[0]. Both are null here, so the
                        // argument is the same.
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        // Case 12 sends EventCode.RESET through writeValue and then appends the
                        // index, the same shape as case 4.
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        // The left operand is an Integer and the right one is a String, so + means
                        // string concatenation and nothing is unboxed. This case appends "null
                        // null" and reaches Log.i.
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        // Arrays.asList wraps the array, and its toString lists all ten elements.
                        // The line therefore ends with "[null, null, null, null, null, null, null,
                        // null, null, null]".
                        line += Arrays.asList(values);
                }
                // Reached only if no earlier statement in the try threw. The line is logged at
                // INFO level under the tag "ok".
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        // Each block reads the manufacturer once; a null value throws from the loop condition.
        {
            // The first of 120 blocks with the same shape. Each declares its own local named
            // string, which is why the same name can be reused in every block.
            String string;
            do {
                // Build.MANUFACTURER is a static final field of the platform, so every block reads
                // the same value. If the first block gets past its loop, all 119 after it do as
                // well.
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            // When the value is non-null, the left side of && is false and the right side is never
            // evaluated, so the loop body runs exactly once.
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            // These blocks run after the logging block's try has closed, so nothing here is
            // guarded by a catch.
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            // None of these blocks writes to a field or calls another method, so the order in
            // which they run has no effect on the result.
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            // Each block keeps its local string only for its own braces, and nothing reads the
            // value after the loop.
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            // Removing or reordering any one of these identical blocks does not change what
            // onCreate returns or logs, since each repeats the same read and test.
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                // The condition can only be true when string is null, and in that case the equals
                // call on the right side throws before the loop could repeat.
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            // This block reads the same static value as the first one, so it exits after a single
            // pass in the same way.
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                // Like every block before it, this one adds a read of a static field, with no
                // branch taken for any non-null value.
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
        {
            // The last of the 120 blocks. After it, onCreate returns normally, since the logging
            // block's exceptions were caught earlier.
            String string;
            do {
                string = Build.MANUFACTURER;
            } while (string == null && !string.equals(""));
        }
    }

    /**
     * Runs a null check on the manufacturer, then seven logging blocks, then returns the base
     * result. Each block has its own try, so one that throws does not stop the blocks after it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        {
            try {
                // For any non-null manufacturer this branch is skipped and the block does nothing.
                if (Build.MANUFACTURER == null) {
                    // Out-of-range write; the exception is caught and printed.
                    int[] result1 = new int[10];
                    result1[-1] = 0;
                }
            } catch (Exception ex) {
                // Unlike the logging blocks, this catch prints the stack trace instead of
                // swallowing the exception silently.
                ex.printStackTrace();
            }
        }
        {
            // Same as the block in onCreate. Each copy reads the clock on its own, so two copies
            // can see different values of eventType.
            try {
                // A fresh array of ten nulls is made in every copy, so no values carry over from
                // an earlier copy or call.
                Integer[] values = new Integer[10];
                // If eventNames were empty, the long remainder by zero would throw
                // ArithmeticException, and the catch below would swallow it. The cast to int keeps
                // the value, because the remainder is smaller than an int-sized array length. For
                // example, a length of 20 and a clock reading of 1047 give index 7.
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                // If the chosen element of eventNames is null, concatenation writes "null" rather
                // than throwing.
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        // reasonNames[values[0]] unboxes the null Integer to use it as an index,
                        // so this throws NullPointerException. The catch swallows it, and Log.i is
                        // skipped for this copy.
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        // stateNames is read the same way as reasonNames above, so with a null
                        // values[0] this copy ends in the catch.
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        // This append turns the null Integer into the text "null" and does not
                        // throw.
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        // Appends "null null", because concatenation turns each null Integer into
                        // the text "null".
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        // Any index without a case label lands here. For example, if the clock
                        // gives 5, the line ends in the bracketed list of ten "null" entries.
                        line += Arrays.asList(values);
                }
                // Logged only when this copy reached the end of its try without an exception.
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        {
            // The second logging copy in onStartCommand. It runs whether or not the copy before it
            // threw.
            try {
                Integer[] values = new Integer[10];
                // This copy reads the clock again, so if a millisecond has passed, its index can
                // differ from the copy above. With a length of 20, clock readings 1047 and 1048
                // give indices 7 and 8.
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        // Whatever record does runs before the NullPointerException from the next
                        // line, so a clock value that picks case 0 still reaches EventWriter.
                        EventWriter.record(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        // The logged text for index 3 is "writeEvent", a space, the name, a space
                        // and "null".
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        // Any index the switch does not list, such as 6 or 17, produces this
                        // bracketed list of ten nulls.
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        {
            // The third copy, with the same body as the others. Only its clock reading differs.
            try {
                Integer[] values = new Integer[10];
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        // Both reasonNames and the append of values[1] depend on values[0] being a
                        // usable int. With a null there, this copy stops at this line.
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        // Case 14 calls no EventWriter method and only appends "null null", so it
                        // is one of the cases that always reaches Log.i.
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        {
            // The fourth copy. Its separate try keeps an exception here from skipping the copies
            // after it or the return below.
            try {
                Integer[] values = new Integer[10];
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        // The same unboxing of values[0] as in the earlier copies, with the same
                        // result when it is null.
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        // Concatenation converts each Integer with String.valueOf, so no
                        // NullPointerException can come from this line.
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        {
            // The fifth copy, with an independent index taken from the clock.
            try {
                Integer[] values = new Integer[10];
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        // This copy ends in its catch here when index 1 is chosen.
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        {
            // The sixth copy. It reads only static data and locals, so it has no effect on the
            // Intent or on startId.
            try {
                Integer[] values = new Integer[10];
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        // Index 0 leads here, and the null values[0] ends the copy before Log.i.
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        {
            // The seventh and last copy before the method returns.
            try {
                Integer[] values = new Integer[10];
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                // After this call, or after the catch, control goes on to the return. No logging
                // block can stop the superclass call, except through an Error.
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        // The result is whatever the base Service returns for these unchanged arguments. None of
        // the blocks above reads or changes intent, flags or startId.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns null, so no binder object is handed to clients that try to bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;

    }

    /**
     * Runs one logging block, then passes receiver and filter unchanged to the superclass. The
     * returned Intent is whatever the base Context gives, which can be null.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {

        {
            // This block runs before the receiver is registered, so its log line, if any, appears
            // before registration happens.
            try {
                Integer[] values = new Integer[10];
                // Each call to this override gets its own clock reading, so repeated registrations
                // can log different names.
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        // With the null values[0], index 0 ends this block in the catch, and
                        // registration still goes ahead.
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        // Reached after every outcome of the block above except an Error, so the receiver is still
        // registered when the logging failed.
        return super.registerReceiver(receiver, filter);
    }

    /**
     * Logs once, then starts the service through the superclass, using the same Intent.
     */
    @Override
    public ComponentName startForegroundService(Intent intent) {
        {
            // The try keeps a logging failure from blocking the start request below.
            try {
                Integer[] values = new Integer[10];
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        // The same case 0 path as elsewhere: record runs, then unboxing the null
                        // values[0] throws and is caught.
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        // Returns the ComponentName produced by the base implementation. This override does not
        // change it.
        return super.startForegroundService(intent);
    }

    /**
     * Same shape as startForegroundService: one logging block, then delegation with the unchanged
     * Intent.
     */
    @Override
    public ComponentName startService(Intent intent) {
        {
            try {
                Integer[] values = new Integer[10];
                // The index is taken again here from the current clock. Nothing is shared with the
                // startForegroundService override.
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        // The start request itself is made only here, after the logging block has finished or been
        // caught.
        return super.startService(intent);
    }

    /**
     * Logs once, then unregisters through the superclass. The method returns nothing, so the
     * logging cannot affect the caller except through an Error.
     */
    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        {
            // Because exceptions from this block are swallowed, super.unregisterReceiver below is
            // reached for every index.
            try {
                Integer[] values = new Integer[10];
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        // The same unboxing of the null values[0] ends this block early for index
                        // 0.
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        // Runs last, so the log line, if written, comes before the receiver is removed.
        super.unregisterReceiver(receiver);
    }

    /**
     * The overload with a flags argument follows the same pattern and passes flags to the
     * superclass unchanged.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        {
            try {
                Integer[] values = new Integer[10];
                // The index comes from this call's own clock reading, so it does not depend on the
                // other overloads.
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        // Returns the superclass result directly, with receiver, filter and flags unchanged.
        return super.registerReceiver(receiver, filter, flags);
    }

    /**
     * The overload with a permission and a Handler follows the same pattern. Both extra arguments
     * go to the superclass as given.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler) {
        {
            try {
                Integer[] values = new Integer[10];
                // A null broadcastPermission or scheduler plays no part in this block, since the
                // logging reads only static data and locals.
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        // Returns the superclass result with all four arguments unchanged.
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
    }

    /**
     * The five-argument overload repeats the same logging block before delegating.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        {
            try {
                Integer[] values = new Integer[10];
                // With a length of 20, a clock value of 1067 gives index 7, which calls writeValue
                // with STOP and appends nothing.
                int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);

                new EventWriter();
                String line = "writeEvent " + PdfDepressedApplication.eventNames[eventType] + " ";
                switch (eventType) {
                    case 0:
                        EventWriter.record(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.reasonNames[values[0]] + " keyguard=" + values[1];
                        break;
                    case 1:
                        EventWriter.write(null, EventCode.KEYGUARD);
                        line += PdfDepressedApplication.stateNames[values[0]];
                        break;
                    case 2:
                        EventWriter.writeValue(null, EventCode.START, values[0]);
                        break;
                    case 3:
                        EventWriter.recordValue(null, EventCode.COUNT, values[0]);
                        line += values[0];
                        break;
                    case 4:
                        EventWriter.writeValue(null, EventCode.LEVEL, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 7:
                        EventWriter.writeValue(null, EventCode.STOP, values[0]);
                        break;
                    case 8:
                        line += "" + eventType + "";
                        break;
                    case 9:
                    case 10:
                    case 15:
                        line += "" + eventType + "";
                        break;
                    case 16:
                        EventWriter.writeValue(null, EventCode.EXTRA, values[1]);
                        line += "" + eventType + "";
                        break;
                    case 11:
                        line += "" + eventType + "";
                        break;
                    case 12:
                        EventWriter.writeValue(null, EventCode.RESET, values[0]);
                        line += "" + eventType + "";
                        break;
                    case 13:
                        line += "" + eventType + "";
                        break;
                    case 14:
                        line += values[0] + " " + values[1];
                        break;
                    case 18:
                        line += "" + eventType + "";
                        break;
                    default:
                        line += Arrays.asList(values);
                }
                Log.i("ok", line);
            } catch (Exception e) {
            }
        }
        // Returns the superclass result with all five arguments passed through unchanged.
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
    }
}
