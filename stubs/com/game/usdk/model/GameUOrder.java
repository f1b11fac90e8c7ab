// Stand-in for the GameUSDK channel SDK: an order to pay.
package com.game.usdk.model;

public class GameUOrder {
	private String cpOrderId, productId, productName, serverName, roleId, roleName, orderTime, sign, ext;
	private float realPayMoney;
	private int radio, serverId;

	public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
	public void setProductId(String productId) { this.productId = productId; }
	public void setProductName(String productName) { this.productName = productName; }
	public void setRealPayMoney(float realPayMoney) { this.realPayMoney = realPayMoney; }
	public void setRadio(int radio) { this.radio = radio; }
	public void setServerId(int serverId) { this.serverId = serverId; }
	public void setServerName(String serverName) { this.serverName = serverName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setOrderTime(String orderTime) { this.orderTime = orderTime; }
	public void setSign(String sign) { this.sign = sign; }
	public void setExt(String ext) { this.ext = ext; }

	@Override
	public String toString() {
		return "cpOrderId=" + cpOrderId + ", productId=" + productId + ", productName=" + productName
				+ ", realPayMoney=" + realPayMoney + ", radio=" + radio + ", serverId=" + serverId
				+ ", serverName=" + serverName + ", roleId=" + roleId + ", roleName=" + roleName
				+ ", orderTime=" + orderTime + ", sign=" + sign + ", ext=" + ext;
	}
}
