// Stand-in for the GameUSDK channel SDK: pay answer.
package com.game.usdk.listener;

public interface GameUPayListener {
	void paySuccess();

	void payFail(int code, String msg);
}
