package androidx.camera.video;

import android.view.Surface;

/**
 * Runnable holding two arguments for a static call picked by c.
 */
public final class f_2 implements Runnable {

    // selects which call run() makes
    public final int c;
    public final Object d;
    public final Object e;

    public f_2(int n, Object object, Object object2) {
        this.c = n;
        this.d = object;
        this.e = object2;
    }

    @Override
    public final void run() {
        int n = this.c;
        Object object2 = this.e;
        Object object = this.d;
        // c == 0 needs a Recorder and a RecordingRecord; other values need a VideoEncoderSession
        // and a Surface.
        switch (n) {
            default: {
                VideoEncoderSession.c((VideoEncoderSession)object, (Surface)object2);
                return;
            }
            case 0:
        }
        Recorder.m((Recorder)object, (Recorder.RecordingRecord)object2);
    }
}
