/*
 * Runs the main scanning screen: camera frames go to a barcode analyzer, and each decoded scan is
 * recorded in a local vault and then either kept locally, put in an offline queue, posted straight
 * to a LAN receiver or sent through the relay. onCreate builds the shared helpers (preferences,
 * network client, vault, offline queue, billing, ads), then starts the camera and a reconnect to
 * the last server. onResume reloads the scan settings into fields that handleScan reads for every
 * scan. Frames are analyzed on a single-thread executor, while UI updates and the idle timer run
 * on the main looper. While screenLocked is set, the next touch-down only calls unlockScreen, and
 * users without a purchase stop sending once the day's stored count reaches 30 plus bonus.
 */
package com.oblaria.pro;

import billing.BillingManager;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import app.clicks.AnimationUpdateListener;
import app.clicks.BarcodeAnalyzer;
import app.clicks.BarcodeFilterRules;
import app.clicks.BarcodeItem;
import app.clicks.CameraStateRunnable;
import app.clicks.CameraTouchListener;
import app.clicks.ConnectionMode;
import app.clicks.DispatchRunnable;
import app.clicks.LanDiscoveryHandler;
import app.clicks.LanDiscoveryTask;
import app.clicks.LanDispatchCallback;
import app.clicks.MainActivityIntCallback;
import app.clicks.MainClickListener;
import app.clicks.NetworkClient;
import app.clicks.OfflineScanQueue;
import app.clicks.DialogActionListener;
import app.clicks.PermissionCallback;
import app.clicks.ScanPairingCallback;
import app.clicks.PairingResultCallback;
import app.clicks.ScanVault;
import app.clicks.SoundHapticHelper;
import app.clicks.ZoomScaleListener;

import databinding.MainBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import ads.AdManager;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.util.concurrent.ListenableFuture;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MainActivity extends AppCompatActivity {
    /**
     * Set in onCreate; most methods read it without a check, so they must not run before onCreate
     * has inflated the layout.
     */
    public MainBinding binding;
    public SharedPreferences prefs;
    /**
     * One worker thread runs the barcode analyzer, so frames are analyzed one at a time and in
     * order; onDestroy shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * networkClient, soundHaptic, offlineQueue, billingManager, adManager and vault are created in
     * onCreate. Code below checks them with Intrinsics, which throws
     * UninitializedPropertyAccessException when one is still null.
     */
    public NetworkClient networkClient;
    public SoundHapticHelper soundHaptic;

    public OfflineScanQueue offlineQueue;
    public BillingManager billingManager;
    public AdManager adManager;

    /**
     * cameraProvider arrives asynchronously after initCamera; analyzer and camera are replaced on
     * every startCamera call.
     */
    public ProcessCameraProvider cameraProvider;
    public BarcodeAnalyzer analyzer;
    public ScanVault vault;
    public Camera camera;

    /**
     * Read by startCamera when it builds the selector, so a change takes effect only on the next
     * startCamera call.
     */
    public int lensFacing = CameraSelector.LENS_FACING_BACK;

    public boolean paused;
    public boolean scanArmed;
    public boolean screenLocked;
    public boolean busy;
    public boolean regexEnabled;
    public boolean prefixEnabled;
    public boolean suffixEnabled;
    /**
     * Counts scans handled by this instance; it is not saved and starts at zero with each new
     * activity.
     */
    public int scanCount;

    public ScaleGestureDetector scaleDetector;

    // 3-minute inactivity auto-lock
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted on mainHandler by resetIdleTimer and removed before each repost and in onDestroy, so
     * repeated touches keep only the latest timeout pending.
     */
    public final CameraStateRunnable idleTimeoutTask = new CameraStateRunnable(this, 1);
    public final long idleTimeoutMillis = 3 * 60 * 1000L; // 3 minutes

    /**
     * These scan settings hold their defaults only until onResume overwrites them from
     * preferences.
     */
    public String scanMethod = "SINGLE";

    public boolean soundEnabled = true;
    public boolean vibrateEnabled = true;
    public String prefixValue = "";
    public String suffixType = "ENTER";
    public String regexPattern = "";

    /**
     * Registration happens unconditionally in the constructor because the Activity Result API
     * requires launchers to be registered before the activity is started; the camera permission
     * answer goes to PermissionCallback.
     */
    public MainActivity() {
        permissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    new PermissionCallback(this, 15));
    }

    public final ActivityResultLauncher permissionLauncher;

    /**
     * Builds the day key used by the quota counters. Locale.US keeps the digits ASCII whatever the
     * device locale, and the default time zone decides where a day ends.
     */
    public static String todayDateKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /**
     * Shows a connecting status and asks the network client to reconnect to the IP saved under
     * last_server_ip with an empty room; the outcome goes to ScanPairingCallback and is not
     * returned here.
     */
    public final void connectToLastServer() {
        try {
            binding.connectionStatus.setText("🔄 Connecting...");
            binding.connectionStatus.setTextColor(getColor(R.color.brand_neon_cyan));

            // Read the saved server IP from the app settings
            String lastIp = prefs.getString("last_server_ip", "");
            // getString can still return null when null was stored under the key, so the empty
            // default is restored before the value is passed on.
            if (lastIp == null) lastIp = "";
            String lastRoom = "";

            // Try to connect
            networkClient.pingAndConnect(lastIp, lastRoom, new ScanPairingCallback(this, 0));
        } catch (Exception e) {
            // Any exception while starting the attempt sets the status to disconnected so it is
            // not left showing Connecting.
            e.printStackTrace();
            binding.connectionStatus.setText(getString(R.string.status_disconnected));
            binding.connectionStatus.setTextColor(getColor(R.color.brand_neon_cyan));
        }
    }

    /**
     * Rebinds preview and analysis to the current lens; it does nothing until initCamera has
     * supplied cameraProvider.
     */
    public final void startCamera() {
        if (cameraProvider == null) return;
        int lensFacingSelected = lensFacing;
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacingSelected).build();
        Preview.Builder previewBuilder = new Preview.Builder();
        Preview preview = previewBuilder.build();
        PreviewView previewView = binding.previewView;
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        ViewfinderOverlay viewfinderOverlay = binding.viewfinderOverlay;
        // Each start builds a new analyzer, so state held by the previous one is not carried over;
        // the accept_duplicates setting is applied to it here as onResume does.
        analyzer = new BarcodeAnalyzer(viewfinderOverlay, new ScanPairingCallback(this, 1), new MainActivityIntCallback(this, 0));
        analyzer.rules.acceptDuplicates = prefs.getBoolean("accept_duplicates", false);
        // STRATEGY_KEEP_ONLY_LATEST keeps only the latest frame. While the analyzer is busy, older
        // frames are dropped rather than queued, so analysis does not fall behind the preview.
        ImageAnalysis.Builder analysisBuilder = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST);
        ImageAnalysis analysisUseCase = analysisBuilder.build();
        ExecutorService executorService = executor;
        // checkNotNull fails fast on a null analyzer; it was assigned just above, so the check
        // holds here.
        BarcodeAnalyzer it = analyzer;
        Intrinsics.checkNotNull(it);
        analysisUseCase.setAnalyzer(executorService, it);
        try {
            // unbindAll releases the use cases from an earlier call first, so a lens flip or a
            // restart does not bind a second preview and analysis to the same lifecycle.
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, analysisUseCase);
        } catch (Exception exception) {
            // A bind failure, such as no camera for the chosen lens, is shown in a toast and
            // leaves camera holding its previous value, because the assignment never runs.
            exception.printStackTrace();
            Toast.makeText(this, "Failed to start camera: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns today's bonus scans. The stored count is used only when cloud_quota_date equals
     * today's key, so a count saved on an earlier day reads as 0 without being cleared.
     */
    public final int getBonusScansToday() {
        String today = todayDateKey();
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            return 0;
        }
        return Intrinsics.areEqual(sharedPreferences.getString("cloud_quota_date", ""), today) ? sharedPreferences.getInt("cloud_bonus_scans", 0) : 0;
    }

    /**
     * Uses the same date gate as getBonusScansToday, applied to cloud_quota_count; for example, 12
     * scans stored under an earlier day's key read as 0 today.
     */
    public final int getQuotaCountToday() {
        String today = todayDateKey();
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            return 0;
        }
        return Intrinsics.areEqual(sharedPreferences.getString("cloud_quota_date", ""), today) ? sharedPreferences.getInt("cloud_quota_count", 0) : 0;
    }

    /**
     * Handles one decoded scan in this order: feedback and UI, then the vault update, then the
     * daily quota check, then routing. quantity is added to an existing row that has the same
     * barcode in the active group; profile is used only by the offline queue and the send paths.
     */
    public final void handleScan(int quantity, String barcode, String format, String profile) {
        long rowId;
        BarcodeItem barcodeItem;
        if (soundEnabled) {
            SoundHapticHelper soundHapticHelper2 = soundHaptic;
            if (soundHapticHelper2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                soundHapticHelper2 = null;
            }
            soundHapticHelper2.playSuccessFeedback();
        }
        if (vibrateEnabled) {
            SoundHapticHelper soundHapticHelper3 = soundHaptic;
            if (soundHapticHelper3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                soundHapticHelper3 = null;
            }
            soundHapticHelper3.vibrate();
        }
        // flashView is static, but this check still fails fast if the helper was never built.
        if (soundHaptic == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
        }
        View view = binding.flashOverlay;
        Intrinsics.checkNotNullExpressionValue(view, "flashOverlay");
        SoundHapticHelper.flashView(view);
        // Pulse the viewfinder to confirm the scan
        ViewfinderOverlay viewfinderOverlay = binding.viewfinderOverlay;
        // Cancelling the running pulse first stops two animators from driving the overlay at once
        // when scans arrive quickly.
        ValueAnimator previousAnimator = viewfinderOverlay.animator;
        if (previousAnimator != null) {
            previousAnimator.cancel();
        }
        // Values run from 1.0 to 0.94 and back over 380 ms; the overshoot interpolator with
        // tension 2 lets the fraction pass the end before settling back.
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.94f, 1.0f);
        animator.setDuration(380L);
        animator.setInterpolator(new OvershootInterpolator(2.0f));
        animator.addUpdateListener(new AnimationUpdateListener(viewfinderOverlay, 1));
        animator.start();
        // Stored on the overlay so the next scan can cancel it.
        viewfinderOverlay.animator = animator;
        scanCount++;
        binding.barcodeText.setText(barcode);
        TextView textView = binding.formatText;
        StringBuilder builder = new StringBuilder();
        StringBuilder stringBuilderAppend = builder.append("Format: ").append(format);
        builder = stringBuilderAppend;
        textView.setText(builder.toString());
        binding.statusText.setText(getString(R.string.status_saved_locally));
        binding.statusText.setTextColor(getColor(R.color.brand_lime_green));
        // One ID per scan, used for a new vault row and passed to every send path below.
        String scanId = util.IdGenerator.newId();
        try {
            ScanVault vaultRef = vault;
            if (vaultRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vault");
                vaultRef = null;
            }
            // Locking on the vault makes the read, the change and the save of the item list one
            // step for any other code that synchronizes on the same vault.
            synchronized (vaultRef) {
                String groupName = vaultRef.getActiveGroup();
                ArrayList items = vaultRef.getAllItems();
                Iterator iterator = items.iterator();
                // Linear search for the first item whose group matches the active group, ignoring
                // case, and whose barcode matches exactly; barcodeItem ends as null when none
                // does.
                do {
                    if (!iterator.hasNext()) {
                        barcodeItem = null;
                        break;
                    } else {
                        Object next = iterator.next();
                        barcodeItem = (BarcodeItem) next;
                        if (StringsKt.equals(barcodeItem.groupName, groupName, true) && Intrinsics.areEqual(barcodeItem.barcode, barcode)) {
                            break;
                        }
                    }
                } while (true);
                BarcodeItem existing = barcodeItem;
                if (existing != null) {
                    // For an existing row the quantities add: a row at 2 scanned again with
                    // quantity 1 becomes 3, and it keeps its original ID and position in the list.
                    existing.quantity += quantity;
                    vaultRef.saveItems(items);
                } else {
                    // New rows go in at index 0 so the list stays newest first; rowId and
                    // timestamp both come from the wall clock.
                    rowId = System.currentTimeMillis();
                    long timestamp = System.currentTimeMillis();
                    items.add(0, new BarcodeItem(rowId, scanId, barcode, quantity, format, groupName, timestamp, "DELIVERED"));
                    vaultRef.saveItems(items);
                }
            }
            BillingManager billingManager2 = billingManager;
            if (billingManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                billingManager2 = null;
            }
            if (!billingManager2.isPurchased()) {
                BillingManager billingManager3 = billingManager;
                if (billingManager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                    billingManager3 = null;
                }
                // Free tier: daily quota of 30 scans plus any bonus scans
                if (!billingManager3.isPurchased() && getQuotaCountToday() >= 30 + getBonusScansToday()) {
                    runOnUiThread(new CameraStateRunnable(this, 5));
                    return;
                }
            }
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                sharedPreferences = null;
            }
            String message;
            // With real_time_send off, the scan stays only in the vault; the flag counts as on
            // when it was never set.
            if (!sharedPreferences.getBoolean("real_time_send", true)) {
                message = "💾 Recorded in Batch Vault (Real-time send off)";
            } else {
                NetworkClient networkClient3 = networkClient;
                if (networkClient3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                    networkClient3 = null;
                }
                // While disconnected, the scan goes to the offline queue and the counter shows the
                // new pending total.
                if (!networkClient3.isConnected()) {
                    OfflineScanQueue offlineScanQueue = offlineQueue;
                    if (offlineScanQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("offlineQueue");
                        offlineScanQueue = null;
                    }
                    offlineScanQueue.enqueue(barcode, format, profile);
                    OfflineScanQueue offlineScanQueue2 = offlineQueue;
                    if (offlineScanQueue2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("offlineQueue");
                        offlineScanQueue2 = null;
                    }
                    updateScanCounter(offlineScanQueue2.pendingCount());
                    message = "📦 Saved to Offline Queue";
                } else {
                    // Send options come from the settings loaded in onResume. With suffixEnabled
                    // and type TAB, autoTab is true, autoEnter is false and suffix is empty. A
                    // custom type such as ";" becomes the literal suffix, while NONE or a disabled
                    // suffix sends no suffix and no key flags.
                    String prefix = prefixEnabled ? prefixValue : "";
                    boolean autoEnter = suffixEnabled && Intrinsics.areEqual(suffixType, "ENTER");
                    boolean autoTab = suffixEnabled && Intrinsics.areEqual(suffixType, "TAB");
                    String suffix = suffixEnabled && !Intrinsics.areEqual(suffixType, "ENTER") && !Intrinsics.areEqual(suffixType, "TAB") && !Intrinsics.areEqual(suffixType, "NONE") ? suffixType : "";
                    NetworkClient networkClient4 = networkClient;
                    if (networkClient4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                        networkClient4 = null;
                    }
                    PairingResultCallback callback = new PairingResultCallback(this, barcode, format, profile);
                    // A NONE connection state ends here, with a failure reported through the
                    // callback and no request made.
                    if (networkClient4.connectionState == ConnectionMode.NONE) {
                        callback.invoke(Boolean.FALSE, "Not connected to any desktop receiver");
                        return;
                    }
                    long startTime = System.currentTimeMillis();
                    // Direct LAN connection: post the scan straight to the receiver
                    if (networkClient4.connectionState == ConnectionMode.DIRECT_LAN && !StringsKt.isBlank(networkClient4.localIp)) {
                        // JSON body for the receiver's scan endpoint. JSONObject.put can throw the
                        // checked JSONException, which the outer catch rethrows unchanged.
                        JSONObject payload = new JSONObject();
                        payload.put("scan_id", scanId);
                        payload.put("barcode", barcode);
                        payload.put("format", format);
                        payload.put("profile", profile);
                        payload.put("prefix", prefix);
                        payload.put("suffix", suffix);
                        payload.put("auto_enter", autoEnter);
                        payload.put("auto_tab", autoTab);
                        payload.put("device_id", networkClient4.getDeviceToken());
                        payload.put("device_name", Build.MODEL);
                        String json = payload.toString();
                        RequestBody body = RequestBody.create(json, networkClient4.jsonMediaType);
                        Request.Builder requestBuilder = new Request.Builder();
                        // localIp is joined directly to the path, so it must already hold the
                        // scheme and host; OkHttp rejects a URL without an http or https scheme
                        // with IllegalArgumentException.
                        requestBuilder.url(networkClient4.localIp + "/api/scan");
                        requestBuilder.header("User-Agent", "ParcelGun-Android/3.0");
                        requestBuilder.header("X-Device-Token", networkClient4.getDeviceToken());
                        requestBuilder.method("POST", body);
                        Request request = requestBuilder.build();
                        OkHttpClient httpClient = networkClient4.lanClient;
                        // enqueue sends on OkHttp's own threads and returns at once; the outcome
                        // arrives in LanDispatchCallback, which receives the scan, its options,
                        // the callback and the start time.
                        httpClient.newCall(request).enqueue(new LanDispatchCallback(networkClient4, scanId, barcode, format, profile, prefix, suffix, autoEnter, autoTab, callback, startTime));
                        return;
                    }
                    // Any other connected state, or DIRECT_LAN with a blank localIp, goes through
                    // the relay with the same options.
                    networkClient4.sendRelayScanWithOptions(scanId, barcode, format, profile, prefix, suffix, autoEnter, autoTab, callback);
                    return;
                }
            }
            // Reached only from the real-time-off and offline-queue branches, since the network
            // branches return earlier and report through the callback.
            Toast it = Toast.makeText(this, message, Toast.LENGTH_SHORT);
            it.show();
        } catch (Throwable th) {
            // The throw keyword here only satisfies the compiler; sneakyThrow itself throws, so
            // the original error leaves handleScan unchanged.
            throw sneakyThrow(th);
        }
    }

    // Restarts the inactivity timer unless the screen is already locked.
    public final void resetIdleTimer() {
        // Removing first keeps a single pending timeout; while locked, nothing is reposted here.
        mainHandler.removeCallbacks(idleTimeoutTask);
        if (!screenLocked) {
            mainHandler.postDelayed(idleTimeoutTask, idleTimeoutMillis);
        }
    }

    /**
     * Clears the armed flag and sets the analyzer's paused flag to false. The tap-to-arm prompt is
     * shown only when the screen is not locked, so a locked screen keeps its own status text.
     */
    public final void disarmScanner() {
        scanArmed = false;
        BarcodeAnalyzer it = analyzer;
        if (it != null) {
            it.paused = false;
        }
        if (!screenLocked) {
            binding.statusText.setText(getString(R.string.status_tap_to_arm));
            binding.statusText.setTextColor(getColor(R.color.brand_text_secondary));
        }
    }

    /**
     * Each control gets a MainClickListener on this activity, and the listeners differ only in the
     * integer passed with them.
     */
    public final void setupClickListeners() {
        MainClickListener listener = new MainClickListener(this, 12);
        binding.settingsButton.setOnClickListener(listener);
        MainClickListener listener2 = new MainClickListener(this, 3);
        binding.historyButton.setOnClickListener(listener2);
        MainClickListener listener3 = new MainClickListener(this, 4);
        binding.torchButton.setOnClickListener(listener3);
        MainClickListener listener4 = new MainClickListener(this, 5);
        binding.flipCameraButton.setOnClickListener(listener4);
        MainClickListener listener5 = new MainClickListener(this, 6);
        binding.pairButton.setOnClickListener(listener5);
        MainClickListener listener6 = new MainClickListener(this, 7);
        binding.previewView.setOnClickListener(listener6);
        MainClickListener listener7 = new MainClickListener(this, 8);
        binding.viewfinderOverlay.setOnClickListener(listener7);
        MainClickListener listener8 = new MainClickListener(this, 9);
        binding.queueButton.setOnClickListener(listener8);
        MainClickListener listener9 = new MainClickListener(this, 10);
        binding.exportButton.setOnClickListener(listener9);
        MainClickListener listener10 = new MainClickListener(this, 11);
        binding.vaultButton.setOnClickListener(listener10);
        MainClickListener listener11 = new MainClickListener(this, 13);
        binding.premiumButton.setOnClickListener(listener11);
        MainClickListener listener12 = new MainClickListener(this, 14);
        binding.helpButton.setOnClickListener(listener12);
        MainClickListener listener13 = new MainClickListener(this,
                15);
        binding.profileButton.setOnClickListener(listener13);
        MainClickListener listener14 = new MainClickListener(this, 16);
        binding.zoomButton.setOnClickListener(listener14);
        MainClickListener listener15 = new MainClickListener(this, 0);
        binding.previewView.setOnClickListener(listener15);
        MainClickListener listener16 = new MainClickListener(this, 1);
        binding.viewfinderOverlay.setOnClickListener(listener16);
        MainClickListener listener17 = new MainClickListener(this, 2);
        binding.statusText.setOnClickListener(listener17);
    }

    /**
     * Shows the four pairing choices as a list. DialogActionListener receives the index of the
     * tapped entry, so the order of methods is part of the contract with it, and Cancel has no
     * listener, so it only dismisses.
     */
    public final void showScanMethodDialog() {
        String[] methods = {"📷 Scan QR Code on PC Screen", "🔍 1-Tap Auto-Discover (Local Wi-Fi)", "☁️ Enter Cloud Room ID (e.g. GUN-1001)", "⌨️ Enter Local IP Manually"};
        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this);
        AlertController.AlertParams params = builder.P;
        params.mTitle = params.mContext.getText(R.string.dialog_title_select_pairing);
        DialogActionListener listener = new DialogActionListener(this, 0);
        params.mItems = methods;
        params.mOnClickListener = listener;
        params.mNegativeButtonText = params.mContext.getText(R.string.dialog_btn_cancel);
        params.mNegativeButtonListener = null;
        builder.show();
    }

    /**
     * Requests the process-wide camera provider; the listener runs on the main executor, and
     * DispatchRunnable receives the future once it completes.
     */
    public final void initCamera() {
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(cameraProviderFuture, "getInstance(...)");
        cameraProviderFuture.addListener(new DispatchRunnable(this,
                8, cameraProviderFuture), ContextCompat.getMainExecutor(this));
    }

    /**
     * Discovery runs on a new thread so the network search stays off the main thread. silent skips
     * the Searching status text, and LanDiscoveryHandler is told which mode was used.
     */
    public final void searchLan(boolean silent) {
        if (!silent) {
            binding.connectionStatus.setText("🔍 Searching LAN...");
            binding.connectionStatus.setTextColor(getColor(R.color.brand_electric_blue));
        }
        NetworkClient networkClient2 = networkClient;
        if (networkClient2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkClient");
            networkClient2 = null;
        }
        LanDiscoveryTask discoveryTask = new LanDiscoveryTask(networkClient2, new LanDiscoveryHandler(this, silent), 1);
        new Thread(discoveryTask).start();
    }

    /**
     * For example, scanCount 12 with queueSize 3 shows "Scans: 12 [📦 3 queued]", and a size of 0
     * or less shows "Scans: 12".
     */
    public final void updateScanCounter(int queueSize) {
        if (queueSize > 0) {
            // Create a string with both scanned items and queue size
            String queueStatus = "Scans: " + scanCount + " [📦 " + queueSize + " queued]";
            binding.scanCountText.setText(queueStatus);
        } else {
            binding.scanCountText.setText("Scans: " + scanCount);
        }
    }

    /**
     * When hide is true, this hides the banner container, destroys the banner view and clears the
     * manager's banner references so nothing holds the old view; when false, it loads a new banner
     * into the container. onCreate passes isPurchased(), so a purchase hides ads.
     */
    public final void setAdVisible(boolean hide) {
        if (hide) {
            AdManager adManager2 = adManager;
            if (adManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adManager");
                adManager2 = null;
            }
            MainBinding binding2 = binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding2 = null;
            }
            View view = binding2.adBannerContainer;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            BaseAdView bannerView = adManager2.bannerAdView;
            if (bannerView != null) {
                bannerView.destroy();
            }
            adManager2.bannerAdView = null;
            adManager2.bannerContainer = null;
            adManager2.bannerRequest = null;
        } else {
            AdManager adManager3 = adManager;
            if (adManager3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adManager");
                adManager3 = null;
            }
            MainBinding binding3 = binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }
            FrameLayout frameLayout = binding3.adBannerContainer;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adBannerContainer");
            adManager3.loadBanner(frameLayout);
        }
    }

    // Leaves the locked state; the UI update runs on the main thread.
    public final void unlockScreen() {
        // The early return when unlocked means repeated calls post nothing.
        if (!screenLocked) return;
        screenLocked = false;
        runOnUiThread(new CameraStateRunnable(this, 0));
    }

    /**
     * Each startup step after the helpers sits in its own try, so a failure in billing, ads,
     * camera or reconnect is logged and the rest of setup still runs; the outer catch turns any
     * other failure into a startup toast.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            MainBinding mainBinding = MainBinding.inflate(getLayoutInflater());
            binding = mainBinding;
            setContentView(mainBinding.root);
            // A private preferences file holds every setting and counter this activity reads.
            SharedPreferences sharedPreferences = getSharedPreferences("parcelgun_pro_prefs", Context.MODE_PRIVATE);
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            prefs = sharedPreferences;
            soundHaptic = new SoundHapticHelper(this);
            networkClient = new NetworkClient(this);
            vault = new ScanVault(this, 28);
            NetworkClient networkClient2 = networkClient;
            if (networkClient2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                networkClient2 = null;
            }
            offlineQueue = new OfflineScanQueue(this, networkClient2, new MainActivityIntCallback(this, 1));
            try {
                // If BillingManager fails to build, billingManager stays null and the ad step
                // below throws UninitializedPropertyAccessException, which that step's own catch
                // logs.
                BillingManager billingManager2 = new BillingManager(this, new MainActivityIntCallback(this, 2));
                billingManager = billingManager2;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                BillingManager billingManager3 = billingManager;
                if (billingManager3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                    billingManager3 = null;
                }
                adManager = new AdManager(this, billingManager3);
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }
            setupClickListeners();
            // The scale detector is built before the touch listeners are set on the preview and
            // the overlay.
            scaleDetector = new ScaleGestureDetector(this, new ZoomScaleListener(this));
            binding.previewView.setOnTouchListener(new CameraTouchListener(this,
                1));
            binding.viewfinderOverlay.setOnTouchListener(new CameraTouchListener(this, 1));
            try {
                // With the permission already granted, the camera starts now; otherwise the
                // request result goes to the PermissionCallback registered in the constructor.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    initCamera();
                } else {
                    permissionLauncher.launch(Manifest.permission.CAMERA);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                connectToLastServer();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                AdManager adManager2 = adManager;
                if (adManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adManager");
                    adManager2 = null;
                }
                MainBinding binding2 = binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                FrameLayout frameLayout = binding2.adBannerContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "adBannerContainer");
                adManager2.loadBanner(frameLayout);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                BillingManager billingManager4 = billingManager;
                if (billingManager4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                    billingManager4 = null;
                }
                // loadBanner above runs for every user, and this call then removes the banner
                // again when a purchase is active.
                setAdVisible(billingManager4.isPurchased());
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            // Starts the first idle countdown; later ones are started by touches in
            // dispatchTouchEvent.
            resetIdleTimer();
        } catch (Throwable e) {
            e.printStackTrace();
            Toast.makeText(this, "Startup error: " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Cancels the pending idle timeout so it cannot run after destruction, releases the sound
     * helper and the banner, and stops the analysis executor.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacks(idleTimeoutTask);
        SoundHapticHelper soundHapticHelper = soundHaptic;
        if (soundHapticHelper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
            soundHapticHelper = null;
        }
        soundHapticHelper.release();
        AdManager adManager2 = adManager;
        if (adManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adManager");
            adManager2 = null;
        }
        BaseAdView bannerView = adManager2.bannerAdView;
        if (bannerView != null) {
            bannerView.destroy();
        }
        adManager2.bannerAdView = null;
        adManager2.bannerContainer = null;
        adManager2.bannerRequest = null;
        // shutdown lets a frame already in analysis finish but accepts no new work.
        executor.shutdown();
    }

    /**
     * Reloads every scan setting from preferences, so changes made while the activity was in the
     * background apply on return; null string values fall back to the same defaults as the fields.
     */
    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences = null;
        }
        String savedScanMethod = sharedPreferences.getString("scan_method", "SINGLE");
        scanMethod = savedScanMethod != null ? savedScanMethod : "SINGLE";
        SharedPreferences sharedPreferences2 = prefs;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences2 = null;
        }
        soundEnabled = sharedPreferences2.getBoolean("sound_enabled", true);
        SharedPreferences sharedPreferences3 = prefs;
        if (sharedPreferences3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences3 = null;
        }
        vibrateEnabled = sharedPreferences3.getBoolean("vibrate_enabled", true);
        SharedPreferences sharedPreferences4 = prefs;
        if (sharedPreferences4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences4 = null;
        }
        prefixEnabled = sharedPreferences4.getBoolean("prefix_enabled", false);
        SharedPreferences sharedPreferences5 = prefs;
        if (sharedPreferences5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences5 = null;
        }
        String savedPrefix = sharedPreferences5.getString("prefix_value", "");
        prefixValue = savedPrefix != null ? savedPrefix : "";
        SharedPreferences sharedPreferences6 = prefs;
        if (sharedPreferences6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences6 = null;
        }
        suffixEnabled = sharedPreferences6.getBoolean("suffix_enabled", true);
        SharedPreferences sharedPreferences7 = prefs;
        if (sharedPreferences7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences7 = null;
        }
        String savedSuffixType = sharedPreferences7.getString("suffix_type", "ENTER");
        suffixType = savedSuffixType != null ? savedSuffixType : "ENTER";
        SharedPreferences sharedPreferences8 = prefs;
        if (sharedPreferences8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences8 = null;
        }
        regexEnabled = sharedPreferences8.getBoolean("regex_enabled", false);
        SharedPreferences sharedPreferences9 = prefs;
        if (sharedPreferences9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences9 = null;
        }
        String savedRegex = sharedPreferences9.getString("regex_pattern", "");
        regexPattern = savedRegex != null ? savedRegex : "";
        SharedPreferences sharedPreferences10 = prefs;
        if (sharedPreferences10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            sharedPreferences10 = null;
        }
        // Applied to the current analyzer when one exists; a later startCamera reads the same
        // preference for its new analyzer.
        boolean acceptDuplicates = sharedPreferences10.getBoolean("accept_duplicates", false);
        BarcodeAnalyzer barcodeAnalyzer = analyzer;
        BarcodeFilterRules barcodeFilterRules = barcodeAnalyzer != null ? barcodeAnalyzer.rules : null;
        if (barcodeFilterRules != null) {
            barcodeFilterRules.acceptDuplicates = acceptDuplicates;
        }
        Drawable selectedDrawable = ContextCompat.getDrawable(this, R.drawable.mode_button_selected);
        int selectedTextColor = ContextCompat.getColor(this, R.color.text_on);
        int inactiveTextColor = ContextCompat.getColor(this, R.color.text_off);
        String str = scanMethod;
        // Switches on the string's hash and confirms with equals. QUANTITY and MULTIPLE both
        // select the multi button and differ only in its label, and an unknown method leaves the
        // buttons as they were.
        switch (str.hashCode()) {
            case -1848936376:
                if (str.equals("SINGLE")) {
                    binding.singleModeButton.setBackground(selectedDrawable);
                    binding.singleModeButton.setTextColor(selectedTextColor);
                    binding.multiModeButton.setBackground(null);
                    binding.multiModeButton.setTextColor(inactiveTextColor);
                    binding.multiModeButton.setText("Multi");
                    break;
                }
                break;
            case -502377333:
                if (str.equals("QUANTITY")) {
                    binding.singleModeButton.setBackground(null);
                    binding.singleModeButton.setTextColor(inactiveTextColor);
                    binding.multiModeButton.setBackground(selectedDrawable);
                    binding.multiModeButton.setTextColor(selectedTextColor);
                    binding.multiModeButton.setText("Qty");
                    break;
                }
                break;
            case 1436456464:
                if (str.equals("MULTIPLE")) {
                    binding.singleModeButton.setBackground(null);
                    binding.singleModeButton.setTextColor(inactiveTextColor);
                    binding.multiModeButton.setBackground(selectedDrawable);
                    binding.multiModeButton.setTextColor(selectedTextColor);
                    binding.multiModeButton.setText("Multi");
                    break;
                }
                break;
        }
        // For the suffix label, TAB shows Auto-Tab, any other enabled type except NONE shows
        // Auto-Enter, and a disabled suffix or NONE shows none.
        if (suffixEnabled && !Intrinsics.areEqual(suffixType, "NONE")) {
            binding.suffixStatusText.setText(Intrinsics.areEqual(suffixType, "TAB") ? "Auto-Tab: Active" : "Auto-Enter: Active");
        } else {
            binding.suffixStatusText.setText("Suffix: None");
        }
    }

    /**
     * Runs before any child view sees the touch, and action 0 is ACTION_DOWN. When locked, that
     * press only unlocks and is consumed, so no control underneath fires; otherwise each press
     * restarts the idle timer before normal dispatch.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        if (ev.getAction() == 0) {
            if (screenLocked) {
                unlockScreen();
                return true;
            }
            resetIdleTimer();
        }
        return super.dispatchTouchEvent(ev);
    }

    // Rethrows any throwable, checked ones such as JSONException included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
