/*
 * Holds one key's id, its type and its product list. The id and type start as empty strings and
 * the list starts empty.
 */
package com.torrerio;

import java.util.ArrayList;
import java.util.List;

/**
 * One licence key seen by a licence server, with the products it holds.
 */
public class KeyInfo {

	private String m_keyId = "";
	private String m_keyType = "";
	private List<LicenseFeatureInfo> m_features = new ArrayList<LicenseFeatureInfo>();

	public String getKeyId() {
		return m_keyId;
	}

	public void setKeyId(String keyId) {
		m_keyId = keyId;
	}

	public String getKeyType() {
		return m_keyType;
	}

	public void setKeyType(String keyType) {
		m_keyType = keyType;
	}

	/**
	 * Returns the live list, so callers add products to it directly.
	 */
	public List<LicenseFeatureInfo> getFeatures() {
		return m_features;
	}

	@Override
	public String toString() {
		return m_keyId + " " + m_keyType + " features=" + m_features.size();
	}
}
