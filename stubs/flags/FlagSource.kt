// Stand-in for GMS measurement's flag supplier.
package flags

interface FlagSource {
    fun getFlag(): Any?
}
