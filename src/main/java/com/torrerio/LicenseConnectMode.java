package com.torrerio;

/**
 * How the HASP back end reaches its key: the default search, the local machine only, or a
 * licence server.
 */
public enum LicenseConnectMode {
	DEFAULT,
	LOCAL,
	REMOTE
}
