// Stand-in for the native library cocos2dcpp (the game and the engine in C++), which is not here:
// under Robolectric it takes the place of the native ToolJni.sendJniMessage and logs each message.
package com.dravizo.tool.jni;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ToolJni.class)
public class ShadowToolJni {

	@Implementation
	protected static void sendJniMessage(String strMessage, int nMessage) {
		Log.i("cocos2dcpp", strMessage + " " + nMessage);
	}

}
