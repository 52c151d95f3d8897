package com.torrerio.ar;

import android.graphics.Bitmap;

/**
 * Bitmaps for GL textures, which need sides of a power of two on older GPUs.
 */
class TextureBitmapUtils {

    public static boolean isPowerOfTwo(Bitmap bitmap) {
        return isPowerOfTwo(bitmap.getWidth()) && isPowerOfTwo(bitmap.getHeight());
    }

    private static boolean isPowerOfTwo(int n) {
        return n > 0 && (n & (n - 1)) == 0;
    }

    private static int nextPowerOfTwo(int n) {
        int p = 1;
        while (p < n) {
            p <<= 1;
        }
        return p;
    }

    /**
     * A copy scaled up to the next power of two on each side.
     */
    public static Bitmap toPowerOfTwo(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, nextPowerOfTwo(bitmap.getWidth()), nextPowerOfTwo(bitmap.getHeight()), true);
    }

    public static Bitmap resizeToPowerOfTwo(Bitmap bitmap) {
        return toPowerOfTwo(bitmap);
    }
}
