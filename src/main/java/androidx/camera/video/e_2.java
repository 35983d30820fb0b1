package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

/**
 * Runnable that passes its single stored object to a static call chosen by c.
 */
public final class e_2 implements Runnable {

    // selects which call run() makes
    public final int c;
    public final Object d;

    public e_2(Object obj, int n) {
        this.c = n;
        this.d = obj;
    }

    @Override
    public final void run() {
        int n = this.c;
        Object object = this.d;
        // Only c == 0 reaches Recorder.f; every other value, negatives included, goes to
        // VideoCapture.e.
        switch (n) {
            default: {
                VideoCapture.e((VideoCapture)object);
                return;
            }
            case 0:
        }
        Recorder.f((Encoder)object);
    }
}
