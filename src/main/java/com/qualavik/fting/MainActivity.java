/*
 * Runs the Cocos2d-x game activity and answers numeric requests coming from native code through
 * ToolJni. The activity registers itself as the JNI listener on construction and unregisters in
 * onDestroy, while onCreate sets up Unity Ads, Vungle and a reusable exit dialog. Code 8 plays an
 * ad, codes 9 through 20 each echo "true" back under the same code, and code 21 plays an ad and
 * then asks whether to exit; any other code is ignored.
 */
package com.qualavik.fting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VunglePub;
import com.dravizo.tool.jni.JniBack;
import com.dravizo.tool.jni.ToolJni;

import org.cocos2dx.lib.Cocos2dxActivity;

public class MainActivity extends Cocos2dxActivity  implements JniBack{
    AlertDialog.Builder dialog;
    static {
        // Runs once when the class is initialised, so the native game library is loaded before any
        // instance exists or any native method is called.
        System.loadLibrary("cocos2dcpp");
    }

    public MainActivity()
    {
        // Registration happens before onCreate; setListen overwrites whatever listener was set
        // before, so the newest instance receives all messages.
        ToolJni.setListen(this);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        UnityAds.initialize(this,"YOUR_UNITY_GAME_ID", new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {}

            @Override
            public void onUnityAdsStart(String s) {

            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {

            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

            }
        });
        VunglePub.getInstance().init(this, "YOUR_VUNGLE_APP_ID");
        // The dialog is built once here and reused by showExit, so it stays null until onCreate
        // has run.
        dialog=new AlertDialog.Builder(MainActivity.this);
        dialog.setTitle("Exit game");
        dialog.setMessage("You Exit ?");
        dialog.setNegativeButton("NO", null);
        dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {


            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Vungle is told about each resume and pause so it follows the activity lifecycle.
        VunglePub.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        VunglePub.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer instance may have registered already; only this one's registration is dropped.
        ToolJni.removeListen(this);
    }

    void showExit()
    {
        // Ad display and the dialog are posted to the UI thread; Unity Ads is used when it reports
        // ready, otherwise Vungle plays, and the exit dialog is shown right after either call.
        MainActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (UnityAds.isReady()) {
                    UnityAds.show(MainActivity.this);
                }
                else
                {
                    VunglePub.getInstance().playAd();
                }

                dialog.show();

            }
        });

    }

    @Override
    public void JniRevMessage( String strMessage, int nMessage) {
        // The default label comes first but only catches codes that match no case, so the order of
        // labels does not change which branch runs.
        switch (nMessage) {
            default:
                break;
            case 8:
              MainActivity.this.runOnUiThread(new Runnable() {
                  @Override
                  public void run() {
                      // Any exception from either ad call is caught and ignored, so native code
                      // gets no reply on failure.
                      try {
                          if (UnityAds.isReady()) {
                              UnityAds.show(MainActivity.this);
                          } else {
                              VunglePub.getInstance().playAd();
                          }
                      }
                      catch (Exception e)
                      {

                      }
                  }
              });
                break;
            case  9:
                // Each code from 9 to 20 replies with "true" under the same code, for example 12
                // sends ("true", 12); the incoming string is not read.
                ToolJni.sendJniMessage("true", 9);
                break;
            case  10:
                ToolJni.sendJniMessage("true", 10);
                break;
            case  11:
                ToolJni.sendJniMessage("true", 11);
                break;
            case  12:
                ToolJni.sendJniMessage("true", 12);
                break;
            case  13:
                ToolJni.sendJniMessage("true", 13);
                break;
            case  14:
                ToolJni.sendJniMessage("true", 14);
                break;
            case  15:
                ToolJni.sendJniMessage("true", 15);
                break;
            case  16:
                ToolJni.sendJniMessage("true", 16);
                break;
            case  17:
                ToolJni.sendJniMessage("true", 17);
                break;
            case  18:
                ToolJni.sendJniMessage("true", 18);
                break;
            case  19:
                ToolJni.sendJniMessage("true", 19);
                break;
            case  20:
                ToolJni.sendJniMessage("true", 20);
                break;
            case  21:
                // Code 21 sends no reply; it only starts the ad and exit-dialog sequence.
                showExit();
                break;
        }
    }
}
