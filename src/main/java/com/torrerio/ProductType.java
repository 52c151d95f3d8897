package com.torrerio;

/**
 * A product as License.connect takes it: the product code used by the back ends and the code of
 * the same product in the licence file.
 */
public class ProductType {

	private final int m_ugcValue;
	private final int m_licValue;

	public ProductType(int ugcValue, int licValue) {
		m_ugcValue = ugcValue;
		m_licValue = licValue;
	}

	public int getUGCValue() {
		return m_ugcValue;
	}

	public int getLicValue() {
		return m_licValue;
	}

	@Override
	public String toString() {
		return String.valueOf(m_ugcValue);
	}
}
