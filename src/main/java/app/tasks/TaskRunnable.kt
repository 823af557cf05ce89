/*
 * Runs one deferred job, chosen by an integer type code, on whatever thread executes this
 * Runnable. The payload sits in an untyped field and is cast to the type that code expects, so a
 * mismatched payload throws ClassCastException at the cast. Codes 0 to 22 have their own branches,
 * and any other code sets up a camera scan that binds a preview and an analysis use case. Branches
 * 4 and 14 go through the crash guard: it skips them once their class is marked as crashing and
 * reports any throwable they raise. All camera-scan runs share the single-thread analyzer executor
 * in the companion object.
 */
package app.tasks

import android.app.Activity
import android.content.SharedPreferences
import android.os.Build
import android.os.Trace
import android.util.Log
import android.util.Size
import android.view.View

import androidx.activity.SYNYSQNY_2
import androidx.activity.YYSYQYNY
import androidx.emoji2.text.FontRequestMetadataLoader
import androidx.fragment.app.NSNYSYY_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.CoroutineWorker

import com.appsflyer.AFLogger
import com.facebook.login.DeviceAuthDialog
import androidx.emoji2.text.MetadataRepo
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.messaging.BindRequest
import com.king.camera.scan.BaseCameraScan
import com.king.logx.LogX

import agents.AgentTask
import appcalls.ApplicationTask
import callbacks.PendingCallback
import camera.AnalysisCase
import camera.CameraChooser
import camera.Checks
import camera.DeferredAction
import camera.OptionsBuilder
import camera.PreviewCase
import camera.StreamInfo
import cameraimpl.AnalysisSettings
import cameraimpl.LensFacingFilter
import cameraimpl.OptionsSnapshot
import cameraimpl.PreviewSettings
import cameraimpl.UseCaseOptions
import clicktracking.ClickBinder
import clicktracking.ClickTracker
import clicktracking.ViewScanner
import crashguard.CrashGuard
import dispatch.PairedTask
import emojiload.FontFiles
import emojimeta.MetadataReader
import futures.FutureCancellation
import imageanalysis.AnalysisBuilder
import jobs.ScheduledJob
import prefsqueue.PrefsQueue
import privacy.SensitiveViews
import recreation.ActivityRecreation
import recreation.RecreationCallbacks
import requests.RequestDispatcher
import requests.RequestHolder
import resolution.RatioStrategy
import resolution.ResolutionChoice
import resolution.SizeStrategy
import scanconfig.SizeFilter
import streams.StreamCloser
import typefaces.TypefaceFactory
import updates.DeferredUpdate
import views.ActivityViews

import java.io.ByteArrayInputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.Executors

/**
 * Each instance does one job: taskType picks the branch in run(), and taskData is never
 * null-checked before its cast.
 */
class TaskRunnable(@JvmField val taskType: Int, @JvmField val taskData: Any?) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                // The set is cast without a type check, and its entries are dispatched in
                // insertion order.
                val tasks = taskData as LinkedHashSet<CallbackEntry>
                for (task in tasks) {
                    // Each entry is passed to itself as the argument.
                    task.dispatchBatch(task)
                }
            }
            1 -> {
                val entry = taskData as CallbackEntry
                entry.dispatchOne(entry)
            }

            2 -> {
                PendingWork.perform(taskData as PendingWork)
            }

            3 -> {
                (taskData as DeferredAction).execute()
            }

            4 -> {
                val nativeAgent = taskData as AgentTask
                // Once the guard marks this class as crashing, the agent is skipped on every later
                // run instead of being retried.
                if (!CrashGuard.isCrashing(AgentTask::class.java)) {
                    try {
                        nativeAgent.runGuarded()
                    } catch (th: Throwable) {
                        CrashGuard.report(AgentTask::class.java, th)
                    }
                }
            }
            5 -> {
                val act = taskData as Activity
                // A finishing activity is never recreated.
                if (!act.isFinishing) {
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        act.recreate()
                    } else {
                        // below API 28 the activity is relaunched through its activity thread by reflection,
                        // with recreate() as the fallback
                        val oldApi = sdk == 26 || sdk == 27
                        val method = ActivityRecreation.relaunchMethod
                        var success = false
                        // If the stop method and its compat form are both null, or an old API
                        // lacks the relaunch method, the whole block is skipped and plain
                        // recreate() runs.
                        if ((!oldApi || method != null) &&
                            (ActivityRecreation.stopMethod != null || ActivityRecreation.stopMethodCompat != null)
                        ) {
                            try {
                                // The main-thread field is only read when a token exists. If
                                // either value is null, success stays false and recreate() runs at
                                // the end.
                                val token = ActivityRecreation.tokenField.get(act)
                                val target = if (token != null) ActivityRecreation.mainThreadField.get(act) else null
                                if (token != null && target != null) {
                                    val app = act.application
                                    val callbacks = RecreationCallbacks(act)
                                    // The callbacks are registered before the relaunch, and a task
                                    // carrying the token is posted to the main handler so it runs
                                    // after this branch returns.
                                    app.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = ActivityRecreation.mainHandler
                                    handler.post(PairedTask(callbacks, 28, token))
                                    try {
                                        if (oldApi) {
                                            // The reflective call takes nine arguments. If it
                                            // throws, the catch leaves success false, so
                                            // recreate() still runs after the attempt.
                                            method!!.invoke(target, token, null, null, 0, false, null, null, false, false)
                                        } else {
                                            act.recreate()
                                        }
                                    } finally {
                                        // This is posted in finally, so it is queued whether or
                                        // not the relaunch throws.
                                        handler.post(ApplicationTask(app, 28, callbacks))
                                    }
                                    success = true
                                }
                            } catch (t: Throwable) {
                                // falls back to recreate() below
                            }
                        }
                        // This is reached after any failure: a null token, null method fields, or
                        // a thrown exception.
                        if (!success) act.recreate()
                    }
                }
            }
            6 -> {
                (taskData as PendingCallback).deliver()
            }
            7 -> {
                val worker = taskData as CoroutineWorker
                // The job is cancelled only when the future's current value is a cancellation; any
                // other value leaves it running.
                if (worker.future.value is FutureCancellation) {
                    worker.job.cancel()
                }
            }
            8 -> {
                val task = taskData as SettleTracker
                // The flag is cleared first so that a new settle task can be posted while this one
                // runs.
                task.posted = false
                val sheetBehavior = task.behavior as SideSheetBehavior<*>
                val dragHelper = sheetBehavior.viewDragHelper
                when {
                    // While the drag helper is still settling, settleTo is called again with the
                    // same target. Otherwise, when the state equals 2, the target state is applied
                    // directly. In every other state nothing happens.
                    dragHelper != null && dragHelper.isStillSettling() -> task.settleTo(task.targetState)
                    sheetBehavior.state == 2 -> sheetBehavior.setStateInternal(task.targetState)
                }
            }
            9 -> {
                DeviceAuthDialog.YQSYQYYYY(taskData as DeviceAuthDialog)
            }
            10 -> {
                val task = taskData as ScheduledJob
                // The job runs on this thread, and anything it throws propagates out of run().
                task.runJob()
            }
            11 -> {
                val stream = taskData as ByteArrayInputStream
                // Closing is left to StreamCloser, so this branch has no error handling of its
                // own.
                StreamCloser.close(stream)
            }
            12 -> {
                (taskData as DeferredUpdate).commitUpdate()
            }
            13 -> {
                val req = taskData as RequestHolder
                // Only the wrapped request is dispatched, not the holder.
                RequestDispatcher.dispatch(req.request)
            }
            14 -> {
                val clickTracker = taskData as ClickTracker
                if (!CrashGuard.isCrashing(ClickTracker::class.java)) {
                    try {
                        // Exceptions are swallowed by the inner catch, so only Errors reach the
                        // outer catch and the crash-guard report.
                        try {
                            // The weak reference is read twice. Either read can return null once
                            // the activity is collected, so both results are checked.
                            val v = ActivityViews.rootView(clickTracker.activityRef.get() as Activity?)
                            val act = clickTracker.activityRef.get() as Activity?
                            if (v != null && act != null) {
                                // Sensitive views are skipped. Other clickable views get a binder
                                // only when their text has 1 to 300 characters, so an empty label
                                // or a 301-character label is skipped.
                                val clickNodes = ViewScanner.clickableViews(v) as ArrayList<View>
                                for (clickNode in clickNodes) {
                                    if (SensitiveViews.isSensitive(clickNode)) {
                                        continue
                                    }
                                    val context = ViewScanner.textOf(clickNode)
                                    if (context.isNotEmpty() && context.length <= 300) {
                                        ClickBinder.attach(clickNode, v, act.localClassName)
                                    }
                                }
                            }
                        } catch (ignored: Exception) {
                        }
                    } catch (th: Throwable) {
                        CrashGuard.report(ClickTracker::class.java, th)
                    }
                }
            }
            15 -> {
                (taskData as NSNYSYY_2).invalidateOptionsMenu()
            }
            16 -> {
                val scheduler = taskData as YYSYQYNY
                // The pending runnable runs at most once and is then cleared. If it throws, the
                // field keeps its value.
                scheduler.pendingRunnable?.let {
                    it.run()
                    scheduler.pendingRunnable = null
                }
            }
            17 -> {
                SYNYSQNY_2.SSQYQYQSY(taskData as SYNYSQNY_2)
            }
            18 -> {
                // builds the emoji typeface and metadata, then reports the outcome to the loader's callback
                val loader = taskData as FontRequestMetadataLoader
                // Without a callback there is nobody to notify, so nothing is loaded and cleanUp
                // is not called.
                synchronized(loader.lock) {
                    if (loader.callback == null) {
                        return
                    }
                }
                var throwable: Throwable? = null
                try {
                    val result = loader.retrieveFontInfo()
                    if (result.resultCode == 2) {
                        synchronized(loader.lock) { }
                    }
                    // Only result code 0 builds the typeface. Any other code throws, and the outer
                    // catch turns it into a failure; code 1, for example, gives "fetchFonts result
                    // is not OK. (1)".
                    if (result.resultCode == 0) {
                        try {
                            val newInstance = try {
                                // The two trace sections nest, and each finally closes them in
                                // reverse order even when building throws.
                                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                                val fonts = arrayOf(result)
                                val buildTypeface = TypefaceFactory.impl.createFromFonts(loader.context, fonts, 0)
                                val mmap = FontFiles.map(loader.context, result.uri)
                                // A null typeface or mapping throws here. The inner catch stores
                                // the error, so the callback still receives onFailed.
                                if (mmap == null || buildTypeface == null) {
                                    throw RuntimeException("Unable to open file.")
                                }
                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                    MetadataRepo(buildTypeface, MetadataReader.read(mmap))
                                } finally {
                                    Trace.endSection()
                                }
                            } finally {
                                Trace.endSection()
                            }
                            // The callback is read under the lock, since it may be cleared
                            // concurrently. The return after cleanUp keeps the failure path from
                            // also running.
                            synchronized(loader.lock) {
                                loader.callback?.onLoaded(newInstance)
                            }
                            loader.cleanUp()
                            return
                        } catch (t: Throwable) {
                            throwable = t
                        }
                    } else {
                        throw RuntimeException("fetchFonts result is not OK. (" + result.resultCode + ")")
                    }
                } catch (t: Throwable) {
                    throwable = t
                }
                // Every failure path ends here: the callback gets exactly one onFailed, then
                // cleanUp runs.
                if (throwable != null) {
                    synchronized(loader.lock) {
                        loader.callback?.onFailed(throwable)
                    }
                    loader.cleanUp()
                }
            }
            19 -> {
                val task = taskData as ProcessLifecycleOwner
                // Both counters are read on this run. Events dispatch only while a counter is
                // zero, so a resume or start that arrived before this run suppresses them.
                val resumedCount = task.resumedCounter
                val lifecycle = task.registry
                // ON_PAUSE is sent when the first counter is 0; ON_STOP follows only when the
                // second counter is also 0 and pauseSent is set, so stop is never sent before pause
                // from here.
                if (resumedCount == 0) {
                    // pauseSent is set before the event is handled, so the stop check below sees
                    // it in the same run.
                    task.pauseSent = true
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // Once pause has been sent, a later run can send stop even if the resumed counter
                // is non-zero by then.
                if (task.startedCounter == 0 && task.pauseSent) {
                    lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    task.stopSent = true
                }
            }
            20 -> {
                AFLogger.QQSSYY(taskData as Function1<String, Unit>)
            }
            21 -> {
                // This branch flushes the preference queue; see the method below.
                flushQueueToPrefs()
            }
            22 -> {
                val request = taskData as BindRequest
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.intent.action + " finishing.")
                // trySetResult completes the task with a null result. If the task is already
                // complete, it does nothing instead of throwing.
                request.taskCompletionSource.trySetResult(null)
            }
            else -> {
                // Any code outside 0 to 22 lands here, so taskData must be a BaseCameraScan.
                val scanner = taskData as BaseCameraScan
                try {
                    val config = scanner.cameraConfig
                    val selectedCameras = LinkedHashSet<LensFacingFilter>()
                    val lensFacing = config.lensFacing
                    // A value of -1 adds no lens filter, which leaves the selector's filter set
                    // empty.
                    if (lensFacing != -1) {
                        Checks.verify(
                            "The specified lens facing is invalid.", lensFacing != -1
                        )
                        selectedCameras.add(LensFacingFilter(lensFacing))
                    }
                    val cameraSelector = CameraChooser()
                    cameraSelector.filters = selectedCameras
                    val previewSource = scanner.cameraConfig
                    // The preview and analysis options get separate resolution choices. Both use
                    // the configured ratio strategy, but each has its own size and a SizeFilter
                    // built with 1 for preview and 0 for analysis.
                    val previewOptions = OptionsBuilder(1).options
                    val previewChoice = ResolutionChoice(
                        previewSource.ratioStrategy as RatioStrategy,
                        SizeStrategy(previewSource.previewSize as Size),
                        SizeFilter(previewSource, 1)
                    )
                    val resolutionKey = UseCaseOptions.resolutionKey
                    previewOptions.insert(resolutionKey, previewChoice)
                    val previewConfig = PreviewSettings(OptionsSnapshot.of(previewOptions))
                    // The options are validated before the use case is built, so an invalid setup
                    // throws into the catch below.
                    UseCaseOptions.validate(previewConfig)
                    val preview = PreviewCase(previewConfig)
                    preview.bindSurface(scanner.previewView.surfaceProvider)
                    val analysisConfig = scanner.cameraConfig
                    val analysisBuilder = AnalysisBuilder().options
                    // The analysis strategy and format are fixed at 1 and 0 here, whatever the
                    // scanner's config holds.
                    analysisBuilder.insert(AnalysisSettings.strategyKey, 1)
                    analysisBuilder.insert(AnalysisSettings.formatKey, 0)
                    analysisBuilder.insert(
                        resolutionKey,
                        ResolutionChoice(
                            analysisConfig.ratioStrategy as RatioStrategy,
                            SizeStrategy(analysisConfig.analysisSize as Size),
                            SizeFilter(analysisConfig, 0)
                        )
                    )
                    val imageAnalysis = AnalysisSettings(OptionsSnapshot.of(analysisBuilder))
                    UseCaseOptions.validate(imageAnalysis)
                    val analysis = AnalysisCase(imageAnalysis)
                    // One single-thread executor serves every run; analyzer calls on it are serial.
                    analysis.bindAnalyzer(analyzerExecutor, com.king.camera.scan.ScanFrameAnalyzer(scanner))
                    // When a previous binding result is held, unbindAll() is called on the provider
                    // before binding again.
                    if (scanner.camera != null) {
                        (scanner.cameraProviderFuture.get() as androidx.camera.lifecycle.ProcessCameraProvider).unbindAll()
                    }
                    // get() blocks until the provider future completes. A failure there, or in
                    // binding, is logged by the catch and leaves the previous camera value in
                    // place.
                    scanner.camera = (scanner.cameraProviderFuture.get() as androidx.camera.lifecycle.ProcessCameraProvider).bindToLifecycle(
                        scanner.lifecycleOwner, cameraSelector, preview, analysis
                    )
                    // Resolutions are logged only for use cases that have an attached stream after
                    // binding.
                    preview.attachedStream()?.let {
                        LogX.d("Preview resolution: ${(it.spec as StreamInfo).resolution}")
                    }
                    analysis.attachedStream()?.let {
                        LogX.d("ImageAnalysis resolution: ${(it.spec as StreamInfo).resolution}")
                    }
                } catch (e: Exception) {
                    // Exceptions are logged and not rethrown, so camera setup fails without
                    // stopping the caller.
                    LogX.e(e)
                }
            }
        }
    }

    // writes the queued items, each followed by the separator, under the queue's lock
    private fun flushQueueToPrefs() {
        // With items "a" and "b" and separator ";", the stored string is "a;b;". commit() writes
        // synchronously while the lock is held, so writers that lock the same deque wait.
        val logManager = taskData as PrefsQueue

        synchronized(logManager.items as ArrayDeque<*>) {
            val editor = (logManager.preferences as SharedPreferences).edit()
            val builder = StringBuilder()
            for (log in logManager.items as ArrayDeque<String>) builder.append(log).append(logManager.separator as String)
            editor.putString(logManager.key as String, builder.toString()).commit()
        }
    }

    companion object {
        /**
         * The executor is created on the first camera-scan run and never shut down here.
         */
        private val analyzerExecutor by lazy { Executors.newSingleThreadExecutor() }
    }
}
