// Stand-in for the GameUSDK channel SDK (sign-in and billing): logs each call; login signs in, pay answers unpaid.
package com.game.usdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import com.game.usdk.listener.GameUExitListener;
import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoginListener;
import com.game.usdk.listener.GameUPayListener;
import com.game.usdk.listener.GameUSwitchAccountListener;
import com.game.usdk.model.GameUGameData;
import com.game.usdk.model.GameUOrder;
import com.game.usdk.model.GameUser;

import java.util.UUID;

public class GameUSDK {
	private static String TAG = "GameUSDK";
	private static GameUSDK instance = new GameUSDK();
	private GameUSwitchAccountListener switchAccountListener;

	public static GameUSDK getInstance() {
		return instance;
	}

	public void setSwitchAccountListener(GameUSwitchAccountListener listener) {
		Log.i(TAG, "setSwitchAccountListener");
		switchAccountListener = listener;
	}

	// The player switches account in the SDK's own screen.
	public void logout() {
		Log.i(TAG, "logout");
		switchAccountListener.logoutSuccess();
	}

	public void init(Activity activity, GameUInitListener listener) {
		Log.i(TAG, "init");
		listener.initSuccess();
	}

	public void login(Activity activity, GameULoginListener listener) {
		Log.i(TAG, "login");
		listener.loginSuccess(new GameUser(UUID.randomUUID().toString()));
	}

	public void pay(Activity activity, GameUOrder order, GameUPayListener listener) {
		Log.i(TAG, "pay " + order);
		listener.payFail(1, "unpaid");
	}

	public void reportData(GameUGameData data) {
		Log.i(TAG, "reportData " + data);
	}

	public void exit(Activity activity, final GameUExitListener listener) {
		Log.i(TAG, "exit");
		new AlertDialog.Builder(activity).setMessage("Exit?")
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.exitSuccess();
					}
				}).setNegativeButton("Cancel", null).show();
	}

	public void onCreate(Bundle savedInstanceState) { Log.i(TAG, "onCreate"); }
	public void onStart() { Log.i(TAG, "onStart"); }
	public void onRestart() { Log.i(TAG, "onRestart"); }
	public void onPause() { Log.i(TAG, "onPause"); }
	public void onResume() { Log.i(TAG, "onResume"); }
	public void onStop() { Log.i(TAG, "onStop"); }
	public void onDestroy() { Log.i(TAG, "onDestroy"); }
	public void onActivityResult(int requestCode, int resultCode, Intent data) { Log.i(TAG, "onActivityResult " + requestCode); }
	public void onNewIntent(Intent intent) { Log.i(TAG, "onNewIntent"); }
	public void onConfigurationChanged(Configuration newConfig) { Log.i(TAG, "onConfigurationChanged"); }
}
