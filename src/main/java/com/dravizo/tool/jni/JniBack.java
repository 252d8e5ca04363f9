/*
 * Declares one callback taking a text message and integer code.
 */
package com.dravizo.tool.jni;

public interface JniBack {

	void JniRevMessage(String strMessage, int nMessage);

}
