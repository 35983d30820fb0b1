/*
 * Helpers shared by the screen tests. save writes a real JPEG where the media store row says the
 * image lives and returns both the uri and the file path. deleteRequestCode finds the request code
 * of a delete confirmation, and waitFor polls for work that runs off the main thread.
 */
package com.talvinia.app

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import app.media.MediaStoreHelper
import app.storage.StoragePaths
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Test images in the app's folder of the media store stand-in, and waiting on background loads. */
object Images {
    fun save(name: String, dateAdded: Long): Pair<Uri, String> {
        val context = RuntimeEnvironment.getApplication()
        // FileProvider keeps its roots across tests, whose storage folders differ.
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The insert goes to the provider registered by Host.start; `!!` fails if nothing answered
        // it. RELATIVE_PATH puts the row in the app's own folder.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.DATE_ADDED, dateAdded)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, StoragePaths.relativePath)
        })!!
        // The file is written at the path the row resolves to, so readers by uri and readers by
        // path see the same bytes.
        val file = File(MediaStoreHelper.getFilePath(context, uri)!!)
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return uri to file.path
    }

    /**
     * Prefers an IntentSender request; without one it takes the next activity started for result,
     * and reading requestCode on a null there throws.
     */
    fun deleteRequestCode(activity: android.app.Activity): Int =
        org.robolectric.Shadows.shadowOf(activity).lastIntentSenderRequest?.requestCode
            ?: org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult.requestCode

    /**
     * Up to 100 rounds of 20 ms looper idle plus 20 ms real sleep, about 2 s each of looper and
     * wall time, checking after every idle; returns false if the condition never held.
     */
    fun waitFor(condition: () -> Boolean): Boolean {
        repeat(100) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }
}
