/*
 * Base for one-argument Kotlin lambdas that take and return Any?, so they can be called as
 * Function1.
 */
package app.ad

import kotlin.jvm.internal.Lambda

abstract class FunctionBase : Lambda<Any?>(1), Function1<Any?, Any?>
