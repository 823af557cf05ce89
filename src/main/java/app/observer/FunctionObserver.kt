/*
 * Wraps a DispatchFunction or TwoArgFunction, tagged by type, as a lifecycle Observer and forwards
 * each onChanged value to it. equals and hashCode use the wrapped function, so two wrappers around
 * equal functions compare equal and hash alike.
 */
package app.observer

import androidx.lifecycle.Observer
import app.ui.callbacks.DispatchFunction
import kotlin.jvm.internal.Lambda
import listeners.TwoArgFunction

/**
 * 函数观察者
 */
class FunctionObserver : Observer<Any?> {

    val function: Lambda<*>
    // 0 表示 DispatchFunction, 其余表示 TwoArgFunction
    val type: Int

    constructor(function: DispatchFunction) {
        this.function = function
        type = 0
    }

    constructor(function: TwoArgFunction) {
        this.function = function
        type = 1
    }

    override fun onChanged(o: Any?) {
        when (type) {
            0 -> (function as DispatchFunction).invoke(o)
            else -> (function as TwoArgFunction).invoke(o)
        }
    }

    fun toFunction(): Function1<*, *> {
        return when (type) {
            0 -> function as DispatchFunction
            else -> function as TwoArgFunction
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>) return false
        // Only another FunctionObserver can match. The check then compares this function with the
        // other's unwrapped function, whatever its type tag.
        if (other !is FunctionObserver) return false

        return when (type) {
            0 -> (function as DispatchFunction) == other.toFunction()
            else -> (function as TwoArgFunction) == other.toFunction()
        }
    }

    override fun hashCode(): Int {
        return when (type) {
            0 -> (function as DispatchFunction).hashCode()
            else -> (function as TwoArgFunction).hashCode()
        }
    }

}
