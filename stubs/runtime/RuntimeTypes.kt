// Stand-in for library runtime info and datatransport's clocked context factory.
package runtime

import android.content.Context
import clock.MonotonicClockSource
import clock.WallClockSource

interface AppRuntime {
    fun resolveString(key: String, default: String): String?
    fun getUserAgent(): String?
}

class ClockedContextFactory(context: Context, wallClock: WallClockSource, monotonicClock: MonotonicClockSource)
