package androidx.camera.video;

import androidx.camera.core.impl.DeferrableSurface;

public final class g_2 implements Runnable {

    // selects which call run() makes
    public final int kind;
    public final Object target;
    public final Object argument;

    public g_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 expects a Recorder and a SourceState; any other value expects a VideoCapture and
        // a DeferrableSurface, or the casts throw.
        switch (kind) {
            default: {
                VideoCapture.f((VideoCapture) target, (DeferrableSurface) argument);
                return;
            }
            case 0:
        }
        Recorder.i((Recorder)target, (VideoOutput.SourceState)argument);
    }
}
