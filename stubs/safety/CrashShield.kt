// Stand-in for Facebook's crash shield.
package safety

object CrashShield {
    @JvmStatic
    fun isDisabled(target: Any) = false

    /**
     * Only swallows; Facebook also disables the target.
     */
    @JvmStatic
    fun handle(target: Any, error: Throwable) {}
}
