package com.torrerio;

import java.util.EventObject;

/**
 * Raised when License turns an error code into its message: the code and the message.
 */
public class LicenseVerifyFailedEvent extends EventObject {

	private final int m_errorCode;
	private final String m_message;

	public LicenseVerifyFailedEvent(Object source, int errorCode, String message) {
		super(source);
		m_errorCode = errorCode;
		m_message = message;
	}

	public int getErrorCode() {
		return m_errorCode;
	}

	public String getMessage() {
		return m_message;
	}
}
