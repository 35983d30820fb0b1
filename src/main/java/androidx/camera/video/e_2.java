package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

/**
 * Runnable that passes its single stored object to a static call chosen by kind.
 */
public final class e_2 implements Runnable {

    // selects which call run() makes
    public final int kind;
    public final Object target;

    public e_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches Recorder.f; every other value, negatives included, goes to
        // VideoCapture.e.
        switch (kind) {
            default: {
                VideoCapture.e((VideoCapture)target);
                return;
            }
            case 0:
        }
        Recorder.f((Encoder)target);
    }
}
