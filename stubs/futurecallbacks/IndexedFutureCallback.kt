// Stand-in for CameraX's camera-provider init future callback.
package futurecallbacks

class IndexedFutureCallback(val completer: Any?, val kind: Int, val target: Any?)
