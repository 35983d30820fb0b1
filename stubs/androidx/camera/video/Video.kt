// Stand-in for CameraX video's recorder classes (not served): the statics the video dispatchers call.
package androidx.camera.video

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.Observable
import androidx.camera.core.impl.Timebase
import androidx.camera.video.internal.encoder.Encoder
import androidx.concurrent.futures.CallbackToFutureAdapter

interface VideoOutput {
    /**
     * No constants are defined here, while CameraX's SourceState has ACTIVE_STREAMING,
     * ACTIVE_NON_STREAMING and INACTIVE.
     */
    enum class SourceState
    fun onSurfaceRequested(request: SurfaceRequest)
}

class VideoRecordEvent

class MediaStoreOutputOptions

/**
 * StreamInfo here carries no id or state, while CameraX's always-active value reports an active
 * stream.
 */
class StreamInfo { companion object { @JvmField val ALWAYS_ACTIVE_OBSERVABLE: Observable<StreamInfo> = androidx.camera.core.impl.ConstantObservable(StreamInfo()) } }

class VideoCapture {
    companion object {
        @JvmStatic fun e(v: VideoCapture) {}
        @JvmStatic fun f(v: VideoCapture, surface: DeferrableSurface) {}
    }
}

class VideoEncoderSession {
    companion object {
        @JvmStatic fun c(s: VideoEncoderSession, surface: Surface) {}
        @JvmStatic fun f(s: VideoEncoderSession) {}
    }
}

class Recorder {
    class RecordingRecord {
        companion object {
            @JvmStatic fun b(options: MediaStoreOutputOptions, context: Context, uri: Uri) {}
            @JvmStatic fun c(fd: ParcelFileDescriptor, uri: Uri) {}
            @JvmStatic fun i(record: RecordingRecord, event: VideoRecordEvent) {}
        }
    }

    companion object {
        @JvmStatic fun a(r: Recorder, request: SurfaceRequest, timebase: Timebase) {}
        @JvmStatic fun b(r: Recorder, record: RecordingRecord) {}
        @JvmStatic fun c(r: Recorder) {}
        @JvmStatic fun e(r: Recorder, encoder: Encoder) {}
        @JvmStatic fun f(encoder: Encoder) {}
        @JvmStatic fun g(r: Recorder, completer: CallbackToFutureAdapter.Completer<*>, record: RecordingRecord): Any? = "recording"
        @JvmStatic fun i(r: Recorder, state: VideoOutput.SourceState) {}
        @JvmStatic fun j(r: Recorder, uri: Uri) {}
        @JvmStatic fun l(r: Recorder, completer: CallbackToFutureAdapter.Completer<*>, t: Throwable) {}
        @JvmStatic fun m(r: Recorder, record: RecordingRecord) {}
        @JvmStatic fun n(r: Recorder, completer: CallbackToFutureAdapter.Completer<*>, record: RecordingRecord): Any? = "recording"
    }
}
