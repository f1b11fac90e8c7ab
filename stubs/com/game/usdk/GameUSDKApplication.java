// Stand-in for the GameUSDK channel SDK's Application.
package com.game.usdk;

import android.app.Application;

public class GameUSDKApplication extends Application {
}
