// Stand-in for datatransport's wall and monotonic clocks.
package clock

class WallClockSource(kind: Int)

class MonotonicClockSource(kind: Int)
