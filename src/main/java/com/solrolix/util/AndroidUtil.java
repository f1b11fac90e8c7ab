/*
 * Static helpers that act on the one Activity stored by init: printKeyHash logs a digest of each
 * signing certificate, and hideToolbar switches the window to immersive full screen. init must run
 * first, because both helpers dereference mActivity.
 */
package com.solrolix.util;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.security.MessageDigest;

public class AndroidUtil {

	private static String TAG = "AndroidUtil";
	private static Activity mActivity;

	public static void init(Activity activity) {
		mActivity = activity;
	}

	// Logs the Base64 SHA-1 of each signature of the app
	public static void printKeyHash() {
		try {
			PackageInfo info = mActivity.getPackageManager().getPackageInfo(
					mActivity.getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				// The "SHA" algorithm is SHA-1. A fresh digest for each signature keeps the hashes
				// from mixing.
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				// NO_WRAP keeps the Base64 text on one line with no trailing newline, so the log
				// message is exactly "KeyHash:" followed by the hash.
				Log.d(TAG, "KeyHash:" + Base64.encodeToString(md.digest(), Base64.NO_WRAP));
			}
		} catch (Exception e) {
			// Every failure is only logged and never reaches the caller, including an unknown
			// algorithm or a null mActivity.
			Log.e(TAG, "printKeyHash:" + e.toString());
		}
	}

	// Hides the navigation and status bars in sticky immersive mode
	public static void hideToolbar() {
		// The LAYOUT flags lay content out as if the bars were shown, so it does not shift when a
		// swipe briefly brings them back.
		mActivity.getWindow().getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
