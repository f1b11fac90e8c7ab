// Stand-in for the GameUSDK channel SDK: init answer.
package com.game.usdk.listener;

public interface GameUInitListener {
	void initSuccess();

	void initFail(int code, String msg);
}
