// Stand-in for a GMS binder-call interface.
package binder

interface TransactionSender {
    fun sendTransaction(holder: Any?, pending: Any?)
}
