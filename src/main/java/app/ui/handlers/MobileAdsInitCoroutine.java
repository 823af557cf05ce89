/*
 * Starts the shared MobileAdsState initialization for a ConsentActivity, then posts an
 * ActivityRunnable to the UI thread. Under stateLock it picks one of three cases: a run in
 * progress only queues a new listener, a finished run only rebuilds the status from the service,
 * and otherwise it raises initializing, queues the listener and goes on to start. Starting binds
 * the service under serviceLock, registers a status callback and an adapter provider, then runs
 * initialization on a background executor, an alternate executor or the calling thread, depending
 * on client flags.
 */
package app.ui.handlers;

import adsclient.ClientConfig;
import adsclient.MobileAdsState;
import adsclient.StatusCallback;

import android.app.Activity;
import android.os.RemoteException;

import com.apple.qq.ui.activity.ConsentActivity;
import com.google.android.gms.internal.ads.AdapterProvider;
import com.google.android.gms.internal.ads.ClientFlag;
import com.google.android.gms.internal.ads.FlagKey;
import com.google.android.gms.internal.ads.FlagRegistry;

import actions.ActivityRunnable;
import adutil.AdExecutors;
import adutil.AdLogger;
import checks.StateCheck;
import continuation.Resumable;
import coroutines.SuspendBlock;
import jobs.ContextJob;
import listeners.AdsInitListener;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MobileAdsInitCoroutine extends SuspendBlock implements Function2 {
    public final ConsentActivity activity;

    public MobileAdsInitCoroutine(ConsentActivity consentActivity, Resumable completion) {
        super(2, completion);
        this.activity = consentActivity;
    }

    @Override
    public final Resumable create(Resumable completion, Object obj) {
        return new MobileAdsInitCoroutine(this.activity, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MobileAdsInitCoroutine) create((Resumable) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ConsentActivity consentActivity = this.activity;
        // A fresh listener for each run; it is queued in the in-progress and starting cases, not
        // when initialization is already done.
        AdsInitListener initListener = new AdsInitListener();
        MobileAdsState adsState = MobileAdsState.getInstance();
        Object stateLock = adsState.stateLock;
        // The label lets each case break out to the shared UI post at the end.
        registration: {
            // Checking and setting initializing under one lock means two callers at once can't
            // both reach the starting path.
            synchronized (stateLock) {
                // Initialization already running: just queue the listener.
                if (adsState.initializing) {
                    adsState.pendingListeners.add(initListener);
                    break registration;
                }
                if (adsState.initialized) {
                    synchronized (adsState.serviceLock) {
                        StateCheck.check("MobileAds.initialize() must be called prior to getting initialization status.",
                                adsState.service != null);
                        try {
                            // The status list comes from the service inside serviceLock; a
                            // RemoteException is logged and not rethrown.
                            MobileAdsState.buildStatus(adsState.service.getStatusList());
                        } catch (RemoteException e) {
                            AdLogger.logError("Unable to get Initialization status.");
                        }
                    }
                    break registration;
                }
                // Raising initializing before the lock is released sends later callers into the
                // queuing branch.
                adsState.initializing = true;
                adsState.pendingListeners.add(initListener);
            }
            // Checked only on the starting path, after stateLock has been released.
            if (consentActivity == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            // The same serviceLock guards the status read in the already-initialized branch.
            synchronized (adsState.serviceLock) {
                try {
                    adsState.ensureService(consentActivity);
                    adsState.service.registerCallback(new StatusCallback(0, adsState));
                    adsState.service.registerProvider(new AdapterProvider());
                    adsState.settings.getClass();
                    adsState.settings.getClass();
                } catch (RemoteException e) {
                    // A registration failure is only logged; the flag registry and the startup
                    // choice below still run.
                    AdLogger.logFailure("MobileAdsSettingManager initialization failed", e);
                }
                FlagRegistry.initialize(consentActivity);
                // Both executor branches need the config key FlagRegistry.initOnBgThread to read
                // true. With initOnBgThread on, the job goes to bgExecutor. With it off and
                // initOnAltExecutor on, the job goes to altExecutor, or runs on the calling thread
                // if the key is false. With both client flags off, it runs on the calling thread.
                startup: {
                    if ((Boolean) ClientFlag.initOnBgThread.value()) {
                        FlagKey flag = FlagRegistry.initOnBgThread;
                        if ((Boolean) ClientConfig.instance.flags.read(flag)) {
                            AdLogger.logInfo("Initializing on bg thread");
                            AdExecutors.bgExecutor.execute(new ContextJob(adsState, 11, consentActivity));
                            break startup;
                        }
                    }
                    if ((Boolean) ClientFlag.initOnAltExecutor.value()) {
                        FlagKey flag = FlagRegistry.initOnBgThread;
                        if ((Boolean) ClientConfig.instance.flags.read(flag)) {
                            AdExecutors.altExecutor.execute(new ContextJob(adsState, 14, consentActivity));
                        } else {
                            AdLogger.logInfo("Initializing on calling thread");
                            adsState.startInitialization(consentActivity);
                        }
                    } else {
                        AdLogger.logInfo("Initializing on calling thread");
                        adsState.startInitialization(consentActivity);
                    }
                }
            }
        }
        Activity uiActivity = this.activity;
        // Posted in every case that reaches this point, including queued and already-initialized
        // runs; an exception thrown earlier skips it.
        uiActivity.runOnUiThread(new ActivityRunnable(4, uiActivity));
        return Unit.INSTANCE;
    }
}
