/*
 * Connects a Cocos2d-x game to GameUSDK: the activity passes each lifecycle event to the SDK and
 * offers login, pay, exit and role-report calls. Pay and role-report take JSON strings, and the
 * SDK's outcomes go back to the game as JSON through SDKHelper. onLogin and onPay pack results
 * into objects whose errcode is 0 on success and -1 on failure. The startPay flag is shared by
 * pay, its listener and onResume, so a payment screen that returns without any callback is still
 * reported as a failure. SDKHelper is initialised in onCreate before initSDK registers listeners
 * that report through it.
 */
package com.solrolix.ad;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.solrolix.sdkhelper.SDKHelper;
import com.solrolix.util.AdKeyManager;
import com.solrolix.util.AndroidUtil;
import com.game.usdk.GameUSDK;
import com.game.usdk.listener.GameUExitListener;
import com.game.usdk.listener.GameUInitListener;
import com.game.usdk.listener.GameULoginListener;
import com.game.usdk.listener.GameUPayListener;
import com.game.usdk.listener.GameUSwitchAccountListener;
import com.game.usdk.model.GameUGameData;
import com.game.usdk.model.GameUOrder;
import com.game.usdk.model.GameUser;
import com.game.usdk.xutils.tools.utils.ToastUtil;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class HookHeroes2 extends Cocos2dxActivity {
	
	private static String TAG = "cocos2d";
    /**
     * True from the moment pay hands an order to the SDK until a pay callback clears it or the
     * activity next resumes.
     */
    private boolean startPay = false;
    
    static {
        // Loads the native game library once, when the class is first loaded, before any activity
        // instance exists.
        System.loadLibrary("game");
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Keeps the screen from sleeping while this window is visible.
        getWindow().setFlags(
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
        		WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        AndroidUtil.init(this);
		AndroidUtil.printKeyHash();

		AdKeyManager.init(this);

		// mGLSurfaceView is set up by super.onCreate in Cocos2dxActivity, so this call has to stay
		// after it.
		SDKHelper.init(this, mGLSurfaceView);
		initSDK(savedInstanceState);
		
    }
    
    // for init sdk
    private void initSDK(Bundle savedInstanceState) {
    	// 切换账号监听
    	GameUSDK.getInstance().setSwitchAccountListener(new GameUSwitchAccountListener() {
			@Override
			public void logoutSuccess() {
				// 注销时这里的userid是空字符串
				SDKHelper.onLogout("");
			}

			@Override
			public void logoutFail(int code, String errMsg) {
				Log.e("GameUSDK", "logoutFail,code=" + code + "msg:" + errMsg);
				// A failed logout is still reported to the game as a logout with an empty user id,
				// the same as a successful one.
				SDKHelper.onLogout("");
			}
		});
    	
    	// The SDK receives the saved state before init is called.
    	GameUSDK.getInstance().onCreate(savedInstanceState);
    	
    	// 游戏调用初始化，失败时弹出提示
		GameUSDK.getInstance().init(HookHeroes2.this, new GameUInitListener() {
			@Override
			public void initSuccess() {
				//初始化成功
			}
			
			@Override
			public void initFail(int code, String msg) {
				// An init failure only shows a toast; nothing is reported to the game through
				// SDKHelper.
				ToastUtil.toast(HookHeroes2.this, "初始化失败，code:" + code + ",msg:" + msg);
			}
		});
	}
    
    @Override
    public void onStart() {
    	super.onStart();
    	GameUSDK.getInstance().onStart();
    	
    }
    
    @Override
	protected void onRestart() {
		super.onRestart();	
		GameUSDK.getInstance().onRestart();
	}

    @Override
    protected void onPause() {
    	super.onPause();
    	GameUSDK.getInstance().onPause();
    }

    @Override
    protected void onResume() {
    	Log.e(TAG, "onResume, startPay:" + startPay);
		super.onResume();
		GameUSDK.getInstance().onResume();
		// System bars are hidden again on every resume, and also whenever the window regains focus
		// below.
		AndroidUtil.hideToolbar();

		// Check if return from Pay without a result from the pay listener
		if (startPay) {
			startPay = false;
			// Clearing the flag first limits this to one report per pay attempt; a payment screen
			// that returns with no callback sends {"errcode":-1,"desc":""}.
			onPay(-1, "");
		}
    }
    
    @Override
	public void onStop() {
		super.onStop();
		GameUSDK.getInstance().onStop();
	}
    
	@Override
	public void onDestroy() {
		super.onDestroy();
		GameUSDK.getInstance().onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameUSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		GameUSDK.getInstance().onNewIntent(intent);
	}
	
	@Override
    public void onBackPressed() {
        super.onBackPressed();
    }
	
	@Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            AndroidUtil.hideToolbar();
        }
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		GameUSDK.getInstance().onConfigurationChanged(newConfig);
	}
	
	/**
	 * Sends {errcode, clientid, pst, desc} to the game; if put throws, the error is only printed
	 * and the possibly partial object is still sent.
	 */
	private void onLogin(int errcode, String clientid, String pst, String desc) {
		JSONObject retJSON = new JSONObject();
		try {
			retJSON.put("errcode", errcode);
			retJSON.put("clientid", clientid);
			retJSON.put("pst", pst);
			retJSON.put("desc", desc);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SDKHelper.onLogin(retJSON.toString());
	}
	
	public void login() {
		// Success sends errcode 0 with the user's token as pst and an empty clientid; failure
		// shows a toast, logs, and sends -1 with the SDK message as desc.
		GameUSDK.getInstance().login(this, new GameULoginListener() {
			@Override
			public void loginSuccess(GameUser user) {
				// 用户 token 作为 pst 传给游戏
				onLogin(0, "", user.getToken(), "");
			}
			@Override
			public void loginFail(int code, String errMsg) {
				ToastUtil.toast(HookHeroes2.this, "登录失败：\n" + errMsg);
				Log.e(TAG, "登录失败：\n"+errMsg);
				onLogin(-1, "", "", errMsg);
			}
		});
	}
	
	// for exit
	public void exitGame(String paramStr) {
		// The process ends with System.exit only once the SDK's exit listener reports success.
		GameUSDK.getInstance().exit(HookHeroes2.this, new GameUExitListener() {
			@Override
			public void exitSuccess() {
				System.exit(0);
			}
		});
	}
	
	/**
	 * Sends {errcode, desc} to the game as the result of a pay attempt.
	 */
	private void onPay(int errcode, String desc) {
		JSONObject retJSON = new JSONObject();
		try {
			retJSON.put("errcode", errcode);
			retJSON.put("desc", desc);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SDKHelper.onPay(retJSON.toString());
	}
	
	// for Pay
	public void pay(String paramStr) {		
		// paramStr must be a JSON object holding all twelve keys read below; price, server_id and
		// game_coin are read as strings and then parsed as numbers.
		float money;		        // 商品金额
		String order_id;            // order_id->cpOrderId 订单ID
		String productId;			// 游戏物品唯一标识
		String productName;			// productName 商品名称
		int    server_id;			// 服务器ID
		String server_name;			// 服务器名称
		String role_id;				// 角色ID
		String role_name;			// 角色名称
		int 	game_coin;      // 游戏内的物品数量
		String order_time;        // 平台订单时间
		String sign;              // 平台订单签名
		String ext;               // 额外透传信息
		
		// A missing key or bad number logs and returns before startPay is set, so the game gets no
		// pay result at all; for example "server_id":"s1" fails parseInt and aborts, while
		// "price":"6.0" gives money 6.0.
		try {
			JSONObject jsonobj = new JSONObject(paramStr);
			
			String money_str = jsonobj.getString("price");
			money = Float.parseFloat(money_str);
			order_id = jsonobj.getString("order_id");
			productId = jsonobj.getString("productId");
			productName = jsonobj.getString("productName");
			String zoneId = jsonobj.getString("server_id");
			server_id = Integer.parseInt(zoneId);
			server_name = jsonobj.getString("server_name");
			role_id = jsonobj.getString("role_id");
			role_name = jsonobj.getString("role_name");
			String coin_str = jsonobj.getString("game_coin");
			game_coin = Integer.parseInt(coin_str);
			order_time = jsonobj.getString("order_time");
			sign = jsonobj.getString("sign");
			ext = jsonobj.getString("ext");
		} catch (JSONException e) {
			Log.e(TAG, "pay:" + e.toString());
			return;
		} catch (NumberFormatException e) {
			Log.e(TAG, "pay:" + e.toString());
			return;
		}
		
		GameUOrder order = new GameUOrder();
        order.setCpOrderId(order_id);//cp商订单号
        order.setProductId(productId);//商品唯一标识
        order.setProductName(productName);//道具名称
        order.setRealPayMoney(money);//商品金额
        order.setRadio(game_coin);//游戏内的物品数量
        order.setServerId(server_id); //游戏服务器id
        order.setServerName(server_name);//服务器名称
        order.setRoleId(role_id);//角色id
        order.setRoleName(role_name);//角色名称
        order.setOrderTime(order_time);
        order.setSign(sign);
        order.setExt(ext);
        
        // Dealing with Pay Callback
    	startPay = true;
		// startPay was set just before this call so onResume can spot a return from the payment
		// screen with no callback.
		GameUSDK.getInstance().pay(HookHeroes2.this, order, new GameUPayListener() {
			@Override
			public void paySuccess() {
				// 支付成功
				startPay = false;
				onPay(0, "");
			}
			@Override
			public void payFail(int code, String msg) {
				Log.e(TAG, "支付失败，msg:" + msg);
				startPay = false;
				// desc is the message followed directly by the code, so message "cancel" with code
				// 2 gives "cancel2".
				onPay(-1, msg + code);
				Log.e(TAG, "code:"+code+"; msg:"+msg);
			}
		});
	}
	
	
	// for submit Role Info
	public void submitRoleData(String params) {
		int    data_type;        // 数据类型
		String server_id;
		String server_name;
		String role_id;
		String role_name;
		int    role_lv;
		int    balance = 0;
		String vip_lv;
		String party_name;
		// role_ct is never read from params, so the role creation time is always reported as an
		// empty string.
		String role_ct = "";
		
		// data_type, role_lv and balance are parsed from strings; any missing key or bad number
		// logs and returns without reporting anything.
		try {
			JSONObject jsonobj = new JSONObject(params);
			
			String type_str = jsonobj.getString("data_type");
			data_type = Integer.parseInt(type_str);
			
			server_id = jsonobj.getString("server_id");
			server_name = jsonobj.getString("server_name");
			role_id = jsonobj.getString("role_id");
			role_name = jsonobj.getString("role_name");
			String role_level = jsonobj.getString("role_lv");
			role_lv = Integer.parseInt(role_level);
			
			String balance_str = jsonobj.getString("balance");
			balance = Integer.parseInt(balance_str);
			vip_lv = jsonobj.getString("vip_lv");
			party_name = jsonobj.getString("party_name");
		} catch (JSONException e) {
			Log.e(TAG, "submitRoleData:" + e.toString());
			return;
		} catch (NumberFormatException e) {
			Log.e(TAG, "submitRoleData:" + e.toString());
			return;
		}
		
		GameUGameData roleInfo = new GameUGameData();
        roleInfo.setDataType(data_type);
        roleInfo.setZoneId(server_id);//大区ID			
        roleInfo.setZoneName(server_name);//大区名称
        roleInfo.setRoleId(role_id);//角色ID
        roleInfo.setRoleName(role_name);//角色名称
        roleInfo.setPartyName(party_name);//所属帮派
        roleInfo.setVipLevel(vip_lv);//vip等级
        roleInfo.setBalance(balance);//角色游戏币余额
        roleInfo.setRoleLevel(role_lv);//角色等级
        roleInfo.setRoleCTime(role_ct);//角色创建时间
        
        // No result of the report is passed back to the game.
        GameUSDK.getInstance().reportData(roleInfo); // 上报角色信息
	}
}
