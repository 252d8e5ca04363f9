/*
 * Drives MainActivity under Robolectric and checks it only through log lines and dialogs. The ad
 * classes log each call under the tags UnityAds and VunglePub. Replies sent toward native code log
 * under cocos2dcpp as the text, a space and the code. Each test launches through the launch
 * intent, feeds codes into ToolJni.revMessage, then compares what was logged.
 */
package com.qualavik.fting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.dravizo.tool.jni.ToolJni;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Keeps only the message texts for one tag, in logging order, so whole sequences compare
     * against List.of.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    /** Starts the app as Android does: through its package's launch intent. */
    private static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early unless the manifest's launcher entry points at MainActivity, so each test
        // starts from the real entry point.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @After
    public void resetAds() {
        // ready is static and would otherwise leak into the next test.
        UnityAds.ready = false;
    }

    @Test
    public void launchInitializesAdsAndTellsVungleOfResumeAndPause() {
        // setup already resumed the activity, so pausing yields exactly onResume then onPause
        // after init.
        launch().pause();

        assertEquals(List.of("initialize YOUR_UNITY_GAME_ID"), logs("UnityAds"));
        assertEquals(List.of("init YOUR_VUNGLE_APP_ID", "onResume", "onPause"), logs("VunglePub"));
    }

    @Test
    public void code8ShowsUnityAdWhenReadyElseVungleAd() {
        launch();
        UnityAds.ready = true;
        // With an ad ready, code 8 must log show and no playAd.
        ToolJni.revMessage("", 8);
        assertEquals(List.of("initialize YOUR_UNITY_GAME_ID", "show"), logs("UnityAds"));
        assertFalse(logs("VunglePub").contains("playAd"));

        UnityAds.ready = false;
        ToolJni.revMessage("", 8);
        // Still two lines means the second code 8 logged no show and fell through to Vungle.
        assertEquals(2, logs("UnityAds").size());
        assertTrue(logs("VunglePub").contains("playAd"));
    }

    @Test
    public void codes9To20AreAnsweredWithTheirOwnCodeAndOthersIgnored() {
        launch();
        List<String> expected = new ArrayList<>();
        for (int code = 9; code <= 20; code++) {
            ToolJni.revMessage("", code);
            // Each code from 9 to 20 inclusive is answered with text true and the same code,
            // twelve lines in order.
            expected.add("true " + code);
        }
        assertEquals(expected, logs("cocos2dcpp"));

        // Clears earlier output so any line from codes 7 or 22 would stand out.
        ShadowLog.clear();
        ToolJni.revMessage("", 7);
        ToolJni.revMessage("", 22);
        // Runs posted main-looper work so a delayed log or dialog would appear before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogs().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void code21ShowsAnAdThenTheExitDialogWhichNoCloses() {
        ActivityController<MainActivity> controller = launch();
        ToolJni.revMessage("", 21);
        assertTrue(logs("VunglePub").contains("playAd"));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit game", shadowOf(dialog).getTitle());
        assertEquals("You Exit ?", shadowOf(dialog).getMessage());
        assertEquals("YES", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        // The negative button must only dismiss the dialog, leaving the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void revMessageReachesOnlyTheLatestListener() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        // With no listener set, code 9 gets no reply.
        ToolJni.setListen(null);
        ToolJni.revMessage("", 9);
        assertTrue(logs("cocos2dcpp").isEmpty());

        ToolJni.setListen(activity);
        ToolJni.revMessage("", 9);
        assertEquals(List.of("true 9"), logs("cocos2dcpp"));

        controller.destroy();
        // The test expects destroy to detach the activity, so code 10 adds no reply.
        ToolJni.revMessage("", 10);
        assertEquals(List.of("true 9"), logs("cocos2dcpp"));
    }
}
