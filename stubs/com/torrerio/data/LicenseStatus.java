// Stand-in for the GIS engine (com.torrerio.data): plain geometry holders and a licence state that answers as a machine without a licence.
package com.torrerio.data;

public class LicenseStatus {
    public boolean isLicenseValid() {
        return false;
    }
}
