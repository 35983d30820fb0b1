package androidx.camera.video;

public final class f0_2 implements Runnable {

    // selects which call run() makes
    public final int kind;
    public final Object target;

    public f0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches VideoEncoderSession.f; any other value casts target to Recorder, so
        // target must match kind.
        switch (kind) {
            default: {
                Recorder.c((Recorder)target);
                return;
            }
            case 0:
        }
        VideoEncoderSession.f((VideoEncoderSession)target);
    }
}
