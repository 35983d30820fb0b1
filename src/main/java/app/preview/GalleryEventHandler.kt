/*
 * Reacts to media-bus events for the gallery screen by branching on the event's type. A
 * SelectedMediaState removes the matching item from the fragment's adapter. If that item was the
 * image stored as the latest, it moves that preference to the new first item, or clears it, and
 * re-broadcasts a UriMediaState or EmptyMediaState. FileMediaState refreshes the list,
 * EmptyMediaState shows the empty view, and a network event shows or hides the ad container. It
 * reads and writes state shared on the fragment and in App.prefs.
 */
package app.preview

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.talvinia.app.App
import billing.ConfigProvider
import app.event.EmptyMediaState
import app.event.FileMediaState
import app.event.EventBus as MediaBus
import app.event.MediaState
import app.event.NetworkStateEvent as NetworkState
import app.event.SelectedMediaState
import app.event.UriMediaState

class GalleryEventHandler(private val fragment: GalleryFragment) : (MediaState) -> Unit {
    override fun invoke(event: MediaState) {
        if (event is SelectedMediaState) {
            val adapter = fragment.adapter
            if (adapter != null) {
                val deletedItem = event.image
                val pagList = adapter.items
                // Matching is by uri, so only the first item with that uri is removed; -1 (no
                // match) skips the removal.
                val indexToRemove = pagList.indexOfFirst { it.uri == deletedItem.uri }
                if (indexToRemove >= 0) {
                    Log.i(adapter.tag, "println deleteItemPath ${pagList[indexToRemove]}")

                    pagList.removeAt(indexToRemove)

                    val pathLatest= App.prefs.getString("PATH_IMAGE_LATEST", null)
                    // The latest-image preference follows the list: deleting the stored path from
                    // [a, b] leaves [b], stores b's path and sends b's uri.
                    if(deletedItem.path == pathLatest) {
                        if(pagList.size > 0) {
                            App.prefs.putString("PATH_IMAGE_LATEST", pagList[0].path)
                            MediaBus.send(UriMediaState(pagList[0].uri!!))
                        } else {
                            MediaBus.send(EmptyMediaState())
                            App.prefs.putString("PATH_IMAGE_LATEST", null)
                        }
                    }
                    adapter.notifyItemRemoved(indexToRemove)
                    // Rebinds all remaining positions, since every item after the removed index
                    // has shifted down by one.
                    adapter.notifyItemRangeChanged(0, pagList.size)
                }
            }
            val adapterStorage = fragment.adapter

            adapterStorage!!.notifyDataSetChanged()
        } else if (event is FileMediaState) {
            val file = event.file
            file?.path
            fragment.adapter!!.notifyDataSetChanged()

        } else if (event is EmptyMediaState) {
            GalleryFragment.showEmptyState(fragment)

        } else if (event is NetworkState) {
            Log.d(fragment.logTag, "handlerEvent: network is On ")
            val isNetworkOn = event.isOn
            if (isNetworkOn) {
                ConfigProvider.getInstance()
                // The ad shows only when native_home (default true) is set and no earlier load
                // failed; the load is posted 500 ms later on the main looper.
                if (App.prefs.getBoolean("native_home", true) && !fragment.adFailed) {
                    fragment.binding.adContainer.visibility = View.VISIBLE
                    val mainLooper = Looper.getMainLooper()
                    val handler = Handler(mainLooper)
                    handler.postDelayed(
                        {
                            fragment.loadNativeAd()
                        }, 500
                    )
                }
            } else {
                fragment.binding.adContainer.visibility = View.GONE
            }
        }
    }
}
