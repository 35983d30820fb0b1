/*
 * Each static helper takes the VideoOutput as its first parameter: two return fixed observables,
 * one ignores the source state, and one drops the timebase before forwarding.
 */
package androidx.camera.video;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Timebase;

// Default behaviour for VideoOutput methods.
public final class l0_2 {
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static Observable a(VideoOutput videoOutput) {
        // Holds null for every output, so observers get one null value that never changes.
        return ConstantObservable.withValue(null);
    }

    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static Observable b(VideoOutput videoOutput) {
        return StreamInfo.ALWAYS_ACTIVE_OBSERVABLE;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void c(VideoOutput videoOutput, @NonNull VideoOutput.SourceState sourceState) {
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static void d(VideoOutput videoOutput, @NonNull SurfaceRequest surfaceRequest, @NonNull Timebase timebase) {
        // The timebase is discarded; only the request reaches the one-argument callback.
        videoOutput.onSurfaceRequested(surfaceRequest);
    }
}
