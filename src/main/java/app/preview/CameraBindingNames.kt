/*
 * Extension getters that read the CameraBinding field on every access: previewView gives
 * cameraPreview, icAlbum gives iconFlash, and ctnAlbum gives topBar.
 */
package app.preview

import app.binding.CameraBinding

// CameraBinding views under the second names the camera screen uses for them.
val CameraBinding.previewView get() = cameraPreview
val CameraBinding.icAlbum get() = iconFlash
val CameraBinding.ctnAlbum get() = topBar
