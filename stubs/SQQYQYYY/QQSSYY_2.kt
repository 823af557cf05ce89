// Stand-in for Kotlin's KProperty as a delegate receives it.
package SQQYQYYY

interface QQSSYY_2
