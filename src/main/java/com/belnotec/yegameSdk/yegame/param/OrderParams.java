/*
 * Holds the fields of a pre-order request and turns them into a JSON object string in toString.
 * Only isH5game can be read back; every other field is write-only through its setter, so toString
 * is the single way those values leave the object.
 */
package com.belnotec.yegameSdk.yegame.param;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预下单参数
 */
public class OrderParams {

	private String isH5game;//是否h5游戏
	private String isClientPay;//是否SDK接入
	private int uid;//联运用户id
	private int nums;//购买数量
	/**
	 * Nothing here ties total to money times nums, e.g. nums 3 at money 600 does not set total to
	 * 1800; callers set each value themselves.
	 */
	private float money;//单价，单位分
	private float total;//总价，单位分
	private String gameOrder;//游戏订单号
	private String productID;//商品id
	private String productName;//商品名称
	private String roleID;//角色id
	private String roleName;//角色名
	private int roleLevel;//角色等级
	private String serverID;//区服id
	private String serverName;//区服名称
	private String notifyUrl;//支付回调地址
	private String extension;//扩展字段

	public String getIsH5game() {
		return isH5game;
	}

	public void setIsH5game(String isH5game) {
		this.isH5game = isH5game;
	}

	public void setIsClientPay(String isClientPay) {
		this.isClientPay = isClientPay;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public void setNums(int nums) {
		this.nums = nums;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	public void setGameOrder(String gameOrder) {
		this.gameOrder = gameOrder;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

	/**
	 * 以JSON对象的形式给出全部字段，SDKVerify据此生成extension
	 */
	@Override
	public String toString() {
		// Android's JSONObject.put drops the key when the value is null, so unset String fields
		// are absent from the output while unset numbers appear as 0.
		JSONObject json = new JSONObject();
		try {
			json.put("isH5game", isH5game);
			json.put("isClientPay", isClientPay);
			json.put("uid", uid);
			json.put("nums", nums);
			// Floats widen to double before they are stored, so 600f prints as 600 but 0.1f prints
			// as 0.10000000149011612.
			json.put("money", money);
			json.put("total", total);
			json.put("gameOrder", gameOrder);
			json.put("productID", productID);
			json.put("productName", productName);
			json.put("roleID", roleID);
			json.put("roleName", roleName);
			json.put("roleLevel", roleLevel);
			json.put("serverID", serverID);
			json.put("serverName", serverName);
			json.put("notifyUrl", notifyUrl);
			json.put("extension", extension);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}

}
