// Stand-in for datatransport's dropped-event reason.
package metrics

enum class DropReason {
    INVALID_PAYLOD
}
