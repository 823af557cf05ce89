/*
 * Singleton object whose getInstance returns the object itself, for Java callers that expect that
 * accessor.
 */
package admanager

object AdManager {
    @JvmStatic
    fun getInstance() = this
}
