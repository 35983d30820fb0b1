// Stand-in for CameraX's ProcessCameraProvider (CameraX not served, no device): one simulated back
// camera per application; binds use cases to it until unbound or the owner is destroyed, when the
// camera closes (torch off, zoom and exposure back to default).
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraX
import androidx.camera.core.UseCase
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor(private val app: Context) {
    private val camera = Camera()
    private val bound = LinkedHashSet<UseCase>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase?): Camera {
        require(selector.lensFacing == CameraSelector.LENS_FACING_BACK) { "No available camera can be found" }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                unbind(*useCases)
                if (bound.isEmpty()) camera.reset()
            }
        })
        // A use case that is already bound is skipped here, while CameraX throws
        // IllegalStateException if it is bound to another lifecycle.
        for (useCase in useCases) if (useCase != null && bound.add(useCase)) useCase.attach(camera)
        return camera
    }

    fun unbind(vararg useCases: UseCase?) {
        for (useCase in useCases) if (useCase != null && bound.remove(useCase)) useCase.attach(null)
    }

    fun unbindAll() = unbind(*bound.toTypedArray())

    fun isBound(useCase: UseCase) = useCase in bound

    companion object {
        private var instance: ProcessCameraProvider? = null

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> {
            val app = context.applicationContext
            val provider = instance?.takeIf { it.app === app } ?: ProcessCameraProvider(app).also { instance = it }
            // The future completes at once here, while CameraX completes it only after its
            // asynchronous initialization.
            return CallbackToFutureAdapter.getFuture { c(provider, it, CameraX()) }
        }

        /** Completes the provider's initialization future; returns the future's tag. */
        @JvmStatic
        fun c(provider: ProcessCameraProvider?, completer: CallbackToFutureAdapter.Completer<in ProcessCameraProvider>, cameraX: CameraX?): Any? {
            completer.set(provider)
            return "ProcessCameraProvider-initialize"
        }
    }
}
