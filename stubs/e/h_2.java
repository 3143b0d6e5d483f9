// Stand-in for AndroidX's AppCompatActivity: a platform Activity that registers permission launchers.
package e;

import android.app.Activity;

import androidx.activity.result.b;
import androidx.activity.result.c;
import androidx.fragment.app.D_2;

import java.util.ArrayList;

public class h_2 extends Activity {
    public final ArrayList<c> launchers = new ArrayList<>();

    public final c o(b callback, D_2 contract) {
        c launcher = new c(this, callback, launchers.size() + 1);
        launchers.add(launcher);
        return launcher;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (c launcher : launchers) {
            if (launcher.requestCode == requestCode) {
                launcher.callback.a(grantResults.length > 0 && grantResults[0] == 0);
            }
        }
    }
}
