package androidx.camera.video;

import androidx.camera.core.impl.DeferrableSurface;

public final class g_2 implements Runnable {

    // selects which call run() makes
    public final int c;
    public final Object d;
    public final Object e;

    public g_2(int n, Object object, Object object2) {
        this.c = n;
        this.d = object;
        this.e = object2;
    }

    @Override
    public final void run() {
        int n = this.c;
        Object object2 = this.e;
        Object object = this.d;
        // c == 0 expects a Recorder and a SourceState; any other value expects a VideoCapture and
        // a DeferrableSurface, or the casts throw.
        switch (n) {
            default: {
                VideoCapture.f((VideoCapture) object, (DeferrableSurface) object2);
                return;
            }
            case 0:
        }
        Recorder.i((Recorder)object, (VideoOutput.SourceState)object2);
    }
}
