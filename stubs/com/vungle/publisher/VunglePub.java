// Stand-in for the Vungle SDK, which is not here. There is no ad network; each call writes one
// log line.
package com.vungle.publisher;

import android.content.Context;
import android.util.Log;

public class VunglePub {
    private static final VunglePub instance = new VunglePub();

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        Log.i("VunglePub", "init " + appId);
    }

    public void onResume() {
        Log.i("VunglePub", "onResume");
    }

    public void onPause() {
        Log.i("VunglePub", "onPause");
    }

    public void playAd() {
        Log.i("VunglePub", "playAd");
    }
}
