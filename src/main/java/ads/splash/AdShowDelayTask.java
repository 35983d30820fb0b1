/*
 * Runnable that keeps a reference to the InterstitialAdManager and the activity. It reads the
 * manager's loadingDialog only when it runs, so if the dialog was replaced in the meantime, the
 * new one is closed.
 */
package ads.splash;

import android.app.Activity;
import android.app.Dialog;

/** Runs after the show delay: closes the manager's loading dialog while the activity's window is alive. */
public final class AdShowDelayTask implements Runnable {
    private final InterstitialAdManager manager;
    private final Activity activity;

    public AdShowDelayTask(InterstitialAdManager manager, Activity activity, int kind) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void run() {
        Dialog dialog = manager.loadingDialog;
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) dialog.dismiss();
    }
}
