package androidx.camera.video;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapters.BigoAdsMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.tasks.TaskCompletionSource;

import ads.splash.AdShowDelayTask;
import ads.splash.InterstitialAdManager;

import tasks.CameraExecutorTask;
import tasks.CameraSessionConfig;

import adcallback.AdCallback;

/**
 * Runnable dispatching on c to one of several unrelated tasks; d, e and f are cast per case, so
 * their types must match the kind.
 */
public final class n_2 implements Runnable {

    // selects which call run() makes
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    public n_2(Object object, Object object2, int n, Object object3) {
        this.c = n;
        this.d = object;
        this.e = object2;
        this.f = object3;
    }

    @Override
    public final void run() {
        int n = this.c;
        Object object3 = this.f;
        Object object2 = this.e;
        Object object = this.d;
        switch (n) {
            default:
                com.google.firebase.messaging.i_2.b((com.google.firebase.messaging.i_2)object, (Intent)object2,
                        (TaskCompletionSource)object3);
                return;
            case 4:
                throw null;
            case 3:
                CameraExecutorTask executorTask = (CameraExecutorTask) object;
                Runnable runnable = (Runnable) object2;
                CameraSessionConfig.CameraCompletionCallback callback = (CameraSessionConfig.CameraCompletionCallback) object3;
                // The runnable and callback are wrapped together and submitted to the task's
                // executor instead of running on this thread.
                androidx.camera.camera2.interop.a task = new androidx.camera.camera2.interop.a(11, runnable, callback);
                executorTask.executor.execute(task);
                return;
            case 2:
                BigoAdsMediationAdapter.c((BigoAdsMediationAdapter)object, (String)object2, (MaxRewardedAdapterListener)object3);
                return;
            case 1:
                InterstitialAdManager manager = (InterstitialAdManager)object;
                AppCompatActivity activity = (AppCompatActivity) object2;
                AdCallback adCallback = (AdCallback)object3;
                // An ad is shown only while the activity is resumed; otherwise the show is dropped
                // and reported as failed.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    if (manager.notifyBeforeShow && adCallback != null) {
                        adCallback.onNextAction();
                        // new Handler() binds to the calling thread's Looper, so this case must
                        // run on a thread that has one; the delayed task fires 1500 ms later.
                        new Handler().postDelayed(new AdShowDelayTask(manager, activity, 1), 1500L);
                    }
                    // With no loaded ad and no callback, nothing happens and pendingShow stays
                    // set.
                    if (manager.interstitialAd != null) {
                        Log.i("AperoAdmob", "start show InterstitialAd " + activity.getLifecycle().getCurrentState().name() + "/" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                        manager.interstitialAd.show(activity);
                        manager.pendingShow = false;
                    } else if (adCallback != null) {
                        Dialog dialog = manager.loadingDialog;
                        if (dialog != null)
                            dialog.dismiss();
                        // With notifyBeforeShow the callback has already gone on above.
                        if (!manager.notifyBeforeShow)
                            adCallback.onNextAction();
                        manager.pendingShow = false;
                    }
                }
                else {
                    // activity is not in the foreground: close the loading dialog and report the failure
                    Dialog dialog = manager.loadingDialog;
                    // A destroyed activity's window is left alone, and a hidden dialog is not
                    // dismissed again.
                    if(dialog!=null && dialog.isShowing() && !activity.isDestroyed()){
                        manager.loadingDialog.dismiss();
                    }
                    // Cleared even without a callback, so the pending show is always abandoned on
                    // this path.
                    manager.pendingShow = false;
                    Log.e("AperoAdmob", "onShowSplash:   show fail in background after show loading ad" );
                    if (adCallback != null) {
                        adCallback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AperoAd"));
                    }
                }
                return;
            case 0:
        }
        // Kind 0 passes a Recorder, a SurfaceRequest and a Timebase.
        Recorder.a((Recorder)object, (SurfaceRequest)object2, (Timebase)object3);
    }
}
