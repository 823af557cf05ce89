// Stand-in for library provider interfaces: listener host, delegate provider, callback.
package provider

interface Callback

interface ListenerHost {
    fun setListener(callback: Callback)
}

interface DelegateProvider {
    fun resolveDelegate(): Any
}
