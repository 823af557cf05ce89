// Stand-in for a Kotlin lambda class observed through LiveData.
package listeners

import functions.FunctionHandler

abstract class TwoArgFunction : FunctionHandler(1), (Any?) -> Any?
