// Stand-in for datatransport's event priority.
package priorities

enum class Priority {
    DEFAULT
}
