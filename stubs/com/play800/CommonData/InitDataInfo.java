/* Stand-in for Play800's statistics SDK (no registry serves it): what ActivateSDK reports. */
package com.play800.CommonData;

public class InitDataInfo {
	private String aid, dataKey, dataSite;

	public void setAid(String aid) {
		this.aid = aid;
	}

	public void setDataKey(String dataKey) {
		this.dataKey = dataKey;
	}

	public void setDataSite(String dataSite) {
		this.dataSite = dataSite;
	}

	@Override
	public String toString() {
		return "aid=" + aid
				+ " dataKey=" + dataKey
				+ " dataSite=" + dataSite;
	}
}
