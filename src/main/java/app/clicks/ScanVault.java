/*
 * Keeps the recorded scans as one JSON array string in private SharedPreferences, along with the
 * active group name, and can write them all to a CSV file. Built through its second constructor,
 * the same class also serves as the HTTP callback for relay scans sent with options. getAllItems
 * parses and sorts the array, getGroupItems filters it, saveItems replaces it whole, and exportCsv
 * reads it again. Each constructor sets only the fields its kind uses, so the vault methods need
 * the context constructor and the callback methods need the client constructor.
 */
package app.clicks;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Kind 28 is the vault: every recorded item and the active group, kept in SharedPreferences as
 * JSON. Callers lock it around a read-change-write. Kind 29 is the Callback of
 * NetworkClient.sendRelayScanWithOptions.
 */
public final class ScanVault implements Callback {
    private static final String PREFS_NAME = "parcelgun_vault_v2";
    private static final String ITEMS_KEY = "vault_items_v2_json";
    private static final String GROUP_KEY = "active_group_v2";
    /**
     * Also the group given to items stored without one, and the active group when none is set.
     */
    public static final String DEFAULT_GROUP = "Default";

    public final int kind;
    public final Context context;
    public final SharedPreferences prefs;
    public final NetworkClient client;
    /**
     * The result callback for kind 29; null for the vault.
     */
    public final PairingResultCallback callback;

    public ScanVault(Context context, int kind) {
        this.kind = kind;
        this.context = context;
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        this.client = null;
        this.callback = null;
    }

    public ScanVault(NetworkClient client, int kind, PairingResultCallback callback) {
        this.kind = kind;
        this.context = null;
        this.prefs = null;
        this.client = client;
        this.callback = callback;
    }

    // All items, newest first. An unreadable entry ends the list there.
    public final ArrayList<BarcodeItem> getAllItems() {
        ArrayList<BarcodeItem> list = new ArrayList<>();
        String json = prefs.getString(ITEMS_KEY, null);
        // With no saved list yet, the result is an empty list.
        if (json == null) return list;
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                // id, scan_id and barcode are required; the other fields have defaults: quantity
                // 1, format empty, group Default, ts 0, status DELIVERED.
                list.add(new BarcodeItem(obj.getLong("id"), obj.getString("scan_id"), obj.getString("barcode"),
                        obj.optInt("quantity", 1), obj.optString("format", ""), obj.optString("group", DEFAULT_GROUP),
                        obj.optLong("ts", 0), obj.optString("status", "DELIVERED")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sorted by timestamp descending, and items with no stored ts have 0 and go last, so
        // timestamps 100, 0, 300 come out as 300, 100, 0.
        list.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
        return list;
    }

    /**
     * Stores the list in the order given, replacing what was there, so callers must pass the full
     * list and not only the changed items; apply writes to disk in the background.
     */
    public final void saveItems(ArrayList<BarcodeItem> list) {
        try {
            JSONArray arr = new JSONArray();
            for (BarcodeItem item : list) {
                JSONObject obj = new JSONObject();
                obj.put("id", item.rowId);
                obj.put("scan_id", item.scanId);
                obj.put("barcode", item.barcode);
                obj.put("quantity", item.quantity);
                obj.put("format", item.format);
                obj.put("group", item.groupName);
                obj.put("ts", item.timestamp);
                obj.put("status", item.status);
                arr.put(obj);
            }
            prefs.edit().putString(ITEMS_KEY, arr.toString()).apply();
        } catch (Exception e) {
            // JSON errors are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    public final String getActiveGroup() {
        return prefs.getString(GROUP_KEY, DEFAULT_GROUP);
    }

    public final void setActiveGroup(String name) {
        prefs.edit().putString(GROUP_KEY, name).apply();
    }

    public final ArrayList<BarcodeItem> getGroupItems(String group) {
        ArrayList<BarcodeItem> list = new ArrayList<>();
        for (BarcodeItem item : getAllItems()) {
            // Exact, case-sensitive match; the result keeps the newest-first order.
            if (item.groupName.equals(group)) list.add(item);
        }
        return list;
    }

    // Writes every item to a CSV file in the cache dir, which the export shares.
    public final File exportCsv() throws IOException {
        // Uses the same file name every time, so each export overwrites the last.
        File file = new File(context.getCacheDir(), "barcodes_export.csv");
        // Formatted in the device's default time zone; Locale.US keeps the digits Western.
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // try-with-resources closes the writer, flushing it, even if a write fails.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            out.write("Barcode,Quantity,Format,Group,Scanned At,Status,Scan ID\n");
            for (BarcodeItem item : getAllItems()) {
                // Quantity is written bare since it is a number; every text field is quoted.
                out.write(csv(item.barcode) + "," + item.quantity + "," + csv(item.format) + "," + csv(item.groupName) + ","
                        + date.format(new Date(item.timestamp)) + "," + csv(item.status) + "," + csv(item.scanId) + "\n");
            }
        }
        return file;
    }

    private static String csv(String value) {
        // Wraps the value in quotes and doubles any inner quotes, so ab"c becomes "ab""c", which
        // keeps commas and quotes inside one field.
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Failure and response are both posted to the main handler for the callback.
        client.mainHandler.post(new LanErrorRunnable(callback, e, 3));
    }

    @Override
    public final void onResponse(Call call, Response response) {
        response.close();
        // Success means only that the status was 2xx.
        client.mainHandler.post(new ResultNotifier(response.isSuccessful(), callback, response, 1));
    }
}
