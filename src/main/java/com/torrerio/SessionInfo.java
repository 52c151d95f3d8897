/*
 * A mutable holder of four strings describing one session, each starting empty. toString joins
 * them into one line for display.
 */
package com.torrerio;

/**
 * One session (a licence in use) on a licence server.
 */
public class SessionInfo {

	private String m_localHandle = "";
	private String m_userName = "";
	private String m_computerName = "";
	private String m_productCode = "";

	public String getLocalHandle() {
		return m_localHandle;
	}

	public void setLocalHandle(String localHandle) {
		m_localHandle = localHandle;
	}

	public String getUserName() {
		return m_userName;
	}

	public void setUserName(String userName) {
		m_userName = userName;
	}

	public String getComputerName() {
		return m_computerName;
	}

	public void setComputerName(String computerName) {
		m_computerName = computerName;
	}

	public String getProductCode() {
		return m_productCode;
	}

	public void setProductCode(String productCode) {
		m_productCode = productCode;
	}

	@Override
	public String toString() {
		// For example, handle "12", product "5", user "user" and computer "host" give "12 5
		// user@host". With all four fields still empty the result is "  @".
		return m_localHandle + " " + m_productCode + " " + m_userName + "@" + m_computerName;
	}
}
