// Stand-in for Google Mobile Ads' internal ad request parcel factory.
package QSYSSYYYY;

import android.content.Context;

public final class NYNNSYQYYN_2 {
    private NYNNSYQYYN_2() {
    }

    public static Object NNYYQY(Context context, NQQSNNYYNS_2 request) {
        return request;
    }
}
