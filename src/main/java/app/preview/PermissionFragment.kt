/*
 * A screen that stands between the user and MainActivity until the camera permission is granted.
 * It registers a permission launcher when its views are set up. On resume it moves on to
 * MainActivity once PermissionRequestState.requested is set and the camera permission is granted.
 * gotoMain starts MainActivity and finishes the hosting activity, while skip shows the
 * interstitial flow instead. The launcher lives from initViews until onDestroyView, where it is
 * unregistered.
 */
package app.preview

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.base.BaseFragment
import app.binding.LinearContainerBinding
import app.state.PermissionRequestState
import com.talvinia.app.ui.activity.MainActivity

class PermissionFragment : BaseFragment<LinearContainerBinding>() {
    private val tag: String = PermissionFragment::class.java.name

    /**
     * Assigned in initViews; using it before then throws UninitializedPropertyAccessException.
     */
    lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): LinearContainerBinding = LinearContainerBinding.inflate(inflater, container, false)

    override fun initViews() {
        requestPermissionLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                androidx.camera.camera2.internal.compat.workaround.a(this, 21),
            )
        binding().listContainer
            .setOnClickListener(com.facebook.login.f_2(this, 6))
    }

    override fun onDestroyView() {
        // This pairs with the registration in initViews, so each new view registers a fresh
        // launcher.
        requestPermissionLauncher.unregister()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Without a recorded request nothing happens here, even if the permission is already
        // granted.
        if (PermissionRequestState.requested) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.d(
                    tag,
                    "onResume: ${PermissionRequestState.requested}, ${
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    }"
                )
                gotoMain()
            }
        }
    }

    override fun onSkip() {
        // Skipping does not navigate here; it only starts the interstitial/app-open flow for this
        // fragment.
        show_interstitial_appOpen(this)
    }

    fun gotoMain() {
        Log.d(
            tag,
            "gotoMain: ${
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            }"
        )
        // MainActivity starts in the current task. Finishing afterwards removes this
        // activity, so back does not return here.
        MainActivity.MainLauncher.start(
            context = requireContext(),
            newTask = false,
        )
        requireActivity().finish()
    }
}
