/*
 * Reacts to events for CameraFragment. Media states set the gallery thumbnail in iconFlash. A
 * reconnected network schedules a banner load through ActionRunnable kind 1 unless a banner was
 * already shown, and a lost network hides the banner frame. Camera events clear capturedBitmap and
 * rebind the preview. The state shared with the fragment is capturedBitmap and bannerAdShown,
 * which ResumeCallback sets.
 */
package app.preview

import android.Manifest
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import app.ads.config.AdsConfig
import app.event.CameraPermissionEvent
import app.event.EmptyMediaState
import app.event.FileMediaState
import app.event.MediaState
import app.event.NetworkStateEvent as NetworkChangedEvent
import app.event.ResumeCameraEvent
import app.event.UriMediaState
import com.bumptech.glide.Glide
import com.magnifier.camera.glass.flashlight.R
import com.talvinia.app.App

internal class EventHandler(
    private val fragment: CameraFragment,
) : (MediaState) -> Unit {
    override fun invoke(it: MediaState) {
        when (it) {
            is FileMediaState -> {
                // ActionRunnable posts FileMediaState after a save, so this shows the newest
                // photo.
                Glide.with(fragment.requireContext())
                    .load(it.file?.path)
                    .into(fragment.binding().iconFlash)
            }

            is UriMediaState -> {
                Glide.with(fragment.requireContext())
                    .load(it.uri)
                    .into(fragment.binding().iconFlash)
            }

            is EmptyMediaState -> {
                fragment.binding().iconFlash.setImageResource(R.drawable.ic_gallery2)
            }

            is NetworkChangedEvent -> {
                Log.d(
                    fragment.logTag,
                    "handlerEvent: network is On "
                )
                if (it.isConnected) {
                    // Returning here keeps the banner code from using the binding or context while
                    // the fragment is detached.
                    if (!fragment.isAdded) {
                        Log.e(
                            fragment.logTag,
                            "handlerEvent: camerafragment \u00eds not attached to activity"
                        )
                        return
                    }
                    AdsConfig.getInstance()
                    // The banner reloads only when it is enabled and bannerAdShown is still false,
                    // meaning ResumeCallback has not yet seen an ad shown.
                    if (App.prefs().getBoolean("Banner_home", true) && !fragment.bannerAdShown) {
                        fragment.binding().frameRight.visibility =
                            View.VISIBLE
                        // After 500 ms on the main thread, ActionRunnable runs its banner branch,
                        // because any kind other than 0 selects it.
                        Handler(Looper.getMainLooper())
                            .postDelayed(ActionRunnable(fragment, 1), 500)
                    }
                } else if (fragment.isAdded) {
                    // A lost connection hides the banner frame, but only while the fragment is
                    // attached.
                    fragment.binding().frameRight.visibility = View.GONE
                }
            }

            is ResumeCameraEvent -> {
                // Clearing capturedBitmap before rebinding means a save request logs "bitmap is
                // null" until a new capture is made.
                fragment.capturedBitmap = null
                fragment.bindPreview(true)
            }

            is CameraPermissionEvent -> {
                // Events with isRequested false are ignored. When the permission is granted the
                // preview is rebound; otherwise the permission dialog is shown.
                if (it.isRequested) {
                    if (ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        fragment.capturedBitmap = null
                        fragment.bindPreview(true)
                    } else {
                        fragment.showCameraPermissionDialog()
                    }
                }
            }
        }
    }
}
