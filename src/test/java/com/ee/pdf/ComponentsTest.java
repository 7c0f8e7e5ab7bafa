/*
 * Robolectric tests that bring up the app's manifest-declared components as Android would and
 * check their visible effects. They cover the Application class, an activity that finishes on
 * create, the save service's broadcast round trip and service start, the widget receiver's
 * lifecycle broadcasts, and building the instrumentation. The widget and instrumentation cases
 * pass simply by finishing without an exception.
 */
package com.ee.pdf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import com.ee.pdf.act.ExportImportTestCase;
import com.ee.pdf.act.PdfTestImportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's Android components come up from the manifest as Android starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    @Test
    public void theApplicationIsTheApps() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric builds the Application named in the manifest, so this also checks the
        // manifest entry.
        assertTrue(app instanceof PdfDepressedApplication);
    }

    @Test
    public void theImportActivityFinishesItself() {
        Activity activity = Robolectric.buildActivity(PdfTestImportActivity.class).create().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSaveServiceRegistersReceiversAndStartsServices() {
        // startCommand(0, 1) runs onStartCommand with flags 0 and start id 1 right after create,
        // as the system does for a first start.
        PdfSaveService service = Robolectric.buildService(PdfSaveService.class).create().startCommand(0, 1).get();
        List<String> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        };
        // A context-registered receiver must state its export status on recent API levels. The
        // broadcast is pinned to the package so that it matches this non-exported registration.
        service.registerReceiver(receiver, new IntentFilter("com.ee.pdf.SAVE"), Context.RECEIVER_NOT_EXPORTED);
        service.sendBroadcast(new Intent("com.ee.pdf.SAVE").setPackage("com.ee.pdf"));
        // Robolectric's paused main looper holds the broadcast until it is idled. Without this
        // step the list would still be empty at the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        service.unregisterReceiver(receiver);
        assertEquals(List.of("com.ee.pdf.SAVE"), received);

        Intent save = new Intent(service, PdfSaveService.class);
        service.startService(save);
        // Robolectric records started services instead of running them, so the next recorded start
        // must be the save service itself.
        assertEquals(new ComponentName(service, PdfSaveService.class),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent());
    }

    @Test
    public void theWidgetIsEnabledUpdatedAndDisabled() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(PdfAppWidget.class.getName(), context.getPackageManager()
                .queryBroadcastReceivers(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage("com.ee.pdf"), 0)
                .get(0).activityInfo.name);
        PdfAppWidget widget = new PdfAppWidget();
        // Sends enabled, then update for ids 1 and 2, then disabled, in the order a widget host
        // sends them.
        widget.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        widget.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{1, 2}));
        widget.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
    }

    @Test
    public void theInstrumentationIsBuiltAndCreated() {
        ExportImportTestCase instrumentation = new ExportImportTestCase();
        instrumentation.onCreate(new Bundle());
    }
}
