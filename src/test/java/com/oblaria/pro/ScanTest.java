/*
 * Drives MainActivity under Robolectric with made-up camera frames. Each test draws barcodes into
 * a white luma buffer with ZXing's MultiFormatWriter and hands the frame to the ImageAnalysis use
 * case the activity bound. It then checks the vault, status views, dialogs, sounds and the
 * requests a loopback MockWebServer received. setUp must run before start(), because the activity
 * reads the saved addresses when it is built, and start() waits until the network client reports a
 * connection. Timed rules are crossed by moving the looper clock forward, and the duplicate
 * lockout also needs real Thread.sleep time.
 */
package com.oblaria.pro;

import static com.google.zxing.BarcodeFormat.CODE_128;
import static com.google.zxing.BarcodeFormat.EAN_13;
import static com.google.zxing.BarcodeFormat.QR_CODE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;

import app.clicks.BarcodeFilterRules;
import app.clicks.BarcodeItem;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

/** Scanning: frames made with ZXing's writers go through the analyzer the main screen binds. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    /**
     * One server stands in for both desktop and relay and answers every path; it is started in
     * setUp and shut down in tearDown.
     */
    final MockWebServer desktop = new MockWebServer();
    /**
     * Incremented on the server's dispatcher thread and read on the test thread, hence atomic; it
     * shows whether a scan was actually sent.
     */
    final AtomicInteger scanPosts = new AtomicInteger();
    /**
     * Both are set by start(), so any helper that touches the activity needs start() to have run
     * first.
     */
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The desktop (and relay) on loopback, so that the start connects there rather than searching the LAN.
        desktop.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only scan posts are counted; every path, pings included, gets the same JSON
                // body.
                if (request.getPath().equals("/api/scan")) scanPosts.incrementAndGet();
                // The port from the request: the server's getPort() waits on the lock that shutdown() holds.
                return new MockResponse().setBody("{\"name\":\"Test PC\",\"local\":\"http://127.0.0.1:" + request.getRequestUrl().port() + "\"}");
            }
        });
        desktop.start(InetAddress.getByName("127.0.0.1"), 0);
        // commit() writes synchronously, so the activity built later in start() reads both keys;
        // the saved local address and the relay both point at this one server.
        RuntimeEnvironment.getApplication().getSharedPreferences("parcelgun_net_prefs_v2", 0).edit()
                .putString("saved_local_ip_v2", url()).putString("relay_url", url()).commit();
    }

    @After
    public void tearDown() throws Exception {
        desktop.shutdown();
    }

    String url() {
        return "http://127.0.0.1:" + desktop.getPort();
    }

    /**
     * The settings store that tests write before start(), or before a pause and resume, so that
     * new values take effect on the running screen.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("parcelgun_pro_prefs", 0);
    }

    /**
     * With grant false, CAMERA stays ungranted so cameraControls can feed the permission result
     * itself; setup() runs create through resume, and every test then begins connected.
     */
    void start(boolean grant) throws Exception {
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitFor(() -> activity.networkClient.isConnected());
    }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    void waitFor(BooleanSupplier condition) throws Exception {
        // Ten-second deadline; the assertTrue in the loop fails the test instead of letting it
        // hang when the condition never holds.
        long end = System.currentTimeMillis() + 10000;
        // The looper is idled before the first check and after each sleep, so callbacks posted
        // from network threads run between checks; a condition already true costs one idle.
        for (ShadowLooper.idleMainLooper(); !condition.getAsBoolean(); ShadowLooper.idleMainLooper()) {
            assertTrue(System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Returns null when nothing of that type is bound, as after the eco sleep in cameraControls,
     * and scan() would then throw on it.
     */
    ImageAnalysis analysis() {
        for (UseCase useCase : activity.cameraProvider.bound) {
            if (useCase instanceof ImageAnalysis) return (ImageAnalysis) useCase;
        }
        return null;
    }

    /** Hands the frame to the bound analyzer on its executor, then runs what it posted. */
    void scan(ImageProxy frame) throws Exception {
        ImageAnalysis analysis = analysis();
        // The analyzer runs on the executor the use case was given, as the camera would call it.
        analysis.executor.execute(() -> analysis.analyzer.analyze(frame));
        // Waiting on an empty task lets queued background work reach that point before the main
        // looper is idled to run what the analyzer posted.
        activity.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        // Every frame must be closed, whether its code was recorded, filtered or ignored.
        assertTrue(frame.closed);
    }

    /** An 800x480 frame holding each (text, format, centre x) code on a white ground. */
    static ImageProxy frame(Object... codes) throws Exception {
        int width = 800, height = 480;
        byte[] luma = new byte[width * height];
        Arrays.fill(luma, (byte) 255);
        // codes is read in triples of text, format and centre x; a length not divisible by three
        // would throw.
        for (int i = 0; i < codes.length; i += 3) {
            BarcodeFormat format = (BarcodeFormat) codes[i + 1];
            // Each code is asked for at 240 wide; QR codes at 240 high and linear codes at 120
            // high.
            BitMatrix matrix = new MultiFormatWriter().encode((String) codes[i], format, 240, format == QR_CODE ? 240 : 120);
            // For a matrix returned 240 by 240 at centre 400: left = 400 - 120 = 280 and top =
            // (480 - 240) / 2 = 120; centres must keep the whole matrix inside the 800-pixel
            // width.
            int left = (int) codes[i + 2] - matrix.getWidth() / 2, top = (height - matrix.getHeight()) / 2;
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Row-major buffer: a set bit at (x, y) turns byte (top + y) * 800 + left + x
                    // from white 255 to black 0.
                    if (matrix.get(x, y)) luma[(top + y) * width + left + x] = 0;
                }
            }
        }
        return new ImageProxy(luma, width, height, 0);
    }

    /**
     * Exact match over all vault items; null means the code was never recorded.
     */
    BarcodeItem item(String barcode) {
        for (BarcodeItem item : activity.vault.getAllItems()) {
            if (item.barcode.equals(barcode)) return item;
        }
        return null;
    }

    static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    // Job 1: a code is recorded in the active group with its format, shown, and a repeat adds to it.
    @Test
    public void productCodeIsRecordedAndCounted() throws Exception {
        start(true);
        // Set before scanning so the new row takes this group name.
        activity.vault.setActiveGroup("Shelf B");
        scan(frame("4006381333931", EAN_13, 400));
        BarcodeItem item = item("4006381333931");
        assertEquals("EAN-13", item.format);
        assertEquals("Shelf B", item.groupName);
        assertEquals(1, item.quantity);
        assertEquals("4006381333931", text(activity.binding.barcodeText));
        assertEquals("Format: EAN-13", text(activity.binding.formatText));

        // Past the 1.5 s of SINGLE and the duplicate lockout: the centre code of two wins and adds to its row.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Looper time covers the SINGLE re-arm, but the duplicate lockout needs real elapsed time,
        // so 850 ms of wall clock are slept too.
        Thread.sleep(850);
        // LEFT-9 sits at x 140 and the EAN at 470, nearer the frame centre 400; the checks below
        // show the EAN added to its old row and that no second row appeared.
        scan(frame("LEFT-9", CODE_128, 140, "4006381333931", EAN_13, 470));
        assertEquals(2, item("4006381333931").quantity);
        assertNull(item("LEFT-9"));
        assertEquals(1, activity.vault.getAllItems().size());
    }

    // Job 2: format, length and regex filters drop a code; the prefix is added; a repeat waits out the lockout.
    @Test
    public void filtersAndDuplicateLockout() throws Exception {
        // MULTIPLE avoids the SINGLE re-arm; \d+ passes only digit codes, and P- is put in front
        // of what is recorded.
        prefs().edit().putString("scan_method", "MULTIPLE").putBoolean("regex_enabled", true).putString("regex_pattern", "\\d+")
                .putBoolean("prefix_enabled", true).putString("prefix_value", "P-").commit();
        start(true);
        // The analyzer's live rules object is changed directly after start() has built it.
        BarcodeFilterRules rules = activity.analyzer.rules;
        // The next three scans are each refused by one rule set just before it: this format set,
        // then a 12-character limit, then the regex.
        rules.allowedFormats.remove(256);
        scan(frame("12345", QR_CODE, 400));
        // 4006381333931 has 13 characters, so a limit of 12 drops it; 4096 is put back so later
        // scans pass.
        rules.maxLength = 12;
        scan(frame("4006381333931", EAN_13, 400));
        rules.maxLength = 4096;
        ShadowSoundPool sounds = shadowOf(activity.soundHaptic.soundPool);
        // Marking confirm as loaded first means that if it is not played below, it was skipped and
        // not merely unready.
        sounds.notifyResourceLoaded(R.raw.confirm, true);
        scan(frame("ABC-1", CODE_128, 400));
        assertTrue(activity.vault.getAllItems().isEmpty());
        // The code the regex drops sounds the error, not the confirm of a recorded scan.
        assertTrue(sounds.wasResourcePlayed(R.raw.tap));
        assertFalse(sounds.wasResourcePlayed(R.raw.confirm));

        // The same EAN is now accepted: it is all digits, and the prefix turns it into
        // P-4006381333931.
        scan(frame("4006381333931", EAN_13, 400));
        assertEquals(1, item("P-4006381333931").quantity);
        // 800 ms of looper time clears the MULTIPLE pause but not the duplicate lockout, which the
        // status text then reports.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        scan(frame("4006381333931", EAN_13, 400));
        assertEquals("Duplicate: accepted again in 1 s", text(activity.binding.statusText));
        assertEquals(1, item("P-4006381333931").quantity);
        Thread.sleep(850);
        scan(frame("4006381333931", EAN_13, 400));
        assertEquals(2, item("P-4006381333931").quantity);

        // "Accept duplicates" on, back from the settings; it holds for the analyzer a camera restart (flip) builds.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        // commit plus pause and resume apply the setting; queueButton is the flip named above, so
        // the repeats below run through the analyzer built after it.
        prefs().edit().putBoolean("accept_duplicates", true).commit();
        controller.pause().resume();
        activity.binding.queueButton.performClick();
        // With duplicates accepted, each repeat counts after just the 800 ms pause: 2 becomes 3,
        // then 4, with no wall-clock wait.
        for (int quantity = 3; quantity <= 4; quantity++) {
            scan(frame("4006381333931", EAN_13, 400));
            assertEquals(quantity, item("P-4006381333931").quantity);
            ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        }
    }

    // Job 3: SINGLE arms for 1.5 s, MULTIPLE pauses 800 ms, QUANTITY asks (Confirm, empty field, Skip).
    @Test
    public void scanMethods() throws Exception {
        start(true);
        scan(frame("SINGLE-1", CODE_128, 400));
        assertEquals("✅ Scanned! Ready for next in 1.5s (or tap screen)", text(activity.binding.statusText));
        // Inside the 1.5 s after a SINGLE scan a second code is ignored, not queued.
        scan(frame("SINGLE-2", CODE_128, 400));
        assertNull(item("SINGLE-2"));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // scanArmed must read false once the 1.5 s have passed; only then is SINGLE-2 recorded.
        assertFalse(activity.scanArmed);
        scan(frame("SINGLE-2", CODE_128, 400));
        assertEquals(1, item("SINGLE-2").quantity);

        prefs().edit().putString("scan_method", "MULTIPLE").commit();
        controller.pause().resume();
        // The extra 1.5 s clears any SINGLE wait left over from above before MULTIPLE is tried.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        scan(frame("MULTI-1", CODE_128, 400));
        // MULTI-2 arrives inside the 800 ms pause and is dropped, so it has to be scanned again.
        scan(frame("MULTI-2", CODE_128, 400));
        assertNull(item("MULTI-2"));
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        scan(frame("MULTI-2", CODE_128, 400));
        assertEquals(1, item("MULTI-1").quantity);
        assertEquals(1, item("MULTI-2").quantity);

        prefs().edit().putString("scan_method", "QUANTITY").commit();
        controller.pause().resume();
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        // Three rounds: 5 typed then Confirm, an empty field then Confirm, and nothing typed with
        // the negative button.
        String[] typed = {"5", "", null};
        for (int i = 0; i < typed.length; i++) {
            scan(frame("QTY-" + i, CODE_128, 400));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Enter Quantity", shadowOf(dialog).getTitle().toString());
            // The analyzer stays paused while the dialog is open and resumes after either button.
            assertTrue(activity.analyzer.paused);
            if (typed[i] != null) ((EditText) shadowOf(dialog).getView()).setText(typed[i]);
            dialog.getButton(typed[i] != null ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(activity.analyzer.paused);
        }
        // An empty field records quantity 1; the negative button records nothing.
        assertEquals(5, item("QTY-0").quantity);
        assertEquals(1, item("QTY-1").quantity);
        assertNull(item("QTY-2"));
    }

    // Job 4: a desktop pairing QR is not recorded; it pairs with the desktop and room it names.
    @Test
    public void pairingQrStartsPairing() throws Exception {
        start(true);
        String port = ":" + desktop.getPort();
        String[] codes = {"{\"room\":\"GUN-1001\",\"local\":\"localhost" + port + "\"}", "GUN-1001",
                "pair://desktop?room=GUN-2002&local=127.0.0.1" + port, "GUN-2002", "gun-3003", "GUN-3003", "http://localhost" + port, "GUN-3003"};
        for (int i = 0; i < codes.length; i += 2) {
            // Cleared each round so the wait below sees this scan's message, not the one before.
            activity.binding.statusText.setText("");
            scan(frame(codes[i], QR_CODE, 400));
            String room = codes[i + 1];
            // The desktop answers at the address the code names or, through the relay, at the one the room reports.
            waitFor(() -> text(activity.binding.statusText).startsWith("🎉 Paired with Desktop")
                    && room.equals(activity.networkClient.roomId) && activity.networkClient.localIp.endsWith(port));
            assertFalse(activity.analyzer.paused);
        }
        // Pairing codes never reach the vault.
        assertTrue(activity.vault.getAllItems().isEmpty());
    }

    // Job 5: a send counts to the day's quota; past 30 plus bonus a scan opens the limit dialog; real-time send off stays local.
    @Test
    public void dailyQuotaAndRealTimeSendOff() throws Exception {
        start(true);
        scan(frame("SEND-1", CODE_128, 400));
        // The send finishes off the main thread; the stored quota reaching 1 marks that it is
        // done.
        waitFor(() -> prefs().getInt("cloud_quota_count", 0) == 1);
        assertEquals(1, scanPosts.get());

        // 40 used with 10 bonus: the dialog title shows the limit as 40, so the next scan opens it
        // instead of sending.
        prefs().edit().putInt("cloud_quota_count", 40).putInt("cloud_bonus_scans", 10).commit();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        scan(frame("SEND-2", CODE_128, 400));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("⚠️ Daily Scan Limit Reached (40/40)", shadowOf(dialog).getTitle().toString());
        assertTrue(activity.analyzer.paused);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.analyzer.paused);

        // The quota is reset so that only the real-time switch can keep the next scan from being
        // sent.
        prefs().edit().putInt("cloud_quota_count", 0).putBoolean("real_time_send", false).commit();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        scan(frame("LOCAL-1", CODE_128, 400));
        assertEquals("💾 Recorded in Batch Vault (Real-time send off)", ShadowToast.getTextOfLatestToast());
        assertEquals(1, item("LOCAL-1").quantity);
        // 300 ms gives any send time to arrive; one post in total and an empty offline queue show
        // the code stayed in the vault alone.
        Thread.sleep(300);
        assertEquals(1, scanPosts.get());
        assertEquals(0, activity.offlineQueue.pendingCount());
    }

    // Job 6: permission, torch, flip, pinch zoom, eco sleep and waking with a tap.
    @Test
    public void cameraControls() throws Exception {
        start(false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // -1 and 0 are PackageManager's PERMISSION_DENIED and PERMISSION_GRANTED; a denial leaves
        // cameraProvider null, and the later grant binds the camera.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});
        assertEquals("Camera permission is needed to scan", ShadowToast.getTextOfLatestToast());
        assertNull(activity.cameraProvider);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        ShadowLooper.idleMainLooper();
        assertTrue(activity.camera.getCameraInfo().hasFlashUnit());

        // flipCameraButton toggles the torch; after queueButton the bound camera has no flash, two
        // use cases are bound, and the torch stays off.
        activity.binding.flipCameraButton.performClick();
        assertTrue(activity.camera.getCameraControl().torch);
        activity.binding.flipCameraButton.performClick();
        assertFalse(activity.camera.getCameraControl().torch);
        activity.binding.queueButton.performClick();
        assertFalse(activity.camera.getCameraInfo().hasFlashUnit());
        assertEquals(2, activity.cameraProvider.bound.size());
        activity.binding.flipCameraButton.performClick();
        assertFalse(activity.camera.getCameraControl().torch);

        // The fingers spread from 200 to 3200, a 16-fold span, yet the ratio ends at 8; pinching
        // from 3200 to 300 brings it back to 1.
        pinch(200, 400, 800, 1600, 3200);
        assertEquals(8f, ((ZoomState) activity.camera.getCameraInfo().getZoomState().getValue()).getZoomRatio(), 0f);
        pinch(3200, 3000, 300);
        assertEquals(1f, ((ZoomState) activity.camera.getCameraInfo().getZoomState().getValue()).getZoomRatio(), 0f);

        // Three idle minutes unbind every use case and dim the preview to 0.15; a tap restores
        // full alpha, and the scan afterwards proves analysis is bound again.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        assertTrue(activity.cameraProvider.bound.isEmpty());
        assertEquals(0.15f, activity.binding.previewView.getAlpha(), 0f);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(1f, activity.binding.previewView.getAlpha(), 0f);
        scan(frame("AWAKE-1", CODE_128, 400));
        assertEquals(1, item("AWAKE-1").quantity);
    }

    /** Two fingers on the camera area, through the screen as a finger's touches come, spread to each span in turn. */
    void pinch(int... spans) {
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        // The second finger gets pointer id 1; the first keeps the default 0.
        fingers[1].id = 1;
        touch(MotionEvent.ACTION_DOWN, 1, fingers, at);
        for (int i = 0; i < spans.length; i++) {
            // The fingers sit evenly around x 2000, so a span of 400 puts them at 1800 and 2200; y
            // stays 0.
            at[0].x = 2000 - spans[i] / 2f;
            at[1].x = 2000 + spans[i] / 2f;
            // The first span sends POINTER_DOWN with pointer index 1 shifted into the action's
            // index bits; later spans send MOVE.
            touch(i == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << 8 : MotionEvent.ACTION_MOVE, 2, fingers, at);
        }
        touch(MotionEvent.ACTION_POINTER_UP | 1 << 8, 2, fingers, at);
        touch(MotionEvent.ACTION_UP, 1, fingers, at);
    }

    void touch(int action, int count, MotionEvent.PointerProperties[] fingers, MotionEvent.PointerCoords[] at) {
        // count sets how many entries of fingers and at are read, so the same two-entry arrays
        // serve the one-finger DOWN and UP.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
