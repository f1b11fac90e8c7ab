/*
 * Starts TalkingData analytics with an app ID and the "GameUSDK" channel, after the GameUSDK
 * application's own startup.
 */
package com.solrolix.ad;

import com.game.usdk.GameUSDKApplication;
import com.tendcloud.tenddata.TalkingDataGA;

public class MainApplication extends GameUSDKApplication {
	@Override
	public void onCreate() {
		super.onCreate();
        // TalkingData 初始化：应用ID、渠道
        TalkingDataGA.init(this, "YOUR_TALKINGDATA_APP_ID", "GameUSDK");
	}
}
