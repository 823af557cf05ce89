// Stand-in for datatransport's SQLite event store: stored events, their metadata and database functions.
package eventstore

import android.database.sqlite.SQLiteDatabase
import metrics.DropReason
import transport.TransportContext

interface DatabaseFunction {
    fun applyOnDatabase(input: Any?): Any
}

class EventMetadata(val name: String?, val value: String?)

interface EventRecord {
    fun toBuilder(): Builder

    interface Builder {
        fun addMetadata(name: String?, value: String?): Builder
        fun build(): EventRecord
    }
}

class StoredEvent(val id: Long, val transportContext: TransportContext, val event: EventRecord)

interface EventStore {
    val config: Config

    fun loadEvents(db: SQLiteDatabase, context: TransportContext, limit: Int): List<Any?>

    fun getDb(): SQLiteDatabase

    fun recordDroppedEvent(count: Long, reason: DropReason, logSource: String)

    interface Config {
        val loadBatchSize: Int
    }

    companion object {
        /**
         * Joins each element's toString, so [3, 7] gives "(3,7)"; SQLiteEventStore instead joins
         * each persisted event's id.
         */
        @JvmStatic
        fun toIdList(ids: Iterable<*>) = ids.joinToString(",", "(", ")")
    }
}
