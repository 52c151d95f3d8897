/*
 * Holds three remote-access switches and a list of server addresses as plain mutable state. Each
 * getter returns the stored value and each setter replaces it, with no checks.
 */
package com.torrerio;

import java.util.ArrayList;
import java.util.List;

/**
 * A licence server's remote-access settings, as LicenseAdmin.update writes them into the config
 * XML.
 */
public class LicenseRemoteManagersInfo {

	private boolean m_accessToRemote;
	private boolean m_broadcastSearch;
	private boolean m_accessFromRemote;
	/**
	 * Starts as an empty list, so getServeraddrs returns null only after setServeraddrs(null). The
	 * list object itself is handed out and taken in, so changes made through it show here.
	 */
	private List<String> m_serveraddrs = new ArrayList<String>();

	public boolean getAccesstoRemote() {
		return m_accessToRemote;
	}

	public void setAccesstoRemote(boolean accessToRemote) {
		m_accessToRemote = accessToRemote;
	}

	public boolean getBroadcastSearch() {
		return m_broadcastSearch;
	}

	public void setBroadcastSearch(boolean broadcastSearch) {
		m_broadcastSearch = broadcastSearch;
	}

	public boolean getAccessfromRemote() {
		return m_accessFromRemote;
	}

	public void setAccessfromRemote(boolean accessFromRemote) {
		m_accessFromRemote = accessFromRemote;
	}

	public List<String> getServeraddrs() {
		return m_serveraddrs;
	}

	public void setServeraddrs(List<String> serveraddrs) {
		m_serveraddrs = serveraddrs;
	}
}
