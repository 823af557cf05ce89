// Stand-in for obfuscated androidx.activity internals: a pending-runnable holder and a task target.
package androidx.activity

class YYSYQYNY {
    @JvmField
    var pendingRunnable: Runnable? = null
}

class SYNYSQNY_2 {
    companion object {
        @JvmStatic
        fun SSQYQYQSY(target: SYNYSQNY_2) {}
    }
}
