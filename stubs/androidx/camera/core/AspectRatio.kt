// Stand-in for CameraX's AspectRatio (CameraX not served): the ratio constant the code passes.
package androidx.camera.core

object AspectRatio {
    const val RATIO_16_9 = 1
}
