// Stand-in for a Kotlin lambda class observed through LiveData.
package listeners

import kotlin.jvm.internal.Lambda

abstract class TwoArgFunction : Lambda<Any?>(1), (Any?) -> Any?
