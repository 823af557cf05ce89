// Stand-in for Google Mobile Ads' LoadAdError.
package adload;

import app.aderror.AdError;

public final class AdLoadError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public AdLoadError(int code, String message) {
        super(code, message);
    }

    public static AdLoadError noFill() {
        return new AdLoadError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
