/*
 * Follows the app's start-up chain under Robolectric. It resolves the package's launch intent and
 * builds each activity that the previous one started. It stops at the first activity that starts
 * nothing and treats that one as the first screen.
 */
package com.talvinia.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README): fires the manifest's MAIN/LAUNCHER intent as Android would, follows the
 * app to the first screen a new user sees, prints it and, where the machine draws (NATIVE graphics),
 * writes target/first-screen.png.
 */
@RunWith(AppTestRunner::class)
class AppStart {
    @Test
    fun start() {
        Host.start()
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        var intent: Intent? = launch
        var activity: android.app.Activity? = null
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<android.app.Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // Each hop idles 30 seconds of looper time so delayed posts fire and any startActivity
            // call is recorded before the next lookup.
            ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS)
            // nextStartedActivity is null once an activity starts nothing, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        val screen = activity!!
        ShadowLooper.idleMainLooper()
        println("First screen: ${screen.javaClass.name}; visible fragment: ${Host.visibleFragment(screen)?.javaClass?.name ?: "none"}")
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val root = screen.window.decorView
            // coerceAtLeast(1) covers a decor view that was never laid out, since createBitmap
            // rejects a zero width or height.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/first-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Wrote ${png.absolutePath}")
        }
    }
}
