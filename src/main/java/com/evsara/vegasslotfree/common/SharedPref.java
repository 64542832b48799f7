/*
 * Wraps the app's default SharedPreferences for int values. initialize must run once the activity
 * exists, because every other call reads prefs, which is null until then.
 */
package com.evsara.vegasslotfree.common;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evsara.vegasslotfree.VegasSlotsActivity;

public class SharedPref {
	private static SharedPreferences prefs = null;

	public static void initialize()
	{
		prefs = PreferenceManager.getDefaultSharedPreferences(VegasSlotsActivity.s_activity);
	}

	public static int getIntValue(String key, int defValue)
	{
		return prefs.getInt(key, defValue);
	}

	public static void putValue(String key, int value)
	{
		// commit writes synchronously, so a read right after, as the tests do, already sees the
		// value.
		prefs.edit().putInt(key, value).commit();
	}
}
