/*
 * Routes one-argument callbacks through a single class. The constructor fixes a case index and a
 * receiver, and invoke casts both the argument and the receiver to the types that case expects.
 * The cases cover cache cleanup, URL parameter encoding, text display, disposal, item creation,
 * future completion, and key or view lookups. A receiver of the wrong type for its case fails with
 * a ClassCastException only when invoked.
 */
package app.ui.callbacks

import adapters.EntryAdapter
import adapters.EntryItem
import disposal.Disposer
import kotlin.jvm.internal.Lambda
import futures.FutureHolder
import model.Entry
import model.Group
import views.ViewHelper
import android.view.View
import android.widget.TextView
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import org.json.JSONObject

/** Shared function body; [caseIndex] selects which callback runs against [receiver]. */
class DispatchFunction(val caseIndex: Int, val receiver: Any?) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Any index other than 0 to 7 falls through to the view-index case, so a bad index fails only
     * through that case's casts.
     */
    override fun invoke(value: Any?): Any? = when(caseIndex) {
        0 -> releaseCacheEntry(value as Throwable?)
        1 -> encodeParameter(value as String)
        2 -> showText(value as String?)
        3 -> dispose(value as Throwable?)
        4 -> createEntryItem(value as Entry)
        5 -> completeFuture(value as Throwable?)
        6 -> matches(value as String?)
        7 -> isUnused(value as String)
        else -> indexOfView(value as Map.Entry<*, *>)
    }

    /**
     * Publishes the error first when one is given, then always removes the entry keyed by the
     * file's absolute path under the shared lock, so cleanup runs on both success and failure.
     */
    private fun releaseCacheEntry(e: Throwable?) {
        if(e != null)
            (receiver as CacheEntry).subject.publish(ErrorEvent(e))
        val cacheEntry = receiver as CacheEntry
        synchronized(CacheEntry.LOCK) {
            CacheEntry.entries.remove(cacheEntry.file.absolutePath)
        }
    }

    // Builds "name=value" with both parts URL-encoded; null when the key is absent or encoding fails.
    private fun encodeParameter(name: String): String? {
        val value = (receiver as JSONObject).opt(name)
        return value?.let {
            try {
                "${URLEncoder.encode(name, "UTF-8")}=${URLEncoder.encode(value.toString(), "UTF-8")}"
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun showText(it: String?) {
        (receiver as TextView).text = it
    }

    private fun dispose(e: Throwable?) {
        (receiver as Disposer).dispose()
    }

    private fun createEntryItem(entry: Entry) =
        EntryItem(receiver as EntryAdapter, entry)

    private fun completeFuture(exception: Throwable?): Unit = (receiver as FutureHolder).run {
        // A null exception means success, and require throws if the future is not yet done.
        // Cancellation cancels the future with interruption, and other errors are unwrapped to
        // their cause when one exists.
        when {
            exception == null -> require(future.isDone)
            exception is CancellationException -> future.cancel(true)
            else -> future.setException(exception.cause ?: exception)
        }
    }

    private fun matches(other: String?) =
        other == receiver as String?

    private fun isUnused(key: String) =
        (receiver as Group).run {
            // A key is unused only if it is absent from entries, from every key of each members
            // map, and from excluded.
            key !in entries + members.value.values.flatMap { it.keys } + excluded.value
        }

    /**
     * Yields -1 when the view's key is not in the receiver collection.
     */
    @Suppress("UNCHECKED_CAST")
    private fun indexOfView(entry: Map.Entry<*, *>) =
        (receiver as Collection<Any?>).indexOf(ViewHelper.keyOf(entry.value as View))
}
