/*
 * Receives a pairing result as a success flag, a connection mode and a description, and reflects
 * it in the UI of the activity that started pairing. Case 0 handles pairing from the main
 * activity. Case 1 handles relay pairing from the main activity. Any other case hands the result
 * to the settings screen through runOnUiThread. Cases 0 and 1 update views directly with no thread
 * switch, and activity has to be the matching activity type, since each branch casts it.
 */
package app.clicks;

import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.oblaria.pro.MainActivity;
import com.oblaria.pro.R;
import com.oblaria.pro.SettingsActivity;
import databinding.MainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairingResultHandler extends Lambda implements Function3 {
    /**
     * Selects the branch in invoke, and so whether activity must be a MainActivity (0 and 1) or a
     * SettingsActivity (any other value).
     */
    public final int caseId;
    public final AppCompatActivity activity;
    /**
     * In case 0 it is saved as last_server_ip on success, in case 1 it is shown in the success
     * toast, and otherwise it is passed to UiResultRunnable.
     */
    public final String serverIp;

    public PairingResultHandler(AppCompatActivity activity, String serverIp, int caseId) {
        super(3);
        this.caseId = caseId;
        this.activity = activity;
        this.serverIp = serverIp;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseId) {
            case 0: {
                boolean bool = ((Boolean) obj).booleanValue();
                ConnectionMode mode = (ConnectionMode) obj2;
                String desc = (String) obj3;
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(desc, "desc");
                MainActivity mainActivity = (MainActivity) this.activity;
                if (bool) {
                    SharedPreferences prefs = mainActivity.prefs;
                    if (prefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                        throw null;
                    }

                    // The address is saved before the views are touched, so it is kept even if
                    // binding turns out to be uninitialised and throws below.
                    prefs.edit().putString("last_server_ip", this.serverIp).apply();
                    MainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Any mode other than DIRECT_LAN is labelled Cloud Relay, including NONE.
                    binding.connectionStatus.setText(mode == ConnectionMode.DIRECT_LAN ? "⚡ Direct LAN" : "☁️ Cloud Relay");
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.connectionStatus.setTextColor(mainActivity.getColor(R.color.status_ready));
                    OfflineScanQueue offlineQueue = mainActivity.offlineQueue;
                    if (offlineQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("offlineQueue");
                        throw null;
                    }

                    // The offline queue is flushed only after a successful pairing, so queued
                    // scans go out over the connection just set up.
                    OfflineScanQueue.startFlush(offlineQueue);
                    Toast.makeText(mainActivity, "Paired: " + desc, Toast.LENGTH_SHORT).show();
                } else {
                    MainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.connectionStatus.setText(mainActivity.getString(R.string.status_pairing));
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.connectionStatus.setTextColor(mainActivity.getColor(R.color.status_error));
                    // Failures use a long toast and successes a short one, so error text stays on
                    // screen longer.
                    Toast.makeText(mainActivity, "Failed: " + desc, Toast.LENGTH_LONG).show();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean bool = ((Boolean) obj).booleanValue();
                String desc = (String) obj3;
                // Case 1 ignores the mode and always labels success as Cloud Relay, but still
                // rejects a null mode.
                Intrinsics.checkNotNullParameter((ConnectionMode) obj2, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter(desc, "desc");
                MainActivity mainActivity = (MainActivity) this.activity;
                if (bool) {
                    MainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.connectionStatus.setText("☁️ Cloud Relay");
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    // Relay success uses the relay_paired color instead of status_ready, so the
                    // user can tell a relay from a direct link.
                    binding.connectionStatus.setTextColor(mainActivity.getColor(R.color.relay_paired));
                    OfflineScanQueue offlineQueue = mainActivity.offlineQueue;
                    if (offlineQueue == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("offlineQueue");
                        throw null;
                    }

                    OfflineScanQueue.startFlush(offlineQueue);
                    // The toast shows serverIp instead of desc, so the caller's text is used only
                    // for failures in this case.
                    Toast.makeText(mainActivity, "Paired via Cloud Relay: " + this.serverIp, Toast.LENGTH_SHORT).show();
                } else {
                    MainBinding binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.connectionStatus.setText(mainActivity.getString(R.string.status_pairing));
                    binding = mainActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    binding.connectionStatus.setTextColor(mainActivity.getColor(R.color.status_error));
                    Toast.makeText(mainActivity, desc, Toast.LENGTH_LONG).show();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean bool = ((Boolean) obj).booleanValue();
                ConnectionMode mode = (ConnectionMode) obj2;
                String desc = (String) obj3;
                Intrinsics.checkNotNullParameter(mode, "mode");
                Intrinsics.checkNotNullParameter(desc, "desc");
                SettingsActivity settingsActivity = (SettingsActivity) this.activity;
                String serverIp = this.serverIp;
                // runOnUiThread runs the runnable at once when already on the UI thread and posts
                // it otherwise, so this branch may be invoked from any thread.
                settingsActivity.runOnUiThread(new UiResultRunnable(bool, settingsActivity, serverIp, desc));
                return Unit.INSTANCE;
            }
        }
    }
}
