package app.dispatch

import surface.ConsumerInput
import surface.ManagedSurface
import surface.SurfaceClosedException
import surface.ValueConsumer

import camera.CameraCore
import camera.CameraEvent
import camera.CameraInitTask
import camera.RendererConfig
import camera.SurfaceRequest

import settings.AppSettings

import capture.CaptureValue

import app.tasks.FocusMeteringController
import app.tasks.SyncCaptureSession

import coroutines.BackgroundJob
import coroutines.DeferredJob

import sdk.FeatureGate
import sdk.SdkCore

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Surface

import com.apple.qq.ui.MyGlobalContext
import com.apple.qq.ui.bean.ApplyBean
import com.apple.qq.ui.bean.CacheBean
import com.apple.qq.ui.bean.PosterAdBean
import com.google.android.gms.internal.ads.NativeAdImpl
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar

import androidx.camera.lifecycle.ProcessCameraProvider
import app.adcache.AdCache
import app.fetch.PosterAdReporter
import admanager.AdManager
import ads.NativeAdListener
import appevents.StartupReporter
import callbacks.GlobalListeners
import callbacks.IndexedCallback
import callbacks.IndexedStringTask
import collection.PendingRequestMap
import components.Component
import components.ComponentContainer
import components.ComponentFactory
import concurrent.Completer
import concurrent.Resolver
import continuation.TaskContinuation
import download.DownloadSlave
import download.DownloadTask
import eventstore.DatabaseFunction
import eventstore.EventMetadata
import eventstore.EventStore
import eventstore.StoredEvent
import exec.SequentialExecutor
import executors.CameraExecutors
import extractors.VersionExtractor
import files.FileReadyListener
import futurecallbacks.IndexedFutureCallback
import futures.AsyncFunction
import futures.CallbackListener
import futures.FutureChain
import futures.Futures
import futures.ImmediateFuture
import handlers.IndexedCompletionHandler
import lambdas.IndexedAsyncFunction
import listenable.PendingResult
import logging.Logger
import metering.MeteringAction
import metrics.DropReason
import observe.Observation
import observe.Observer
import priorities.Priority
import processing.SurfaceProcessor
import safety.CrashShield
import sync.CriticalSection
import transport.TransportContext
import upload.Uploader
import versions.LibraryVersion
import zoom.ZoomValue
import java.io.File
import java.util.concurrent.atomic.AtomicReference

/** Adapter that implements several callback interfaces; [kind] selects what the shared members do. */
class MultiTaskAdapter(
    primary: Any?,
    id: Int,
    secondary: Any?
) : Resolver, Observer, NativeAdListener, ValueConsumer, FileReadyListener, TaskContinuation, AsyncFunction,
    ComponentFactory, DatabaseFunction, OnCompleteListener<Any?>, CriticalSection {

    @JvmField
    val primary: Any? = primary

    @JvmField
    val secondary: Any? = secondary

    @JvmField
    val kind: Int = id

    /**
     * Ignores `input` and forwards `primary` to the `secondary` consumer instead. Kind 5 casts
     * `primary` to `CameraEvent`; every other kind casts it to `CaptureValue`, so a wrong pairing
     * fails with `ClassCastException`.
     */
    override fun onValue(input: ConsumerInput) {
        when (kind) {
            5 -> (secondary as ValueConsumer).onValue(primary as CameraEvent)
            else -> (secondary as ValueConsumer).onValue(primary as CaptureValue)
        }
    }

    /**
     * Each branch starts work that is handed `completer` to settle later, and returns a label
     * string. Kind 17 returns `secondary` instead. Any kind not listed falls to the else branch,
     * which treats `primary` as a `ProcessCameraProvider`.
     */
    override fun attachCompleter(completer: Completer): Any? = when (kind) {
        0 -> {
            // Kind 0 hands `secondary`, which must be a `Surface`, to the preview's surface
            // request. The callback is given the direct executor, so it runs on whichever thread
            // finishes the request.
            val preview = primary as TextureViewPreview
            Logger.debug("TextureViewImpl", "Surface set on Preview.")
            val request = preview.surfaceRequest
            val executor = CameraExecutors.directExecutor()
            val callback = CompleterCallback(1, completer)
            val surface = secondary as Surface
            request.provideSurface(surface, executor, callback)
            "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]"
        }

        // Kind 3 runs renderer setup through `executeSafely`. The runnable built with index 4
        // carries `completer`, so setup decides when the future settles.
        3 -> (primary as SurfaceProcessor).also {
            it.executeSafely(IndexedRunnable(it, secondary as RendererConfig, completer, 4), IndexedCallback(11))
        }.let { "Init GlRenderer" }

        4 -> {
            val cameraCore = primary as CameraCore
            val executor = cameraCore.executor
            // Kind 4 reads the timestamp on the calling thread before the task is queued, so the
            // value records when init was requested rather than when the executor reached it.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            executor.execute(CameraInitTask(cameraCore, secondary as Context, executor, completer, elapsedRealtime, 0))
            "CameraX initInternal"
        }

        // Kind 6 does not complete anything itself. It publishes `completer` into the shared
        // `AtomicReference` so other code holding that reference can settle it later. The label
        // includes the request's hash code, e.g. "SurfaceRequest-surface-recreation(12345)".
        6 -> (primary as SurfaceRequest).also {
            @Suppress("UNCHECKED_CAST")
            (secondary as AtomicReference<Any?>).set(completer)
        }.let { "SurfaceRequest-surface-recreation(" + it.hashCode() + ")" }

        // Kind 10 queues the metering work on the controller's own executor with the action and
        // `completer`. The caller returns at once with the label.
        10 -> (primary as FocusMeteringController).also {
            it.executor.execute(IndexedRunnable(it, completer, secondary as MeteringAction, 7))
        }.let { "startFocusAndMetering" }

        // Kind 12 requires the control's executor to be a `SequentialExecutor`; any other executor
        // type throws at the cast.
        12 -> (primary as ZoomControl).also {
            (it.executor as SequentialExecutor).execute(IndexedRunnable(it, completer, secondary as ZoomValue, 8))
        }.let { "setZoomRatio" }

        17 -> {
            // Kind 17 attaches a completion handler, built with `completer` and the job, to the
            // job. The branch's result is `secondary` as given.
            val job: BackgroundJob = primary as DeferredJob
            job.onCompletion(false, true, IndexedCompletionHandler(completer, 2, job))
            secondary
        }

        else -> {
            val provider = primary as ProcessCameraProvider
            val cameraCore = secondary as CameraCore
            // The chain is built while holding the lock on provider.lock.
            synchronized(provider.lock) {
                val chain = FutureChain.from(ImmediateFuture.nullFuture)
                val initFunction = IndexedAsyncFunction(8, cameraCore)
                val executor = CameraExecutors.directExecutor()
                val initChain = Futures.transformAsync(chain, initFunction, executor)
                val callback = IndexedFutureCallback(completer, 27, cameraCore)
                val callbackExecutor = CameraExecutors.directExecutor()
                initChain.addListener(CallbackListener(initChain, 0, callback), callbackExecutor)
                "ProcessCameraProvider-initializeCameraX"
            }
        }
    }

    /**
     * Kind 16 builds a `LibraryVersion` from the name in `primary` and a string chosen by the
     * extractor's kind. Every other kind delegates to another component's factory inside a trace
     * section.
     */
    override fun getAppContext(container: ComponentContainer): Any? = when (kind) {
        16 -> {
            val context = container.get(Context::class.java) as Context
            val value: String = when ((secondary as VersionExtractor).kind) {
                7 -> {
                    val applicationInfo: ApplicationInfo? = context.applicationInfo
                    // Kind 7 gives the target SDK as decimal text, e.g. 33 becomes "33". It gives
                    // an empty string when there is no `applicationInfo`.
                    if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                }

                8 -> {
                    val applicationInfo: ApplicationInfo? = context.applicationInfo
                    // `minSdkVersion` is read only on API 24 and above; below that, or without
                    // `applicationInfo`, the value is empty.
                    if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) applicationInfo.minSdkVersion.toString() else ""
                }

                9 -> {
                    val sdkInt = Build.VERSION.SDK_INT
                    // The checks run in order and the first match wins, so a device reporting both
                    // television and watch features yields "tv". The embedded feature is only
                    // queried on API 26 and above.
                    if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                        "tv"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                        "watch"
                    } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                        "auto"
                    } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                        "embedded"
                    } else {
                        ""
                    }
                }

                else -> {
                    val installerPackageName: String? =
                        context.packageManager.getInstallerPackageName(context.packageName)
                    // The installer name can be null, giving an empty string; a non-null name is
                    // passed through `NNYYQY`.
                    if (installerPackageName != null) FirebaseCommonRegistrar.NNYYQY(installerPackageName) else ""
                }
            }
            LibraryVersion(primary as String?, value)
        }

        else -> {
            val name = primary as String
            val component = secondary as Component
            // `endSection` runs in `finally`, so a throwing factory still leaves the trace
            // sections balanced on this thread.
            try {
                Trace.beginSection(name)
                component.factory.getAppContext(container)
            } finally {
                Trace.endSection()
            }
        }
    }

    /**
     * Loads up to `loadBatchSize` events, taking the context's own priority first. It then tops up
     * from the other priorities in `Priority.values()` order until the batch is full, and finally
     * attaches stored metadata to each event. Example: a batch size of 100 where the own priority
     * yields 60 asks the next priority for 40; if 40 arrive, the loop stops at the following one.
     */
    override fun applyOnDatabase(input: Any?): Any {
        val database = input as SQLiteDatabase
        val eventStore = primary as EventStore
        val config = eventStore.config
        val batchSize = config.loadBatchSize
        val transportContext = secondary as TransportContext
        @Suppress("UNCHECKED_CAST")
        val events = eventStore.loadEvents(database, transportContext, batchSize) as ArrayList<Any?>
        for (priority in Priority.values()) {
            // The context's own priority is skipped here because the first load already covered
            // it.
            if (priority != transportContext.priority) {
                val size = events.size
                val remaining = config.loadBatchSize - size
                if (remaining <= 0) {
                    break
                }
                events.addAll(eventStore.loadEvents(database, transportContext.withPriority(priority), remaining))
            }
        }
        val metadataByEvent = HashMap<Long, MutableSet<EventMetadata>>()
        // Builds the id filter with commas only between entries. For example, ids 3, 7 and 9
        // become "event_id IN (3,7,9)".
        val selection = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            selection.append((events[i] as StoredEvent).id)
            if (i < events.size - 1) {
                selection.append(',')
            }
        }
        selection.append(')')
        val cursor: Cursor = database.query(
            "event_metadata", arrayOf("event_id", "name", "value"), selection.toString(),
            null, null, null, null
        )
        try {
            // Rows are grouped by event id, with a set created the first time an id appears. The
            // cursor is closed in `finally` even if reading a row throws.
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var metadata = metadataByEvent[eventId]
                if (metadata == null) {
                    metadata = HashSet()
                    metadataByEvent[eventId] = metadata
                }
                metadata.add(EventMetadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // A list iterator is used so rebuilt events replace the originals in place, keeping the
        // batch order. Events with no metadata rows are skipped and left as loaded.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val storedEvent = iterator.next() as StoredEvent
            if (!metadataByEvent.containsKey(storedEvent.id)) {
                continue
            }
            val builder = storedEvent.event.toBuilder()
            val eventId = storedEvent.id
            for (metadata in metadataByEvent[eventId]!!) {
                builder.addMetadata(metadata.name, metadata.value)
            }
            val record = builder.build()
            // The replacement keeps the stored id and transport context; only the event payload is
            // rebuilt with the added metadata.
            iterator.set(StoredEvent(eventId, storedEvent.transportContext, record))
        }
        return events
    }

    /**
     * The task's result is not read. Completion only triggers `NNYYQY` on `primary` with the
     * `Intent` in `secondary`, which may be null.
     */
    override fun onComplete(task: Task<Any?>) {
        (primary as com.google.firebase.messaging.QYYYYS_2).NNYYQY(secondary as Intent?)
    }

    /**
     * Checks the resolved surface list. A null entry is looked up at the same index in `secondary`
     * and reported as the closed surface. For example, [s0, null, s2] reports `secondary[1]`, and
     * only the first null is reported. The null check comes before the empty check. An empty list
     * fails with `IllegalArgumentException`. Otherwise the same list is returned as a completed
     * future.
     */
    override fun apply(input: Any?): PendingResult {
        val surfaces = input as List<*>
        val session = primary as SyncCaptureSession
        Logger.debug("SyncCaptureSessionBase", "[$session] getSurface...done")
        val result: ImmediateFuture
        if (surfaces.contains(null)) {
            val index = surfaces.indexOf(null)
            val closedSurface = (secondary as ArrayList<*>)[index] as ManagedSurface?
            val exception = SurfaceClosedException("Surface closed", closedSurface)
            result = ImmediateFuture(1, exception)
        } else if (surfaces.isEmpty()) {
            val exception = IllegalArgumentException("Unable to open capture session without surfaces")
            result = ImmediateFuture(1, exception)
        } else {
            result = Futures.immediateFuture(surfaces)
        }
        return result
    }

    override fun onNativeAdMatched(nativeAd: NativeAdImpl) {
        // Caches the matched ad with apply type 1 and the current time. It then turns off the
        // global ads flag and notifies the bean's listener before the global one. Last, it reports
        // "Matched" for the poster item in `secondary`, which may be null.
        val bean = primary as ApplyBean
        val cachedAppOpenAd = AdCache.appOpenAdCache
        AdCache.storeCachedAd(CacheBean().apply {
            cacheApplyType = 1
            cacheNativeAd = CacheBean.CacheNativeAd().apply {
                this.nativeAd = nativeAd
                nativeAdTime = System.currentTimeMillis()
            }
        })
        MyGlobalContext.adsEnabled = false
        bean.applyListener?.onApplied()
        GlobalListeners.applyListener?.onApplied()
        AdManager.getInstance()
        PosterAdReporter.report(secondary as PosterAdBean.PosterItemAdBean?, "Matched", "")
    }

    override fun removeKeyThenPass(task: Task<*>): Any {
        val deduplicator = primary as com.google.firebase.messaging.RequestDeduplicator
        val key = secondary as String
        // The key is removed while holding the deduplicator's monitor, so other code synchronized
        // on the same object never sees a half-updated map. The task is returned unchanged so its
        // result passes on to the next step.
        synchronized(deduplicator) {
            (deduplicator.pendingRequests as PendingRequestMap).remove(key)
            return task
        }
    }

    override fun onFileReady(file: File) {
        (primary as DownloadSlave).also {
            it.task = secondary as DownloadTask?
            it.file = file
            it.onReady?.run()
        }
    }

    override fun flushPending(): Any? {
        return when (kind) {
            // Kind 8 deletes the given event ids. An empty iterable skips the statement entirely,
            // so no DELETE with an empty id list is compiled. Both branches return null.
            8 -> {
                val eventStore = (primary as Uploader).eventStore as EventStore
                val ids = secondary as Iterable<*>
                if (ids.iterator().hasNext()) {
                    val statement = "DELETE FROM events WHERE _id in " + EventStore.toIdList(ids)
                    eventStore.getDb().compileStatement(statement).execute()
                }
                null
            }

            else -> {
                // Every other kind records dropped events: each map entry's `Int` count is widened
                // to `Long` and stored against its string key with the same drop reason.
                val uploader = primary as Uploader
                for ((key, value) in secondary as HashMap<*, *>) {
                    val count = (value as Int).toLong()
                    val reason = DropReason.INVALID_PAYLOD
                    (uploader.healthStore as EventStore).recordDroppedEvent(count, reason, key as String)
                }
                null
            }
        }
    }

    /**
     * Forwards to `primary` first and then `secondary`. If the first observer throws, the second
     * is not called.
     */
    override fun forwardToBoth(observation: Observation) {
        (primary as Observer).forwardToBoth(observation)
        (secondary as Observer).forwardToBoth(observation)
    }

    /**
     * Schedules the startup report at most once. It needs non-null settings with `featureEnabled`
     * and a gate that reports enabled after `initialize`. A throwing gate is handed to
     * `CrashShield` and treated as disabled. Every failure, including a bad cast of `secondary`,
     * is caught by the outer handler instead of propagating.
     */
    fun initIfNeeded() {
        if (CrashShield.isDisabled(StartupReporter::class.java)) return
        try {
            val appId = secondary as String
            val settings = primary as AppSettings?
            var gateEnabled = false
            val settingsEnabled = settings != null && settings.featureEnabled
            if (!CrashShield.isDisabled(FeatureGate::class.java)) {
                try {
                    FeatureGate.instance.initialize()
                    gateEnabled = FeatureGate.state.isEnabled()
                } catch (t: Throwable) {
                    CrashShield.handle(FeatureGate::class.java, t)
                }
            }
            if (settingsEnabled && gateEnabled) {
                val reporter = StartupReporter.instance
                if (CrashShield.isDisabled(reporter)) return
                try {
                    // Only the first call schedules the report.
                    if (StartupReporter.started) return
                    // The flag is set before the task is queued, so a later call returns early
                    // even if `execute` throws.
                    StartupReporter.started = true
                    SdkCore.executor().execute(IndexedStringTask(appId, 1))
                } catch (t: Throwable) {
                    CrashShield.handle(reporter, t)
                }
            }
        } catch (t: Throwable) {
            CrashShield.handle(StartupReporter::class.java, t)
        }
    }
}
