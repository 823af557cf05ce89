/*
 * Holds a kind number and an untyped value, and implements many unrelated callback interfaces on
 * that single pair. Each interface method casts value to the type it needs, so a holder works only
 * through the interfaces matching what it stores; any other call fails with ClassCastException or
 * a null error. The secondary constructors decide what value holds. By kind, it is a migration
 * helper, a list, shared preferences, a map, a work database or a camera device wrapper. Only
 * showAppOpenAd and onAdShown look at kind itself, choosing between HomeFragment for kind 4 and
 * ScanFragment for every other kind.
 */
package app.storage

import settings.WhatsAppBinding

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import token.TokenHolder
import token.CrashHandler

import flags.FeatureFlags

import capture.NotificationSettings
import capture.SessionController
import capture.TaskResult

import crash.TaskAwaiter
import crash.CrashSettings
import crash.UncaughtExceptionTask

import com.google.gson.internal.ObjectConstructor

import provider.Callback
import provider.DelegateProvider
import provider.ListenerHost

import binder.TransactionSender

import appcontext.AppContextProvider

import camera.CameraDeviceWrapper
import camera.LegacyCameraDeviceWrapper

import handlers.CallbackHandler

import helpers.MigrationHelper
import helpers.MigrationHelperApi26
import helpers.MigrationHelperLegacy

import consent.ConsentDialog
import consent.ConsentInsetsListener
import consent.ConsentFailureListener

import result.ResultCallback
import adshow.NativeAdShowListener
import ads.AdListener
import adevents.AdEventListener
import adservices.AdServices
import signals.WebViewInitializer
import signals.WebViewInitResult
import logging.AdLogger
import migration.Migration
import adapter.TypeAdapter
import registry.TypeEntry
import parcel.ParcelableContent
import ipc.BinderHolderImpl
import ipc.ProxyBinder
import work.PendingWork
import ipccodes.ProxyCodes
import cameralog.CameraLogger
import worker.BackgroundWorker

import app.adcache.AdCache

import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.CacheBean
import com.apple.qq.ui.bean.ShowBean
import com.apple.qq.ui.home.HomeFragment
import com.apple.qq.ui.scan.ScanFragment
import com.google.android.gms.internal.ads.CsiPinger
import com.google.android.gms.internal.ads.CsiReporter
import com.google.android.gms.internal.ads.FlagRegistry
import com.google.android.gms.internal.ads.WebViewInitCallback
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonIOException

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.util.Log
import android.util.Pair
import android.view.View

import androidx.work.impl.WorkDatabase

/**
 * kind is fixed at construction, while value is mutable, so secondary constructors can replace it
 * after the primary constructor has stored its argument.
 */
class TaggedHolder(val kind: Int, var value: Any?) :
    ResultCallback,
    NativeAdShowListener,
    CrashHandler,
    ObjectConstructor<Any>,
    AdListener,
    ListenerHost,
    TransactionSender,
    OnApplyWindowInsetsListener,
    AdEventListener,
    WebViewInitCallback {

    /**
     * Runs the primary constructor with a null value, then fills value for kinds 9, 14, 16 and 21.
     * Kind 8 and every kind not listed keep null.
     */
    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            8 -> Unit
            // API 26 and later get the Api26 helper. Both variants receive this holder.
            9 -> value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MigrationHelperApi26(this)
            } else {
                MigrationHelperLegacy(this)
            }

            14 -> value = ArrayList<Any>()
            // Needs the application context from AppContextProvider to be available. Preferences
            // are opened in private mode.
            16 -> value = AppContextProvider.appContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)

            21 -> value = LinkedHashMap<Any, Any>()
        }
    }

    /**
     * Stores the database directly as kind 12's value.
     */
    constructor(database: WorkDatabase) : this(12, database)

    /**
     * Kind 19 first passes through constructor(kind), which sets nothing for it, and then value is
     * replaced. On API 28 and later a null device throws NullPointerException from requireNonNull.
     * Older versions accept a null device and wrap the handler in a CallbackHandler.
     */
    constructor(device: CameraDevice?, handler: Handler?) : this(19) {
        value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            CameraDeviceWrapper(Objects.requireNonNull(device), null)
        } else {
            LegacyCameraDeviceWrapper(device, CallbackHandler(handler))
        }
    }

    /**
     * Returns false for every input.
     */
    fun onTransactResult(i: Int, j: Int, bundle: Bundle?): Boolean = false

    /**
     * A null value throws IllegalStateException. A non-null value of another type throws
     * ClassCastException instead.
     */
    private val delegateProvider: DelegateProvider
        get() = value as DelegateProvider? ?: throw IllegalStateException()

    override fun resolveDelegate(): Any = delegateProvider.resolveDelegate()

    fun handleUncaughtException(binding: WhatsAppBinding, thread: Thread, e: Throwable) {
        val crashSettings = value as CrashSettings
        // The CrashSettings monitor stays held for the whole method, including the wait below, so
        // concurrent uncaught exceptions are processed one after another.
        synchronized(crashSettings) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            // Level 3 is Log.DEBUG, so the message is built but logged only when debug logging is
            // enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            // The time is taken before queuing, so the task gets the moment of the crash, not the
            // moment it runs.
            val currentTimeMillis = System.currentTimeMillis()
            val worker: BackgroundWorker = crashSettings.workers.worker
            val uncaughtTask = UncaughtExceptionTask(crashSettings, currentTimeMillis, e, thread, binding)
            // Chains the report onto the worker's pending task queue.
            val task: Task<*> = synchronized(worker.lock) {
                // The tail is read and replaced while holding worker.lock, so two callers cannot
                // both chain onto the same old tail. The new task wraps the report in a kind-5
                // ConsentFailureListener.
                val next = worker.tail.QYYYYS(worker.executor, ConsentFailureListener(5, uncaughtTask))
                worker.tail = next
                next
            }
            try {
                // Blocks until the chained task completes. A timeout and any other exception are
                // logged differently, but neither is rethrown, so the method returns in every
                // case.
                TaskAwaiter.awaitTask(task)
            } catch (e1: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e1: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e1)
            }
        }
    }

    override fun onWebViewInitFailure(throwable: Throwable) {
        AdServices.INSTANCE.error.logError("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable)
        val presenter = value as WebViewInitializer
        // The reported sgi_rn value is the failure count before this failure's increment below.
        val reporter: CsiReporter = presenter.reporter
        val failureCount: AtomicInteger = presenter.failureCount

        CsiPinger.ping(
            reporter, "sgf", arrayOf<Pair<*, *>>(
                Pair("sgf_reason", throwable.message),
                Pair("se", "query_g"),
                Pair("ad_format", "BANNER"),
                Pair("rtype", Integer.toString(6)),
                Pair("scar", "true"),
                Pair("sgi_rn", Integer.toString(failureCount.get()))
            )
        )
        AdLogger.logError("Failed to initialize webview for loading SDKCore. ", throwable)
        // Retries only while the flag is on, no success has been signalled and the count is still
        // under the limit. Because of short-circuiting, getAndIncrement runs only when the first
        // two checks pass. With a maximum of 3, counts 0, 1 and 2 retry, and at 3 the count
        // becomes 4 with no retry.
        if (FeatureFlags.instance.store[FlagRegistry.signalWebviewEnabled] as Boolean && !presenter.signalSent.get() && failureCount.getAndIncrement() < (FeatureFlags.instance.store[FlagRegistry.signalWebviewMaxFailures] as Int)) {
            presenter.retryInit()
        }
    }

    /**
     * Clears onShowSuccess before checking whether the slot's poster can be shown. The
     * ScanFragment branch also re-enables canShow.
     */
    override fun showAppOpenAd() {
        when (kind) {
            4 -> {
                val fragment = value as HomeFragment
                fragment.onShowSuccess = false
                val appOpenAdCache: CacheBean.CacheAppOpenAd? = AdCache.appOpenAdCache
                val showBean = ShowBean()
                showBean.adSlotId = 1834843489744457728L
                if (AdCache.canShowPosterItem(showBean)) {
                    val appContext = MyGlobalContext.appContext
                }
            }

            else -> {
                val fragment2 = value as ScanFragment
                fragment2.onShowSuccess = false
                fragment2.canShow = true
                val appOpenAdCache2: CacheBean.CacheAppOpenAd? = AdCache.appOpenAdCache
                val showBean2 = ShowBean()
                showBean2.adSlotId = 1836297210323537920L
                if (AdCache.canShowPosterItem(showBean2)) {
                    val appContext2 = MyGlobalContext.appContext
                }
            }
        }
    }

    /**
     * Ignores the result.
     */
    override fun onVoidResult(unused: Any?) {
    }

    /**
     * Replaces any earlier insets listener with one built from the latest insets. The old one is
     * removed from the sheet behavior's callbacks, the new one is attached to the window, and it
     * is added only if absent to avoid duplicates. The insets are returned unchanged, so they are
     * not consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val consentDialog = value as ConsentDialog
        val consentInsetsListener = consentDialog.insetsListener
        if (consentInsetsListener != null) {
            consentDialog.behavior.callbacks.remove(consentInsetsListener)
        }
        val consentInsetsListener2 = ConsentInsetsListener(
            consentDialog.context,
            insets
        )
        consentDialog.insetsListener = consentInsetsListener2
        consentInsetsListener2.attach(consentDialog.window)
        val behavior: BottomSheetBehavior<*> = consentDialog.behavior
        if (!behavior.callbacks.contains(consentInsetsListener2)) {
            behavior.callbacks.add(consentInsetsListener2)
        }
        return insets
    }

    override fun getTokenHolder(): TokenHolder = value as TokenHolder

    /**
     * Returns null for every version.
     */
    fun getVersionedMigrator(i: Int): MigrationHelper? = null

    /**
     * value must be a LinkedHashMap keyed by start version, whose TreeMaps are keyed by end
     * version. For example, 1→2 and 1→3 share the inner map under key 1, with ends sorted 2 then
     * 3. A repeated start and end pair logs a warning and the later migration wins.
     */
    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            val mutableMap = value as LinkedHashMap<Int, TreeMap<Int, Migration>>
            var treeMap = mutableMap[migration.startVersion]
            if (treeMap == null) {
                treeMap = TreeMap()
                mutableMap[migration.startVersion] = treeMap
            }
            if (treeMap.containsKey(migration.endVersion)) {
                Log.w("ROOM", "Overriding migration " + treeMap[migration.endVersion] + " with " + migration)
            }
            treeMap.put(migration.endVersion, migration)
        }
    }

    /**
     * Synchronized on this holder. Entries are scanned in list order and the first whose type is a
     * supertype of cls wins, so registration order decides overlaps. With Number registered before
     * Integer, Integer.class gets Number's adapter. Returns null when nothing matches.
     */
    @Synchronized
    fun findTypeAdapter(cls: Class<*>): TypeAdapter<*>? {
        val arrayList = value as ArrayList<TypeEntry<*>>
        val size = arrayList.size
        for (i in 0..<size) {
            val typeEntry = arrayList.get(i)
            if (typeEntry.type.isAssignableFrom(cls)) {
                return typeEntry.adapter
            }
        }
        return null
    }

    /**
     * Replaces any previously set callback. value must be an AtomicReference.
     */
    override fun setListener(callback: Callback) {
        val atomicReference = value as AtomicReference<Callback>
        atomicReference.set(callback)
    }

    /**
     * value must be a Type. Only a parameterized type whose first argument is a plain Class yields
     * an empty EnumSet. Raw types and wildcard or variable arguments throw JsonIOException.
     */
    override fun construct(): Any {
        val type = value as Type
        when (type) {
            is ParameterizedType -> {
                val cls = (type.actualTypeArguments[0] as? Class<*>)
                if (cls != null) {
                    // The element type is erased at runtime, so any enum class passes this cast.
                    return EnumSet.noneOf(cls as Class<Thread.State>)
                }
                throw JsonIOException("Invalid EnumSet type: $type")
            }

            else -> throw JsonIOException("Invalid EnumSet type: $type")
        }
    }

    /**
     * Returns null for every input.
     */
    fun getMigrationHelper(i: Int): MigrationHelper? = null

    /**
     * Marks the show as successful, and for ScanFragment blocks further shows through canShow. It
     * then posts an empty message with what 9 to the fragment's handler after obtainRefreshTime()
     * milliseconds.
     */
    override fun onAdShown() {
        when (kind) {
            4 -> {
                val fragment = value as HomeFragment
                fragment.onShowSuccess = true
                fragment.handler.sendEmptyMessageDelayed(9, fragment.obtainRefreshTime())
            }

            else -> {
                val fragment2 = value as ScanFragment
                fragment2.onShowSuccess = true
                fragment2.canShow = false
                fragment2.handler.sendEmptyMessageDelayed(9, fragment2.obtainRefreshTime())
            }
        }
    }

    override fun sendTransaction(holder: Any?, pending: Any?) {
        val taskCompletionSource = holder as BinderHolderImpl
        val task = pending as PendingWork?
        val binder = taskCompletionSource.binder() as ProxyBinder
        // The parcel holds the interface token, then 0 for null content or 1 followed by the
        // content.
        val obtain = Parcel.obtain()
        obtain.writeInterfaceToken(binder.token)
        val code = ProxyCodes.transactionCode
        val content = value as ParcelableContent?
        if (content == null) {
            obtain.writeInt(0)
        } else {
            obtain.writeInt(1)
            content.writeToParcel(obtain, 0)
        }
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed and the call does not
            // wait for the remote side. The parcel is recycled even if transact throws.
            binder.binder.transact(1, obtain, null, 1)
        } finally {
            obtain.recycle()
        }
        // Reached only after the transaction is sent. A null pending throws NullPointerException
        // here.
        task!!.onResult(null)
    }

    override fun onWebViewInitSuccess(data: Any?) {
        val initResult = data as WebViewInitResult?

        AdLogger.logInfo("Initialized webview successfully for SDKCore.")
        // With the flag off, success is only logged and signalSent stays false.
        if (FeatureFlags.instance.store[FlagRegistry.signalWebviewEnabled] as Boolean) {
            val presenter = value as WebViewInitializer
            val reporter: CsiReporter = presenter.reporter
            CsiPinger.ping(
                reporter, "sgs", arrayOf<Pair<*, *>>(
                    Pair("se", "query_g"),
                    Pair("ad_format", "BANNER"),
                    Pair("rtype", Integer.toString(6)),
                    Pair("scar", "true"),
                    Pair("sgi_rn", Integer.toString(presenter.failureCount.get()))
                )
            )
            // Once set, later failure callbacks on the same initializer no longer retry.
            presenter.signalSent.set(true)
        }
    }

    override fun onFailure(throwable: Throwable) {
        val captureSession = value as NotificationSettings
        // The session is stopped under the lock before its state is examined.
        synchronized(captureSession.lock) {
            (captureSession.holder.value as SessionController).stopSession()
            when (TaskResult.stateCode(captureSession.state)) {
                // Only state codes 3, 5 and 6 log and reopen, and a CancellationException skips
                // both. Every other state just stays stopped.
                3, 5, 6 -> {
                    if (throwable !is CancellationException) {
                        CameraLogger.logThrowable(
                            "CaptureSession",
                            "Opening session with fail " + TaskResult.stateName(captureSession.state),
                            throwable
                        )
                        captureSession.reopen()
                    }
                }
            }
        }
    }
}
