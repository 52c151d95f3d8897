package com.torrerio;

import java.io.File;

public class Tools {

	private Tools() {
	}

	/** The os.name system property, e.g. "Windows 10" or "Linux". */
	public static String getOsName() {
		return System.getProperty("os.name", "");
	}

	/** Creates the folder and its missing parents; true when it exists afterwards. */
	public static boolean makeDir(File dir) {
		if (dir.exists()) {
			return dir.isDirectory();
		}
		return dir.mkdirs();
	}
}
