// Stand-in for the GameUSDK channel SDK: role data to report.
package com.game.usdk.model;

public class GameUGameData {
	private String zoneId, zoneName, roleId, roleName, partyName, vipLevel, roleCTime;
	private int dataType, balance, roleLevel;

	public void setDataType(int dataType) { this.dataType = dataType; }
	public void setZoneId(String zoneId) { this.zoneId = zoneId; }
	public void setZoneName(String zoneName) { this.zoneName = zoneName; }
	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
	public void setBalance(int balance) { this.balance = balance; }
	public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
	public void setRoleCTime(String roleCTime) { this.roleCTime = roleCTime; }

	@Override
	public String toString() {
		return "dataType=" + dataType + ", zoneId=" + zoneId + ", zoneName=" + zoneName + ", roleId=" + roleId
				+ ", roleName=" + roleName + ", partyName=" + partyName + ", vipLevel=" + vipLevel
				+ ", balance=" + balance + ", roleLevel=" + roleLevel + ", roleCTime=" + roleCTime;
	}
}
