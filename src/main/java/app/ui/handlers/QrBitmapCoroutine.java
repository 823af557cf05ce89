/*
 * Builds the barcode image for a create request from the consent screen and passes the filled bean
 * on. Content falls back to the text "null" when the bean or its content is empty, the format
 * comes from the title, and the encoded bit grid becomes a captioned bitmap. The PNG bytes, the
 * current time and a false QR flag are then written to the bean before CreateBarCoroutine is
 * launched on the main dispatcher.
 */
package app.ui.handlers;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import barcode.BarcodeFormat;
import com.king.logx.LogX;
import continuations.SuspendContinuation;
import encoding.BarcodeWriter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Dispatchers;
import matrix.BitGrid;
import kotlin.ResultKt;
import suspendable.SuspendBlock;
import scope.Launcher;
import kotlinx.coroutines.CoroutineScope;
import tools.BitmapTools;

/**
 * Renders the bean's content as a barcode in the format its title names, stores the image bytes
 * and the time on the bean, then hands off to CreateBarCoroutine.
 */
public final class QrBitmapCoroutine extends SuspendBlock implements Function2 {
    public final com.apple.qq.ui.bean.CreateBean $bean;
    public final com.apple.qq.ui.activity.ConsentActivity $this_QrBitmap;

    public QrBitmapCoroutine(SuspendContinuation continuation, com.apple.qq.ui.activity.ConsentActivity activity, com.apple.qq.ui.bean.CreateBean createBean) {
        super(2, continuation);
        this.$bean = createBean;
        this.$this_QrBitmap = activity;
    }

    @Override
    public final SuspendContinuation create(SuspendContinuation continuation, Object value) {
        com.apple.qq.ui.bean.CreateBean createBean = $bean;
        return new QrBitmapCoroutine(continuation, $this_QrBitmap, createBean);
    }

    @Override
    public final Object invokeBlock(Object scope, Object continuation) {
        return ((QrBitmapCoroutine) create((SuspendContinuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        com.apple.qq.ui.bean.CreateBean createBean = $bean;
        // A missing or empty content becomes the four-letter text "null", so the encoder always
        // gets a nonempty string.
        String createContent = android.text.TextUtils.isEmpty(createBean == null ? null : createBean.getCreateContent()) ? "null" : createBean.getCreateContent();

        Bitmap qrImg = null;
        // The title must name a BarcodeFormat constant once '-' is replaced by '_', e.g.
        // "CODE-128" becomes CODE_128; any other title makes valueOf throw
        // IllegalArgumentException here, outside the try. A null bean uses CODE_128.
        BarcodeFormat format = createBean == null ? BarcodeFormat.CODE_128 : BarcodeFormat.valueOf(createBean.getCreateTitle().replace('-', '_'));
        if (!android.text.TextUtils.isEmpty(createContent)) {
            try {
                BarcodeWriter writer = new BarcodeWriter();
                String content = createContent;

                // 800 by 200 are requested sizes; the grid's own width and height size the pixel
                // array.
                BitGrid matrix = writer.encode(content, format, 800, 200, null);
                int w = matrix.width;
                int h = matrix.height;
                int[] pixels = new int[w * h];

                // Render the matrix row by row as black and white pixels
                for (int y = 0; y < h; y++) {
                    // Row y starts at index y*w of the flat array, e.g. with w = 800 row 2 starts
                    // at 1600, which matches the stride w passed to setPixels.
                    int offset = y * w;

                    for (int x = 0; x < w; x++) {
                        pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                    }
                }

                Bitmap qrBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                qrBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
                // The content text is drawn as a caption, with 20 passed as the caption size
                // argument.
                qrImg = BitmapTools.addCaption(qrBitmap, createContent, 20);
            } catch (Exception e) {
                // Any encoding or drawing exception is logged and leaves qrImg null, and the flow
                // still goes on to fill the bean and hand off.
                LogX.w(e);
                qrImg = null;
            }
        }

        com.apple.qq.ui.activity.ConsentActivity activity = $this_QrBitmap;
        android.graphics.Bitmap bitmap = qrImg;

        if (createBean != null) {
            createBean.setCreateResultByte(com.apple.qq.ui.activity.ConsentActivity.bitmapToPngBytes(activity, bitmap));
        }
        if (createBean != null) {
            long now = System.currentTimeMillis();
            createBean.setTime(now);
        }
        if (createBean != null) {
            createBean.setResultQr(false);
        }

        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
        CreateBarCoroutine block = new CreateBarCoroutine(null, activity, createBean);
        // Launching on the activity's lifecycle scope with the main dispatcher makes the follow-up
        // block start on the main thread.
        Launcher.launch(scope, Dispatchers.getMain(), block, 2);
        return Unit.INSTANCE;
    }
}
