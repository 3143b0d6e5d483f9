// Stand-in for AdMob's OnUserEarnedRewardListener.
package i1;

import com.google.android.gms.internal.ads.V4;

public interface l_2 {
    void a(V4 reward);
}
