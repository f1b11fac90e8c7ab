// Stand-in for the GameUSDK channel SDK: switch-account answer.
package com.game.usdk.listener;

public interface GameUSwitchAccountListener {
	void logoutSuccess();

	void logoutFail(int code, String errMsg);
}
