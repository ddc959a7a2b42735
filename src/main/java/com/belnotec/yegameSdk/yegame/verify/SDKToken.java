/*
 * Result of a login verification. The constructors taking an error message, or none, build a
 * failed token carrying only that message; the six-argument constructor builds a successful token
 * carrying the user fields. toString writes suc and the user fields as JSON but leaves errorMsg
 * out.
 */
package com.belnotec.yegameSdk.yegame.verify;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聚合服务器登录验证的结果
 */
public class SDKToken {

	private boolean suc;
	private String errorMsg;
	private String userID;
	private String sdkUserID;
	/**
	 * username and token have no getters, so they leave the object only through toString.
	 */
	private String username;
	private String sdkUsername;
	private String token;
	private String extension;

	public SDKToken() {
		this("验证失败");
	}

	public SDKToken(String errorMsg) {
		this.suc = false;
		this.errorMsg = errorMsg;
	}

	public SDKToken(String userID, String sdkUserID, String username, String sdkUsername, String token, String extension) {
		this.suc = true;
		this.userID = userID;
		this.sdkUserID = sdkUserID;
		this.username = username;
		this.sdkUsername = sdkUsername;
		this.token = token;
		this.extension = extension;
	}

	public boolean isSuc() {
		return suc;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public String getUserID() {
		return userID;
	}

	public String getSdkUserID() {
		return sdkUserID;
	}

	public String getSdkUsername() {
		return sdkUsername;
	}

	public String getExtension() {
		return extension;
	}

	/**
	 * 以JSON对象的形式给出用户信息，token以token_bg为键
	 */
	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			// put drops null values, so a failed token serializes as just {"suc":false}.
			json.put("suc", suc);
			json.put("userID", userID);
			json.put("sdkUserID", sdkUserID);
			json.put("username", username);
			json.put("sdkUsername", sdkUsername);
			json.put("token_bg", token);
			json.put("extension", extension);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

}
