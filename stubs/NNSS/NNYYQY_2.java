// Stand-in for Google Mobile Ads' internal background native load task.
package NNSS;

import android.os.RemoteException;

import QSYSSYYYY.NQQSNNYYNS_2;
import QSYSSYYYY.NYNNSYQYYN_2;
import QYSYSSY.QQSSYY_2;

public final class NNYYQY_2 implements Runnable {
    private final QQSSYY_2.Loader loader;
    private final NQQSNNYYNS_2 request;

    public NNYYQY_2(QQSSYY_2.Loader loader, int kind, NQQSNNYYNS_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.SSQYQYQSY.YNYNQNS(NYNNSYQYYN_2.NNYYQY(loader.NNYYQY, request));
        } catch (RemoteException ignored) {
        }
    }
}
