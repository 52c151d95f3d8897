/*
 * Guards AR module start-up: it prints a message and throws SecurityException when neither license
 * source reports a valid license.
 */
package com.torrerio.ar;

import android.content.Context;

import com.torrerio.data.Environment;
import com.torrerio.data.ITabletLicenseManager;

/**
 * 检查license
 *
 */
public class SuperMapLicenseChecker {

	public static void checkSuperMapLicense(Context context){
		
        // Either source being valid is enough; the second is checked only when the first fails.
        if (!ITabletLicenseManager.IsLicValied() && !Environment.getLicenseStatus().isLicenseValid()) {
        	System.out.println("AR Module init failed. Please check the license!");
        	throw new SecurityException("AR Module init failed. Please check the SuperMap license!");
        }
	}
}
