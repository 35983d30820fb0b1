// Stand-in for CameraX's ImageAnalysis and ImageProxy (CameraX not served): a use case the code
// binds; the simulated camera delivers no images to analyzers.
package androidx.camera.core

import java.util.concurrent.Executor

interface ImageProxy : AutoCloseable

class ImageAnalysis private constructor() : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {}

    class Builder {
        /**
         * The strategy and ratio are ignored here, while CameraX applies both to the analysis
         * stream.
         */
        fun setBackpressureStrategy(strategy: Int) = this

        fun setTargetAspectRatio(ratio: Int) = this

        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}
