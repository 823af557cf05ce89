// Stand-in for GMS binder transaction codes.
package ipccodes

object ProxyCodes {
    const val transactionCode = 1
}
