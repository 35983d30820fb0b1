package androidx.camera.video;

public final class f0_2 implements Runnable {

    // selects which call run() makes
    public final int c;
    public final Object d;

    public f0_2(Object obj, int n) {
        this.c = n;
        this.d = obj;
    }

    @Override
    public final void run() {
        int n = this.c;
        Object object = this.d;
        // Only c == 0 reaches VideoEncoderSession.f; any other value casts d to Recorder, so d
        // must match c.
        switch (n) {
            default: {
                Recorder.c((Recorder)object);
                return;
            }
            case 0:
        }
        VideoEncoderSession.f((VideoEncoderSession)object);
    }
}
