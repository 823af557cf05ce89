// Stand-in for AndroidX collection's SimpleArrayMap.
package collect

class CompactMap(capacity: Int) : HashMap<Any?, Any?>(capacity)
