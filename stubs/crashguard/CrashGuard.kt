// Stand-in for an SDK crash guard that skips classes marked as crashing.
package crashguard

object CrashGuard {
    @JvmStatic
    fun isCrashing(type: Class<*>) = false

    @JvmStatic
    fun report(type: Class<*>, error: Throwable) {}
}
