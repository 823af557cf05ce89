// Stand-in for zxing-lite's CodeUtils.parseCode as the app's coroutines call it (third name of tools.BitmapTools).
package decoding;

import android.graphics.Bitmap;

public final class BitmapDecoder {
    public static String decode(Bitmap bitmap) {
        return tools.BitmapTools.decodeText(bitmap);
    }
}
