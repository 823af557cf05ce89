// Stand-in for SupportSQLiteProgram as datatransport sees it.
package sqlite

interface SqlProgram {
    fun bindLong(i: Int, value: Long)
    fun bindString(i: Int, value: String)
    fun bindDouble(i: Int, value: Double)
    fun bindNull(i: Int)
    fun bindBlob(i: Int, value: ByteArray)
    fun close()
}
