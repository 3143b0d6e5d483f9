/*
 * Reacts to the end of LAN auto-discovery on the main activity, called with a success flag, an
 * unused target and a host name. On success it shows the Direct LAN status in the ready color,
 * starts flushing the offline scan queue, and shows a toast unless silent. On failure it does
 * nothing when silent; otherwise it shows the pairing status in the error color and opens the scan
 * method dialog. It touches views, so it has to run on the main thread.
 */
package app.clicks;

import android.widget.Toast;

import com.oblaria.pro.MainActivity;
import com.oblaria.pro.R;
import databinding.MainBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LanDiscoveryHandler extends Lambda implements Function3 {
    public final MainActivity activity;
    /**
     * When true, a successful pairing shows no toast and a failed discovery leaves the UI
     * unchanged.
     */
    public final boolean silent;

    public LanDiscoveryHandler(MainActivity mainActivity, boolean silent) {
        super(3);
        this.activity = mainActivity;
        this.silent = silent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean bool = ((Boolean) obj).booleanValue();
        String target = (String) obj2;
        String hostName = (String) obj3;
        // The second argument is only null-checked and never used. Only the flag and the host name
        // affect the result.
        Intrinsics.checkNotNullParameter(target, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(hostName, "hostName");
        boolean silent = this.silent;
        MainActivity mainActivity = this.activity;
        if (bool) {
            MainBinding binding = mainActivity.binding;
            // binding is a late-initialised activity property. Calling this before the activity
            // sets it throws instead of updating nothing.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            binding.connectionStatus.setText("⚡ Direct LAN");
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

            // Queued scans are flushed only after the status shows a ready connection, so
            // deliveries start with a live LAN target.
            OfflineScanQueue.startFlush(offlineQueue);
            if (!silent) {
                Toast.makeText(mainActivity, "Auto-Discovered & Paired: " + hostName, Toast.LENGTH_SHORT).show();
            }
        } else if (silent) {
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
            // The dialog opens only for non-silent failures, so the user picks another way to
            // connect when they asked for discovery.
            mainActivity.showScanMethodDialog();
        }
        return Unit.INSTANCE;
    }
}
