// Stand-in for the licence server's admin interface: no licence server is reached; every call is
// refused (nothing is changed, queries answer null) and getLastApiError says so.
package com.torrerio;

import java.util.List;

public class LicenseServerAdmin implements InterfaceAdmin {

	private String m_server = "";
	private String m_lastError = "";

	@Override
	public void init(String ip, int port, String responseViewStateKey) {
		m_server = ip + ":" + port;
	}

	private void refuse() {
		m_lastError = "licence server " + m_server + " refused the request";
	}

	@Override
	public String getLastApiError() {
		return m_lastError;
	}

	@Override
	public void deleteSession(String sessionLocalHandle) {
		refuse();
	}

	@Override
	public List<SessionInfo> getSessionInfo(String usernameFilter, String computerFilter) {
		refuse();
		return null;
	}

	@Override
	public List<LicenseFeatureInfo> getFeatureInfo(String productCode) {
		refuse();
		return null;
	}

	@Override
	public List<KeyInfo> getKeyInfo() {
		refuse();
		return null;
	}

	@Override
	public void update(String responseXML) {
		refuse();
	}

	@Override
	public void update(LicenseRemoteManagersInfo remote) {
		refuse();
	}

	@Override
	public LicenseRemoteManagersInfo getRemoteManagersInfo() {
		refuse();
		return null;
	}

	@Override
	public void dispose() {
	}
}
