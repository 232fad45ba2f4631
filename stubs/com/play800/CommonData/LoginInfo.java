/* Stand-in for Play800's statistics SDK (no registry serves it): the role login that LoginSDK reports. */
package com.play800.CommonData;

public class LoginInfo {
	private String uid, sid, username, roleid, rolename, gold, level, onlinetime;

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setRoleid(String roleid) {
		this.roleid = roleid;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setOnlinetime(String onlinetime) {
		this.onlinetime = onlinetime;
	}

	@Override
	public String toString() {
		return "uid=" + uid
				+ " sid=" + sid
				+ " username=" + username
				+ " roleid=" + roleid
				+ " rolename=" + rolename
				+ " gold=" + gold
				+ " level=" + level
				+ " onlinetime=" + onlinetime;
	}
}
