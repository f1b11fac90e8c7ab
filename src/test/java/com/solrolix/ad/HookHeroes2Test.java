/*
 * Robolectric tests that drive HookHeroes2 through its lifecycle and through SDKHelper's entry
 * points, then check the GameUSDK log and what reaches the game's native callbacks.
 * ShadowSDKHelper takes the place of the three native methods and records each result in a static
 * list, which is cleared before every test. Activity.runOnUiThread runs at once on the main
 * thread, and the activity's GLSurfaceView runs queued events at once, so results can be asserted
 * right after each call. tearDown puts a plain GameUSDK back through reflection, so an override
 * set by one test does not carry into the next.
 */
package com.solrolix.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import com.game.usdk.GameUSDK;
import com.game.usdk.listener.GameULoginListener;
import com.game.usdk.listener.GameUPayListener;
import com.game.usdk.model.GameUOrder;
import com.solrolix.sdkhelper.SDKHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Registering the shadow routes SDKHelper's native methods to the implementations below, so
 * libgame.so is not needed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HookHeroes2Test.ShadowSDKHelper.class)
public class HookHeroes2Test {

	// The game's native side (libgame.so): keeps what reaches it
	@Implements(SDKHelper.class)
	public static class ShadowSDKHelper {
		/**
		 * The list is static and so outlives each test. setUp clears it, and the test's game field
		 * points at this same list.
		 */
		static List<String> game = new ArrayList<>();

		@Implementation
		protected static void nativeOnLogin(String result) {
			// Login results are prefixed "login" and logout results "logout", while pay results
			// are stored bare, so one list can show which callback fired.
			game.add("login" + result);
		}

		@Implementation
		protected static void nativeOnPay(String result) {
			game.add(result);
		}

		@Implementation
		protected static void nativeOnLogout(String result) {
			game.add("logout" + result);
		}
	}

	/**
	 * These are single-quoted JSON values. The pay test expects price 6.00 to arrive as
	 * realPayMoney=6.0, game_coin 100 as radio=100 and server_id '3' as serverId=3.
	 */
	private static final String ORDER = "{'price':'6.00','order_id':'o','productId':'p','productName':'n',"
			+ "'server_id':'3','server_name':'s','role_id':'r','role_name':'h','game_coin':'100','order_time':'t',"
			+ "'sign':'g','ext':'x'}";
	/**
	 * The submitRoleData test expects role_lv 12 to arrive as roleLevel=12 and data_type 2 as
	 * dataType=2. No create time is given, so roleCTime logs empty rather than null.
	 */
	private static final String ROLE = "{'data_type':'2','server_id':'3','server_name':'s','role_id':'r',"
			+ "'role_name':'h','role_lv':'12','balance':'50','vip_lv':'1','party_name':'p'}";

	private ActivityController<HookHeroes2> controller;
	private List<String> game = ShadowSDKHelper.game;

	@Before
	public void setUp() {
		game.clear();
		// setup() creates, starts and resumes the activity, so every test begins with the SDK
		// initialised and the window showing.
		controller = Robolectric.buildActivity(HookHeroes2.class).setup();
	}

	@After
	public void tearDown() throws Exception {
		swap(new GameUSDK());
	}

	// Puts a test's own SDK in place of the stand-in
	private static void swap(GameUSDK sdk) throws Exception {
		// This ties the tests to the private field name "instance". If that field is renamed,
		// getDeclaredField throws NoSuchFieldException.
		Field instance = GameUSDK.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, sdk);
	}

	/**
	 * Returns the messages logged under tag that start with prefix, in log order. An empty prefix
	 * keeps every message.
	 */
	private static List<String> logs(String tag, String prefix) {
		List<String> msgs = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(prefix)) {
				msgs.add(item.msg);
			}
		}
		return msgs;
	}

	/**
	 * Only the HIDE_NAVIGATION bit is checked; the other immersive flags are not.
	 */
	private boolean navigationHidden() {
		return (controller.get().getWindow().getDecorView().getSystemUiVisibility()
				& View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
	}

	@Test
	public void start() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
		assertEquals(Arrays.asList("init appId=YOUR_TALKINGDATA_APP_ID channel=GameUSDK"), logs("TalkingDataGA", ""));
		assertTrue((controller.get().getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// containsAll ignores order and extra entries, so this checks only that onCreate and init
		// were each logged.
		assertTrue(logs("GameUSDK", "").containsAll(Arrays.asList("onCreate", "init")));
	}

	@Test
	public void lifecycleReachesSdk() {
		controller.pause().stop().restart().start().resume().newIntent(new Intent());
		controller.get().onConfigurationChanged(new Configuration());
		// Request code 7 shows up in the log as "onActivityResult 7".
		controller.get().onActivityResult(7, 0, null);
		controller.pause().stop().destroy();
		assertTrue(logs("GameUSDK", "").containsAll(Arrays.asList("onStart", "onRestart", "onPause", "onResume",
				"onStop", "onDestroy", "onActivityResult 7", "onNewIntent", "onConfigurationChanged")));
	}

	@Test
	public void hidesNavigationBarOnResumeAndFocus() {
		assertTrue(navigationHidden());
		// Clearing every flag first shows that regaining window focus hides the bar again, not
		// only resume.
		controller.get().getWindow().getDecorView().setSystemUiVisibility(0);
		controller.windowFocusChanged(true);
		assertTrue(navigationHidden());
	}

	@Test
	public void logsKeyHash() throws Exception {
		// Any bytes serve as a certificate. The expected hash is computed here with
		// java.util.Base64, independently of AndroidUtil.
		byte[] cert = {1, 2, 3};
		String name = RuntimeEnvironment.getApplication().getPackageName();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name)
				.signatures = new Signature[] {new Signature(cert)};
		// A second activity is needed because the signature was installed after the activity from
		// setUp had already been set up.
		Robolectric.buildActivity(HookHeroes2.class).setup();
		String hash = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(cert));
		assertEquals(Arrays.asList("KeyHash:" + hash), logs("AndroidUtil", "KeyHash"));
	}

	@Test
	public void login() throws Exception {
		SDKHelper.login();
		// The default login succeeds with a random UUID as pst, which is 36 characters of
		// lowercase hex and dashes, and errcode 0.
		assertTrue(game.get(0).matches("login\\{\"errcode\":0,\"clientid\":\"\",\"pst\":\"[-0-9a-f]{36}\",\"desc\":\"\"}"));

		swap(new GameUSDK() {
			@Override
			public void login(Activity activity, GameULoginListener listener) {
				// Failure code 5 is not passed through: the game receives errcode -1 with the
				// message as desc, and a toast shows the message.
				listener.loginFail(5, "no");
			}
		});
		SDKHelper.login();
		assertEquals("登录失败：\nno", ShadowToast.getTextOfLatestToast());
		assertEquals("login{\"errcode\":-1,\"clientid\":\"\",\"pst\":\"\",\"desc\":\"no\"}", game.get(1));
	}

	@Test
	public void switchAccountLogsGameOut() {
		GameUSDK.getInstance().logout();
		// The SDK's logout fires the switch-account listener, and the game receives an empty
		// result, recorded here as just "logout".
		assertEquals(Arrays.asList("logout"), game);
	}

	@Test
	public void pay() throws Exception {
		SDKHelper.pay(ORDER);
		assertTrue(logs("GameUSDK", "pay").get(0).contains("realPayMoney=6.0, radio=100, serverId=3"));
		// The default pay fails with code 1 and message "unpaid"; the game receives errcode -1
		// with desc "unpaid1", the message followed by the code.
		assertEquals(Arrays.asList("{\"errcode\":-1,\"desc\":\"unpaid1\"}"), game);

		// With the ext key renamed, the order is dropped before the SDK's pay is called, so
		// neither the log nor the game list grows.
		SDKHelper.pay(ORDER.replace("ext", "other"));
		assertEquals(1, logs("GameUSDK", "pay").size());
		assertEquals(1, game.size());

		swap(new GameUSDK() {
			@Override
			public void pay(Activity activity, GameUOrder order, GameUPayListener listener) {
				listener.paySuccess();
			}
		});
		SDKHelper.pay(ORDER);
		swap(new GameUSDK() {
			@Override
			public void pay(Activity activity, GameUOrder order, GameUPayListener listener) {
			}
		});
		SDKHelper.pay(ORDER);
		// The success reached the game at once, bringing the list to 2. The unanswered pay
		// produces errcode -1 with an empty desc only after the pause and resume below.
		assertEquals(2, game.size());
		controller.pause().resume();
		assertEquals(Arrays.asList("{\"errcode\":0,\"desc\":\"\"}", "{\"errcode\":-1,\"desc\":\"\"}"), game.subList(1, 3));
	}

	@Test
	public void submitRoleData() {
		SDKHelper.submitRoleData(ROLE);
		assertEquals(Arrays.asList("reportData dataType=2, zoneId=3, zoneName=s, roleId=r, roleName=h, "
				+ "partyName=p, vipLevel=1, balance=50, roleLevel=12, roleCTime="), logs("GameUSDK", "report"));

		// A fractional role_lv of 1.5 rejects the role data, so reportData is not logged a second
		// time.
		SDKHelper.submitRoleData(ROLE.replace("12", "1.5"));
		assertEquals(1, logs("GameUSDK", "report").size());
	}

	@Test
	public void exitAsksToConfirm() {
		SDKHelper.exitGame("");
		// No dialog button is pressed, so only the confirmation prompt is checked.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
