package com.solrolix.sdkhelper;

import android.opengl.GLSurfaceView;

import com.solrolix.ad.HookHeroes2;

/**
 * Bridge to the game's native code: its calls run on HookHeroes2's UI thread, and the results go
 * back to libgame.so on the GL thread.
 */
public class SDKHelper {

	private static HookHeroes2 mActivity;
	private static GLSurfaceView mGLSurfaceView;

	public static void init(HookHeroes2 activity, GLSurfaceView glSurfaceView) {
		mActivity = activity;
		mGLSurfaceView = glSurfaceView;
	}

	// Called by the game through JNI, on the GL thread
	public static void login() {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mActivity.login();
			}
		});
	}

	public static void pay(final String paramStr) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mActivity.pay(paramStr);
			}
		});
	}

	public static void exitGame(final String paramStr) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mActivity.exitGame(paramStr);
			}
		});
	}

	public static void submitRoleData(final String params) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mActivity.submitRoleData(params);
			}
		});
	}

	// Results to the game, on the GL thread
	public static void onLogin(final String result) {
		mGLSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				nativeOnLogin(result);
			}
		});
	}

	public static void onPay(final String result) {
		mGLSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				nativeOnPay(result);
			}
		});
	}

	public static void onLogout(final String result) {
		mGLSurfaceView.queueEvent(new Runnable() {
			@Override
			public void run() {
				nativeOnLogout(result);
			}
		});
	}

	// Implemented in libgame.so
	private static native void nativeOnLogin(String result);

	private static native void nativeOnPay(String result);

	private static native void nativeOnLogout(String result);
}
