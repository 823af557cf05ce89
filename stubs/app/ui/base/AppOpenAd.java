// Stand-in for Google Mobile Ads' AppOpenAd.
package app.ui.base;

import android.app.Activity;

public abstract class AppOpenAd {
    public abstract void show(Activity activity);
}
