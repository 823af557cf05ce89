package analytics;

import app.pinning.CertificatePins;

public final class EventHub {
    private EventHub() {
    }

    public static CertificatePins getInstance() {
        return CertificatePins.getSharedInstance();
    }
}
