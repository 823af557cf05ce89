/*
 * FeatureProvider implements a set of runtime interfaces and selects some behaviour by the `kind`
 * passed at construction: flag reads and constructor lookups branch on it, while bitmap, digest
 * and stack-trace methods work the same for every kind. Callback and token state lives in maps
 * reached through HistoryCreateBinding and RedactionRegistry, not in the instance, so
 * registrations persist across instances. The companion object holds static helpers: emoji-aware
 * deletion for an input connection, level dispatch to LogRouter, a plain GET request, and the
 * fixed SamplingConfig that parseConfig returns.
 */
package app.core

import settings.BitmapPool
import settings.SamplingConfig
import settings.ThresholdSettings
import settings.WindowSettings

import components.ComponentLookup

import content.ContentComponent
import content.TagProvider

import results.ResultCallback

import digest.DigestWrapper

import runtime.AppRuntime

import events.EventSink

import editing.EditBatch

import registry.HistoryCreateBinding
import registry.RedactionRegistry

import functions.DigestFactory
import functions.FunctionBase

import config.ConfigSource

import logging.SafeLogger

import logbehavior.LogBehavior
import logbehavior.LogRouter

import app.ui.callbacks.ErrorThrower
import app.ui.callbacks.WrappedError

import flags.FlagSource

import lottie.cache.HttpResponse

import android.graphics.Bitmap
import android.text.Editable
import android.text.Selection

import androidx.emoji2.text.EmojiSpan

import com.google.android.gms.internal.measurement.NYNQYYS_2
import com.google.android.gms.internal.measurement.NYQNYNYYY_2
import com.google.android.gms.internal.measurement.NYYN_2
import com.google.android.gms.internal.measurement.QQYYNQ_2
import com.google.android.gms.internal.measurement.SNSYSNYS_2
import com.google.android.gms.internal.measurement.SQSQQS_2
import com.google.android.gms.internal.measurement.SSQQYYN_2
import com.google.android.gms.internal.measurement.YQQYYNY_2
import com.google.android.gms.internal.measurement.YQSYYY_2
import com.google.android.gms.internal.measurement.YSNNYY_2
import com.google.android.gms.internal.measurement.YYSQYNQ_2
import com.google.android.gms.internal.measurement.YYSYSNS_2
import com.google.android.gms.internal.measurement.YYYNYY_2
import com.google.android.gms.internal.measurement.YYYSYNQYS_2

import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import org.json.JSONObject

class FeatureProvider(val kind: Int) : FlagSource, ErrorThrower, BitmapPool, SafeLogger, EventSink, AppRuntime, FunctionBase, DigestFactory {
    /**
     * Kind 10 resolves ContentComponent through lookup. Every other kind fetches TagProvider
     * through get. The nullable cast lets a missing entry pass as null, but an entry of another
     * type throws ClassCastException.
     */
    constructor(registry: ComponentLookup, kind: Int) : this(kind) {
        when (kind) {
            10 -> registry.lookup(ContentComponent::class.java)
            else -> {
                var instance = registry.get(TagProvider::class.java) as TagProvider?
            }
        }
    }

    /**
     * The error is thrown as-is. The Any return type only lets callers use the call in expression
     * position, since it never returns normally.
     */
    override fun throwSneaky(ex: WrappedError): Any {
        throw ex
    }

    override fun getFlag(): Any? {
        // Kinds 21 to 28 each have their own branch, and any other value, including negatives,
        // falls to else. Each branch first calls get() on one holder, then reads a value from
        // another and casts it to Boolean, so a non-Boolean result throws ClassCastException.
        // Kinds 24 and 28 share the same first holder but read different members.
        return when (this.kind) {
            21 -> {
                SQSQQS_2.YYYN.get()
                SNSYSNYS_2.NNYYQY.NNYYQY() as Boolean
            }
            22 -> {
                NYYN_2.YYYN.get()
                YYSQYNQ_2.QSYNY.NNYYQY() as Boolean
            }
            23 -> {
                NYYN_2.YYYN.get()
                YYSQYNQ_2.QSQQQYS.NNYYQY() as Boolean
            }
            24 -> {
                YYYSYNQYS_2.YYYN.get()
                YYYNYY_2.QQSSYY.NNYYQY() as Boolean
            }
            25 -> {
                NYQNYNYYY_2.YYYN.get()
                NYNQYYS_2.SSQYQYQSY.NNYYQY() as Boolean
            }
            26 -> {
                YQSYYY_2.YYYN.get()
                YYSYSNS_2.SSQYQYQSY.NNYYQY() as Boolean
            }
            27 -> {
                YSNNYY_2.YYYN.get()
                QQYYNQ_2.SSQYQYQSY.NNYYQY() as Boolean
            }
            28 -> {
                YYYSYNQYS_2.YYYN.get()
                YYYNYY_2.SSQYQYQSY.NNYYQY() as Boolean
            }
            else -> {
                SSQQYYN_2.YYYN.get()
                YQQYYNY_2.NNYYQY.NNYYQY() as Boolean
            }
        }
    }

    /**
     * The first callback registered for a ctx wins, and later registrations for the same ctx
     * return silently. The lock is this instance's monitor, which makes the check-then-put atomic
     * for callers sharing this provider.
     */
    @Synchronized
    fun registerCallback(ctx: Int, cb: ResultCallback) {
        if (HistoryCreateBinding.callbacks.containsKey(ctx)) {
            return
        }
        HistoryCreateBinding.callbacks[ctx] = cb
    }

    override fun recycleBitmap(b: Bitmap) {
        b.recycle()
    }

    override fun resolveString(key: String, default: String) = null as? String

    override fun onInitialized() {
    }

    override fun onEventRecorded(eventType: String, seen: Long) {
    }

    override fun onReset() {
    }

    /**
     * The inner synchronized block re-enters the monitor already held, which is allowed for JVM
     * locks. Registering the same token again overwrites its previous replacement with the same
     * placeholder.
     */
    fun redactAccessToken(token: String) {
        synchronized(this) {
            LogRouter.dispatch(LogBehavior.INCLUDE_ACCESS_TOKENS)
            synchronized(this) {
                RedactionRegistry.replacements.put(token, "ACCESS_TOKEN_REMOVED")
            }
        }
    }

    override fun getUserAgent() = null as? String

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config) = Bitmap.createBitmap(width, height, config)

    // Collapses recursive runs of frames, keeping at most ten repetitions of each run.
    override fun collapseRepeatedFrames(frames: Array<StackTraceElement>): Array<StackTraceElement> {
        // This maps each frame to the index where it was last seen as the start of a block. A
        // later match gives the candidate period of a recursive cycle.
        val indexOfLastDepth = HashMap<StackTraceElement, Int>()
        val out = frames.copyOf()
        var depth = 1
        var head = 0
        var sIndex = 0
        while (sIndex < frames.size) {
            var trimmed = true
            var nextIndex = sIndex
            val currentFrame = frames[sIndex]
            val recordedDepth = indexOfLastDepth[currentFrame]
            if (recordedDepth != null) {
                // This is the distance between two sightings of the same frame, taken as the
                // length of the repeating block. For example, with A B A B A B, frame A at index 2
                // was last seen at 0, so the block is two frames long.
                val lastIndexLen = sIndex - recordedDepth
                // A candidate block that would run past the array end cannot be a full repetition,
                // so the frame is kept as an ordinary one.
                trimmed = if (sIndex + lastIndexLen > frames.size) {
                    true
                } else {
                    var match = true
                    for (i in 0 until lastIndexLen) {
                        if (!frames[recordedDepth + i].equals(frames[sIndex + i])) {
                            match = false
                            break
                        }
                    }
                    if (match) {
                        // depth counts the copies of the current block already kept, starting at 1
                        // for the first occurrence, so at most nine further copies are added.
                        // Later matches are skipped without copying.
                        if (depth < 10) {
                            val delta = sIndex - recordedDepth
                            System.arraycopy(frames, sIndex, out, head, delta)
                            head += delta
                            depth++
                        }
                        // This moves the cursor to the last frame of the matched block, so the
                        // loop resumes after it whether or not the block was copied.
                        nextIndex += (sIndex - recordedDepth) - 1
                        false
                    } else {
                        true
                    }
                }
            }
            if (trimmed) {
                out[head] = frames[sIndex]
                // compareTo(false) on true is 1, so head advances by exactly one slot for each
                // kept frame.
                head += trimmed.compareTo(false)
                // A frame that does not continue a repetition ends the run, so the next cycle
                // starts counting from one again.
                depth = 1
            }
            // Only the first frame of each visited block is recorded. Frames skipped inside a
            // matched block keep their older index.
            indexOfLastDepth[currentFrame] = sIndex
            sIndex = nextIndex + 1
        }
        val out2 = out.copyOfRange(0, head)
        // The original array comes back when nothing was removed. In the A B A B A B example every
        // block is kept, head ends at 6, and frames itself is returned rather than the copy.
        return out2.takeIf { frames.size > out2.size } ?: frames
    }

    override fun onTrimLevel(default: Int) {
    }

    override fun createDigest(): Any {
        return try {
            // Every Java platform must provide SHA-256, so the checked exception is only rethrown
            // as unchecked to satisfy the interface.
            DigestWrapper(MessageDigest.getInstance("SHA-256"))
        } catch (ex: NoSuchAlgorithmException) {
            throw RuntimeException(ex)
        }
    }

    /**
     * cached is passed as the width and desired as the height of a newly created bitmap.
     */
    override fun allocateBitmap(cached: Int, desired: Int, mimeType: Bitmap.Config) = Bitmap.createBitmap(cached, desired, mimeType)

    /**
     * The result comes only from buildConfig, so every snapshot yields the same settings apart
     * from the time-based eviction value.
     */
    override fun parseConfig(provider: ConfigSource, snapshot: JSONObject): SamplingConfig {
        return buildConfig(provider)
    }

    companion object {
        /**
         * Volatile makes a write to this field visible to other threads without locking.
         */
        @Volatile
        var instance: FeatureProvider? = null

        // Deletes the emoji spans touched by a delete-surrounding-text request around a collapsed selection.
        fun deleteEmojiSpans(proxy: EditBatch, editable: Editable?, deleteBefore: Int, deleteAfter: Int, surrogate: Boolean): Boolean {
            // A null editable or negative counts returns false without touching the text.
            if (editable == null || deleteBefore < 0 || deleteAfter < 0) {
                return false
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled. A missing selection (-1) or a range selection
            // returns false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var start = selectionStart
            var end = selectionEnd
            // In surrogate mode the counts are code points, so a surrogate pair counts as one.
            // Otherwise they are raw chars.
            if (surrogate) {
                // Walk back by code points; an unpaired surrogate gives -1.
                var accumulator = Math.max(deleteBefore, 0)
                val length = editable.length
                start = -1
                if (selectionStart >= 0 && length >= selectionStart && accumulator >= 0) {
                    var index = selectionStart
                    var dropNext = false
                    while (true) {
                        // accumulator holds the code points still to step over. With "a" plus a
                        // pair at indices 1 and 2, cursor 3 and deleteBefore 1, index 2 is a low
                        // surrogate and sets dropNext, index 1 completes the pair, and start
                        // becomes 1.
                        if (accumulator == 0) {
                            start = index
                            break
                        }
                        index--
                        if (index < 0) {
                            // Running out of text clamps the start to 0, unless the walk stopped
                            // halfway through a pair.
                            start = if (dropNext) -1 else 0
                            break
                        }
                        val c = editable[index]
                        if (dropNext) {
                            if (!Character.isHighSurrogate(c)) {
                                break
                            }
                            accumulator--
                            dropNext = false
                        } else if (!Character.isSurrogate(c)) {
                            accumulator--
                        } else if (Character.isHighSurrogate(c)) {
                            break
                        } else {
                            dropNext = true
                        }
                    }
                }
                // Walk forward by code points; an unpaired surrogate gives -1.
                var sum = Math.max(deleteAfter, 0)
                val length2 = editable.length
                end = -1
                if (selectionEnd >= 0 && length2 >= selectionEnd && sum >= 0) {
                    var index = selectionEnd
                    var dropNext = false
                    while (true) {
                        if (sum == 0) {
                            end = index
                            break
                        }
                        if (index >= length2) {
                            // Reaching the end of the text clamps to its length, unless a high
                            // surrogate is still waiting for its partner.
                            end = if (dropNext) -1 else length2
                            break
                        }
                        val c = editable[index]
                        if (dropNext) {
                            if (!Character.isLowSurrogate(c)) {
                                break
                            }
                            sum--
                            index++
                            dropNext = false
                        } else if (!Character.isSurrogate(c)) {
                            sum--
                            index++
                        } else if (Character.isLowSurrogate(c)) {
                            break
                        } else {
                            index++
                            dropNext = true
                        }
                    }
                }
                if (start == -1 || end == -1) {
                    return false
                }
            } else {
                // In char mode the range is clamped to the text bounds instead of being rejected.
                start = Math.max(selectionStart - deleteBefore, 0)
                end = Math.min(selectionEnd + deleteAfter, editable.length)
            }
            val objects = editable.getSpans(start, end, EmojiSpan::class.java)
            if (objects == null || objects.size <= 0) {
                return false
            }
            // The range is widened to cover every touched emoji span, so no emoji is cut in half.
            // A span at [4,6) overlapping a range of [5,6) widens it to [4,6).
            for (item in objects) {
                val trueStart = editable.getSpanStart(item)
                val trueEnd = editable.getSpanEnd(item)
                start = Math.min(trueStart, start)
                end = Math.max(trueEnd, end)
            }
            val start2 = Math.max(start, 0)
            val end2 = Math.min(end, editable.length)
            // The batch bracket reports the deletion to the input connection as a single edit.
            proxy.beginBatchEdit()
            editable.delete(start2, end2)
            proxy.endBatchEdit()
            // The method returns true only when at least one emoji span was found and its range
            // deleted.
            return true
        }

        fun logMessage(level: LogBehavior, tag: String, message: String) {
            LogRouter.dispatch(level)
        }

        fun logFormatted(level: LogBehavior, tag: String, fmt: String, vararg args: Any?) {
            LogRouter.dispatch(level)
        }

        fun logMessageSafely(level: LogBehavior, tag: String, message: String) {
            logMessage(level, tag, message)
        }

        fun openUrl(url: String): HttpResponse {
            // A URL that is not http or https fails this cast. A network error from connect()
            // propagates as IOException, and the connected response is handed to HttpResponse
            // unread.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.setRequestMethod("GET")
            connection.connect()
            return HttpResponse(connection)
        }

        fun buildConfig(provider: ConfigSource): SamplingConfig {
            val cacheValue = ThresholdSettings(8, 0)
            val cacheCron = WindowSettings(true, false, false)
            // 3600000 ms is one hour, so the eviction time is one hour after the moment of
            // building.
            val evictionMs = System.currentTimeMillis() + 3600000
            return SamplingConfig(evictionMs, cacheValue, cacheCron, 10.0, 1.2, 60)
        }
    }
}
