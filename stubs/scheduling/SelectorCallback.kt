// Stand-in for datatransport's schedule callback.
package scheduling

class SelectorCallback(kind: Int)
