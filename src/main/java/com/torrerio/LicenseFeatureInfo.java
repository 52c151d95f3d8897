package com.torrerio;

import java.util.Date;

/**
 * What a back end read about one licensed product (feature); the back ends fill the fields.
 */
public class LicenseFeatureInfo {

	long m_id;
	String m_name = "";
	String m_licData = "";
	String m_keyType = "";
	String m_version = "";
	String m_connectmode = "";
	int m_maxlogins;
	boolean m_isTrial;
	Date m_startTime;
	Date m_expiredTime;

	public long getID() {
		return m_id;
	}

	public String getName() {
		return m_name;
	}

	public String getKeyType() {
		return m_keyType;
	}

	public String getVersion() {
		return m_version;
	}

	public int getMaxLogins() {
		return m_maxlogins;
	}

	public boolean isTrial() {
		return m_isTrial;
	}

	public Date getStartTime() {
		return m_startTime;
	}

	public Date getExpiredTime() {
		return m_expiredTime;
	}
}
