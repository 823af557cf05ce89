// Stand-in for ZXing's Reed-Solomon Galois field, its polynomials and decode failure.
package ecc

class DecodeFailureException(message: String) : Exception(message)

class GaloisField(primitive: Int, val size: Int, val generatorBase: Int) {
    val expTable = IntArray(size)
    val logTable = IntArray(size)

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            x = x shl 1
            if (x >= size) x = (x xor primitive) and (size - 1)
        }
        for (i in 0 until size - 1) logTable[expTable[i]] = i
    }

    val zero = GaloisPolynomial(this, intArrayOf(0))
    val one = GaloisPolynomial(this, intArrayOf(1))

    fun buildMonomial(degree: Int, coefficient: Int): GaloisPolynomial =
        if (coefficient == 0) zero else GaloisPolynomial(this, IntArray(degree + 1).also { it[0] = coefficient })

    fun multiply(a: Int, b: Int) = if (a == 0 || b == 0) 0 else expTable[(logTable[a] + logTable[b]) % (size - 1)]

    /**
     * With a zero argument this returns expTable[size - 1] instead of throwing, as ZXing's
     * GenericGF does.
     */
    fun inverse(a: Int) = expTable[size - 1 - logTable[a]]

    companion object {
        @JvmField
        val DEFAULT = GaloisField(0x011D, 256, 0)
    }
}

class GaloisPolynomial(private val field: GaloisField, coefficients: IntArray) {
    /**
     * Empty coefficients give the zero polynomial here, where ZXing's GenericGFPoly throws.
     */
    private val c = coefficients.dropWhile { it == 0 }.toIntArray().let { if (it.isEmpty()) intArrayOf(0) else it }

    fun degree() = c.size - 1

    fun isZero() = c[0] == 0

    fun coefficient(degree: Int) = if (degree in 0..degree()) c[c.size - 1 - degree] else 0

    fun evaluateAt(a: Int) = c.fold(0) { acc, x -> field.multiply(a, acc) xor x }

    fun addOrSubtract(other: GaloisPolynomial): GaloisPolynomial {
        val n = maxOf(c.size, other.c.size)
        return GaloisPolynomial(field, IntArray(n) { coefficient(n - 1 - it) xor other.coefficient(n - 1 - it) })
    }

    fun multiply(other: GaloisPolynomial): GaloisPolynomial {
        val r = IntArray(c.size + other.c.size - 1)
        for (i in c.indices) for (j in other.c.indices) r[i + j] = r[i + j] xor field.multiply(c[i], other.c[j])
        return GaloisPolynomial(field, r)
    }

    fun multiplyScalar(scalar: Int) = GaloisPolynomial(field, IntArray(c.size) { field.multiply(c[it], scalar) })

    fun multiplyByMonomial(degree: Int, coefficient: Int) =
        GaloisPolynomial(field, IntArray(c.size + degree) { if (it < c.size) field.multiply(c[it], coefficient) else 0 })

    /**
     * Prints raw coefficients, not ZXing's term-by-term polynomial text.
     */
    override fun toString() = c.joinToString(prefix = "[", postfix = "]")
}
