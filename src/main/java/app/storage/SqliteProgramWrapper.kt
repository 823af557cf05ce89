/*
 * Adapts an Android SQLiteProgram to the SqlProgram interface so callers can bind values and close
 * it through that interface.
 */
package app.storage

import android.database.sqlite.SQLiteProgram

import sqlite.SqlProgram

class SqliteProgramWrapper(val delegate: SQLiteProgram) : SqlProgram {
    /**
     * Each bind call passes the index and value to the delegate unchanged, so indexes are 1-based
     * as SQLiteProgram expects.
     */
    override fun bindLong(i: Int, value: Long) {
        delegate.bindLong(i, value)
    }

    override fun bindString(i: Int, value: String) {
        delegate.bindString(i, value)
    }

    override fun bindDouble(i: Int, value: Double) {
        delegate.bindDouble(i, value)
    }

    override fun bindNull(i: Int) {
        delegate.bindNull(i)
    }

    override fun bindBlob(i: Int, value: ByteArray) {
        delegate.bindBlob(i, value)
    }

    override fun close() {
        delegate.close()
    }
}
