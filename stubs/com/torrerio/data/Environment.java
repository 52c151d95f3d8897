// Stand-in for the GIS engine (com.torrerio.data): plain geometry holders and a licence state that answers as a machine without a licence.
package com.torrerio.data;

public class Environment {
    /** No licence file is installed on this machine. */
    public static LicenseStatus getLicenseStatus() {
        return new LicenseStatus();
    }
}
