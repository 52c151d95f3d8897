// Stand-in for the HASP key tool (c2v, v2c update, key id, detach, r2h) that talks to a USB
// dongle: there is no dongle here, so every operation answers HASP's "key not found" status.
package com.torrerio;

public class HaspRunner implements Runner {

	private String m_serverIP = "";

	private static String[] noKey() {
		return new String[] { String.valueOf(LicenseHaspServiceImpl.HASP_CONTAINER_NOT_FOUND),
				License.getErrorMessage(LicenseHaspServiceImpl.HASP_CONTAINER_NOT_FOUND) };
	}

	@Override
	public String getImplName() {
		return "HASP";
	}

	@Override
	public void SetServerIP(String ip) {
		m_serverIP = ip;
	}

	@Override
	public String[] getC2V() {
		return noKey();
	}

	@Override
	public String[] update(String updateInfo) {
		return noKey();
	}

	@Override
	public String[] getID() {
		return noKey();
	}

	@Override
	public String[] detach(int feature, String scope, String vendorCode) {
		return noKey();
	}

	@Override
	public String[] getR2H(String vendorCode) {
		return noKey();
	}
}
