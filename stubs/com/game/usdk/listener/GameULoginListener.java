// Stand-in for the GameUSDK channel SDK: login answer.
package com.game.usdk.listener;

import com.game.usdk.model.GameUser;

public interface GameULoginListener {
	void loginSuccess(GameUser user);

	void loginFail(int code, String errMsg);
}
