// Stand-in for zxing-lite's CodeUtils.parseCode (second name of tools.BitmapTools).
package com.king.zxing.util;

import android.graphics.Bitmap;

public final class CodeUtils {
    public static String parseCode(Bitmap bitmap) {
        return tools.BitmapTools.decodeText(bitmap);
    }
}
