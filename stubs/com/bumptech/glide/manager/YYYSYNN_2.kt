// Stand-in for CameraX's image-reader proxy as shrunk under an obfuscated name.
package com.bumptech.glide.manager

import android.view.Surface
import java.util.concurrent.Executor

interface YYYSYNN_2 {
    fun QYYYYS(): Any?
    fun SYYY(): Any?
    fun QSQQQYS(): Int
    fun SSQYQYQSY(): Int
    fun getWidth(): Int
    fun QQSSYY(): Surface
    fun SYNYSQNY(): Int
    fun YYSYQYNY()
    fun close()
    fun YSQQNYYQ(listener: Runnable, executor: Executor)
}
