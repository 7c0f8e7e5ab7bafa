/*
 * Builds strings from device build fields and writes event log lines from an Instrumentation
 * subclass. The constructor mixes BRAND, DEVICE, MODEL and MANUFACTURER into one long string and
 * logs "ok" at verbose level only if that string is empty. onCreate first calls the framework's
 * onCreate, then reads MANUFACTURER in a long run of one-pass loops, and guards a throwing store
 * with a catch. It then alternates the same string-mixing block with three rounds that pick an
 * event index from the current millisecond time. Each round calls an EventWriter method for that
 * index and logs the assembled text under the tag "ok".
 */
package com.ee.pdf.act;

import android.app.Instrumentation;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ee.pdf.PdfDepressedApplication;

import java.util.Arrays;

import unnamed.EventCode;
import unnamed.EventWriter;

/**
 * As an Instrumentation subclass it is created by the framework through the public no-argument
 * constructor, and then onCreate receives the launch arguments Bundle.
 */
public class ExportImportTestCase extends Instrumentation {
	/**
	 * Static, so one value is shared by every instance in the process; as a boolean field it
	 * starts false by Java default, and neither the constructor nor onCreate here reads or writes
	 * it.
	 */
	public static boolean gTestRunning;

	/**
	 * Does only local string work and an optional verbose log; it sets no fields, so building an
	 * instance leaves no state behind.
	 */
	public ExportImportTestCase(){
		// Mixes build strings; logs only if the result is empty.
		String brandSuffix = Build.BRAND + "1";
		String deviceBrand = Build.DEVICE + brandSuffix;
		String modelBrand = Build.MODEL + brandSuffix;
		String manufacturer = Build.MANUFACTURER;
		// Concatenation never throws here: if MANUFACTURER were null, manufacturerTwice would be
		// the eight characters "nullnull" rather than a NullPointerException.
		String manufacturerTwice = manufacturer + manufacturer;
		String brandDevice = brandSuffix + deviceBrand;
		String deviceModel = deviceBrand + modelBrand;
		String modelManufacturer = modelBrand + manufacturerTwice;
		String manufacturerBrand = manufacturerTwice + brandDevice;
		String brandDeviceModel = brandDevice + deviceModel;
		String partialMix = brandDeviceModel + modelManufacturer;
		// fullMix is partialMix followed by manufacturerBrand, and both contain brandSuffix, so it
		// holds at least two copies of a string of length one or more.
		String fullMix = partialMix + manufacturerBrand;
		// TextUtils.isEmpty is true only for null or zero length; since fullMix is non-empty the
		// doubled string is too, so the left operand is false and && short-circuits before
		// Log.isLoggable is queried.
		if (TextUtils.isEmpty(fullMix + fullMix) &&
		    Log.isLoggable("loginfo", Log.VERBOSE)) {
			Log.v("loginfo", "ok");
		}
	}

	@Override
	public void onCreate(Bundle arguments) {
		// The framework's onCreate runs first, before any of the reads below, so the base
		// Instrumentation setup has already happened even if a later step throws out of this
		// method.
		super.onCreate(arguments);

		// Each loop reads the manufacturer once; a null value throws.
		String checkedManufacturer;
		// With a non-null value the left operand of && is false, the condition is false and the
		// body runs exactly once; with null the right operand calls equals on null, and nothing in
		// onCreate catches that NullPointerException, so it leaves onCreate.
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		// Same single read as the loops before it; each loop reassigns checkedManufacturer and
		// nothing reads the variable after the last loop.
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			// Every loop in this run has the same body and condition, so their combined effect
			// equals one read of Build.MANUFACTURER.
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		// Last loop of the run; control reaches the try block below only when every read above
		// returned non-null.
		do {
			checkedManufacturer = Build.MANUFACTURER;
		} while (checkedManufacturer == null && !checkedManufacturer.equals(""));
		// If MANUFACTURER were null, writing index -1 of a ten-element array would throw
		// ArrayIndexOutOfBoundsException, which the catch below handles by printing the stack
		// trace; onCreate then continues.
		try {
			if (Build.MANUFACTURER == null) {
				(new int[10])[-1] = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		{
			// Same computation as the constructor, recomputed from the build fields; the block's
			// braces keep its locals from clashing with the identically named ones in the later
			// blocks.
			String brandSuffix = Build.BRAND + "1";
			String deviceBrand = Build.DEVICE + brandSuffix;
			String modelBrand = Build.MODEL + brandSuffix;
			String manufacturer = Build.MANUFACTURER;
			String manufacturerTwice = manufacturer + manufacturer;
			String brandDevice = brandSuffix + deviceBrand;
			String deviceModel = deviceBrand + modelBrand;
			String modelManufacturer = modelBrand + manufacturerTwice;
			String manufacturerBrand = manufacturerTwice + brandDevice;
			String brandDeviceModel = brandDevice + deviceModel;
			String partialMix = brandDeviceModel + modelManufacturer;
			String fullMix = partialMix + manufacturerBrand;
			// As in the constructor, brandSuffix makes fullMix non-empty, so isEmpty returns false
			// and the verbose log call is skipped.
			if (TextUtils.isEmpty(fullMix + fullMix) &&
			    Log.isLoggable("loginfo", Log.VERBOSE)) {
				Log.v("loginfo", "ok");
			}
		}
		try {
			// A new Integer array has ten null elements, so params[0] and params[1] are null
			// wherever they are read below.
			Integer params[] = new Integer[10];
			// The millisecond time modulo the length of eventNames. For example, a time of 24 ms
			// becomes 5.
			int state = (int)(System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			// state is always a valid tag.
			new EventWriter();
			// The line before this computes state; if eventNames had length zero, the long
			// remainder would throw ArithmeticException, which the empty catch at the end of this
			// try discards, so no log line is written.
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ");
			// Because currentTimeMillis is non-negative and the remainder is below the array
			// length, this index stays within eventNames when its length is positive.
			sb.append(PdfDepressedApplication.eventNames[state]);
			sb.append(" ");
			// The cases listed are 0 to 4 and 7 to 16 and 18; any other index, such as 5, 6 or 17,
			// goes to the default branch.
			switch (state) {
				case 0:
					// The event is written before the text is built, so in case 0 the EventWriter
					// call has already run when the next line throws.
					EventWriter.logEvent(null, EventCode.KEY_PRESS);
					// Using a null Integer as an array index unboxes it, which throws
					// NullPointerException; the catch discards it and Log.i below is not reached
					// for this case.
					sb.append(PdfDepressedApplication.stateNames[params[0]]);
					sb.append(" keyguard=");
					// StringBuilder.append with a null object appends the four characters "null".
					sb.append(params[1]); // keyguard
					break;
				case 1:
					EventWriter.writeEvent(null, EventCode.KEY_PRESS);
					// As in case 0, params[0] is unboxed as an index, so this case throws after
					// writeEvent has run and logs nothing.
					sb.append(PdfDepressedApplication.modeNames[params[0]]);
					break;
				case 2:
					// Cases 2 and 7 pass params[0] to writeEventValue and add nothing after the
					// name, so the logged text ends in a space, for example "writeEvent " + name +
					// " ".
					EventWriter.writeEventValue(null, EventCode.CLICK, params[0]);
					break;
				case 7:
					EventWriter.writeEventValue(null, EventCode.LONG_CLICK, params[0]);
					break;
				case 3:
					// DURATION goes through logEventValue rather than writeEventValue; if that
					// call returns normally, the next line adds "null" to the text.
					EventWriter.logEventValue(null, EventCode.DURATION, params[0]);
					sb.append(params[0]);
					break;
				case 4:
					// No break follows, so case 4 writes the MOVE event and then falls into the
					// shared branch that appends the index.
					EventWriter.writeEventValue(null, EventCode.MOVE, params[0]);
				case 8:
				case 13:
				case 18:
					// Appending an empty string adds nothing, so this branch yields "writeEvent "
					// + name + " " + state, for example state 8 ends the text with "8".
					sb.append("");
					sb.append(state);
					sb.append("");
					break;
				case 14:
					// With both elements null this case appends "null null" after the name.
					sb.append(params[0]);
					sb.append(' ');
					sb.append(params[1]);
					break;
				case 12:
					// Falls through into case 11, so index 12 writes CREATE and then appends the
					// index like case 11.
					EventWriter.writeEventValue(null, EventCode.CREATE, params[0]);
				case 11:
					sb.append("");
					sb.append(state);
					sb.append("");
					break;
				case 16:
					// Unlike the other value calls, PINCH passes params[1]; control then falls
					// into the branch shared with cases 9, 10 and 15.
					EventWriter.writeEventValue(null, EventCode.PINCH, params[1]);
				case 9:
				case 10:
				case 15:
					sb.append("");
					sb.append(state);
					sb.append("");
					break;
				default:
					// Arrays.asList wraps the array as a List, whose string form lists all ten
					// elements, here "[null, null, ...]" with ten nulls.
					sb.append(Arrays.asList(params)); // all of the params for unknown tags
					break;
			}
			// Reached only when no step above threw; any exception in this try, including from
			// EventWriter, skips this log and is silently dropped by the empty catch.
			Log.i("ok", sb.toString());
		} catch (Exception e) {
		}
		{
			// Recomputes the same mix a second time between event rounds; its result again fails
			// the isEmpty test, so nothing is logged.
			String brandSuffix = Build.BRAND + "1";
			String deviceBrand = Build.DEVICE + brandSuffix;
			String modelBrand = Build.MODEL + brandSuffix;
			String manufacturer = Build.MANUFACTURER;
			String manufacturerTwice = manufacturer + manufacturer;
			String brandDevice = brandSuffix + deviceBrand;
			String deviceModel = deviceBrand + modelBrand;
			String modelManufacturer = modelBrand + manufacturerTwice;
			String manufacturerBrand = manufacturerTwice + brandDevice;
			String brandDeviceModel = brandDevice + deviceModel;
			String partialMix = brandDeviceModel + modelManufacturer;
			String fullMix = partialMix + manufacturerBrand;
			if (TextUtils.isEmpty(fullMix + fullMix) &&
			    Log.isLoggable("loginfo", Log.VERBOSE)) {
				Log.v("loginfo", "ok");
			}
		}
		// Second event round, with its own fresh params array of ten nulls.
		try {
			Integer params[] = new Integer[10];
			// The time is read again, so this round can land on a different index than the first
			// if the clock has moved on, for example 24 ms then 25 ms give 5 then 6 when the
			// length is 19.
			int state = (int)(System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			// state is always a valid tag.
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ");
			sb.append(PdfDepressedApplication.eventNames[state]);
			sb.append(" ");
			switch (state) {
				case 0:
					EventWriter.logEvent(null, EventCode.KEY_PRESS);
					// Same unboxing of a null index as in the first round; the empty catch below
					// keeps it from leaving onCreate.
					sb.append(PdfDepressedApplication.stateNames[params[0]]);
					sb.append(" keyguard=");
					sb.append(params[1]); // keyguard
					break;
				case 1:
					EventWriter.writeEvent(null, EventCode.KEY_PRESS);
					sb.append(PdfDepressedApplication.modeNames[params[0]]);
					break;
				case 2:
					EventWriter.writeEventValue(null, EventCode.CLICK, params[0]);
					break;
				case 7:
					EventWriter.writeEventValue(null, EventCode.LONG_CLICK, params[0]);
					break;
				case 3:
					EventWriter.logEventValue(null, EventCode.DURATION, params[0]);
					sb.append(params[0]);
					break;
				case 4:
					// Same fall-through as the first round: MOVE is written, then the index is
					// appended.
					EventWriter.writeEventValue(null, EventCode.MOVE, params[0]);
				case 8:
				case 13:
				case 18:
					sb.append("");
					sb.append(state);
					sb.append("");
					break;
				case 14:
					sb.append(params[0]);
					sb.append(' ');
					sb.append(params[1]);
					break;
				case 12:
					EventWriter.writeEventValue(null, EventCode.CREATE, params[0]);
				case 11:
					sb.append("");
					sb.append(state);
					sb.append("");
					break;
				case 16:
					EventWriter.writeEventValue(null, EventCode.PINCH, params[1]);
				case 9:
				case 10:
				case 15:
					sb.append("");
					sb.append(state);
					sb.append("");
					break;
				default:
					// Default branch for indexes without their own case, printing the full params
					// list.
					sb.append(Arrays.asList(params)); // all of the params for unknown tags
					break;
			}
			// Logged under the tag "ok" at info level, and only if the chosen case completed
			// without throwing.
			Log.i("ok", sb.toString());
		} catch (Exception e) {
		}
		{
			// Third copy of the build-string mix, again with no visible effect because fullMix is
			// non-empty.
			String brandSuffix = Build.BRAND + "1";
			String deviceBrand = Build.DEVICE + brandSuffix;
			String modelBrand = Build.MODEL + brandSuffix;
			String manufacturer = Build.MANUFACTURER;
			String manufacturerTwice = manufacturer + manufacturer;
			String brandDevice = brandSuffix + deviceBrand;
			String deviceModel = deviceBrand + modelBrand;
			String modelManufacturer = modelBrand + manufacturerTwice;
			String manufacturerBrand = manufacturerTwice + brandDevice;
			String brandDeviceModel = brandDevice + deviceModel;
			String partialMix = brandDeviceModel + modelManufacturer;
			String fullMix = partialMix + manufacturerBrand;
			if (TextUtils.isEmpty(fullMix + fullMix) &&
			    Log.isLoggable("loginfo", Log.VERBOSE)) {
				Log.v("loginfo", "ok");
			}
		}
		// Third and last event round; it repeats the second round's logic with yet another fresh
		// time-based index.
		try {
			Integer params[] = new Integer[10];
			// A new remainder of the current time picks this round's branch, so three separate
			// rounds may log up to three different event names.
			int state = (int)(System.currentTimeMillis() % PdfDepressedApplication.eventNames.length);
			// state is always a valid tag.
			new EventWriter();
			StringBuilder sb = new StringBuilder();
			sb.append("writeEvent ");
			sb.append(PdfDepressedApplication.eventNames[state]);
			sb.append(" ");
			switch (state) {
				case 0:
					EventWriter.logEvent(null, EventCode.KEY_PRESS);
					sb.append(PdfDepressedApplication.stateNames[params[0]]);
					sb.append(" keyguard=");
					sb.append(params[1]); // keyguard
					break;
				case 1:
					EventWriter.writeEvent(null, EventCode.KEY_PRESS);
					sb.append(PdfDepressedApplication.modeNames[params[0]]);
					break;
				case 2:
					EventWriter.writeEventValue(null, EventCode.CLICK, params[0]);
					break;
				case 7:
					EventWriter.writeEventValue(null, EventCode.LONG_CLICK, params[0]);
					break;
				case 3:
					EventWriter.logEventValue(null, EventCode.DURATION, params[0]);
					sb.append(params[0]);
					break;
				case 4:
					EventWriter.writeEventValue(null, EventCode.MOVE, params[0]);
				case 8:
				case 13:
				case 18:
					sb.append("");
					sb.append(state);
					sb.append("");
					break;
				case 14:
					sb.append(params[0]);
					sb.append(' ');
					sb.append(params[1]);
					break;
				case 12:
					EventWriter.writeEventValue(null, EventCode.CREATE, params[0]);
				case 11:
					sb.append("");
					sb.append(state);
					sb.append("");
					break;
				case 16:
					// PINCH again reads params[1], then the same fall-through appends the index.
					EventWriter.writeEventValue(null, EventCode.PINCH, params[1]);
				case 9:
				case 10:
				case 15:
					sb.append("");
					sb.append(state);
					sb.append("");
					break;
				default:
					sb.append(Arrays.asList(params)); // all of the params for unknown tags
					break;
			}
			// Same guarded info log as the earlier rounds; the catch after it swallows any failure
			// so the final block still runs.
			Log.i("ok", sb.toString());
		} catch (Exception e) {
		}
		{
			// Final string mix; once it finishes onCreate returns, having logged at most three
			// event lines.
			String brandSuffix = Build.BRAND + "1";
			String deviceBrand = Build.DEVICE + brandSuffix;
			String modelBrand = Build.MODEL + brandSuffix;
			String manufacturer = Build.MANUFACTURER;
			String manufacturerTwice = manufacturer + manufacturer;
			String brandDevice = brandSuffix + deviceBrand;
			String deviceModel = deviceBrand + modelBrand;
			String modelManufacturer = modelBrand + manufacturerTwice;
			String manufacturerBrand = manufacturerTwice + brandDevice;
			String brandDeviceModel = brandDevice + deviceModel;
			String partialMix = brandDeviceModel + modelManufacturer;
			String fullMix = partialMix + manufacturerBrand;
			if (TextUtils.isEmpty(fullMix + fullMix) &&
			    Log.isLoggable("loginfo", Log.VERBOSE)) {
				// Skipped for the same reason as the earlier blocks, since isEmpty is false for
				// the non-empty fullMix.
				Log.v("loginfo", "ok");
			}
		}
	}
}
