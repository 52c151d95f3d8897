package com.torrerio;

/**
 * Key operations of a licence key implementation (found by ServiceLoader; LicenseAdmin takes the
 * one named "HASP"). Each operation answers a String[]: element 0 the status code ("0" for
 * success), element 1 the result text or the error message.
 */
public interface Runner {

	String getImplName();

	void SetServerIP(String ip);

	String[] getC2V();

	String[] update(String updateInfo);

	String[] getID();

	String[] detach(int feature, String scope, String vendorCode);

	String[] getR2H(String vendorCode);
}
