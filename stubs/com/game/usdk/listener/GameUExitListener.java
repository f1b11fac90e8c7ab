// Stand-in for the GameUSDK channel SDK: exit confirmation.
package com.game.usdk.listener;

public interface GameUExitListener {
	void exitSuccess();
}
