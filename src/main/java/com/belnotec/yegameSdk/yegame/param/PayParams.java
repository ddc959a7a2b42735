/*
 * Mutable holder for the payment request a game hands to IPay.pay. It does no validation or
 * conversion, so each getter returns exactly what was last set, or null or 0 before any set.
 * productDesc, ratio, coinNum and vip have setters but no getters, so code outside this class
 * cannot read them back.
 */
package com.belnotec.yegameSdk.yegame.param;

/**
 * 支付参数
 */
public class PayParams {

	private String productID;//商品id
	private String productName;//商品名称
	private String productDesc;//商品描述
	/**
	 * price is in yuan while OrderParams keeps money and total in fen, so 6 yuan here matches 600
	 * there and any conversion between them must scale by 100.
	 */
	private float price;//单价，单位元
	private int ratio;//兑换比例
	/**
	 * Stored as given; zero or negative counts are not rejected.
	 */
	private int buyNum;//购买数量
	/**
	 * coinNum is not derived from price, ratio and buyNum; each is set on its own.
	 */
	private int coinNum;//游戏币数量
	private String serverID;//区服id
	private String serverName;//区服名称
	private String roleID;//角色id
	private String roleName;//角色名
	private int roleLevel;//角色等级
	private String vip;//vip等级
	private String payNotifyUrl;//支付回调地址
	private String orderID;//订单号
	private String extension;//扩展字段

	public String getProductID() {
		return productID;
	}

	public void setProductID(String productID) {
		this.productID = productID;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setRatio(int ratio) {
		this.ratio = ratio;
	}

	public int getBuyNum() {
		return buyNum;
	}

	public void setBuyNum(int buyNum) {
		this.buyNum = buyNum;
	}

	public void setCoinNum(int coinNum) {
		this.coinNum = coinNum;
	}

	public String getServerID() {
		return serverID;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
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

	public int getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getPayNotifyUrl() {
		return payNotifyUrl;
	}

	public void setPayNotifyUrl(String payNotifyUrl) {
		this.payNotifyUrl = payNotifyUrl;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}

	public String getExtension() {
		return extension;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}

}
