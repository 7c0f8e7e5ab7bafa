/*
 * Finishes itself as soon as it is created and writes info-level log lines, under the tag ok, from
 * onCreate and from five framework callbacks. onCreate first reads Build.MANUFACTURER in a loop
 * and runs a guarded out-of-range array write. It then calls finish() and runs eight logging
 * blocks. The five callbacks run one block each. Every block derives an index from the current
 * millisecond clock modulo PdfDepressedApplication.eventNames.length and prefixes the line with
 * that name. A switch on the same index may add a static EventWriter call, made with a null first
 * argument and an EventCode, plus case-specific text. Each block sits in its own try with an empty
 * catch, so a failing block never stops later blocks or the super call.
 */
package com.ee.pdf.act;

import android.app.Activity;
import android.app.DirectAction;
import android.app.assist.AssistContent;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;

import com.ee.pdf.PdfDepressedApplication;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import unnamed.EventCode;
import unnamed.EventWriter;

/**
 * Declares no fields and keeps no state between callbacks. The only data read are the static
 * arrays eventNames, stateNames and detailNames on PdfDepressedApplication, and
 * Build.MANUFACTURER, so every instance behaves the same way.
 */
public class PdfTestImportActivity extends Activity {

    /**
     * super.onCreate is called before anything else because the framework throws
     * SuperNotCalledException if an Activity subclass skips it. The manufacturer checks, the
     * finish request and the eight logging blocks then follow in that order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the manufacturer 110 times; a null value throws a NullPointerException here.
        for (int pass = 0; pass < 110; pass++) {
            String manufacturer;
            // The loop condition is false for any non-null manufacturer, because its first operand
            // is already false. So each of the 110 passes reads the field once and leaves the
            // do-while at once.
            do {
                manufacturer = Build.MANUFACTURER;
            } while (manufacturer == null && !manufacturer.equals(""));
        }

        // Any Exception raised in this try, such as the ArrayIndexOutOfBoundsException from the
        // negative index below, goes to the catch. The catch prints it, and onCreate carries on to
        // finish() rather than ending.
        try {
            if (Build.MANUFACTURER == null) {
                // Deliberately out of bounds
                (new int[10])[-1] = 0;
            }
        } catch (Exception e) {
            // printStackTrace writes to standard error, which Android routes to the device log.
            // The exception is reported there and is not rethrown.
            e.printStackTrace();
        }

        // Calling finish() inside onCreate makes the framework go straight to onDestroy once
        // onCreate returns, skipping onStart and onResume. All eight logging blocks below still
        // run first, because finish() only asks for the close.
        finish();

        // First of eight self-contained blocks in onCreate. Each declares its own index, array and
        // builder inside its own try, so one block throwing does not stop the next one from
        // running.
        try {
            // The millisecond clock modulo the length of eventNames, so the value is always one
            // of its indexes. For example, 24L becomes 5.
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            // Ten Integer slots that nothing ever assigns, so every element is null. The cases
            // read only slots 0 and 1, and the default prints all ten.
            Integer[] randomArray = new Integer[10];
            // The constructed EventWriter is not stored anywhere. Every EventWriter call in the
            // switch below is static and passes null as its first argument.
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            // eventNames is indexed before the switch; randomIndex is always within its bounds.
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            // The logged line is "writeEvent ", the chosen name, a space, then case text. Indexes
            // with no case label (5, 6 and 17, plus any index of 19 or more) take the default
            // branch.
            switch (randomIndex) {
                // Case 0 reports EVENT_0, then uses slot 0 as an index into stateNames. It then
                // appends " keyguard=" and slot 1.
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                // Slots 0 and 1 are appended with a char space between them. StringBuilder writes
                // a null Integer as the text null, so index 14 would give "writeEvent <name> null
                // null".
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                // Cases 7 and 2 each record a value under their own EventCode and append nothing
                // further. Their line therefore ends with the space that follows the name.
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                // Case 13 holds only an empty statement and has no break, so it falls through to
                // case 8. Both then append just the index: with empty strings on each side, index
                // 13 ends the line with "13".
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                // Case 1 calls record rather than report but passes the same EVENT_0 code as case
                // 0. It then looks up detailNames with slot 0 as the index.
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                // Case 16 records EVENT_16 with slot 1, not slot 0. With no break it falls through
                // into the shared 9, 10 and 15 branch, so its line also ends with "16".
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                // Case 3 is the only case that calls reportValue. It appends slot 0 itself, which
                // shows as null, after the name.
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                // Case 4 records EVENT_4 with slot 0 and then appends the index. It ends its own
                // branch with a break rather than sharing one.
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                // Case 12 records EVENT_12 and falls through to case 11's append. Both 11 and 12
                // therefore end the line with their own index digits.
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                // Case 18 appends only the index, giving the same text as cases 8 to 11 and 15,
                // but from its own branch.
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                // Arrays.asList wraps the array, and its toString lists the ten slots in brackets,
                // separated by commas, for example [null, null, null, null, null, null, null,
                // null, null, null].
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            // The line is logged only if nothing above it threw. Otherwise the empty catch below
            // drops the entry without any trace and the next block starts.
            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }

        // Same steps as the block above, but with a fresh clock read. The blocks run within
        // milliseconds of each other, so consecutive indexes are usually equal or one apart: with
        // 19 names, millis 1000 then 1001 give 12 then 13.
        try {
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            // The name is looked up with the same index that drives the switch, so the name and
            // the case text in one log line always belong together.
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }

        // Third block. Nothing carries over from the earlier blocks because every variable is
        // redeclared here. Any change to the log format has to be repeated in all thirteen copies
        // for the lines to stay alike.
        try {
            // The index wraps around. Once the clock passes a multiple of the table length, the
            // index restarts at 0 and case 0 runs again.
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }

        // Fourth block. The catch takes any Exception but not an Error, so an Error raised here
        // would leave onCreate instead of being absorbed.
        try {
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            // Matching depends only on the case labels, not on their order in the source. Case 14
            // sitting second, or default sitting last, makes no difference to which branch runs.
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }

        // Fifth block. If eventNames had no entries, the modulo by zero would throw
        // ArithmeticException. The catch would absorb it and nothing would be logged for this
        // block.
        try {
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }

        // Sixth block. If eventNames were null, reading its length would throw
        // NullPointerException before the builder exists, and the catch would skip the whole
        // block.
        try {
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }

        // Seventh block. Its Log.i call, like every other, uses the tag ok, so filtering the
        // device log by that tag shows the output of all blocks together.
        try {
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }

        // Eighth and last block in onCreate. After it finishes or is skipped, onCreate returns and
        // the framework acts on the finish() requested earlier.
        try {
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            // Last possible log line from onCreate. Whether it appears depends only on which case
            // this block's clock read selected.
            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }
    }

    /**
     * Runs one logging block and then returns whatever the base Activity gives. Nothing the block
     * does, whether it logs or throws, feeds into the returned description.
     */
    @Override
    public CharSequence onCreateDescription() {
        try {
            // Same derivation as in onCreate. With 19 names, millis 500 gives 500 - 494 = 6, which
            // has no case label, so default appends the ten-slot list.
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }
        // The super call sits outside the try, so it runs whether or not the block above logged
        // anything.
        return super.onCreateDescription();
    }

    /**
     * Logs first and then hands cancellationSignal and callback to super unchanged. Any list of
     * direct actions that reaches callback therefore comes only from the base implementation.
     */
    @Override
    public void onGetDirectActions(CancellationSignal cancellationSignal, Consumer<List<DirectAction>> callback) {
        try {
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }
        // Reached even when the block threw, since the empty catch absorbs the exception. super
        // receives exactly the arguments this override was given.
        super.onGetDirectActions(cancellationSignal, callback);
    }

    /**
     * The only callback that calls super before its logging block. The block runs after the base
     * handling of actionId and resultListener has returned.
     */
    @Override
    public void onPerformDirectAction(String actionId, Bundle arguments, CancellationSignal cancellationSignal, Consumer<Bundle> resultListener) {
        // An exception thrown by super here would leave the method before the logging block. This
        // is because only the block, not this call, is wrapped in try.
        super.onPerformDirectAction(actionId, arguments, cancellationSignal, resultListener);

        try {
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            // The clock is read after super returns, so this block's index reflects a time later
            // than the base handling of the action.
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }
    }

    /**
     * Logs and then lets super fill outContent. The block neither reads nor changes outContent, so
     * the assist content matches the base Activity's.
     */
    @Override
    public void onProvideAssistContent(AssistContent outContent) {
        try {
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }
        // Called outside the try, so outContent is handed to super even when the logging block
        // failed part-way.
        super.onProvideAssistContent(outContent);
    }

    /**
     * Same pattern as onProvideAssistContent: one logging block, then super. The data bundle is
     * touched only by the base implementation.
     */
    @Override
    public void onProvideAssistData(Bundle data) {
        try {
            int randomIndex = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
            Integer[] randomArray = new Integer[10];
            new EventWriter();
            StringBuilder entry = new StringBuilder();
            entry.append("writeEvent ").append(PdfDepressedApplication.eventNames[randomIndex]).append(" ");
            switch (randomIndex) {
                case 0:
                    EventWriter.report(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.stateNames[randomArray[0]]).append(" keyguard=");
                    entry.append(randomArray[1]);
                    break;
                case 14:
                    entry.append(randomArray[0]).append(' ').append(randomArray[1]);
                    break;
                case 7:
                    EventWriter.recordValue(null, EventCode.EVENT_7, randomArray[0]);
                    break;
                case 2:
                    EventWriter.recordValue(null, EventCode.EVENT_2, randomArray[0]);
                    break;
                case 13:
                    ;
                case 8:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 1:
                    EventWriter.record(null, EventCode.EVENT_0);
                    entry.append(PdfDepressedApplication.detailNames[randomArray[0]]);
                    break;
                case 16:
                    EventWriter.recordValue(null, EventCode.EVENT_16, randomArray[1]);
                case 9:
                case 10:
                case 15:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 3:
                    EventWriter.reportValue(null, EventCode.EVENT_3, randomArray[0]);
                    entry.append(randomArray[0]);
                    break;
                case 4:
                    EventWriter.recordValue(null, EventCode.EVENT_4, randomArray[0]);
                    entry.append("").append(randomIndex).append("");
                    break;
                case 12:
                    EventWriter.recordValue(null, EventCode.EVENT_12, randomArray[0]);
                case 11:
                    entry.append("").append(randomIndex).append("");
                    break;
                case 18:
                    entry.append("").append(randomIndex).append("");
                    break;
                default:
                    entry.append(Arrays.asList(randomArray));
                    break;
            }

            Log.i("ok", entry.toString());
        } catch (Exception e) {

        }
        // Runs last in this callback, whatever the block above did, and passes the caller's bundle
        // through unchanged.
        super.onProvideAssistData(data);
    }
}
