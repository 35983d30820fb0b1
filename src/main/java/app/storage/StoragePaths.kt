/*
 * Built once from the Pictures directory name, giving Pictures/Magnifier.
 */
package app.storage

import android.os.Environment

/** Where the app saves its photos in the media store (RELATIVE_PATH). */
object StoragePaths {
    val relativePath: String = Environment.DIRECTORY_PICTURES + "/Magnifier"
}
