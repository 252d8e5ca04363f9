/*
 * Relays messages between native code and Java: revMessage hands each incoming string and code to
 * the one registered JniBack listener, or drops it when none is set.
 */
package com.dravizo.tool.jni;

public class ToolJni {

	public native static void sendJniMessage(String strMessage, int nMessage);

	public static void revMessage(String strMessage, int nMessage) {
		if (jniBack != null) {
			jniBack.JniRevMessage(strMessage, nMessage);
		}

	}

	private static JniBack jniBack = null;

	public static void setListen(JniBack listen) {
		jniBack = listen;
	}

	public static void removeListen(JniBack listen) {
		if (jniBack == listen) {
			jniBack = null;
		}
	}

}
