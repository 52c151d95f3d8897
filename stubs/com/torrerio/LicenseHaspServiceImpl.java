// Stand-in for the HASP licence key back end (a USB dongle and its driver): this machine has no
// dongle, so every connect and verify answers HASP's "key not found" status and nothing is read.
package com.torrerio;

public class LicenseHaspServiceImpl implements LicenseService {

	/** HASP status when no key (container) is attached. */
	static final int HASP_CONTAINER_NOT_FOUND = 7;

	private String m_server = "";
	private LicenseConnectMode m_mode = LicenseConnectMode.DEFAULT;

	@Override
	public int connect(int productCode) {
		return HASP_CONTAINER_NOT_FOUND;
	}

	@Override
	public int verify() {
		return HASP_CONTAINER_NOT_FOUND;
	}

	@Override
	public void disconnect() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public LicenseFeatureInfo getFeatureInfo() {
		return null;
	}

	@Override
	public String getErrorMessage(int errorCode) {
		return License.getErrorMessage(errorCode);
	}

	@Override
	public String getImplName() {
		return "HASP";
	}

	@Override
	public String getUser() {
		return "";
	}

	@Override
	public String getCompany() {
		return "";
	}

	@Override
	public Boolean isCloudLicense() {
		return false;
	}

	@Override
	public String getLicenseConnectServer() {
		return m_server;
	}

	@Override
	public void setLicenseConnectServer(String server) {
		m_server = server;
	}

	@Override
	public LicenseConnectMode getLicenseConnectMode() {
		return m_mode;
	}

	@Override
	public void setLicenseConnectMode(LicenseConnectMode mode) {
		m_mode = mode;
	}

	@Override
	public String getC2V() {
		return "";
	}
}
