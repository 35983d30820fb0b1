/*
 * A TextureView that also carries the Camera2 request builder, session, callback, handler, crop
 * region and a state code as mutable fields, so code that drives focus and precapture reaches them
 * through the view.
 */
package com.talvinia.app.manifier

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.util.AttributeSet
import android.view.TextureView

/** Camera2 preview surface; holds the capture session state the focus/precapture steps use. */
class CameraTextureView constructor(context: Context, attrs: AttributeSet?) :
    TextureView(context, attrs) {
    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before they are
     * assigned.
     */
    lateinit var previewRequestBuilder: CaptureRequest.Builder
    lateinit var captureSession: CameraCaptureSession
    var captureCallback: CameraCaptureSession.CaptureCallback? = null
    var backgroundHandler: Handler? = null
    var cropRegion: Rect? = null
    /** Capture state machine: 0 preview, 3 waiting for precapture. */
    var state = 0
}
