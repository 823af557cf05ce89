// Stand-in for zxing-lite's CodeUtils.parseCode (second name of tools.BitmapTools.decodeText).
package util;

import android.graphics.Bitmap;

public final class BitmapReader {
    public static String decode(Bitmap bitmap) {
        return tools.BitmapTools.decodeText(bitmap);
    }
}
