package com.torrerio;

import java.util.List;

/**
 * Administration of a licence server (sessions, products, keys, remote access), found by
 * ServiceLoader in LicenseAdmin. After a call that failed, getLastApiError tells why.
 */
public interface InterfaceAdmin {

	void init(String ip, int port, String responseViewStateKey);

	String getLastApiError();

	void deleteSession(String sessionLocalHandle);

	List<SessionInfo> getSessionInfo(String usernameFilter, String computerFilter);

	List<LicenseFeatureInfo> getFeatureInfo(String productCode);

	List<KeyInfo> getKeyInfo();

	void update(String responseXML);

	void update(LicenseRemoteManagersInfo remote);

	LicenseRemoteManagersInfo getRemoteManagersInfo();

	void dispose();
}
