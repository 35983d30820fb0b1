// Stand-in for the platform media store provider (authority "media"), which Robolectric lacks.
// Register it with Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media").
// Rows live in an in-memory SQLite table; each insert gets a _data file under the host's external
// storage, <external>/<relative_path>/<_id>.<display name's extension> (the app reads the id back
// from the file name), written through openOutputStream/openFile.
// Query and delete take a collection uri with selection/args or an item uri (.../<_id>); delete also
// removes the files. MediaStore.createDeleteRequest calls call("create_delete_request"): the answer
// is a PendingIntent (action DELETE_REQUEST, ClipData = the uris) for the host to confirm; the
// rows stay until the host deletes them.
// It keeps no thumbnails: a query on a thumbnails uri answers, as the platform does for an image
// without one, a cursor with the asked columns and no rows.
package hoststubs

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import java.io.FileNotFoundException

/**
 * All collections share one files table, so a row inserted through an images uri also turns up in
 * a query on a video uri; the platform keeps them apart by media type.
 */
class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, date_added INTEGER, mime_type TEXT, relative_path TEXT, _data TEXT)")
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values)
        // A missing relative path always becomes Pictures here, where the platform picks it by
        // media type, such as Movies for video or Music for audio.
        val relative = (v.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES).trimEnd('/') + "/"
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, relative)
        val id = db.insert("files", null, v)
        if (v.getAsString(MediaStore.MediaColumns.DATA) == null) {
            val name = v.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).orEmpty()
            // A display name with no dot, such as photo, gives no extension, so the file is just
            // Pictures/7 for id 7.
            val data = File(Environment.getExternalStorageDirectory(), relative + id + name.removePrefix(name.substringBeforeLast('.')))
            update(ContentUris.withAppendedId(uri, id), ContentValues().apply { put(MediaStore.MediaColumns.DATA, data.path) }, null, null)
        }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        if ("thumbnails" in uri.pathSegments) return MatrixCursor(projection ?: emptyArray())
        val (where, args) = where(uri, selection, selectionArgs)
        return db.query("files", projection, where, args, null, null, sortOrder)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        return db.update("files", values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = where(uri, selection, selectionArgs)
        db.query("files", arrayOf(MediaStore.MediaColumns.DATA), where, args, null, null, null).use {
            while (it.moveToNext()) it.getString(0)?.let { path -> File(path).delete() }
        }
        return db.delete("files", where, args)
    }

    override fun getType(uri: Uri): String? =
        query(uri, arrayOf(MediaStore.MediaColumns.MIME_TYPE), null, null, null).use { if (it.moveToFirst()) it.getString(0) else null }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
            .use { if (it.moveToFirst()) it.getString(0) else null } ?: throw FileNotFoundException(uri.toString())
        val file = File(path)
        file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        if (method != "create_delete_request") return super.call(method, arg, extras)
        @Suppress("DEPRECATION")
        val clip = extras?.getParcelable<ClipData>("clip_data")
        val intent = Intent(ACTION_DELETE_REQUEST).apply { clipData = clip }
        return Bundle().apply {
            putParcelable("result", PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
        }
    }

    /** An item uri (.../<_id>) selects its row, added to the caller's selection. */
    private fun where(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<out String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to args
        return (if (selection == null) "_id = ?" else "_id = ? AND ($selection)") to arrayOf(id.toString(), *(args ?: emptyArray()))
    }

    companion object {
        const val ACTION_DELETE_REQUEST = "hoststubs.action.DELETE_REQUEST"
    }
}
