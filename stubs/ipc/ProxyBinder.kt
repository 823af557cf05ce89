// Stand-in for GMS binder proxy base and its task-completion holder.
package ipc

import android.os.IBinder

class ProxyBinder(val binder: IBinder, val token: String)

class BinderHolderImpl(private val proxy: ProxyBinder) {
    fun binder(): Any = proxy
}
