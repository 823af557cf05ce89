// Stand-in for Facebook SDK's InstrumentData builder.
package errors

class ErrorReportBuilder(val message: String?, val stack: String) {
    fun submit() {}

    companion object {
        fun of(message: String?, stack: String) = ErrorReportBuilder(message, stack)
    }
}
