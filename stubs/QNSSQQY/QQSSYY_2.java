// Stand-in for Google Mobile Ads' internal background app-open load task.
package QNSSQQY;

import android.content.Context;

import QYSYSSY.QSYNY_2;
import SYNYNY.YYYSYNN_2;
import baseui.BaseFragment;

public final class QQSSYY_2 implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final QSYNY_2 request;
    private final BaseFragment<?> callback;

    public QQSSYY_2(Context context, String adUnitId, QSYNY_2 request, BaseFragment<?> callback, int kind) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        new YYYSYNN_2(context, adUnitId, request.NNYYQY, 3, callback).QSYNY();
    }
}
