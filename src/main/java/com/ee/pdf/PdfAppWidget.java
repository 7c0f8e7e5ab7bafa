/*
 * Logs widget lifecycle callbacks as clock-chosen event lines. Enabling, disabling and updating
 * each run the same block: it takes an index from the wall clock, looks up a name in
 * PdfDepressedApplication.eventNames, calls EventWriter for some indexes, and logs the text with
 * Log.i under the tag ok. onUpdate passes each widget id to refreshWidget, which does a
 * manufacturer check and then runs that block ten times in a row. The static name arrays of
 * PdfDepressedApplication are the only shared state, and they are only read here. Each block has
 * its own try with an empty catch, so any Exception ends that block silently.
 */
package com.ee.pdf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;

import unnamed.EventCode;
import unnamed.EventWriter;

/**
 * The class has no fields, so each callback works only from the clock and the static arrays. Two
 * blocks run in the same millisecond pick the same index.
 */
public class PdfAppWidget extends AppWidgetProvider {
	/**
	 * The framework calls this when the last instance of this widget is removed. It runs one
	 * logging block and returns without using the context.
	 */
	@Override
	public void onDisabled(Context context) {
		// The empty catch below absorbs any Exception from the modulo, the array lookups or the
		// EventWriter calls. In that case nothing is logged and the callback still returns
		// normally.
		try {
			// Nothing assigns these ten elements, so each one stays null. A branch that uses one
			// as an array index unboxes it and throws NullPointerException. Appending one to sb
			// writes the text null instead.
			Integer[] values = new Integer[10];
			// The millisecond clock modulo the length of eventNames, so eventType is always one of
			// its indexes. For example, 3,000,000,000 ms becomes 16.
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			// The new instance is discarded at once. The calls below are class-qualified, so they
			// go through static methods of EventWriter and not through this object.
			new EventWriter();
			// sb builds one log line, which is emitted only if every step up to the Log.i call
			// completes.
			StringBuilder sb = new StringBuilder();
			// This lookup runs before the switch and always finds a name.
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			// Only 0 to 4, 7 to 16 and 18 have branches of their own, and 9 and 10 share one.
			// Indexes 5, 6, 17 and any index above 18 fall to default.
			switch (eventType) {
			// Index 0 records EVENT_0 first, then indexes stateNames with the null values[0]. The
			// unboxing throws, so this branch never reaches Log.i.
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			// Index 1 also sends EVENT_0, but through write, then indexes detailNames with the
			// same null element. It ends in the catch as well.
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			// Appending an empty string adds nothing. If the EVENT_2 call returns, the logged line
			// ends with the name and its trailing space.
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			// values[0] goes through StringBuilder.append(Object), which writes null rather than
			// throwing. If record returns, the line reads writeEvent, the name, then null.
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			// The empty strings around eventType leave only its decimal digits, so index 4 logs
			// the name followed by 4.
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			// Indexes 8 to 11, 13, 15 and 18 only echo the index and make no EventWriter call.
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			// There is no break here, so after the EVENT_12 call control falls into case 13 and
			// appends 12. The logged text therefore has the same shape for both indexes.
			case 12:
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			// Both null elements print as text, giving null, a space, then null after the name.
			// Nothing is sent to EventWriter.
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			// This is the only branch that passes the second slot, values[1], to EventWriter.
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			// Arrays.asList wraps the array, and its toString lists all ten elements in brackets,
			// each printed as null.
			default:
				sb.append(Arrays.asList(values));
			}
			// Reached only when nothing above threw. The tag is the fixed string ok and the
			// message is the whole of sb.
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
	}

	/**
	 * The framework calls this when the first instance of this widget is added. It runs the same
	 * single block as onDisabled, with its own fresh null array and its own clock reading.
	 */
	@Override
	public void onEnabled(Context context) {
		try {
			Integer[] values = new Integer[10];
			// If eventNames held 20 names, a clock of 1,000,000,007 would give 1,000,000,007 % 20
			// = 7, the EVENT_7 branch. With an empty array, the remainder by zero would throw
			// ArithmeticException and the catch would end the block.
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			// This branch table matches the one in onDisabled. A change to the branches has to go
			// into every copy in this file, or the lines logged by different callbacks will
			// differ.
			switch (eventType) {
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			case 12:
				// Falls through into case 13 like the other copies, so EVENT_12 is sent and then
				// 12 is appended.
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			default:
				sb.append(Arrays.asList(values));
			}
			// The whole block produces at most this one Log.i call per invocation of onEnabled.
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
	}

	/**
	 * Receives the ids of the instances to refresh. An empty array does no work, and a null array
	 * throws NullPointerException when the for-each starts.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		// Ids are handled in array order, each on its own. refreshWidget catches every Exception
		// inside its own try blocks, so a failure for one id does not stop the loop.
		for (int i : appWidgetIds) {
			refreshWidget(context, appWidgetManager, i);
		}
	}

	/**
	 * Public and static, so a caller can refresh one id without a provider instance. It runs a
	 * manufacturer check, then ten copies of the logging block in sequence, each in its own try so
	 * that one failing copy does not stop the rest.
	 */
	public static void refreshWidget(Context context,
			AppWidgetManager appWidgetManager, int appWidgetid) {
		try {
			// Build.MANUFACTURER is a static field of the platform, so whether this branch runs
			// depends only on the device build.
			if (Build.MANUFACTURER == null) {
				// Deliberately out of bounds; the exception is only printed.
				int array[] = new int[10];
				array[-1] = 0;
			}
		} catch (Exception e) {
			// Unlike the logging blocks, this catch reports the exception by printing its stack
			// trace instead of dropping it.
			e.printStackTrace();
		}
		// First of ten copies of the logging block. Each copy rereads the clock, so copies a
		// millisecond or more apart can pick different indexes and log different names.
		try {
			Integer[] values = new Integer[10];
			// The index comes from the same modulo on eventNames.length as in the callbacks, so it
			// always lands in that array's range.
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			switch (eventType) {
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			case 12:
				// No break in this copy either: the EVENT_12 call is followed by the case 13
				// append.
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			default:
				sb.append(Arrays.asList(values));
			}
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
		// Second copy. It starts from a new all-null values array, so only the static arrays it
		// reads are shared with the first copy.
		try {
			Integer[] values = new Integer[10];
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			// Whatever happened in the previous copy does not affect which branch runs here; only
			// the clock reading chooses it.
			switch (eventType) {
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			case 12:
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			default:
				sb.append(Arrays.asList(values));
			}
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
		// Third copy. If the clock has not advanced since the previous copy, it computes the same
		// index and logs the same line again.
		try {
			Integer[] values = new Integer[10];
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			switch (eventType) {
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			case 12:
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			default:
				sb.append(Arrays.asList(values));
			}
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
		// Fourth copy. A NullPointerException from stateNames or detailNames ends only this copy,
		// and control moves to the next try.
		try {
			Integer[] values = new Integer[10];
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			switch (eventType) {
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			case 12:
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			default:
				sb.append(Arrays.asList(values));
			}
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
		// Fifth copy. Its default branch again prints the list of ten nulls, because nothing fills
		// values before the switch.
		try {
			Integer[] values = new Integer[10];
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			switch (eventType) {
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			case 12:
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			default:
				sb.append(Arrays.asList(values));
			}
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
		// Sixth copy. The EventWriter calls come before the appends in each branch, so an index
		// that later throws on a lookup has still made its EventWriter call first.
		try {
			Integer[] values = new Integer[10];
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			switch (eventType) {
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			case 12:
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			default:
				sb.append(Arrays.asList(values));
			}
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
		// Seventh copy. Its line is logged only if both the name lookup and the chosen branch
		// complete.
		try {
			Integer[] values = new Integer[10];
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			switch (eventType) {
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			case 12:
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			default:
				sb.append(Arrays.asList(values));
			}
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
		// Eighth copy. If eventNames held 20 names, a clock of 1,000,000,036 would give 16, the
		// branch that sends values[1].
		try {
			Integer[] values = new Integer[10];
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			switch (eventType) {
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			case 12:
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			default:
				sb.append(Arrays.asList(values));
			}
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
		// Ninth copy. If eventNames held 20 names, a clock of 1,000,000,025 would give 5, which
		// has no case and goes to default.
		try {
			Integer[] values = new Integer[10];
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			switch (eventType) {
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			case 12:
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			default:
				sb.append(Arrays.asList(values));
			}
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
		// Tenth and last copy. When it finishes or its catch runs, refreshWidget returns to
		// onUpdate for the next id.
		try {
			Integer[] values = new Integer[10];
			int eventType = (int) (System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ").append(PdfDepressedApplication.eventNames[eventType]).append(" ");
			switch (eventType) {
			case 0:
				EventWriter.record(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.stateNames[values[0]]).append(" keyguard=").append(values[1]);
				break;
			case 1:
				EventWriter.write(null, EventCode.EVENT_0);
				sb.append(PdfDepressedApplication.detailNames[values[0]]);
				break;
			case 2:
				EventWriter.write(null, EventCode.EVENT_2, values[0]);
				sb.append("");
				break;
			case 3:
				EventWriter.record(null, EventCode.EVENT_3, values[0]);
				sb.append(values[0]);
				break;
			case 4:
				EventWriter.write(null, EventCode.EVENT_4, values[0]);
				sb.append("").append(eventType).append("");
				break;
			case 7:
				EventWriter.write(null, EventCode.EVENT_7, values[0]);
				sb.append("");
				break;
			case 8:
				sb.append("").append(eventType).append("");
				break;
			case 9:
			case 10:
				sb.append("").append(eventType).append("");
				break;
			case 11:
				sb.append("").append(eventType).append("");
				break;
			case 12:
				EventWriter.write(null, EventCode.EVENT_12, values[0]);
			case 13:
				sb.append("").append(eventType).append("");
				break;
			case 14:
				sb.append(values[0]).append(' ').append(values[1]);
				break;
			case 15:
				sb.append("").append(eventType).append("");
				break;
			case 16:
				EventWriter.write(null, EventCode.EVENT_16, values[1]);
				sb.append("").append(eventType).append("");
				break;
			case 18:
				sb.append("").append(eventType).append("");
				break;
			default:
				sb.append(Arrays.asList(values));
			}
			// The final log call of refreshWidget. Across all ten copies the method emits at most
			// ten lines under the tag ok.
			Log.i("ok", sb.toString());
		} catch (Exception ex) {

		}
	}
}
