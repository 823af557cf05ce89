/*
 * A single class plays many roles, chosen by the integer op and by the untyped target object. Each
 * constructor sets op and target: a per-op default object, a caller-supplied object, a dialog Uri
 * for op 23, or a FrameInfo for op 22. Each interface method casts target to the type it needs, so
 * callers must pair a method with a constructor that stored that type, or the cast fails. The
 * roles include reading bytes from an InputStream, measuring recycler children, turning analytics
 * events into breadcrumbs, sending ad callbacks to activities, error-correcting interleaved
 * codewords and swipe-dismissing views.
 */
package app.ui.scan

import adapters.ConvertingAdapter

import analytics.AnalyticsEventReceiver
import analytics.BreadcrumbSource

import capture.FrameInfo

import androidx.collection.SimpleArrayMap

import commands.ViewCommand

import common.EndOfStreamException
import common.ErrorCorrector
import common.FinishListener
import common.ResourcesBoundHandle

import config.RuntimeConfig

import convert.ConverterHolder

import core.AssembledService
import core.ResourceHandle
import core.ServiceDependency

import crash.BreadcrumbHandler
import crash.LogWriteTask

import decoding.ChecksumFailure

import dialogs.DismissListener

import ecc.CorrectionException
import ecc.GaloisField

import enums.UnboxedEnums

import events.PrepareListener

import inject.ObjectFactory
import inject.ProviderSlots

import links.UriHelper

import loader.AdapterFactory
import loader.AdapterPool
import loader.DataAdapter

import options.LoadOptions

import provide.ValueProvider

import recycler.ChildBoundsCallback
import recycler.ItemLayoutManager
import recycler.ItemLayoutParams

import registry.FeatureComponent
import registry.FeatureRegistry

import sdk.SdkSettings

import stream.ByteReader

import tracking.TrackingLogger
import tracking.TrackingRuntime

import transcode.HandleTranscoder

import android.app.Service
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.View

import com.apple.qq.ui.activity.CreateDetailActivity
import com.apple.qq.ui.activity.MainActivity
import com.apple.qq.ui.activity.MyResultCreateQr
import com.apple.qq.ui.activity.PullActivity
import com.apple.qq.ui.activity.RePullActivity
import com.apple.qq.ui.activity.ScanActivity
import com.apple.qq.ui.activity.StencilActivity
import com.apple.qq.ui.history.HistoryScanFragment
import com.google.android.material.behavior.SwipeDismissBehavior

import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.HashSet

import org.json.JSONException
import org.json.JSONObject

open class ScanHandler : ObjectFactory, ChildBoundsCallback, ByteReader, AnalyticsEventReceiver, BreadcrumbSource,
    HandleTranscoder, PrepareListener, AdapterFactory, ViewCommand, DismissListener, FinishListener {
    /**
     * Picks the role for the callbacks onPrepared, onFinished and onDismiss, and for equals,
     * hashCode and toString.
     */
    val op: Int

    /**
     * The object every method works on; its expected type depends on the method called and, for
     * the callbacks, on op.
     */
    var target: Any? = null

    companion object {
        @Volatile
        @JvmField
        var instance: ScanHandler? = null

        /**
         * Produces {"name": name, "parameters": {...}} with every bundle key copied as-is. It
         * throws JSONException if JSONObject rejects a value, such as a non-finite double.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(name: String, params: Bundle): String {
            val eventJson = JSONObject()
            val parametersJson = JSONObject()

            for (key in params.keySet()) parametersJson.put(key, params[key])

            eventJson.put("name", name)
            eventJson.put("parameters", parametersJson)

            return eventJson.toString()
        }
    }

    /**
     * Treats target as a Service to get the tracking logger, and passes that logger to
     * TrackingRuntime.checkInitialized before returning it.
     */
    fun getLogger(): TrackingLogger {
        val logger = TrackingRuntime.obtain(target as Service?, null, null).logger
        TrackingRuntime.checkInitialized(logger)
        return logger
    }

    /**
     * Creates a default target for each op. These are an ErrorCorrector for 5 (used by
     * deinterleave), a registry lookup for 15, an empty deque for 17, a map with capacity 16 for
     * 18, a ConverterHolder for 20 (used by createAdapter), and an empty HashSet for any other op.
     */
    constructor(op: Int) {
        this.op = op

        when (op) {
            5 -> target = ErrorCorrector(GaloisField.DEFAULT)
            15 -> target = FeatureRegistry.shared.lookup(
                FeatureComponent::class.java
            ) as FeatureComponent?

            17 -> target = ArrayDeque<Any>()
            18 -> target = SimpleArrayMap<Any?, Any?>(16)
            20 -> target = ConverterHolder(25)
            else -> target = HashSet<Any>()
        }
    }

    /**
     * Stores the given object unchanged, such as an InputStream for the readers or an activity for
     * the callbacks.
     */
    constructor(op: Int, o: Any?) {
        this.op = op
        this.target = o
    }

    /**
     * Sets only op; target stays null and the flag is not read.
     */
    constructor(op: Int, flag: Boolean) {
        this.op = op
    }

    /**
     * Builds a dialog Uri for op 23. Actions in the gaming list go to host fb.gg; all others go to
     * the SDK dialog authority, under the Graph API version path.
     */
    constructor(action: String, params: Bundle?) {
        this.op = 23

        // A null bundle becomes an empty one, so buildUri always gets parameters.
        val parameters = params ?: Bundle()

        // Actions that are served from the gaming dialog host
        val ordinals = UnboxedEnums.ordinals(2)
        val gamingActions = ArrayList<String>(ordinals.size)
        // Ordinal 1 maps to context_choose and 2 to join_tournament; any other ordinal throws
        // NullPointerException.
        for (ordinal in ordinals) {
            val actionName: String
            if (ordinal != 1) {
                if (ordinal != 2) throw NullPointerException()
                actionName = "join_tournament"
            } else {
                actionName = "context_choose"
            }
            gamingActions.add(actionName)
        }

        val uri: Uri
        if (gamingActions.contains(action)) {
            // The path has no version prefix; action context_choose gives /dialog/context_choose.
            // The other branch gives <version>/dialog/share for action share.
            uri = UriHelper.buildUri(String.format("%s", "fb.gg"), "/dialog/" + action, parameters)
        } else {
            uri = UriHelper.buildUri(
                UriHelper.getDialogAuthority(),
                SdkSettings.getGraphApiVersion() + "/dialog/" + action,
                parameters
            )
        }
        target = uri
    }

    /**
     * For op 22, equals, hashCode and toString hand off to this FrameInfo.
     */
    constructor(size: Size, rect: Rect, rotation: Int) {
        this.op = 22
        this.target = FrameInfo(size, rect, rotation)
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked for, filling buffer from
     * index 0. Count 10 with only 6 bytes before end of stream returns 6. EndOfStreamException is
     * thrown only when the stream ends before any byte is read; count 0 returns 0 without reading.
     */
    @Throws(IOException::class)
    override fun readFully(count: Int, buffer: ByteArray): Int {
        var n = 0
        var total = 0

        while (total < count) {
            n = (target as InputStream).read(buffer, total, count - total)

            if (n == -1) break

            total += n
        }

        if (total == 0 && n == -1) throw EndOfStreamException()

        return total
    }

    override fun remaining() = (target as ItemLayoutManager).run {
        width - trailingPadding()
    }

    /**
     * Does nothing while no handler is set. Otherwise it serializes the event, prefixes "$A$:" and
     * queues a LogWriteTask. If serializing fails, the event is dropped and only a warning is
     * logged.
     */
    override fun logEvent(name: String, params: Bundle) {
        val breadcrumbHandler = target as BreadcrumbHandler?

        if (breadcrumbHandler == null) return

        try {
            val serializedEvent = "\$A\$:" + buildEventJson(name, params)

            val core = breadcrumbHandler.core
            // The time is relative to the core's start: start 1000 and now 4500 give 3500.
            val timestamp = System.currentTimeMillis() - core.startTime
            core.worker.queue.submit(LogWriteTask(core, timestamp, serializedEvent, 0))
        } catch (ex: JSONException) {
            Log.w(
                "FirebaseCrashlytics",
                "Unable to serialize Firebase Analytics event to breadcrumb.",
                null
            )
        }
    }

    /**
     * Gives the child's left edge including decoration inset and margin: left 40, inset 8 and
     * margin 4 give 28.
     */
    override fun computeLeftOffset(attachedView: View): Int {
        val attachedLp = attachedView.layoutParams as ItemLayoutParams

        return attachedView.left - (attachedView.layoutParams as ItemLayoutParams).decorInsets.left - attachedLp.leftMargin
    }

    /**
     * Returns the next byte as 0..255 in a Short; at end of stream it throws EndOfStreamException
     * instead of returning -1.
     */
    @Throws(IOException::class)
    override fun readByte(): Short {
        val b = (target as InputStream).read()

        if (b == -1) throw EndOfStreamException()

        return b.toShort()
    }

    /**
     * Reads big-endian, as the first byte read becomes the high byte: 0x12 then 0x34 gives 0x1234.
     */
    @Throws(IOException::class)
    override fun readUnsignedShort(): Int {
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    /**
     * Replaces target with the handler, and passing null turns logEvent off. It logs at debug
     * level only when that level is enabled for the tag.
     */
    override fun setReceiver(breadcrumbHandler: BreadcrumbHandler?) {
        target = breadcrumbHandler

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) Log.d(
            "FirebaseCrashlytics",
            "Registered Firebase Analytics event receiver for breadcrumbs",
            null
        )
    }

    override fun availableCount() = (target as ItemLayoutManager).leadingPadding()

    /**
     * Ops 9 and 11 ignore this callback. Op 12 marks only the open step done and then asks the
     * activity to finish loading, and op 13 asks RePullActivity to try its open ad.
     */
    override fun onPrepared() {
        when (op) {
            9, 11 -> {}
            12 -> (target as PullActivity).apply {
                isApplyOpenDone.set(true)
                tryFinishLoading()
            }

            13 -> RePullActivity.tryShowOpenAd(target as RePullActivity)
            else -> {}
        }
    }

    /**
     * Unlike onPrepared, ops 9 and 11 show the ad unless their loaded or pending flag is set. Any
     * op other than 9, 11, 12 and 13 treats target as a StencilActivity.
     */
    override fun onFinished() {
        when (op) {
            9 -> (target as CreateDetailActivity).apply { if (!hasLoaded) showAd() }
            11 -> (target as MyResultCreateQr).apply { if (!adPending) showAd() }
            // On finish op 12 marks loaded, finished and dismissed before tryFinishLoading; onPrepared
            // marks only loaded.
            12 -> (target as PullActivity).apply {
                isApplyOpenDone.set(true)
                isApplyNativeDone.set(true)
                isApplyInLay.set(true)
                tryFinishLoading()
            }

            13 -> RePullActivity.tryShowOpenAd(target as RePullActivity)
            else -> (target as StencilActivity).apply { if (!isLoading) showAd() }
        }
    }

    /**
     * Gives the child's right edge plus inset and margin: right 200, inset 8 and margin 4 give
     * 212.
     */
    override fun computeRightOffset(attachedView: View): Int {
        val attachedLp = attachedView.layoutParams as ItemLayoutParams

        return attachedView.right + (attachedView.layoutParams as ItemLayoutParams).decorInsets.right + attachedLp.rightMargin
    }

    /**
     * For op 22, other is passed unchanged to FrameInfo.equals. Other ops compare by reference
     * identity, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return when (op) {
            22 -> (target as FrameInfo).equals(other)
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return when (op) {
            22 -> (target as FrameInfo).hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (op) {
            22 -> (target as FrameInfo).toString()
            else -> super.toString()
        }
    }

    override fun onDismiss() {
        when (op) {
            // Op 7 expects a HistoryScanFragment target, every other op a MainActivity; both open
            // the scanner.
            7 -> (target as HistoryScanFragment).run { startActivity(Intent(context, ScanActivity::class.java)) }
            else -> (target as MainActivity).apply {
                Log.d(
                    tag,
                    "homeScan onDismiss: "
                )
                startActivity(Intent(this, ScanActivity::class.java))
            }
        }
    }

    // Corrects all codewords (flag 0) or only the odd/even ones (flag 1/2)
    @Throws(ChecksumFailure::class)
    fun deinterleave(
        bytes: ByteArray, pos: Int, input: Int, drop: Int, interleavedFlag: Int
    ): Int {
        // n counts data plus ECC codewords. Input 10, drop 6 and flag 2 give n 16, an 8-slot
        // subBuf holding the bytes at odd k (1, 3, …, 15) and 3 ECC codewords for that half.
        val n = input + drop
        val divider = if (interleavedFlag == 0) 1 else 2

        val subBuf = IntArray(n / divider)

        for (k in 0..<n) {
            // Bytes are widened to unsigned 0..255 before decoding.
            if (interleavedFlag == 0 || k % 2 == interleavedFlag - 1) subBuf[k / divider] =
                bytes[k + pos].toInt() and 0xff
        }

        val decoded: Int

        try {
            // subBuf is decoded with the ECC count for this half. Only the first input positions
            // are copied back below, so the data bytes are replaced while the ECC bytes in the
            // array stay as they were.
            decoded = (target as ErrorCorrector).decode(subBuf, drop / divider)
        } catch (throwable: CorrectionException) {
            throw ChecksumFailure.getInstance()
        }

        for (k in 0..<input) {
            if (interleavedFlag == 0 || k % 2 == interleavedFlag - 1) bytes[k + pos] =
                subBuf[k / divider].toByte()
        }

        return decoded
    }

    /**
     * Negative n returns 0. When skip makes no progress, reading one byte tells end of stream
     * apart from a stall. The result is the number of bytes actually skipped: n 100 with 40 bytes
     * left returns 40.
     */
    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        if (n < 0) return 0

        var remaining = n

        while (remaining > 0) {
            val skipped = (target as InputStream).skip(remaining)

            if (skipped <= 0) {
                if ((target as InputStream).read() == -1) break

                remaining--
            } else remaining -= skipped
        }

        return n - remaining
    }

    /**
     * If the behavior allows it, moves the view one full width sideways, makes it fully
     * transparent and returns true. Otherwise it leaves the view alone and returns false.
     */
    override fun dismissView(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>

        if (behavior.canSwipeDismissView(view)) {
            val inDragStartSide: Boolean = view.layoutDirection == View.LAYOUT_DIRECTION_RTL

            val direction = behavior.swipeDirection

            // True when the swipe direction points to the start side for this layout direction,
            // moving the view left. Width 300 in LTR with END_TO_START gives -300, and other
            // direction values move it right.
            val distance: Boolean =
                direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && inDragStartSide ||
                    direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !inDragStartSide

            val outOfScreen = if (distance) -view.width else view.width

            view.offsetLeftAndRight(outOfScreen)

            view.alpha = 0f

            return true
        } else return false
    }

    /**
     * Null resources give null; otherwise the target Resources are bound to the handle, and
     * details is not read.
     */
    override fun wrapResources(resources: ResourceHandle?, details: LoadOptions): ResourceHandle? {
        return if (resources != null) ResourcesBoundHandle(target as Resources, resources) else null
    }

    override fun findChild(at: Int): View? {
        return (target as ItemLayoutManager).childAt(at)
    }

    /**
     * Unpacks the seven ProviderSlots fields in fixed order into an AssembledService; any slot may
     * be null, but a slot of the wrong type fails its cast.
     */
    override fun buildConfig(): Any {
        val s = target as ProviderSlots

        return AssembledService(
            s.primaryProvider as ValueProvider?,
            s.secondaryProvider as ValueProvider?,
            s.tertiaryProvider as ValueProvider?,
            s.quaternaryProvider as ValueProvider?,
            s.primaryDependency as ServiceDependency?,
            s.secondaryDependency as ServiceDependency?,
            s.runtimeConfig as RuntimeConfig?,
        )
    }

    /**
     * Ignores pool and wraps the target ConverterHolder, which the single-int constructor creates
     * for op 20.
     */
    override fun createAdapter(pool: AdapterPool?): DataAdapter {
        return ConvertingAdapter(target as ConverterHolder?)
    }

    /**
     * Does nothing for every op.
     */
    override fun onIdle() {}
}
