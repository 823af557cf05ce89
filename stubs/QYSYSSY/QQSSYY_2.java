// Stand-in for Google Mobile Ads' AdLoader.Builder and AdLoader: every load fails with no fill.
package QYSYSSY;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class QQSSYY_2 {
    public final Context context;
    public final String adUnitId;
    public final Remote SSQYQYQSY = new Remote();

    public QQSSYY_2(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public QQSSYY_2 SSQYQYQSY(SSQYQYQSY_2 adListener) {
        SSQYQYQSY.adListener = adListener;
        return this;
    }

    public Loader NNYYQY() {
        return new Loader(context, SSQYQYQSY);
    }

    public static final class Remote {
        SSQYQYQSY_2 adListener;

        public void YSNNYY(Object nativeAdLoadedListener) throws RemoteException {
        }

        public void NNYSSSSY(Object nativeAdOptions) throws RemoteException {
        }

        public void YNYNQNS(Object request) throws RemoteException {
            SSQYQYQSY_2 listener = adListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.QQSSYY(new YSQQNYYQ(3, "No fill.")));
            }
        }
    }

    public static final class Loader {
        public final Context NNYYQY;
        public final Remote SSQYQYQSY;

        Loader(Context context, Remote remote) {
            this.NNYYQY = context;
            this.SSQYQYQSY = remote;
        }
    }
}
