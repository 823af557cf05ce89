// Stand-in for a deferred state update.
package updates

interface DeferredUpdate {
    fun commitUpdate()
}
