/*
 * Holds a single name string, supplied by either constructor or setter and read back by the
 * getter.
 */
package com.solbedex.example.mars_era_networkers.seach;

public class HistoryEntity {

	private String hisname;

	public String getHisname() {
		return hisname;
	}

	public void setHisname(String hisname) {
		this.hisname = hisname;
	}

	public HistoryEntity(){	}
	public HistoryEntity(String hisname) {
		this.hisname =hisname;
	}

}
