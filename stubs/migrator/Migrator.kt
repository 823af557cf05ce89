// Stand-in for Gson's ObjectConstructor.
package migrator

interface Migrator {
    fun createEmptyEnumSet(): Any
}
