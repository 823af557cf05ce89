// Stand-in for datatransport's critical-section callback.
package sync

interface CriticalSection {
    fun flushPending(): Any?
}
