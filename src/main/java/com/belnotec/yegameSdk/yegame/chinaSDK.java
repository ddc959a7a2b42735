/*
 * Singleton entry point that game code drives in a fixed order: onAppAttachBaseContext loads
 * plugin config, init checks the network and optionally fetches an OAID, channelInit asks the
 * server for channel info and then starts the user and pay plugins. Login hands off to the user
 * plugin, whose token comes back through onLoginResult for server verification before listeners
 * see it. Pay either uses the game's order id or first requests a server order on a worker thread,
 * then hands off to the pay plugin on the main thread. The flags isInited and isLogined gate most
 * public calls, and lifecycle calls are forwarded to the single registered activity callback.
 */
package com.belnotec.yegameSdk.yegame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.OrderParams;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.ReturnCode;
import com.belnotec.yegameSdk.yegame.param.SDKParams;
import com.belnotec.yegameSdk.yegame.param.ShareParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.belnotec.yegameSdk.yegame.plugin.plgAnalytics;
import com.belnotec.yegameSdk.yegame.plugin.plgPay;
import com.belnotec.yegameSdk.yegame.plugin.plgShare;
import com.belnotec.yegameSdk.yegame.plugin.plgUser;
import com.belnotec.yegameSdk.yegame.verify.SDKToken;
import com.belnotec.yegameSdk.yegame.verify.SDKVerify;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK外部接口类
 * 使用时先调用init，再调用login
 */
public class chinaSDK {
	/**
	 * Created on the first getInstance call and reused for the rest of the process.
	 */
	private static chinaSDK instance = null;

	private Activity mContext;

	private Bundle metaData;
	private SDKParams developInfo;
	private String sdkUserID = "0";//渠道用户id
	private String userID = "0";//联运用户id
	private SDKToken tokenData = null;
	/**
	 * Holds the order id reported to listeners by onPayResult; pay sets it from the game's order
	 * when no pre-order is needed, otherwise from the server's order response.
	 */
	private String orderID_bg = "";

	private String appid = "";
	private String cpLoginKey = "";
	private String cpPayKey = "";
	/**
	 * Set only by onInit and cleared by init failures, onExit and onDestroy; login, pay, share and
	 * the other gated calls show the retry dialog while it is false.
	 */
	private boolean isInited = false;
	/**
	 * Set when server verification succeeds in onAuthResult and cleared by onLogout, onExit and
	 * onDestroy.
	 */
	private boolean isLogined = false;
	private boolean DEBUG = false;
	private int sdkChannelID = 0;//服务器返回的渠道id
	private String isCheckAccountPwd = "0";//是否需要账号密码检测,0不需要，1需要
	private String mergeAppId;
	private String mergeAppKey;
	private String mergeChannel;
	private String isBanSimulator = "0";
	private String channelInfo;
	private String mUUID;
	private int mH5Type = 0;//0=不是h5,1=h5
	/**
	 * Written by isSuccess from the server state and by onResult on init failure; reInit shows
	 * errMsg in its dialog, and channelInit uses errcode -1 to report a network failure instead of
	 * a general one.
	 */
	String errMsg = "初始化错误";
	int errcode = 0;
	public boolean emulatorNotAccess = false;
	public boolean mOAID_NOT_INIT = false;//true=不初始化oaid
	public String mChannel_real_appid = "";

	/**
	 * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
	 * posts them.
	 */
	private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
	
	/**
	 * SDK回调列表
	 */
	private List<IListener> listeners = new ArrayList<IListener>();
	/**
	 * Holds at most one callback, since setActivityCallback only adds when the list is empty.
	 */
	private List<IActivityCallback> activityCallbacks = new ArrayList<IActivityCallback>(1);
	
	private chinaSDK(){
	}

	public SDKParams getSDKParams() {
		return developInfo;
	}

	public boolean isDebug() {
		return DEBUG;
	}
	
	/**
	 * 获取SDK实例
	 */
	public static chinaSDK getInstance() {
		// No locking, so the first call should come from one thread before others use the
		// instance.
		if (instance == null) {
			instance = new chinaSDK();
		}
		return instance;
	}
	
	public String getOrderID(){
		return orderID_bg;
	}
	
	public Bundle getMetaData(){
		return metaData;
	}

	public String getMergeAppId(){
		return mergeAppId;
	}
	
	public String getMergeAppKey(){
		return mergeAppKey;
	}

	public String getMergeChannel() {
		return mergeChannel;
	}

	public int getSdkChannelID(){
		return sdkChannelID;
	}

	public String getUUID(){
		// Falls back to SDKTools.creatUUID until an OAID has been stored or setUUID has been
		// called.
		if(TextUtils.isEmpty(mUUID)){
			return SDKTools.creatUUID(mContext);
		}else{
			return mUUID;
		}
	}

	public void setUUID(String uuid){
		mUUID = uuid;
	}
	
	public void setMergeParams(String appid, String appkey){
		this.mergeAppId = appid;
		this.mergeAppKey = appkey;
		// MERGE_CHANNEL comes from the config loaded in onAppAttachBaseContext; when that config
		// is absent or lacks the key, the channel is "2".
		if(developInfo!=null&&developInfo.contains("MERGE_CHANNEL")){
			this.mergeChannel = developInfo.getString("MERGE_CHANNEL");
		}else{//未配置时使用默认值
			this.mergeChannel = "2";
		}
	}

	public String getSDKVersionCode() {
		if (developInfo != null && developInfo.contains("SDK_VERSION_CODE")) {
			return developInfo.getString("SDK_VERSION_CODE");
		}
		return "";
	}

	public String getSDKVersionLocal(){
		return "2";
	}

	public boolean isSDKShowSplash() {
		if (developInfo != null && developInfo.contains("SDK_SHOW_SPLASH")) {
			String value = developInfo.getString("SDK_SHOW_SPLASH");
			// Any value other than "true" in any letter case, or a missing key, means no splash.
			return "true".equalsIgnoreCase(value);
		}
		return false;
	}
	
	/**
	 * 设置SDK接口的回调
	 */
	public void setSDKListener(IListener _listener) {
		// Keeps only the first non-null listener: once one is registered, later ones are ignored,
		// so every listener loop below notifies at most one.
		if(listeners.contains(_listener))
			return;
		if(listeners.size() == 0 && _listener != null)
			listeners.add(_listener);
	}
	
	public void setActivityCallback(IActivityCallback callback){
		if(activityCallbacks.contains(callback))
			return;
		// Same single-slot rule as setSDKListener: the first non-null callback wins.
		if(activityCallbacks.size() == 0 && callback != null)
			activityCallbacks.add(callback);
	}
	
	public String getSDKUserID(){
		return sdkUserID;
	}
	public String getUserID(){
		return userID;
	}

	public void setSdkUserID(String sdkUserID){
		this.sdkUserID = sdkUserID;
	}

	public SDKToken getUToken(){
		return tokenData;
	}
	
	/**
	 * 初始化，这是第一个要调用的接口。请在 Application中调用。
	 */
	public void onAppAttachBaseContext(Context ctx) {
		// Must run before init, because developInfo and metaData feed getSDKVersionCode,
		// isSDKShowSplash and setMergeParams.
		PluginFactory.getInstance().loadPluginInfo(ctx);
		developInfo = PluginFactory.getInstance().getSDKParams(ctx);
		metaData = PluginFactory.getInstance().getMetaData(ctx);
	}

	/**
	 * 初始化SDK，传入游戏Activity
	 */
	public void init(Activity context, Boolean debug) {
		// A second, different game activity replaces the first, and the old one is finished so
		// only one activity is held.
		if(mContext != null && !mContext.equals(context)) {
			Log.d("MergeSDK", "Warning!Reduplicate game activity was detected.Activity will finish immediately!");
			mContext.finish();
		}
		this.mContext = context;

		// Forwards onCreate to the activity callback before any config is read; the forwarding is
		// posted, so it runs after this method returns.
		onCreate(context);
		String logDebug = SDKTools.getMetaData(context,"LOG_DEBUG");
		emulatorNotAccess = Boolean.parseBoolean(SDKTools.getMetaData(mContext,"EmulatorAccess"));
		// OAID_NOT_INIT is only applied when the meta-data is present; otherwise mOAID_NOT_INIT
		// keeps its value.
		if(!TextUtils.isEmpty(SDKTools.getMetaData(mContext,"OAID_NOT_INIT"))){
			mOAID_NOT_INIT = Boolean.parseBoolean(SDKTools.getMetaData(mContext,"OAID_NOT_INIT"));
		}
		// A LOG_DEBUG meta-data entry overrides the debug argument; for example "false" turns
		// debug off even when true was passed.
		if(logDebug != null){
			debug = Boolean.parseBoolean(logDebug);
		}
		Log.e("MergeSDK","" + debug);
		DEBUG = debug;
		// With no network, the retry dialog opens and initialization stops here.
		if (!SDKTools.isNetworkAvailable(context)) {//无网络连接
			errMsg = "网络连接失败";
			reInit();
			return;
		}
		initSDK();
	}

	public void initSDK(){
		// Guard against running initialization twice; onDestroy and onExit clear isInited so a
		// later init can run again.
		if(isInited){
			return;
		}
		if(mOAID_NOT_INIT) {
			//不初始化oaid,直接走渠道初始化
			channelInit();
		}else{
			getOAID();
		}
	}

	private void getOAID(){
		// The OAID lookup is asynchronous; channelInit only runs from the OnSupport callback, and
		// mUUID stays unchanged when the returned OAID is empty.
		MdidSdkHelper.InitSdk(mContext,true,new IIdentifierListener() {
			@Override
			public void OnSupport(boolean b, IdSupplier idSupplier) {
				if(!TextUtils.isEmpty(idSupplier.getOAID())){
					mUUID = idSupplier.getOAID();
				}
				LogUtil.i("the uuid is "+mUUID);
				channelInit();
			}
		});
	}

	private void channelInit(){
		String data = SDKVerify.channelInfo();

		// isSuccess also stores errcode and errMsg, which pick the failure code reported here.
		if(!isSuccess(data)){//初始化接口获取状态
			LogUtil.e("init faile." + errMsg);
			isInited = false;
			if(errcode == -1){
				onResult(ReturnCode.CODE_INIT_NETWORK_FAIL, errMsg);
			}else {
				onResult(ReturnCode.CODE_INIT_FAIL, errMsg);
			}
			return;
		}
		channelInfo = data;
		// Stores the server's channel id, and as a side effect the account-check, simulator and H5
		// flags, before the plugins start.
		sdkChannelID = getSdkChannelID(data);
		//插件初始化
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				initPlg(sdkChannelID);
			}
		});
	}

	private boolean isSuccess(String data) {
		if(TextUtils.isEmpty(data)){
			return false;
		}
		JSONObject json;
		try {
			json = new JSONObject(data);
			JSONObject jsonState = json.optJSONObject("state");
			// errcode and errMsg are kept on the instance so callers can report why the response
			// failed; only code 1 counts as success.
			errcode = jsonState.optInt("code",0);
			errMsg = jsonState.optString("msg");
			if(errcode != 1){
				return false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	private int getSdkChannelID(String data) {
		// Unwraps JSON nested as strings: a payload like "data":"{\"x\":1}" loses its backslashes
		// and the quotes around the braces, becoming "data":{"x":1}, so optJSONObject can read it.
		data = data.replaceAll("\\\\","");
		data = data.replaceAll("\"\\{","\\{");
		data = data.replaceAll("\\}\"","\\}");
		JSONObject json;
		try {
			json = new JSONObject(data);
			int code = json.optJSONObject("state").optInt("code",0);
			if(code == 1){
				JSONObject jsonData = json.optJSONObject("data");
				// The field is also assigned here, so the returned value and sdkChannelID stay
				// equal; on a non-1 code or parse error the previous value is returned.
				sdkChannelID = jsonData.optInt("sdkChannelID", 0);
				isCheckAccountPwd = jsonData.optString("isCheckAccountPwd","0");
				isBanSimulator = jsonData.optString("isBanSimulator","0");
				JSONObject extension = jsonData.optJSONObject("extension");
				String gameUrl = null;
				if(null != extension)
					gameUrl = extension.optString("gameUrl", "");

				// A non-empty extension.gameUrl marks the game as H5, which getOrderParams sends
				// as "1".
				if(!TextUtils.isEmpty(gameUrl)){
					mH5Type = 1;
				}else{
					mH5Type = 0;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sdkChannelID;
	}

	public String getSimulaterType(){
		return isBanSimulator;
	}

	/**
	 * 初始化SDK异常，弹窗提示
	 */
	private void reInit(){
		LogUtil.e("context:" + mContext);
		// Builds the dialog on mContext, so it needs init to have stored an activity first.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("错误");
		builder.setMessage("未初始化成功:" + errMsg);
		builder.setCancelable(true);
		builder.setPositiveButton("重试", new DialogInterface.OnClickListener() {
		
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// Retry calls initSDK directly and so skips the network check done in init.
				initSDK();
			}
		});
		builder.setNeutralButton("退出", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				// Exit finishes the activity and then ends the whole process.
				mContext.finish();
				System.exit(0);
			}
		});
		builder.show();
	}

	public String getChannelInfo(){
		return channelInfo;
	}

	private void initPlg(int channelId) {
		try {
			// User plugin starts before the pay plugin; an exception from either reports
			// CODE_INIT_FAIL, which also clears isInited.
			plgUser.getInstance().init(channelId);
			plgPay.getInstance().init(channelId);
		} catch (Exception e) {
			e.printStackTrace();
			onResult(ReturnCode.CODE_INIT_FAIL, "初始化错误:" + e.getMessage());
		}
	}

	/**
	 * 切换线程操作
	 */
	public void runOnMainThread(Runnable runnable){
		// Posting always defers the runnable to a later main-loop pass, even when the caller is
		// already on the main thread.
		if(mainThreadHandler != null){
			mainThreadHandler.post(runnable);
		} else if(mContext != null){
			mContext.runOnUiThread(runnable);
		}
	}
	
	public void login() {
		LogUtil.i("cp click login");
		if(!isInited) {
			this.reInit();
			return;
		}
		
		// An already logged-in user gets the stored token again at once, with no plugin call.
		if(this.isLogined) {
			LogUtil.i("islogined");
			for (IListener listener : listeners) {
				listener.onLoginResult(tokenData);
			}
			return;
		}
		// When the server requires account and password checking, this overload stops here;
		// login(String) carries the credentials instead.
		if("1".equals(isCheckAccountPwd)){//需要账号密码登录
			LogUtil.d("showLoginDialog");
			return;
		}
		this.doLogin();
	}

	/**
	 * 参数为账号密码
	 */
	public void login(final String customData) {
		if(!isInited) {
			this.reInit();
			return;
		}
		
		if(this.isLogined){
			return;
		}

		// Credentials are passed as-is to the user plugin; the result comes back through
		// onLoginResult.
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				plgUser.getInstance().login(customData);
			}
		});
	}
	
	/**
	 * 如果SDK和渠道能支持切换账号功能，
	 * 用于打开登录界面，用户在该界面进行切换账号操作。
	 * 成功登录后会回调登录接口。
	 * 如果不支持，则和login接口一致。
	 */
	public void switchLogin() {
		if(!isInited) {
			this.reInit();
			return;
		}
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				plgUser.getInstance().switchLogin();
			}
		});
	}

	private void getUserInfo(SDKToken data) {
		// The token only carries an extension once verification has succeeded, so a null token
		// means there is nothing to read.
		if(data == null){//验证成功后才有extension
			return;
		}
		String extension = data.getExtension();
		// Extensions without a brace are not JSON objects and are skipped before parsing.
		if (!extension.contains("{")) {
			return;
		}
		JSONObject jsonState;
		try {
			jsonState = new JSONObject(extension);
			String user = jsonState.optString("user", "");
			String pwd = jsonState.optString("pwd", "");
			appid = jsonState.optString("appid", "");
			cpLoginKey = jsonState.optString("cpLoginKey", "");
			cpPayKey = jsonState.optString("cpPayKey", "");
			String gameUrl = jsonState.optString("gameUrl","");

			// Only non-empty user and pwd values are written to shared preferences, so earlier
			// saved values are not overwritten with blanks.
			if(!TextUtils.isEmpty(user)){
				SDKTools.setSharePreferences(mContext,"user", user);
			}
			if(!TextUtils.isEmpty(pwd)){
				SDKTools.setSharePreferences(mContext,"pwd", pwd);
			}
			if(!TextUtils.isEmpty(gameUrl)){
				mH5Type = 1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void doLogin() {
		// Clearing the flag makes onAuthResult report a failed verification instead of calling
		// login again.
		isCheckAccountPwd = "0";//不走sdk UI登录过程
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				plgUser.getInstance().login();
			}
		});
	}
	
	/**
	 * 调用登出接口，将在用户注销时自动被调用
	 * onLogout会被替换为登出之前的回调接口，登出后账号切换到游戏登陆，
	 * 登出不会做任何追加的操作，均丢给游戏处理
	 */
	public void logout() {
		if(!isInited) {
			this.reInit();
			return;
		}
		
		// Logging out when no one is logged in does nothing.
		if(!this.isLogined){
			return;
		}

		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				plgUser.getInstance().logout();
			}
		});
	}
	
	/**
	 * 充值
	 * 
	 * @param payParams 支付参数，由参数类产生
	 */
	public void pay(final PayParams payParams,boolean isNeedOrder) {
		if(!isInited){
			this.reInit();
			return;
		}
		//不需要下单接口时直接支付
		if(!isNeedOrder){
			orderID_bg = payParams.getOrderID();
			switchPay(payParams);
			return;
		}
		//预下单
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The order request runs on a worker thread; its result is handled back on the
				// activity's UI thread.
				final String result = SDKVerify.order(getOrderParams(payParams));
				mContext.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (result == null) {
							LogUtil.e("获取订单失败,result:" + result);
							onResult(ReturnCode.CODE_PAY_FAIL, "获取订单失败,result:" + result);
							return;
						}
						try {
							JSONObject json = new JSONObject(result);
							JSONObject jsonState = json.optJSONObject("state");
							JSONObject jsonData = json.optJSONObject("data");
							int code = jsonState.optInt("code", 0);
							// Any state code other than 1 ends the payment with CODE_PAY_FAIL and
							// no plugin call.
							if (code != 1) {
								String msg = jsonState.optString("msg", "获取订单失败");
								onResult(ReturnCode.CODE_PAY_FAIL, "获取订单失败");
								LogUtil.e("获取订单失败. state = " + code + "; msg = " + msg);
								return;
							}
							LogUtil.e("获取订单成功,result:" + result);
							// The server's order id and extension replace the game's values on
							// payParams before the plugin sees them.
							orderID_bg = jsonData.optString("orderID");
							String extension = jsonData.optString("extension");
							payParams.setOrderID(orderID_bg);
							payParams.setExtension(extension);
						} catch (JSONException e) {
							LogUtil.e("获取订单异常,result:" + result);
							e.printStackTrace();
							onResult(ReturnCode.CODE_PAY_FAIL, "获取订单失败");
							return;
						}
						switchPay(payParams);
					}
				});

			}
		}).start();
	}

	private void switchPay(PayParams payParams){
		// Refreshes appid and the cp keys from the verified token extension before each payment.
		getUserInfo(tokenData);
		doPlgPay(payParams);
	}

	/**
	 * 插件支付
	 * @param payParams
	 */

	private void doPlgPay(final PayParams payParams) {
		LogUtil.i(payParams.toString());
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				LogUtil.d("payParams::"+payParams);
				plgPay.getInstance().pay(payParams);
			}
		});
	}

	private OrderParams getOrderParams(PayParams payParams) {
		OrderParams orderParams = new OrderParams();
		// mH5Type is 0 or 1, so the flag is sent as "0" or "1".
		orderParams.setIsH5game(mH5Type+"");//是否h5
		orderParams.setIsClientPay("1");//SDK接入
		// userID is "0" until verification, so an order placed before login carries uid 0; a
		// non-numeric id would make parseInt throw.
		orderParams.setUid(Integer.parseInt(userID));
		orderParams.setNums(payParams.getBuyNum());
		// Amounts are in cents: price 6 with buy number 2 gives money 600 and total 1200.
		orderParams.setMoney(payParams.getPrice() * 100);
		orderParams.setTotal(payParams.getPrice() * payParams.getBuyNum() * 100);//单位都是为分
		orderParams.setGameOrder(payParams.getOrderID());
		orderParams.setProductID(payParams.getProductID());
		orderParams.setProductName(payParams.getProductName());
		orderParams.setRoleID(payParams.getRoleID());
		orderParams.setRoleName(payParams.getRoleName());
		orderParams.setRoleLevel(payParams.getRoleLevel());
		orderParams.setServerID(payParams.getServerID());
		orderParams.setServerName(payParams.getServerName());
		orderParams.setNotifyUrl(payParams.getPayNotifyUrl());
		orderParams.setExtension(payParams.getExtension());
		return orderParams;
	}

	/**
	 * 实名制接口
	 */
	public void realName() {
		if(!isInited) {
			this.reInit();
			return;
		}
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				plgUser.getInstance().realNameRegister();
			}
		});
	}
	
	/**
	 * 分享接口
	 */
	public void share(final ShareParams params) {
		if(!isInited) {
			this.reInit();
			return;
		}
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				plgShare.getInstance().share(params);
			}
		});
	}
	public Activity getContext() {
		return mContext;
	}

	public void onResult(int code, String msg) {
		// An init failure reported by any path, plugin or server, clears isInited and keeps the
		// message for the retry dialog.
		if(code == ReturnCode.CODE_INIT_FAIL){
			this.isInited = false;
			errMsg = msg;
			LogUtil.e("init faile!!!" + errMsg);
		}
		for (IListener _listener : listeners) {
			_listener.onResult(code,msg);
		}
	}

	/**
	 *用户数据接口
	 *@param extraData 用户数据类
	 * 重要，请务必在各种场景都调用
	 */
	public void submitExtraData(final UserExtraData extraData) {
		// Before login this reports CODE_NO_LOGIN and sends nothing, since tokenData is needed to
		// fill the user id and name.
		if(!this.isLogined) {
			onResult(ReturnCode.CODE_NO_LOGIN, "用户未登录");
			return;
		}
		//用户数据设置
		extraData.setUserID(tokenData.getUserID());
		extraData.setUserName(tokenData.getSdkUsername());
		// The plugin is told on the calling thread; the server report runs afterwards on its own
		// thread.
		plgUser.getInstance().submitExtraData(extraData);
		//上报用户数据
		new Thread(new Runnable() {
			@Override
			public void run() {
				SDKVerify.submitExtraData(extraData);
			}
		}).start();
	}


	/**
	 *线上充值成功，渠道通知接口
	 */
	public void onPayNotify(final String notifyParams) {
		// The notify request runs on a new thread so the caller is not blocked.
		new Thread(new Runnable() {
			@Override
			public void run() {
				SDKVerify.payNotify(notifyParams);
			}
		}).start();
	}

	/**
	 * 礼包码兑换
	 */
	public void postGiftCode(final String params) {
		if(!this.isInited) {
			this.reInit();
			return;
		}
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				plgUser.getInstance().postGiftCode(params);
			}
		});
	}

	/**
	 * 防沉迷查询
	 */
	public void queryAntiAddiction() {
		if(!this.isInited) {
			this.reInit();
			return;
		}
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				plgUser.getInstance().queryAntiAddiction();
			}
		});
	}

	/**
	 * 登录接口，成功后有token，必须验证token
	 * 在SDKListener的 onLoginResult中返回
	 */
	public void onLoginResult(final String result) {
		// The channel's raw result is verified by the server on a worker thread, and the outcome
		// is handled on the activity's UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				final SDKToken data = SDKVerify.auth(result);//联运sdk服务器验证token
				mContext.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onAuthResult(data);
					}
				});
			}
		}).start();
	}

	private void onAuthResult(SDKToken data){
		// On success the ids and token are stored and isLogined set before listeners run, so a
		// listener can call submitExtraData or pay straight away.
		if(data.isSuc()){
			sdkUserID = data.getSdkUserID();
			userID = data.getUserID();
			tokenData = data;
			isLogined = true;
			for (IListener _listener : listeners) {
				_listener.onLoginResult(data);
			}
			// Reads keys and credentials from the verified token's extension after listeners have
			// been notified.
			getUserInfo(tokenData);
		}else{
			// With account checking on, a failed verification goes back through login instead of
			// reporting CODE_VERIFY_FAIL.
			if("1".equals(isCheckAccountPwd)){
				this.login();
			}else{
				LogUtil.e("验证失败:" + data.getErrorMsg());
				onResult(ReturnCode.CODE_VERIFY_FAIL, "msg:" + data.getErrorMsg());
				showToast("验证失败");
			}

		}
	}


	/**
	 * 注销或用户处于未登录或登陆状态切换时的回调
	 */
	public void onLogout() {
		LogUtil.d("onLogout");
		// Clears the login flag first, so listeners reacting to the logout see the user as logged
		// out.
		this.isLogined = false;
		for (IListener _listener : listeners) {
			_listener.onLogout();
		}
		//统计登出
		plgAnalytics.getInstance().logout();
		// Resets the account-check flag so the next login starts without the account-and-password
		// path.
		isCheckAccountPwd = "0";
	}
	
	/**
	 * 初始化成功后的回调
	 */
	public void onInit() {
		// Marks initialization complete; the log line runs once per registered listener.
		this.isInited = true;
		for (IListener _listener : listeners) {
			_listener.onInit();
			LogUtil.e("init success!!!");
		}
	}

	/**
	 * 支付成功的回调
	 */
	public void onPayResult() {
		for (IListener _listener : listeners) {
			// Reports orderID_bg, the order from the most recent pay call.
			_listener.onPayResult(orderID_bg);
		}
	}
	
	/**
	 * 退出游戏的回调
	 */
	public void onExit() {
		// Clears both flags, so the next session needs init and login again.
		this.isInited = this.isLogined = false;
		for (IListener _listener : listeners) {
			_listener.onExit();
		}
	}
	

	
	/**
	 * 从主工程中抛过的回调，用于SDK中Activity回调
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Forwarded on the calling thread to the single registered callback.
		if(activityCallbacks != null) {
			for(IActivityCallback _callback : activityCallbacks) {
				LogUtil.e("onActivityResult");
				_callback.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * 从主工程中抛过的window回调，用于SDK中Activity生命周期的回调
	 */
	public void onCreate(final Activity activity) {
		Log.e("MergeSDK","onCreate"+activity);
		// Posted to the main thread, so a callback registered right after this call still receives
		// it.
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				if(activityCallbacks != null) {
					for(IActivityCallback _callback : activityCallbacks) {
						LogUtil.e("onCreate");
						_callback.onCreate(activity);
					}
				}
			}
		});
	}

	/**
	 * 从主工程中抛过的回调，用于SDK中Activity生命周期的回调
	 */
	public void onCreate() {
		if(activityCallbacks != null) {
			for(IActivityCallback _callback : activityCallbacks) {
				LogUtil.e("onCreate");
				_callback.onCreate();
			}
		}
	}

	/***
	 * 从主工程中抛过的回调，用于SDK中Activity生命周期的回调
	 */
	public void onStart() {
		// The callback runs about 800 ms later on the looper of the calling thread, which must
		// have one.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(activityCallbacks != null) {
					for(IActivityCallback _callback : activityCallbacks) {
						LogUtil.e("onStart");
						_callback.onStart();
					}
				}
			}
		},800);
	}

	/**
	 * 从主工程中抛过的回调，用于SDK中Activity生命周期的回调
	 */
	public void onPause() {
		if(activityCallbacks != null) {
			for(IActivityCallback _callback : activityCallbacks) {
				LogUtil.e("onPause");
				_callback.onPause();
			}
		}
	}

	/**
	 * 从主工程中抛过的回调，用于SDK中Activity生命周期的回调
	 */
	public void onResume() {
		if(activityCallbacks != null) {
			for(IActivityCallback _callback : activityCallbacks) {
				LogUtil.e("onResume");
				_callback.onResume();
			}
		}
	}

	/**
	 * 从主工程中抛过的回调，用于SDK中Activity生命周期的回调
	 */
	public void onNewIntent(Intent newintent) {
		if(activityCallbacks != null) {
			for(IActivityCallback _callback : activityCallbacks) {
				LogUtil.e("onNewIntent");
				_callback.onNewIntent(newintent);
			}
		}
	}

	/**
	 * 从主工程中抛过的回调，用于SDK中Activity生命周期的回调
	 */
	public void onStop() {
		if(activityCallbacks != null) {
			for(IActivityCallback _callback : activityCallbacks) {
				LogUtil.e("onStop");
				_callback.onStop();
			}
		}
	}

	/**
	 * 从主工程中抛过的回调，用于SDK中Activity生命周期的回调
	 */
	public void onDestroy() {
		if(activityCallbacks != null) {
			for(IActivityCallback _callback : activityCallbacks) {
				LogUtil.e("onDestroy");
				_callback.onDestroy();
			}
		}
		// Both flags are cleared after the callback runs, so a new activity must init and log in
		// again.
		isLogined = isInited = false;
	}

	/**
	 * 从主工程中抛过的回调，用于SDK中Activity生命周期的回调
	 */
	public void onRestart() {
		if(activityCallbacks != null) {
			for(IActivityCallback _callback : activityCallbacks) {
				LogUtil.e("onRestart");
				_callback.onRestart();
			}
		}
	}
	public void showToast(final String msg){
		LogUtil.e("" + msg);
		// Without a stored activity the message is only logged.
		if(null == mContext){
			return;
		}
		runOnMainThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, msg,Toast.LENGTH_SHORT).show();
			}
		});

	}
}
