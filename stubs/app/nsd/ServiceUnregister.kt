// Stand-in for a library's NSD service registry.
package app.nsd

object ServiceUnregister {
    fun unregister(registrationKey: String) {}
}
