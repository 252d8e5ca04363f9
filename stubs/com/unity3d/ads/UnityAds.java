// Stand-in for the Unity Ads SDK, which is not here. There is no ad network, so no ad is ready
// unless a test sets ready; each call writes one log line.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    /**
     * Empty here; Unity's has ERROR, SKIPPED, COMPLETED.
     */
    public enum FinishState {}

    public enum UnityAdsError {}

    public static boolean ready;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener) {
        Log.i("UnityAds", "initialize " + gameId);
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        Log.i("UnityAds", "show");
    }
}
