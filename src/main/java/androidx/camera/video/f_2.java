package androidx.camera.video;

import android.view.Surface;

/**
 * Runnable holding two arguments for a static call picked by kind.
 */
public final class f_2 implements Runnable {

    // selects which call run() makes
    public final int kind;
    public final Object target;
    public final Object argument;

    public f_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 needs a Recorder and a RecordingRecord; other values need a VideoEncoderSession
        // and a Surface.
        switch (kind) {
            default: {
                VideoEncoderSession.c((VideoEncoderSession)target, (Surface)argument);
                return;
            }
            case 0:
        }
        Recorder.m((Recorder)target, (Recorder.RecordingRecord)argument);
    }
}
