// Stand-in for TalkingData analytics: logs the app id and channel it is started with.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TalkingDataGA {
	public static void init(Context context, String appId, String channelId) {
		Log.i("TalkingDataGA", "init appId=" + appId + " channel=" + channelId);
	}
}
