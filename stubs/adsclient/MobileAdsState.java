// Stand-in for Google Mobile Ads' internal MobileAds state: initialisation does no work.
package adsclient;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.internal.ads.AdapterProvider;

import listeners.AdsInitListener;

public final class MobileAdsState {
    private static final MobileAdsState INSTANCE = new MobileAdsState();

    public final Object stateLock = new Object();
    public final Object serviceLock = new Object();
    public final ArrayList<AdsInitListener> pendingListeners = new ArrayList<>();
    public final Object settings = new Object();
    public boolean initializing;
    public boolean initialized;
    public Service service;

    public static MobileAdsState getInstance() {
        return INSTANCE;
    }

    public static Object buildStatus(List<Object> statusList) {
        return statusList;
    }

    public void ensureService(Context context) {
        if (service == null) {
            service = new Service();
        }
    }

    /**
     * Completes at once on the caller's thread and hands each pending listener an empty status
     * list, whereas the SDK reports its adapters' statuses after a background start.
     */
    public void startInitialization(Context context) {
        ArrayList<AdsInitListener> listeners;
        synchronized (stateLock) {
            initialized = true;
            initializing = false;
            listeners = new ArrayList<>(pendingListeners);
            pendingListeners.clear();
        }
        for (AdsInitListener listener : listeners) {
            listener.onInitializationComplete(buildStatus(new ArrayList<>()));
        }
    }

    public static final class Service {
        public List<Object> getStatusList() throws RemoteException {
            return new ArrayList<>();
        }

        public void registerCallback(StatusCallback callback) throws RemoteException {
        }

        public void registerProvider(AdapterProvider provider) throws RemoteException {
        }
    }
}
