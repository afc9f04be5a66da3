/*
 * Wraps one named SharedPreferences file in private mode with typed get and put helpers. Each put
 * creates a fresh editor and commits at once, so the write finishes before the call returns.
 * Missing keys read as 0, null or false.
 */
package com.lantetix.shanghu.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesHelper {
	 public final static int SAVE_BUT_UNLOGIN = 0;
	  public final static int SAVE_AND_LOGIN = 1;
	  public final static int UN_SAVE = 2;
	Context context;
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	@SuppressLint("CommitPrefEdits")
	public SharedPreferencesHelper(Context context, String name) {
		this.context = context;
		// Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
		sp = this.context.getSharedPreferences(name, 0);
		editor=sp.edit();
	}

	public void putIntValue(String key, int value) {
		editor = sp.edit();
		// commit() writes to disk on the calling thread, unlike apply().
		editor.putInt(key, value).commit();
	}

	public int getIntValue(String key) {
		return sp.getInt(key, 0);
	}

	public void putStringValue(String key, String value) {
		editor = sp.edit();
		editor.putString(key, value).commit();
	}

	public String getStringValue(String key) {
		return sp.getString(key, null);
	}

	public void putBooleanValue(String key, Boolean value) {
		editor = sp.edit();
		editor.putBoolean(key, value).commit();
	}

	public boolean getBooleanValue(String key) {
		return sp.getBoolean(key, false);
	}

}
