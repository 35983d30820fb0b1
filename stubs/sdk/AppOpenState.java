// Stand-in for the Facebook SDK's settings statics (only androidx.camera.video.l_2 names them): no app id, logging off.
package sdk;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppOpenState {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public static boolean featureEnabled;

    public static String getAppId() { return ""; }

    public static boolean isLoggingEnabled(LogBehavior behavior) { return false; }

    public static Executor getExecutor() { return EXECUTOR; }
}
