/*
 * Runs the launch path end to end. It starts AppServer from its data file, launches with
 * launchApp, waits through runUntil for the splash to start another activity, and builds that
 * activity with follow. It then prints the landed screen's visible texts and saves a drawing of
 * it, stopping the server in finally even when a step throws.
 */
package com.apple.qq.ui.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.AppServer
import java.io.File

/**
 * The README's start command: the app from its launcher against the stand-in server, followed to
 * the screen it lands on, whose texts are printed and whose picture goes to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val server = AppServer.fromDataFile().start()
        try {
            val splash = launchApp()
            // The result is ignored: if nothing starts within 30 s, the splash itself is reported.
            runUntil(30_000) { shadowOf(splash).peekNextStartedActivity() != null }
            val screen = shadowOf(splash).nextStartedActivity?.let { follow(it) } ?: splash
            val root = screen.window.decorView
            println("Screen: ${screen.javaClass.name}")
            texts(root).forEach { println("  $it") }
            // Uses the decor view's laid-out size; Bitmap.createBitmap throws if either dimension
            // is zero.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start-screen.png").absoluteFile
            png.parentFile.mkdirs()
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: $png")
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        // Invisible and gone views are pruned with their whole subtree; the rest are walked
        // depth-first in child order.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
