/*
 * Robolectric tests for start-up and navigation. The launcher intent must open MainActivity, and
 * buttons on the main screen must start the history, settings and scan options screens with their
 * bindings in place. The viewfinder's sweep animator must stop when the main screen is destroyed,
 * and three parcel types must read back equal to what they wrote. Before each test the discovery
 * broadcast is kept on the loopback network.
 */
package com.oblaria.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import app.parcel.IndexedItemParcel;
import app.parcel.ItemListParcel;
import app.parcel.TriItemParcel;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Points the discovery broadcast (the setting broadcast_address) at this machine. */
    static void keepDiscoveryOnThisMachine() {
        // commit writes synchronously, so the value is stored before the test builds any activity
        // that reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("parcelgun_net_prefs_v2", 0).edit()
                .putString("broadcast_address", "127.255.255.255").commit();
    }

    @Before
    public void setUp() {
        keepDiscoveryOnThisMachine();
    }

    static MainActivity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.oblaria.pro");
        // Checking the resolved class tests the manifest's launcher entry, not just that
        // MainActivity can start.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start and resume and returns it visible.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static <T extends Activity> T openFrom(MainActivity main, View button, Class<T> screen) {
        // The click must start the next screen at once; getNextStartedActivity removes that intent
        // from the queue and returns null if the click started nothing.
        button.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Building from the started intent gives the new screen the same extras the click put on
        // it.
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    @Test
    public void eachScreenOpensWithItsViewsBound() {
        MainActivity main = launch();
        assertSame(main.binding.root, ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("Scans: 0", main.binding.scanCountText.getText().toString());

        // All three screens are started from the same main activity: the torch button for history,
        // the pair button for settings and the history button for scan options.
        HistoryActivity history = openFrom(main, main.binding.torchButton, HistoryActivity.class);
        assertNotNull(history.binding.recyclerView);
        SettingsActivity settings = openFrom(main, main.binding.pairButton, SettingsActivity.class);
        assertNotNull(settings.binding);
        ScanOptionsActivity options = openFrom(main, main.binding.historyButton, ScanOptionsActivity.class);
        assertNotNull(options.binding.prefixInput);
    }

    @Test
    public void viewfinderLineStopsWhenTheMainScreenCloses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ValueAnimator line = controller.get().binding.viewfinderOverlay.scanLineAnimator;
        // Robolectric ends the endless sweep after two passes; started again, it stands for the sweep still running.
        line.start();
        // Destroying the main screen has to end the animator; if it did not, isStarted would still
        // be true.
        controller.pause().stop().destroy();
        assertFalse(line.isStarted());
    }

    static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds so the creator reads from the first byte the writer wrote.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // Passes only if the reader consumed exactly the bytes written, no more and no fewer.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void parcelsReadBackWhatTheyWrite() {
        ItemListParcel list = new ItemListParcel(new ArrayList<>(Arrays.asList(new I1.b_2("a"), new I1.b_2("b"))), "label");
        ItemListParcel listBack = roundTrip(list, ItemListParcel.CREATOR);
        // Equality here rests on the parcel classes' equals, so label and index are also checked
        // on their own.
        assertEquals(list, listBack);
        assertEquals("label", listBack.label);

        IndexedItemParcel indexed = new IndexedItemParcel(7, new L1.v_2("x"));
        assertEquals(indexed, roundTrip(indexed, IndexedItemParcel.CREATOR));

        TriItemParcel tri = new TriItemParcel(3, new I1.b_2("first"), new L1.w_2("second"));
        TriItemParcel triBack = roundTrip(tri, TriItemParcel.CREATOR);
        assertEquals(tri, triBack);
        assertEquals(3, triBack.index);
    }
}
