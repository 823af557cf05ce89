// Stand-in for Google Mobile Ads' AdValue.
package app.adcallback;

public final class PurchaseData {
    private final String currencyCode;
    private final long amountMicros;

    public PurchaseData(String currencyCode, long amountMicros) {
        this.currencyCode = currencyCode;
        this.amountMicros = amountMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getAmountMicros() {
        return amountMicros;
    }
}
