// Stand-in for GMS measurement's flag holders: flag suppliers and the flags they hold, all off.
package com.google.android.gms.internal.measurement

import java.util.function.Supplier

class MeasurementFlag {
    fun NNYYQY(): Any? = false
}

private val flags = Supplier<Any?> { null }

object SQSQQS_2 { @JvmField val YYYN = flags }
object NYYN_2 { @JvmField val YYYN = flags }
object YYYSYNQYS_2 { @JvmField val YYYN = flags }
object NYQNYNYYY_2 { @JvmField val YYYN = flags }
object YQSYYY_2 { @JvmField val YYYN = flags }
object YSNNYY_2 { @JvmField val YYYN = flags }
object SSQQYYN_2 { @JvmField val YYYN = flags }

object SNSYSNYS_2 { @JvmField val NNYYQY = MeasurementFlag() }
object YQQYYNY_2 { @JvmField val NNYYQY = MeasurementFlag() }
object NYNQYYS_2 { @JvmField val SSQYQYQSY = MeasurementFlag() }
object YYSYSNS_2 { @JvmField val SSQYQYQSY = MeasurementFlag() }
object QQYYNQ_2 { @JvmField val SSQYQYQSY = MeasurementFlag() }
object YYSQYNQ_2 {
    @JvmField val QSYNY = MeasurementFlag()
    @JvmField val QSQQQYS = MeasurementFlag()
}
object YYYNYY_2 {
    @JvmField val QQSSYY = MeasurementFlag()
    @JvmField val SSQYQYQSY = MeasurementFlag()
}
