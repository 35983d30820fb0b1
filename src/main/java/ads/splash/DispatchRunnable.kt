/*
 * Packs three untyped arguments and an integer selector into one Runnable, so that many different
 * deferred actions can be posted to a handler or executor through a single class. run() switches
 * on kind, casts first, second and third to the types that branch expects, and forwards them to
 * that branch's call. Nothing is stored beyond the constructor values, so the caller must pair
 * each kind with arguments of matching types.
 */
package ads.splash

import adcallback.AdCallback
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.gauges.GaugeManager

// Shared runnable; kind selects which deferred action runs.
class DispatchRunnable(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
    private val third: Any?,
) : Runnable {
    /**
     * The casts are unchecked. Arguments that do not match kind fail with ClassCastException when
     * run, not when constructed.
     */
    override fun run() {
        when (kind) {
            // Kind 0 retries the splash interstitial only while the manager reports no ad shown
            // and still holds a timeout runnable. The show goes to the InterstitialAdManager
            // singleton rather than to first; when SplashActivityV2 posts this, first is that same
            // singleton.
            0 -> {
                val manager = first as InterstitialAdManager
                val activity = second as AppCompatActivity
                val adCallback = third as AdCallback
                if (!manager.adShowed && manager.adTimeOutRunnable != null) {
                    Log.i("AperoAdmob", "show ad splash when show fail in background")
                    InterstitialAdManager.instance().showSplashAd(activity, adCallback)
                }
            }

            // Kinds 1, 2 and 7 cast to nullable types, so a null argument passes through to the
            // static call, whereas the non-null casts in the other branches throw
            // NullPointerException on null.
            1 -> {
                com.applovin.exoplayer2.b.g_2.a.f(
                    first as com.applovin.exoplayer2.b.g_2.a?,
                    second as com.applovin.exoplayer2.v_2?,
                    third as com.applovin.exoplayer2.c.h_2?
                )
            }

            2 -> {
                com.applovin.exoplayer2.m.n_2.a.c(
                    first as com.applovin.exoplayer2.m.n_2.a?,
                    second as com.applovin.exoplayer2.v_2?,
                    third as com.applovin.exoplayer2.c.h_2?
                )
            }

            3 -> {
                val handler = first as com.facebook.login.b_2
                val request = second as com.facebook.login.r_2.d_2
                val bundle = third as Bundle
                try {
                   // If m or this first u throws j1.l_2, u is called again with a null bundle and
                   // the exception. So u runs on both paths, and twice when the first u call is
                   // what threw.
                   handler.m(bundle, request)
                    handler.u(
                        request,
                        bundle,
                        null
                    )
                } catch (e: j1.l_2) {
                    handler.u(
                        request,
                        null,
                        e
                    )
                }
            }
            4 -> {
                val handler = first as com.facebook.login.y_2
                val request = second as com.facebook.login.r_2.d_2
                val extras = third as Bundle

                try {

                    // A j1.t_2 failure reports values taken from its d property; a j1.l_2 failure
                    // reports only its message, with null in the other two slots.
                    handler.m(extras, request)
                    handler.v(extras, request)
                } catch (ex: j1.t_2) {
                    val requestError = ex.d
                    handler.u(
                        request, requestError.f,
                        requestError.c(),
                        requestError.d.toString()
                    )
                } catch (ex: j1.l_2) {
                    handler.u(
                        request,
                        null,
                        ex.message, null
                    )
                }
            }
            5 -> {
                // The runnable and completion are not run here: they are wrapped and submitted
                // through execute on the holder's c.
                val executorHolder = first as k5.f_2
                val runnable = second as Runnable?
                val completion = third as k5.g_2.b_2?
                executorHolder.c.execute(
                    androidx.camera.camera2.interop.f_2(
                        16,
                        runnable,
                        completion
                    )
                )
            }

            6 -> {
                first as q6.k_2.c
                throw NullPointerException()
            }
            7 -> {
                GaugeManager.d(
                    first as GaugeManager?,
                    second as String?,
                    third as o7.d_2?
                )
            }
            8 -> {
                val transport = first as m7.d_2
                val traceMetric = second as o7.m_2?
                val appState = third as o7.d_2?
                val builder = o7.i_2.N()
                builder.q()
                o7.i_2.J(builder.d, traceMetric)
                transport.d(builder, appState)
            }

            9 -> {
                val transport = first as m7.d_2
                val networkMetric = second as o7.g_2?
                val appState = third as o7.d_2?
                val builder = o7.i_2.N()
                builder.q()
                o7.i_2.I(builder.d, networkMetric)
                transport.d(builder, appState)
            }

            else -> {
                // Any kind outside 0 to 9, negative values included, lands here and needs a
                // BiConsumer as first.
                val biConsumer = first as BiConsumer<String?, r7.c?>
                // The !! on accept throws NullPointerException for a null key or config before the
                // consumer is called.
                val key = second as String?
                val config = third as r7.c?
                biConsumer.accept(key!!, config!!)
            }
        }
    }
}
