// Stand-in for Kotlin's ReflectThrowable holder of Throwable.addSuppressed.
package app.util2

import java.lang.reflect.Method

object ReflectThrowable {
    val addSuppressedMethod: Method? = Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
}
