// Stand-in for a library's selector-dispatched runnable (CameraX listener and completer hops).
package tasks

class SelectorRunnable(owner: Any?, kind: Int, arg: Any?) : Runnable {
    override fun run() {}
}
