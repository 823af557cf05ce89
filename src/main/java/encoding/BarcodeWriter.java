/*
 * Encodes text into a barcode bit matrix with ZXing's MultiFormatWriter. It converts the app's
 * format enum to ZXing's and wraps the result in a BitGrid. Bad contents surface as
 * WriterException, and a format the writer cannot encode surfaces as IllegalArgumentException.
 */
package encoding;

import barcode.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import java.util.Map;
import matrix.BitGrid;

public final class BarcodeWriter {
    public BitGrid encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        return new BitGrid(new MultiFormatWriter().encode(contents, format.toZxing(), width, height, hints));
    }
}
