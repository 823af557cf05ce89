// Stand-in for Google Mobile Ads' OnPaidEventListener.
package com.google.android.gms.ads;

import app.adcallback.PurchaseData;

public interface OnPaidEventListener {
    void onPaidEvent(PurchaseData adValue);
}
