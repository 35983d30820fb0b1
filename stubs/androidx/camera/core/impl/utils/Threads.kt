// Stand-in for CameraX core's thread utilities (not served).
package androidx.camera.core.impl.utils

import java.util.concurrent.CountDownLatch

object Threads {
    @JvmStatic fun a(runnable: Runnable, latch: CountDownLatch) { runnable.run(); latch.countDown() }
}
