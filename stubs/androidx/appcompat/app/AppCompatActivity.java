// Stand-in for AndroidX's AppCompatActivity: a platform Activity that registers permission launchers.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;

public class AppCompatActivity extends Activity {
    public final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();

    public final ActivityResultLauncher registerForActivityResult(ActivityResultContracts.RequestPermission contract,
            ActivityResultCallback callback) {
        // Ignores the contract: each launcher only requests a permission, under request code 1, 2,
        // 3 in registration order.
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, callback, launchers.size() + 1);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (ActivityResultLauncher launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.onActivityResult(grantResults.length > 0 && grantResults[0] == 0);
            }
        }
    }
}
