/*
 * Tests the history, settings and scan options screens, and the main screen's reading of those
 * options, against a ScanVault seeded directly and a MockWebServer. That server is the relay from
 * setUp and also the saved local desktop once pairDesk() runs. It answers queued responses in
 * order, so a test enqueues one per request it expects and reads them back with takeRequest.
 * Preferences and vault items are written before an activity is built so that setup loads them.
 * Views are driven by id with the looper idled after each click, and shot() saves the window as a
 * PNG along the way.
 */
package com.oblaria.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.clicks.BarcodeItem;
import app.clicks.ScanVault;

import com.google.android.material.card.MaterialCardView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics mode lets shot() render real pixels from the view tree.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    final Context app = RuntimeEnvironment.getApplication();
    final MockWebServer desk = new MockWebServer();
    /**
     * Tests seed and read this vault, and the screens under test show and change the same items,
     * so deletes and group changes show up here.
     */
    final ScanVault vault = new ScanVault(app, 28);

    @Before
    public void setUp() throws Exception {
        AppTest.keepDiscoveryOnThisMachine();
        desk.start();
        // Only the relay points at the server at first; with no saved local address, history
        // starts unconnected, as the offline half of the row test relies on.
        app.getSharedPreferences("parcelgun_net_prefs_v2", 0).edit().putString("relay_url", desk.url("").toString()).apply();
    }

    @After
    public void tearDown() throws Exception {
        desk.shutdown();
    }

    /**
     * The export test seeds twice and still expects two rows, so each call replaces the stored
     * list rather than adding to it.
     */
    void seed(BarcodeItem... items) {
        vault.saveItems(new ArrayList<>(Arrays.asList(items)));
    }

    /**
     * id also fills the scan id suffix and the seventh argument; every item is QR_CODE and
     * DELIVERED.
     */
    static BarcodeItem item(long id, String code, int qty, String group) {
        return new BarcodeItem(id, "scan-" + id, code, qty, "QR_CODE", group, id, "DELIVERED");
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, idling the looper each round, then
     * asserts so a timeout fails the test.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Writes the decor view to target/screens/<name>.png and returns it for view lookups.
     */
    static View shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Launcher.screenshot(root, new File("target/screens/" + name + ".png"));
        return root;
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Idling runs whatever the click handler posted, so the assertions after it see its
        // effect.
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void pairDesk() {
        String url = desk.url("").toString();
        app.getSharedPreferences("parcelgun_net_prefs_v2", 0).edit().putString("saved_local_ip_v2", url.substring(0, url.length() - 1)).apply();
    }

    @Test
    public void historyListsGroupAndSearchNarrowsIt() throws Exception {
        // Default holds quantities 1 + 2 + 5 = 8 over three codes, while the Other item must not
        // show; rows come newest id first: 3, 2, 1.
        seed(item(3, "ABC-100", 1, "Default"), item(2, "xyz-200", 2, "Default"), item(1, "abc-300", 5, "Default"), item(4, "ABC-400", 7, "Other"));
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        View root = shot(activity, "history");
        ListView list = root.findViewById(R.id.recycler_view);
        assertEquals("Default", text(root, R.id.group_name_text));
        assertEquals("3 codes (8 qty)", text(root, R.id.count_text));
        assertEquals(3, list.getChildCount());
        assertEquals("ABC-100", text(list.getChildAt(0), R.id.item_barcode));
        assertEquals("Quantity: 2", text(list.getChildAt(1), R.id.item_quantity));
        EditText search = root.findViewById(R.id.search_input);
        // The search ignores case: aBc keeps ABC-100 and abc-300 and drops xyz-200, and an empty
        // field restores all three.
        search.setText("aBc");
        shot(activity, "history-search");
        assertEquals(2, list.getChildCount());
        assertEquals("abc-300", text(list.getChildAt(1), R.id.item_barcode));
        search.setText("");
        shot(activity, "history-cleared");
        assertEquals(3, list.getChildCount());
    }

    @Test
    public void rowButtonsDeleteAndSendTheirItem() throws Exception {
        seed(item(2, "KEEP-1", 1, "Default"), item(1, "GONE-2", 4, "Default"));
        // With no local address yet, send only reports not connected and makes no request, while
        // delete still works.
        HistoryActivity offline = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ListView list = shot(offline, "history").findViewById(R.id.recycler_view);
        click(list.getChildAt(0), R.id.send_button);
        assertEquals("Not connected to PC server", toast());
        click(list.getChildAt(1), R.id.delete_button);
        assertEquals("Deleted GONE-2", toast());
        assertEquals("1 codes (1 qty)", text(offline.getWindow().getDecorView(), R.id.count_text));
        assertEquals(1, vault.getAllItems().size());
        assertEquals(0, desk.getRequestCount());

        // One response per request, in order: the ping on connect, a successful send, then a 500
        // for the second send.
        desk.enqueue(new MockResponse().setBody("{\"name\":\"Desk\"}"));
        desk.enqueue(new MockResponse());
        desk.enqueue(new MockResponse().setResponseCode(500));
        pairDesk();
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        await(() -> activity.networkClient.isConnected());
        list = shot(activity, "history").findViewById(R.id.recycler_view);
        click(list.getChildAt(0), R.id.send_button);
        await(() -> "Sent: KEEP-1".equals(toast()));
        // The first request is the connect ping; the second carries the item as JSON.
        assertEquals("/api/ping", desk.takeRequest().getPath());
        assertTrue(desk.takeRequest().getBody().readUtf8().contains("\"barcode\":\"KEEP-1\""));
        click(list.getChildAt(0), R.id.send_button);
        await(() -> "Failed: Receiver returned HTTP 500".equals(toast()));
    }

    /**
     * Types into the newest dialog's view only when input is non-null, then presses the positive
     * button; null confirms a dialog without a field.
     */
    static void confirm(String input) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (input != null) ((EditText) shadowOf(dialog).getView()).setText(input);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void groupsAreCreatedClearedAndSynced() throws Exception {
        // Shelf-2 holds two codes with 1 + 2 = 3 qty; OLD-1 stays in Default and must outlive the
        // clear.
        seed(item(3, "S-2", 2, "Shelf-2"), item(2, "S-1", 1, "Shelf-2"), item(1, "OLD-1", 1, "Default"));
        // One response for the ping and one for each of the two synced barcodes.
        desk.enqueue(new MockResponse());
        desk.enqueue(new MockResponse());
        desk.enqueue(new MockResponse());
        pairDesk();
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        await(() -> activity.networkClient.isConnected());
        View root = activity.getWindow().getDecorView();
        // nav_right asks for a group name; a blank name leaves the active group at Default.
        click(root, R.id.nav_right);
        confirm(" ");
        assertEquals("Default", vault.getActiveGroup());
        click(root, R.id.fab);
        // fab asks the same, and the padded name is trimmed to the existing Shelf-2, whose items
        // then show.
        confirm(" Shelf-2 ");
        assertEquals("Shelf-2", vault.getActiveGroup());
        assertEquals("Shelf-2", text(root, R.id.group_name_text));
        assertEquals("2 codes (3 qty)", text(root, R.id.count_text));

        // The sync sends one request per barcode; the two bodies are joined before checking, so
        // their order does not matter.
        click(root, R.id.import_button);
        assertEquals("Syncing 2 barcodes to PC...", toast());
        // Drops the connect ping.
        desk.takeRequest();
        String sent = desk.takeRequest().getBody().readUtf8() + desk.takeRequest().getBody().readUtf8();
        assertTrue(sent.contains("\"S-1\"") && sent.contains("\"S-2\""));

        // The confirmation names the group, and clearing removes only that group's items.
        click(root, R.id.clear_button);
        assertEquals("Are you sure you want to delete all barcodes in 'Shelf-2'?",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm(null);
        assertEquals("Group 'Shelf-2' cleared", toast());
        assertEquals("0 codes (0 qty)", text(root, R.id.count_text));
        assertEquals("OLD-1", vault.getAllItems().get(0).barcode);
        assertEquals(1, vault.getAllItems().size());
        // An empty group sends nothing.
        click(root, R.id.import_button);
        assertEquals("No barcodes to sync", toast());
        shot(activity, "history-group");
    }

    /**
     * The next started intent must be a chooser wrapping a text/csv send whose stream is a
     * FileProvider URI; the file is read back from the cache dir by that URI's last segment.
     */
    static String exported(Activity activity) throws Exception {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/csv", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.oblaria.pro.fileprovider/barcodes_export.csv", uri.toString());
        return new String(Files.readAllBytes(new File(activity.getCacheDir(), uri.getLastPathSegment()).toPath()), "UTF-8");
    }

    @Test
    public void exportSharesTheVaultCsvFromHistoryAndSettings() throws Exception {
        seed(item(1, "CSV-1", 3, "Default"));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        click(history.getWindow().getDecorView(), R.id.export_button);
        String csv = exported(history);
        // Header, then one row per item with text fields quoted; fields from the fifth column on
        // are not checked.
        assertTrue(csv, csv.startsWith("Barcode,Quantity,Format,Group,Scanned At,Status,Scan ID\n\"CSV-1\",3,\"QR_CODE\",\"Default\","));
        seed(item(1, "CSV-1", 3, "Default"), item(2, "CSV-2", 1, "Other"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        // Settings reaches export by opening options_row and pressing connect_button; a header
        // plus two rows gives three lines.
        click(root, R.id.options_row);
        click(root, R.id.connect_button);
        assertEquals(3, exported(settings).split("\n").length);
    }

    @Test
    public void historyOpensSettingsAndBackCloses() {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // nav_middle starts Settings and finishes history, while back_button only finishes.
        click(history.getWindow().getDecorView(), R.id.nav_middle);
        assertEquals(SettingsActivity.class.getName(), shadowOf(history).getNextStartedActivity().getComponent().getClassName());
        assertTrue(history.isFinishing());
        HistoryActivity other = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        click(other.getWindow().getDecorView(), R.id.back_button);
        assertTrue(other.isFinishing());
    }

    SharedPreferences prefs() {
        return app.getSharedPreferences("parcelgun_pro_prefs", 0);
    }

    static void assertShown(View root, int id, boolean shown) {
        // Hidden must mean GONE; INVISIBLE would fail.
        assertEquals(shown ? View.VISIBLE : View.GONE, root.findViewById(id).getVisibility());
    }

    static int icon(View root, int id) {
        // The resource id the shadowed drawable was made from, used to tell expand icons from
        // collapse icons.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static boolean checked(View root, int id) {
        return ((CompoundButton) root.findViewById(id)).isChecked();
    }

    @Test
    public void settingsLoadToggleAndSave() throws Exception {
        // vibrate is never written, so its switch shows its default, on; the regex text is stored
        // while regex stays off, so the field is filled but hidden; TAB is highlighted though the
        // suffix is off.
        prefs().edit().putBoolean("sound_enabled", false).putBoolean("accept_duplicates", true).putBoolean("prefix_enabled", true)
                .putString("prefix_value", "PX").putBoolean("suffix_enabled", false).putString("suffix_type", "TAB")
                .putString("regex_pattern", "^A").apply();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        View root = controller.get().getWindow().getDecorView();
        assertFalse(checked(root, R.id.sound_switch));
        assertTrue(checked(root, R.id.vibrate_switch));
        assertTrue(checked(root, R.id.accept_duplicates_switch));
        assertEquals("PX", text(root, R.id.prefix_input));
        assertEquals("^A", text(root, R.id.regex_input));
        assertShown(root, R.id.prefix_input, true);
        assertShown(root, R.id.suffix_options_layout, false);
        assertShown(root, R.id.regex_input, false);
        assertEquals(app.getColor(R.color.accent), ((ColorDrawable) root.findViewById(R.id.suffix_tab_button).getBackground()).getColor());

        // scanner_row expands scan_layout, server_row collapses connection_layout, which so starts
        // open, and options_row toggles output_layout with logo_image as its marker.
        click(root, R.id.scanner_row);
        assertShown(root, R.id.scan_layout, true);
        assertEquals(R.drawable.ic_panel_collapse, icon(root, R.id.scanner_icon));
        click(root, R.id.server_row);
        assertShown(root, R.id.connection_layout, false);
        assertEquals(R.drawable.ic_panel_expand, icon(root, R.id.server_icon));
        click(root, R.id.options_row);
        assertShown(root, R.id.output_layout, true);
        assertEquals(R.drawable.ic_panel_collapse, icon(root, R.id.logo_image));
        click(root, R.id.options_row);
        assertShown(root, R.id.output_layout, false);

        // Each switch flips its own section's visibility.
        click(root, R.id.prefix_switch);
        click(root, R.id.suffix_switch);
        click(root, R.id.regex_switch);
        assertShown(root, R.id.prefix_input, false);
        assertShown(root, R.id.suffix_options_layout, true);
        assertShown(root, R.id.regex_input, true);
        // Picking NONE gives it the accent background and greys the TAB button's text.
        click(root, R.id.suffix_none_button);
        assertEquals(app.getColor(R.color.accent), ((ColorDrawable) root.findViewById(R.id.suffix_none_button).getBackground()).getColor());
        assertEquals(app.getColor(R.color.text_off), ((TextView) root.findViewById(R.id.suffix_tab_button)).getCurrentTextColor());
        click(root, R.id.sound_switch);
        shot(controller.get(), "settings");
        // pause saves the on-screen state, which the preference checks just after rely on.
        controller.pause();
        assertEquals("NONE", prefs().getString("suffix_type", null));
        assertTrue(prefs().getBoolean("sound_enabled", false));
        assertTrue(prefs().getBoolean("suffix_enabled", false));
        assertFalse(prefs().getBoolean("prefix_enabled", true));

        controller.resume();
        // After resume, back_button saves ENTER before finishing.
        click(root, R.id.suffix_enter_button);
        click(root, R.id.back_button);
        assertEquals("ENTER", prefs().getString("suffix_type", null));
        assertTrue(controller.get().isFinishing());

        // fab and nav_middle both save the trimmed prefix, open History and finish; the view id
        // goes into the prefix so each round writes a value unlike the last.
        for (int id : new int[]{R.id.fab, R.id.nav_middle}) {
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            ((EditText) settings.findViewById(R.id.prefix_input)).setText(" P" + id + " ");
            click(settings.getWindow().getDecorView(), id);
            assertEquals("P" + id, prefs().getString("prefix_value", null));
            assertEquals(HistoryActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
            assertTrue(settings.isFinishing());
        }
    }

    @Test
    public void testConnectionReportsAndSavesTheAddress() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View root = settings.getWindow().getDecorView();
        EditText address = root.findViewById(R.id.server_ip_input);
        assertEquals("Disconnected", text(root, R.id.status_text));
        // An empty address gives a toast and sends no request.
        click(root, R.id.test_button);
        assertEquals("Enter IP and Port", toast());
        assertEquals(0, desk.getRequestCount());

        // A bare host:port succeeds through the ping; the status names the desk from its body, and
        // the address is saved as last_server_ip.
        String host = "127.0.0.1:" + desk.getPort();
        desk.enqueue(new MockResponse().setBody("{\"name\":\"Desk\"}"));
        address.setText(host);
        click(root, R.id.test_button);
        await(() -> text(root, R.id.status_text).startsWith("Connected: " + host + " (\u26a1 Direct Local Wi-Fi (Desk \u2022"));
        assertEquals(host, prefs().getString("last_server_ip", null));
        assertEquals("/api/ping", desk.takeRequest().getPath());

        // A 500 under the localhost name fails, and last_server_ip keeps the earlier address, so
        // only a success is saved.
        desk.enqueue(new MockResponse().setResponseCode(500));
        address.setText("localhost:" + desk.getPort());
        click(root, R.id.test_button);
        await(() -> text(root, R.id.status_text).equals("Connection Failed: Local Wi-Fi unreachable & no Room ID provided"));
        assertEquals(host, prefs().getString("last_server_ip", null));
        shot(settings, "settings-test");
    }

    static int stroke(View root, int id) {
        // Stroke width cut to int; in the options test a selected card reads 4 and an unselected
        // one 2.
        return (int) ((MaterialCardView) root.findViewById(id)).strokePaint.getStrokeWidth();
    }

    @Test
    public void scanOptionsSelectSaveAndShowOnMain() throws Exception {
        // One response for the main screen's connect, reached through last_server_ip.
        desk.enqueue(new MockResponse());
        prefs().edit().putString("suffix_type", "TAB").putString("last_server_ip", "127.0.0.1:" + desk.getPort()).apply();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> main.get().networkClient.isConnected());
        View mainRoot = main.get().getWindow().getDecorView();
        click(mainRoot, R.id.settings_button);
        // The intent from the settings button is reused to open the options screen three times.
        Intent open = shadowOf(main.get()).getNextStartedActivity();

        ScanOptionsActivity options = Robolectric.buildActivity(ScanOptionsActivity.class, open).setup().get();
        View root = options.getWindow().getDecorView();
        // SINGLE is selected when no scan_method is stored.
        assertEquals(4, stroke(root, R.id.single_card));
        click(root, R.id.multiple_card);
        assertEquals(2, stroke(root, R.id.single_card));
        assertEquals(4, stroke(root, R.id.multiple_card));
        assertEquals(app.getColor(R.color.accent), ((TextView) root.findViewById(R.id.multiple_text)).getCurrentTextColor());
        click(root, R.id.back_button);
        assertTrue(options.isFinishing());
        // Back drops the selection, so scan_method stays unset.
        assertFalse(prefs().contains("scan_method"));

        options = Robolectric.buildActivity(ScanOptionsActivity.class, open).setup().get();
        root = options.getWindow().getDecorView();
        assertEquals("Default", text(root, R.id.group_name_input));
        click(root, R.id.quantity_card);
        ((EditText) root.findViewById(R.id.group_name_input)).setText(" Bay-7 ");
        shot(options, "scan-options");
        // Saving stores the method, sets the trimmed group Bay-7 and returns RESULT_OK.
        click(root, R.id.save_button);
        assertEquals("QUANTITY", prefs().getString("scan_method", null));
        assertEquals("Bay-7", vault.getActiveGroup());
        assertEquals(Activity.RESULT_OK, shadowOf(options).getResultCode());
        assertTrue(options.isFinishing());
        // The main screen rereads options on resume: Qty for QUANTITY and Auto-Tab for the stored
        // TAB suffix.
        main.pause().resume();
        assertEquals("Qty", text(mainRoot, R.id.multi_mode_button));
        assertEquals("Auto-Tab: Active", text(mainRoot, R.id.suffix_status_text));

        options = Robolectric.buildActivity(ScanOptionsActivity.class, open).setup().get();
        root = options.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.group_name_input)).setText("");
        click(root, R.id.multiple_card);
        click(root, R.id.save_button);
        // An empty group name leaves Bay-7 active while the method still changes to MULTIPLE.
        assertEquals("Bay-7", vault.getActiveGroup());
        main.pause().resume();
        assertEquals("Multi", text(mainRoot, R.id.multi_mode_button));
        shot(main.get(), "main-after-options");
    }
}
