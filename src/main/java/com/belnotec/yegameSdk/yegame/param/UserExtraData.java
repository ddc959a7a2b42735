/*
 * Carries role data a game reports, readable field by field through getters or as a JSON object
 * string from toString. dataType selects the kind of report, with 2 marking role creation per the
 * field comment. userID, userName and roleZsLevel have no getters, so they reach callers only
 * through toString.
 */
package com.belnotec.yegameSdk.yegame.param;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏上报的角色数据
 */
public class UserExtraData {

	private int dataType;//数据类型，2为创建角色
	private String userID;//联运用户id
	private String userName;//用户名
	private String roleID;//角色id
	private String roleName;//角色名
	/**
	 * roleLevel is a String here, while PayParams and OrderParams store it as int, so moving it
	 * between them needs parsing or formatting.
	 */
	private String roleLevel;//角色等级
	/**
	 * Held as a long and written to JSON as an integer, unchanged.
	 */
	private long roleCTime;//创角时间
	private String payLevel;//充值层级
	private int roleZsLevel;//角色转生层级
	/**
	 * serverID is an int here but a String in PayParams and OrderParams.
	 */
	private int serverID;//区服id
	private String serverName;//区服名称
	private String extension;//扩展字段

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public long getRoleCTime() {
		return roleCTime;
	}

	public void setRoleCTime(long roleCTime) {
		this.roleCTime = roleCTime;
	}

	public String getPayLevel() {
		return payLevel;
	}

	public void setPayLevel(String payLevel) {
		this.payLevel = payLevel;
	}

	public void setRoleZsLevel(int roleZsLevel) {
		this.roleZsLevel = roleZsLevel;
	}

	public int getServerID() {
		return serverID;
	}

	public void setServerID(int serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * 以JSON对象的形式给出全部字段，SDKVerify据此生成extension
	 */
	@Override
	public String toString() {
		// A null String field drops its key from the output, while unset numbers such as roleCTime
		// and serverID appear as 0.
		JSONObject json = new JSONObject();
		try {
			json.put("dataType", dataType);
			json.put("userID", userID);
			json.put("userName", userName);
			json.put("roleID", roleID);
			json.put("roleName", roleName);
			json.put("roleLevel", roleLevel);
			json.put("roleCTime", roleCTime);
			json.put("payLevel", payLevel);
			json.put("roleZsLevel", roleZsLevel);
			json.put("serverID", serverID);
			json.put("serverName", serverName);
			json.put("extension", extension);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

}
