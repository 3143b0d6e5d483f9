/*
 * One three-argument callback type serves three roles chosen by kind: 0 reacts to connection-state
 * reports, 1 processes each decoded barcode, and any other value handles the result of a pairing
 * attempt. The scan branch decides whether a QR code carries desktop pairing data. If it does, the
 * branch pauses the analyzer and passes the raw code to NetworkClient.parseAndConnect, with a new
 * kind-2 instance of this class as the result callback that resumes the analyzer. Other codes pass
 * an optional regex filter and prefix, then either open a quantity dialog or go straight to
 * handleScan with a delayed CameraStateRunnable.
 */
package app.clicks;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import databinding.MainBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.oblaria.pro.MainActivity;
import com.oblaria.pro.R;

import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ScanPairingCallback extends Lambda implements Function3 {
    /**
     * Fixed at construction; 0 and 1 select their own branches, and every other value, such as the
     * 2 passed to parseAndConnect, selects the pairing-result branch.
     */
    public final int kind;
    public final MainActivity activity;

    public ScanPairingCallback(MainActivity activity, int kind) {
        // super(3) gives the Kotlin Lambda base its arity, matching Function3.
        super(3);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                {
                    boolean connected = (Boolean) p1;
                    ConnectionMode mode = (ConnectionMode) p2;
                    String str = (String) p3;
                    Intrinsics.checkNotNullParameter(mode, "mode");
                    // The third argument must not be null but is not used in this branch.
                    Intrinsics.checkNotNullParameter(str, "<anonymous parameter 2>");
                    if (connected) {
                        // Ordinals 1 and 2 get fixed labels, and any other ordinal, including 0,
                        // shows the menu_desk_link string. Because an ordinal follows the
                        // declaration order of ConnectionMode's constants, reordering them changes
                        // which label appears.
                        switch (mode.ordinal()) {
                            case 1:
                                MainBinding binding3 = this.activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding3.connectionStatus.setText("⚡ Direct LAN");
                                MainBinding binding4 = this.activity.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding4.connectionStatus.setTextColor(this.activity.getColor(R.color.text_success));
                                break;
                            case 2:
                                MainBinding binding5 = this.activity.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding5.connectionStatus.setText("☁️ Cloud Relay");
                                MainBinding binding6 = this.activity.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding6.connectionStatus.setTextColor(this.activity.getColor(R.color.status_connected));
                                break;
                            default:
                                MainBinding binding7 = this.activity.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                String deskLink = this.activity.getString(R.string.menu_desk_link);
                                binding7.connectionStatus.setText(deskLink);
                                MainBinding binding8 = this.activity.binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                binding8.connectionStatus.setTextColor(this.activity.getColor(R.color.text_success));
                                break;
                        }
                        // startFlush is called on every connected report, whatever the mode.
                        // offlineQueue must be initialized, or the report throws after the label
                        // has already changed.
                        OfflineScanQueue queue = this.activity.offlineQueue;
                        if (queue != null) {
                            OfflineScanQueue.startFlush(queue);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("offlineQueue");
                            throw null;
                        }
                    } else {
                        MainBinding binding11 = this.activity.binding;
                        if (binding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding11.connectionStatus.setText(this.activity.getString(R.string.status_disconnected));
                        MainBinding binding12 = this.activity.binding;
                        if (binding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding12.connectionStatus.setTextColor(this.activity.getColor(R.color.light_red));
                        // Only the disconnected path calls searchLan; a connected report never
                        // does.
                        this.activity.searchLan(true);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String code = (String) p1;
                    String format = (String) p2;
                    String profile = (String) p3;
                    Intrinsics.checkNotNullParameter(format, "format");
                    Intrinsics.checkNotNullParameter(profile, "profile");
                    MainActivity mainActivity = this.activity;
                    // While scanArmed is true every decoded code is dropped, before the idle timer
                    // is reset. The SINGLE path below sets it to true.
                    if (mainActivity.scanArmed) {
                        return Unit.INSTANCE;
                    }
                    // The idle timer is reset before any filtering, so codes later rejected by the
                    // regex still count as activity.
                    mainActivity.resetIdleTimer();
                    // The trimmed copy is used only to detect pairing codes; later steps use the
                    // untrimmed code.
                    String trim = StringsKt.trim(code).toString();
                    // The ignore-case flag is true, so any format name containing qr in any case
                    // matches.
                    boolean isQr = StringsKt.contains(format, "QR", true);
                    // A QR that carries desktop pairing data: JSON or room/local payload, GUN- code, pairing port or private-network address
                    boolean isPairingCode = mainActivity.busy || isQr && ((StringsKt.startsWith(trim, "{", false) && (StringsKt.contains(trim, "ParcelGun", false) || StringsKt.contains(trim, "room", false) || StringsKt.contains(trim, "local", false))) || StringsKt.contains(trim, "room=", false) || StringsKt.contains(trim, "local=", false) || StringsKt.startsWith(trim.toUpperCase(Locale.ROOT), "GUN-", false) || StringsKt.contains(trim, ":8095", false) || StringsKt.contains(trim, ":8096", false) || StringsKt.contains(trim, ":8195", false) || StringsKt.contains(trim, ":8196", false) || Pattern.compile("^(https?://)?(192\\.168\\.|10\\.|172\\.(1[6-9]|2[0-9]|3[01])\\.|localhost|127\\.0\\.0\\.1)(:\\d{2,5})?(/.*)?$").matcher(trim).matches());
                    if (isPairingCode) {
                        // busy is cleared as soon as it has forced one code down this path, so it
                        // applies to a single scan only.
                        mainActivity.busy = false;
                        if (mainActivity.soundEnabled) {
                            SoundHapticHelper soundHapticHelper = mainActivity.soundHaptic;
                            if (soundHapticHelper == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                                throw null;
                            }
                            soundHapticHelper.playSuccessFeedback();
                        }
                        if (mainActivity.vibrateEnabled) {
                            SoundHapticHelper soundHapticHelper2 = mainActivity.soundHaptic;
                            if (soundHapticHelper2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                                throw null;
                            }
                            soundHapticHelper2.vibrate();
                        }
                        // Even with both sound and vibration off, soundHaptic must be initialized,
                        // or this throws before the flash.
                        if (mainActivity.soundHaptic == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                            throw null;
                        }
                        MainBinding binding6 = mainActivity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View view = binding6.flashOverlay;
                        Intrinsics.checkNotNullExpressionValue(view, "flashOverlay");
                        SoundHapticHelper.flashView(view);
                        MainBinding binding7 = mainActivity.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding7.connectionStatus.setText("🔗 Pairing...");
                        MainBinding binding8 = mainActivity.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding8.connectionStatus.setTextColor(mainActivity.getColor(R.color.status_connected));
                        MainBinding binding9 = mainActivity.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding9.statusText.setText("🎯 Desktop QR Detected! Connecting...");
                        MainBinding binding10 = mainActivity.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding10.statusText.setTextColor(mainActivity.getColor(R.color.status_connected));
                        BarcodeAnalyzer analyzer = mainActivity.analyzer;
                        // The analyzer is paused so that no codes arrive while pairing runs; the
                        // kind-2 callback created below resumes it on success and on failure
                        // alike.
                        if (analyzer != null) analyzer.paused = true;
                        NetworkClient client = mainActivity.networkClient;
                        if (client == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                            throw null;
                        }
                        // The original untrimmed code is passed, not the trimmed copy used for
                        // detection.
                        client.parseAndConnect(code, new ScanPairingCallback(mainActivity, 2));
                        // Pairing codes end here and skip the regex, prefix and handleScan, so
                        // they are never recorded as scans.
                        return Unit.INSTANCE;
                    }
                    // The filter applies only when it is enabled and the pattern is non-empty.
                    // matches() needs the whole code to match, not just part of it: a pattern of
                    // [0-9]+ accepts 12345 but rejects A12345.
                    if (mainActivity.regexEnabled && mainActivity.regexPattern.length() > 0) {
                        // An invalid pattern throws PatternSyntaxException, which the catch below
                        // swallows, and the code then carries on to the prefix step.
                        try {
                            String pattern = mainActivity.regexPattern;
                            Intrinsics.checkNotNullParameter(pattern, "pattern");
                            // The pattern is compiled again for every scan, so a new regexPattern
                            // takes effect at once.
                            if (!Pattern.compile(pattern).matcher(code).matches()) {
                                if (mainActivity.soundEnabled) {
                                    SoundHapticHelper soundHapticHelper4 = mainActivity.soundHaptic;
                                    if (soundHapticHelper4 != null) {
                                        soundHapticHelper4.playErrorFeedback();
                                        // A rejected code is dropped whether or not sound is on;
                                        // error feedback plays only when it is.
                                        return Unit.INSTANCE;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("soundHaptic");
                                        throw null;
                                    }
                                }
                                return Unit.INSTANCE;
                            }
                        } catch (Exception ignored) {}
                    }
                    if (mainActivity.prefixEnabled && mainActivity.prefixValue.length() > 0) {
                        // The prefix is added after the regex check, so the pattern sees the raw
                        // code. With prefix INV- and code 42, the dialog shows INV-42 and
                        // handleScan records INV-42.
                        code = mainActivity.prefixValue + code;
                    }
                    String scanMethod = mainActivity.scanMethod;
                    // areEqual accepts a null scanMethod. Every method other than QUANTITY, SINGLE
                    // included, records the scan at once with quantity 1.
                    if (Intrinsics.areEqual(scanMethod, "QUANTITY")) {
                        BarcodeAnalyzer analyzer = mainActivity.analyzer;
                        // The analyzer stays paused while the dialog is open, and
                        // QuantityConfirmListener resumes it after Confirm.
                        if (analyzer != null) analyzer.paused = true;
                        EditText editText = new EditText(mainActivity);
                        editText.setInputType(2);
                        editText.setText("1");
                        editText.setSelection(editText.getText().length());
                        editText.setPadding(48, 32, 48, 32);
                        // Title, message, view, cancel flag and buttons are written straight into
                        // the builder's AlertParams, and show() builds and displays the dialog
                        // from them.
                        AlertDialog.Builder builder = new MaterialAlertDialogBuilder(mainActivity);
                        AlertController.AlertParams params = builder.P;
                        params.mTitle = "Enter Quantity";
                        params.mMessage = "Barcode: " + code + "\nEnter quantity for this item:";
                        params.mView = editText;
                        // Because the dialog cannot be cancelled, back presses and outside taps do
                        // not close it; the user must choose Confirm or Skip.
                        params.mCancelable = false;
                        // The listener captures the prefixed code, so handleScan receives it with
                        // the prefix applied.
                        QuantityConfirmListener listener = new QuantityConfirmListener(editText, mainActivity, code, format, profile);
                        params.mPositiveButtonText = "Confirm";
                        params.mPositiveButtonListener = listener;
                        DialogActionListener skipListener = new DialogActionListener(mainActivity, 1);
                        params.mNegativeButtonText = "Skip";
                        params.mNegativeButtonListener = skipListener;
                        builder.show();
                    } else {
                        boolean isSingle = Intrinsics.areEqual(scanMethod, "SINGLE");
                        Handler handler = mainActivity.mainHandler;
                        // The scan is recorded with quantity 1 before the pause and the delayed
                        // runnable are set up.
                        mainActivity.handleScan(1, code, format, profile);
                        CameraStateRunnable runnable;
                        long delay;
                        if (isSingle) {
                            // SINGLE mode sets scanArmed, which makes the top of this branch
                            // ignore further codes, and also pauses the analyzer. The 1.5 s in the
                            // status text matches the 1500 ms delay.
                            mainActivity.scanArmed = true;
                            BarcodeAnalyzer analyzer = mainActivity.analyzer;
                            if (analyzer != null) analyzer.paused = true;
                            MainBinding binding14 = mainActivity.binding;
                            if (binding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding14.statusText.setText("✅ Scanned! Ready for next in 1.5s (or tap screen)");
                            MainBinding binding15 = mainActivity.binding;
                            if (binding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding15.statusText.setTextColor(mainActivity.getColor(R.color.text_success));
                            runnable = new CameraStateRunnable(mainActivity, 3);
                            delay = 1500L;
                        } else {
                            BarcodeAnalyzer analyzer = mainActivity.analyzer;
                            if (analyzer != null) analyzer.paused = true;
                            // The other modes only pause the analyzer for 800 ms; they leave
                            // scanArmed and the status text unchanged.
                            runnable = new CameraStateRunnable(mainActivity, 4);
                            delay = 800L;
                        }
                        // Both delays go through mainHandler, so the runnable runs on that
                        // handler's looper thread.
                        handler.postDelayed(runnable, delay);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The result reported by parseAndConnect: a success flag, the connection mode
                    // and a description used in the messages.
                    boolean paired = (Boolean) p1;
                    ConnectionMode mode = (ConnectionMode) p2;
                    String desc = (String) p3;
                    Intrinsics.checkNotNullParameter(mode, "mode");
                    Intrinsics.checkNotNullParameter(desc, "desc");
                    MainActivity activity = this.activity;
                    BarcodeAnalyzer analyzer = activity.analyzer;
                    // The analyzer is resumed first, on success and on failure, undoing the pause
                    // set before parseAndConnect.
                    if (analyzer != null) analyzer.paused = false;
                    if (paired) {
                        NetworkClient client = activity.networkClient;
                        if (client == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                            throw null;
                        }
                        // The address is saved only when localIp is not blank, so a blank localIp
                        // leaves any earlier last_server_ip in place.
                        if (!StringsKt.isBlank(client.localIp)) {
                            SharedPreferences sharedPreferences = activity.prefs;
                            if (sharedPreferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                throw null;
                            }
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            NetworkClient client2 = activity.networkClient;
                            if (client2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("networkClient");
                                throw null;
                            }
                            editor.putString("last_server_ip", client2.localIp).apply();
                        }
                        // Every mode other than DIRECT_LAN is labelled Cloud Relay here, whereas
                        // branch 0 chooses by ordinal and has a third label.
                        String modeLabel = mode == ConnectionMode.DIRECT_LAN ? "⚡ Direct LAN" : "☁️ Cloud Relay";
                        MainBinding binding17 = activity.binding;
                        if (binding17 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding17.connectionStatus.setText(modeLabel);
                        MainBinding binding18 = activity.binding;
                        if (binding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding18.connectionStatus.setTextColor(activity.getColor(R.color.text_success));
                        MainBinding binding19 = activity.binding;
                        if (binding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding19.statusText.setText("🎉 Paired with Desktop (" + desc + ")!");
                        MainBinding binding20 = activity.binding;
                        if (binding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding20.statusText.setTextColor(activity.getColor(R.color.text_success));
                        Toast.makeText(activity, "🎉 Paired (" + modeLabel + ")!", Toast.LENGTH_LONG).show();
                        OfflineScanQueue queue = activity.offlineQueue;
                        if (queue != null) {
                            OfflineScanQueue.startFlush(queue);
                            // The queue flush starts at once, and a CameraStateRunnable follows
                            // 3000 ms later on mainHandler.
                            activity.mainHandler.postDelayed(new CameraStateRunnable(activity, 6), 3000L);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("offlineQueue");
                            throw null;
                        }
                    } else {
                        MainBinding binding22 = activity.binding;
                        if (binding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding22.connectionStatus.setText(activity.getString(R.string.status_disconnected));
                        MainBinding binding23 = activity.binding;
                        if (binding23 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A failed pairing uses text_error, while a disconnection in branch 0 uses
                        // light_red.
                        binding23.connectionStatus.setTextColor(activity.getColor(R.color.text_error));
                        MainBinding binding24 = activity.binding;
                        if (binding24 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding24.statusText.setText("❌ Failed to pair: " + desc);
                        MainBinding binding25 = activity.binding;
                        if (binding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding25.statusText.setTextColor(activity.getColor(R.color.text_error));
                        Toast.makeText(activity, "Pairing failed: ".concat(desc), Toast.LENGTH_LONG).show();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
