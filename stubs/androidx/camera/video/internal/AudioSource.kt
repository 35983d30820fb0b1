// Stand-in for CameraX video's audio internals (not served).
package androidx.camera.video.internal

import androidx.camera.video.internal.encoder.InputBuffer

interface BufferProvider<T>

class AudioSource {
    companion object {
        @JvmStatic fun b(s: AudioSource, p: BufferProvider<InputBuffer>) {}
        @JvmStatic fun d(s: AudioSource, t: Throwable) {}
        @JvmStatic fun g(s: AudioSource) {}
    }
}
