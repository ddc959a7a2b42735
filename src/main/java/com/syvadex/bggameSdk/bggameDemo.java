/*
 * Demo activity that wires buttons to a game SDK singleton for login, real-name check, account
 * switch, role data submission, payment, logout and exit. In onCreate it registers a listener
 * first and then initializes the SDK, either at once when SDKTools.isPermission passes or later
 * from onRequestPermissionsResult. Each activity lifecycle callback is forwarded to the matching
 * SDK method. Pressing back calls the SDK exit, and the activity finishes only when the listener's
 * onExit fires.
 */
package com.syvadex.bggameSdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belnotec.yegameSdk.BelnoTecListener;
import com.belnotec.yegameSdk.BelnoTecSDK;
import com.belnotec.yegameSdk.yegame.SDKTools;
import com.belnotec.yegameSdk.yegame.log.LogUtil;
import com.belnotec.yegameSdk.yegame.param.PayParams;
import com.belnotec.yegameSdk.yegame.param.UserExtraData;
import com.belnotec.yegameSdk.yegame.verify.SDKToken;
import com.demo.game.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class bggameDemo extends Activity {
	Button btn_login, btn_pay, btn_realName, btn_logout,btn_exit;
	Button btn_switch,btn_submit;
	EditText mEditText;
	TextView mTextView;
	float price = 1.0f;
	String orderID = "";
	String extension = null;
	Activity mActivity;
	/**
	 * One SDK instance shared by every handler and lifecycle forwarder below.
	 */
	private final BelnoTecSDK sdk=BelnoTecSDK.getInstance();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.demo_layout);
        mActivity=this;
		Log.i("Demo", "onCreate");
		btn_login = findViewById(R.id.button_login);
		btn_pay = findViewById(R.id.button_pay);
		btn_realName = findViewById(R.id.button_share);
		btn_logout = findViewById(R.id.button_logout);
		btn_exit=findViewById(R.id.button_exit);
		btn_switch=findViewById(R.id.button_switch);
		btn_submit=findViewById(R.id.button_submit);
		// This id comes from the SDK library's resource class com.sdk.R, not from the demo's R.
		// The cursor is then moved to the end of any preset text.
		mEditText = findViewById(com.sdk.R.id.text);
		mEditText.setSelection(mEditText.getText().length());
		mTextView = findViewById(R.id.result);
		btn_switch.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				switchAcc();
			}
		});
		btn_submit.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
              submitInfo();
			}
		});
		btn_login.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				login();
			}
		});
		btn_realName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                sdk.sdkRealName();
			}
		});
		btn_pay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pay();
			}
		});
		btn_logout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				logout();
			}
		});
		btn_exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				exit();
			}
		});



		try {
			// The listener is set before sdkInit is called, so it is in place for whatever the SDK
			// reports during and after init.
			sdk.setSdkListener(new BelnoTecListener() {
				@Override
				public void onResult(int i, String s) {
					Log.i("Demo",i+"===");
				}

				@Override
				public void onLoginResult(SDKToken sdkToken) {
					Log.i("Demo", sdkToken.toString());
					// Return values are discarded; these calls only show where a game would read
					// the user id and name.
					sdkToken.getUserID();
					sdkToken.getSdkUsername();

				}
				@Override
				public void onInit() {
					Log.i("Demo","onInit");
				}

				@Override
				public void onLogout() {
					Log.i("Demo", "onLogout");

				}

				@Override
				public void onPayResult(String s) {

				}

				@Override
				public void onExit() {
					// The activity closes here rather than in onBackPressed, so closing waits for
					// the SDK to report exit.
					bggameDemo.this.finish();
				}
			});
			// Without the permission, checkPermission starts the request, and init is deferred to
			// onRequestPermissionsResult.
			if(SDKTools.isPermission(this)){
				init();
			}else{
				SDKTools.checkPermission(this);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
    private void init(){
		sdk.sdkInit(mActivity,true,"YOUR_APP_ID","YOUR_APP_KEY");
	}
	private void login() {
		sdk.sdkLogin();
	}

	private void login(String sdkName){
		sdk.sdkLogin("qq");
	}
	private void realName() {
		sdk.sdkRealName();
	}
	private void switchAcc(){
		sdk.sdkSwitch();
	}
	private void submitInfo(){
		// Sends a fixed sample role profile; the values are literals, not read from any game
		// state.
		UserExtraData data=new UserExtraData();
		data.setDataType(3);
		data.setUserID("4254234");
		data.setRoleID("241909000056");
		data.setRoleName("赵子龙");
		data.setRoleLevel("1");
		data.setRoleCTime(20180909L);
		data.setPayLevel("0");
		data.setServerID(4667);
		data.setServerName("天地140服");
		data.setUserName("test");
		data.setExtension("");
		sdk.sdkSubmit(data);
	}
    private void logout(){
		sdk.sdkLogout();
	}
	private void exit(){
		sdk.sdkExit();
	}
	private void pay() {
		// A new order id is made on every tap, even when the price parse below fails and no
		// payment is sent.
		orderID = generateOrder();
		try {
			// The field text is trimmed and parsed: "12.5" gives 12.5f, while "", "abc" or "1,5"
			// throws, is logged, and the method returns.
			price = Float.parseFloat(mEditText.getText().toString().trim());
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return;
		}
		PayParams param= new PayParams();
		param.setCoinNum(1);
		param.setRatio(1);
		param.setProductID("101");
		param.setProductName("100元宝");
		param.setProductDesc("购买100元宝");
		param.setPrice(price);
		param.setBuyNum(1);
		param.setRoleID("241909000056");
		param.setRoleName("赵子龙");
		param.setRoleLevel(1);
		param.setServerID("4667");
		param.setServerName("天地140服");
		param.setVip("0");
		param.setPayNotifyUrl("");
		// The same generated id is passed as both extension and order id.
		param.setExtension(orderID);
		param.setOrderID(orderID);
		sdk.sdkPay(param,false);
	}
	/**
	 * Builds a 20-digit id: 14 digits from the yyyyMMddHHmmss timestamp followed by six random
	 * digits, each 0 to 9, appended as text.
	 */
	private String generateOrder() {
		String result = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String dateNowStr = sdf.format(new Date());
		Random r = new Random();
		for (int i = 0; i < 6; i++) {
			result += r.nextInt(10);
		}
		return dateNowStr + result;
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never finishes the activity directly; only the SDK's onExit
		// callback does.
		this.exit();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogUtil.i("Demo:onActivityResult");
		// Results are passed on so the SDK can handle screens it started itself.
		sdk.sdkonActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onStart() {
		// The SDK hook runs before super here and in onPause, onNewIntent and onRestart, but after
		// super in onResume, onStop and onDestroy.
		sdk.sdkonStart();
		super.onStart();
	}

	@Override
	public void onPause() {
		sdk.sdkonPause();
		Log.i("Demo", "onPause");
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i("Demo", "onResume");
		sdk.sdkonResume();
	}

	@Override
	public void onNewIntent(Intent newIntent) {
		sdk.sdkonNewIntent(newIntent);
		super.onNewIntent(newIntent);
		Log.i("Demo", "onNewIntent");
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i("Demo", "onStop");
		sdk.sdkonStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("Demo", "ondestroy");
		sdk.sdkonDestroy();
	}

	@Override
	public void onRestart() {
		sdk.sdkonRestart();
		Log.i("Demo", "onRestart");
		super.onRestart();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// init runs whenever the request code matches, whatever grantResults holds.
		if (requestCode == SDKTools.PERMISSION_REQUEST_CODE) {
			init();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}



}
