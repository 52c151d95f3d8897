package com.torrerio.dnavi.mapcontroller.overlay;

 class ColorUtils {
	
	/**
	 * 从ARGB值中取得alpha（透明度）值
	 * @param argb ARGB值
	 * @return 取值范围从0到1.0
	 */
	public static float alpha(int argb) {
		// Masking after the arithmetic shift drops sign-extended bits; alpha 0x80 gives 128/255,
		// about 0.502.
		return ((argb >> 24) & 0xFF) / 255f;
	}
	
	/**
	 * 根据ARGB值获取不透明的RGB值
	 * @param argb ARGB值
	 * @return 返回RGB值
	 */
	public static int argb2RGB(int argb) {
		// Keeps the low 24 RGB bits and forces full alpha, e.g. 0x80123456 becomes 0xFF123456.
		return (argb & 0x00FFFFFF) | (0xFF << 24);
	}
	
}
