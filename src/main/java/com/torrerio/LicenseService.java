package com.torrerio;

/**
 * One licence back end: the licence file (LicenseFileServiceImpl) or the HASP key
 * (LicenseHaspServiceImpl). License loads both and asks them in turn. Every int result is 0 for
 * success, else an error code that getErrorMessage turns into text.
 */
public interface LicenseService {

	int connect(int productCode);

	int verify();

	void disconnect();

	void dispose();

	LicenseFeatureInfo getFeatureInfo();

	String getErrorMessage(int errorCode);

	String getImplName();

	String getUser();

	String getCompany();

	Boolean isCloudLicense();

	String getLicenseConnectServer();

	void setLicenseConnectServer(String server);

	LicenseConnectMode getLicenseConnectMode();

	void setLicenseConnectMode(LicenseConnectMode mode);

	String getC2V();
}
