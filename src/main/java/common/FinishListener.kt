/*
 * Contract with two callbacks, onFinished and onIdle. Each implementer decides how to respond.
 */
package common

interface FinishListener {
    fun onFinished()

    fun onIdle()
}
