package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

public final class h_2 implements Runnable {
    public final Object argument;
    // selects which call run() makes
    public final int kind;
    public final Object target;

    /**
     * Always kind 1; the event goes in argument, the slot where the other constructor puts the
     * Recorder.
     */
    public h_2(Recorder.RecordingRecord recordingRecord, VideoRecordEvent event) {
        this.kind = 1;
        this.target = recordingRecord;
        this.argument = event;
    }

    public h_2(Recorder recorder, Object target, int kind) {
        this.kind = kind;
        this.argument = recorder;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kind 1 passes record target and event argument; kind 0 and all other values pass
        // Recorder argument with target.
        switch (kind) {
            default: {
                Recorder.e((Recorder)argument, (Encoder)target);
                return;
            }
            case 1:
                Recorder.RecordingRecord.i((Recorder.RecordingRecord)target, (VideoRecordEvent)argument);
                return;
            case 0:
        }
        Recorder.b((Recorder)argument, (Recorder.RecordingRecord)target);
    }
}
