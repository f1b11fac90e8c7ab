/*
 * Reads the manifest meta-data for this package once, through the package manager, and keeps the
 * resulting Bundle in a static field for the whole process.
 */
package com.solrolix.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

// Loads the app's ad keys from the manifest's meta-data
public class AdKeyManager {

	private static String TAG = "AdKeyManager";
	private static Bundle mKeys;

	public static void init(Context context) {
		try {
			mKeys = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed lookup leaves mKeys unchanged, so it stays null until a later init
			// succeeds.
			Log.e(TAG, "init:" + e.toString());
		}
	}
}
