/*
 * Kind 1 holds the only branching here: it shows the manager's interstitial ad when the activity
 * is at least resumed, and otherwise tears down the loading dialog and reports a failure. Kind 0
 * starts a Recorder surface request, kind 3 hands its runnable and callback to an executor, and
 * kind 2 and the default pass all three values straight on to static helpers.
 */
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
 * Runnable dispatching on kind to one of several unrelated tasks; target, argument and extra are
 * cast per case, so their types must match the kind.
 */
public final class n_2 implements Runnable {

    // selects which call run() makes
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Parameter order differs from field order: kind comes third, after target and argument.
     */
    public n_2(Object target, Object argument, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Every kind outside 0 to 4, negatives included, lands here.
            default:
                com.google.firebase.messaging.i_2.b((com.google.firebase.messaging.i_2)target, (Intent)argument,
                        (TaskCompletionSource)extra);
                return;
            case 4:
                throw null;
            case 3:
                // The runnable and callback are wrapped together in one new task, which runs on
                // the executor held by the target rather than on this thread.
                CameraExecutorTask executorTask = (CameraExecutorTask) target;
                Runnable runnable = (Runnable) argument;
                CameraSessionConfig.CameraCompletionCallback callback = (CameraSessionConfig.CameraCompletionCallback) extra;
                androidx.camera.camera2.interop.a task = new androidx.camera.camera2.interop.a(11, runnable, callback);
                executorTask.executor.execute(task);
                return;
            case 2:
                BigoAdsMediationAdapter.c((BigoAdsMediationAdapter)target, (String)argument, (MaxRewardedAdapterListener)extra);
                return;
            case 1:
                InterstitialAdManager manager = (InterstitialAdManager)target;
                AppCompatActivity activity = (AppCompatActivity) argument;
                AdCallback adCallback = (AdCallback)extra;
                // Visibility is judged by the activity's own lifecycle; the process lifecycle
                // state is only logged below.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // With notifyBeforeShow set, the callback moves on at once and the delayed
                    // task is posted 1500 ms later; new Handler() binds to the calling thread's
                    // looper, so this must run on a thread that has one.
                    if (manager.notifyBeforeShow && adCallback != null) {
                        adCallback.onNextAction();
                        new Handler().postDelayed(new AdShowDelayTask(manager, activity, 1), 1500L);
                    }
                    // This check runs whatever happened above, so with notifyBeforeShow a loaded
                    // ad is also shown right away.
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
                        // If both the ad and adCallback are null, no branch runs and pendingShow
                        // keeps its value.
                        manager.pendingShow = false;
                    }
                }
                else {
                    // activity is not in the foreground: close the loading dialog and report the failure
                    Dialog dialog = manager.loadingDialog;
                    // The dialog is dismissed only while it is showing and the activity is not
                    // destroyed, but pendingShow is cleared either way.
                    if(dialog!=null && dialog.isShowing() && !activity.isDestroyed()){
                        manager.loadingDialog.dismiss();
                    }
                    manager.pendingShow = false;
                    Log.e("AperoAdmob", "onShowSplash:   show fail in background after show loading ad" );
                    if (adCallback != null) {
                        adCallback.onAdFailedToShow(new AdError(0, " show fail in background after show loading ad", "AperoAd"));
                    }
                }
                return;
            case 0:
        }
        // Kind 0 reaches here by falling out of the switch.
        Recorder.a((Recorder)target, (SurfaceRequest)argument, (Timebase)extra);
    }
}
