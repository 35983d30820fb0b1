/*
 * Event types for EventBus, all subclasses of MediaState. Being plain classes, two events are
 * equal only when they are the same object, so receivers tell them apart by type and fields.
 */
package app.event

import android.net.Uri
import model.ImageItem
import java.io.File

/** Base of every event on the EventBus. */
open class MediaState

/** A file was saved. */
class FileMediaState(val file: File?) : MediaState()

/** The latest image is the one at this uri. */
class UriMediaState(val uri: Uri) : MediaState()

/** No image is left. */
class EmptyMediaState : MediaState()

/** This image was deleted or is gone. */
class SelectedMediaState(val image: ImageItem) : MediaState() {
    /**
     * Another name for image.
     */
    val media: ImageItem get() = image
}

/** The network came up (true) or went down (false). */
class NetworkStateEvent(val isConnected: Boolean) : MediaState() {
    /**
     * Another name for isConnected.
     */
    val isOn: Boolean get() = isConnected
}

class GalleryBackEvent : MediaState()

/** Return from a captured photo to the live camera. */
class ResumeCameraEvent : MediaState()

class CameraPermissionEvent(val isRequested: Boolean) : MediaState()

class SaveCompleteEvent : MediaState()
