package app.clicks;

import android.widget.Toast;

import com.oblaria.pro.MainActivity;
import com.oblaria.pro.R;
import databinding.MainBinding;

public final class LanDiscoveryHandler extends w3.g implements v3.q {
    public final MainActivity activity;
    public final boolean silent;

    public LanDiscoveryHandler(MainActivity mainActivity, boolean z) {
        super(3);
        this.activity = mainActivity;
        this.silent = z;
    }

    @Override
    public final void e(Object obj, Object obj2, Object obj3) {
        boolean bool = ((Boolean) obj).booleanValue();
        String target = (String) obj2;
        String hostName = (String) obj3;
        w3.f.e("<anonymous parameter 1>", target);
        w3.f.e("hostName", hostName);
        boolean silent = this.silent;
        MainActivity mainActivity = this.activity;
        if (bool) {
            MainBinding binding = mainActivity.binding;
            if (binding == null) {
                w3.f.h("binding");
                throw null;
            }

            binding.connectionStatus.setText("⚡ Direct LAN");
            binding = mainActivity.binding;
            if (binding == null) {
                w3.f.h("binding");
                throw null;
            }

            binding.connectionStatus.setTextColor(mainActivity.getColor(R.color.status_ready));
            OfflineScanQueue offlineQueue = mainActivity.offlineQueue;
            if (offlineQueue == null) {
                w3.f.h("offlineQueue");
                throw null;
            }

            OfflineScanQueue.startFlush(offlineQueue);
            if (!silent) {
                Toast.makeText(mainActivity, "Auto-Discovered & Paired: " + hostName, Toast.LENGTH_SHORT).show();
            }
        } else if (silent) {
        } else {
            MainBinding binding = mainActivity.binding;
            if (binding == null) {
                w3.f.h("binding");
                throw null;
            }

            binding.connectionStatus.setText(mainActivity.getString(R.string.status_pairing));
            binding = mainActivity.binding;
            if (binding == null) {
                w3.f.h("binding");
                throw null;
            }

            binding.connectionStatus.setTextColor(mainActivity.getColor(R.color.status_error));
            mainActivity.showScanMethodDialog();
        }
    }
}
