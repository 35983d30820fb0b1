/*
 * Deletes, lists and resolves images through the MediaStore content provider, choosing a different
 * query or deletion path by Android version. deletePhoto deletes directly before Android 11, or
 * hands a system consent request to the caller's launcher on Android 10 and later, in which case
 * the real outcome arrives in the launcher's callback. listImages queries image ids and names
 * newest first, then calls getFilePath once per row to attach the file path, so listing N images
 * runs N + 1 queries.
 */
package app.media

import android.app.RecoverableSecurityException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

import java.util.ArrayList

import model.ImageItem
import app.storage.StoragePaths as StorageConfig

object MediaStoreHelper {

    /**
     * Deletes the image from device storage.
     * @param context The application context.
     * @param uri The URI of the image to delete.
     * @param deleteRequestLauncher The launcher for the system delete or recovery request.
     * @return `true` if the image was deleted directly. On Android R+ a delete request is launched
     *         instead and `false` is returned; the actual deletion result is found in the
     *         IntentSenderLauncher's result callback.
     */
    @JvmStatic
    fun deletePhoto(
        context: Context,
        uri: Uri,
        deleteRequestLauncher: ActivityResultLauncher<IntentSenderRequest>
    ): Boolean {
        // Stays false on every path except a direct delete that returns without throwing, so a
        // launched consent request always returns false.
        var isDeleted = false
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // For Android 11 (R) and above, usage of `MediaStore.createDeleteRequest`
                // is the proper way to handle deletion as it requires user consent.
                val editPendingIntent = MediaStore.createDeleteRequest(context.contentResolver, listOf(uri))
                val intentSender = editPendingIntent.intentSender
                if (intentSender != null) {
                    deleteRequestLauncher.launch(
                        IntentSenderRequest.Builder(intentSender).build()
                    )
                }
            }else{
                // For older Android versions the file is deleted directly; a SecurityException
                // is handled below.
                context.contentResolver.delete(uri, null, null)
                Log.i("javaClass", "deletePhotoFromExternalStorage: dellsuccess")
                // Set whatever row count delete returns, so a URI matching no row still reports
                // true.
                isDeleted = true
            }

        } catch (e: SecurityException) {
            // Any SecurityException leaves isDeleted false; from Android 11 a fresh delete request
            // is launched, on Android 10 only a RecoverableSecurityException carries an intent to
            // launch, and before Android 10 nothing is launched.
            var intentSender: IntentSender? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val editPendingIntent = MediaStore.createDeleteRequest(context.contentResolver, listOf(uri))
                intentSender = editPendingIntent.intentSender
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android 10 (Q) the user can grant access through RecoverableSecurityException.
                if (e is RecoverableSecurityException) {
                    intentSender = e.userAction?.actionIntent?.intentSender
                }
            }
            if (intentSender != null) {
                deleteRequestLauncher.launch(
                    IntentSenderRequest.Builder(intentSender).build()
                )
            }
        }
        Log.i("javaClass", "deletePhotoFromExternalStorage: $isDeleted")
        return isDeleted
    }

    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String? {
        // Reads the first row's DATA column; getColumnIndexOrThrow throws IllegalArgumentException
        // if the provider does not return that column.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        var filePath: String? = null
        // A null cursor or one with no rows gives a null path.
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            filePath = cursor.getString(columnIndex)
        }
        cursor?.close()
        return filePath
    }

    @JvmStatic
    fun listImages(context: Context): ArrayList<ImageItem> {
        val images = ArrayList<ImageItem>()
        val contentResolver: ContentResolver = context.contentResolver

        // From Android 10 images are matched by relative path instead of the DATA column; the
        // pattern adds "/%", so a relative path of "Pictures/App" matches files in that folder and
        // any subfolder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val selection = "${MediaStore.Images.Media.RELATIVE_PATH} like ?"
            val selectionArgs = arrayOf("${StorageConfig.relativePath}/%")
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
            )

            val queryUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            val cursor = contentResolver.query(
                queryUri,
                projection,
                selection,
                selectionArgs,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )

            // A null cursor skips the loop and returns an empty list; rows arrive newest first
            // because of the DATE_ADDED DESC order.
            cursor?.let {
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)

                while (it.moveToNext()) {
                    val id = it.getLong(idColumn)
                    val name = it.getString(nameColumn)
                    // The item URI is rebuilt from the row id against the external images URI,
                    // then resolved again by getFilePath to get its path.
                    val contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    val filePath=getFilePath(context,contentUri)
                    // Exactly one item is added per row: add returns true, so the elvis branch
                    // runs only when the path is null, adding the item with a null path.
                    filePath?.let { path -> images.add(ImageItem(id, name, contentUri, path)) }?:images.add(ImageItem(id, name, contentUri, null))
                }
                it.close()
            }
        } else {
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
            )
            // Before Android 10 the DATA path must contain a "/DCIM/" segment, so
            // "/storage/emulated/0/DCIM/Camera/a.jpg" matches while a file in Pictures does not.
            val selection = "${MediaStore.Images.Media.DATA} like ?"
            val selectionArgs = arrayOf("%/DCIM/%")

            val cursor = context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )

            cursor?.let {
                val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)

                while (it.moveToNext()) {
                    val id = it.getLong(idColumn)
                    val name = it.getString(nameColumn)
                    val contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    val filePath=getFilePath(context,contentUri)
                    filePath?.let { path -> images.add(ImageItem(id, name, contentUri, path)) }?:images.add(ImageItem(id, name, contentUri, null))
                }
                it.close()
            }
        }
        return images
    }

    @JvmStatic
    fun getImages(context: Context): ArrayList<ImageItem> = listImages(context)

    /**
     * Gives the same result as getFilePath for the same URI: the first row's DATA value, or null
     * when the cursor is null or empty, closing the cursor on each of those paths.
     */
    @JvmStatic
    fun getDataPath(context: Context, uri: Uri): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)

        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        cursor?.let {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val path = it.getString(columnIndex)
                it.close()
                return path
            }
            it.close()
        }
        return null
    }
}
