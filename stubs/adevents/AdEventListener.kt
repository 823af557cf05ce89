// Stand-in for a future callback's failure side.
package adevents

interface AdEventListener {
    fun onFailure(throwable: Throwable)
}
