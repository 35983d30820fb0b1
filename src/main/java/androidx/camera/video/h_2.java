package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

public final class h_2 implements Runnable {
    public final Object e;
    // selects which call run() makes
    public final int c;
    public final Object d;

    /**
     * Always kind 1; the event goes in e, the slot where the other constructor puts the Recorder.
     */
    public h_2(Recorder.RecordingRecord recordingRecord, VideoRecordEvent event) {
        this.c = 1;
        this.d = recordingRecord;
        this.e = event;
    }

    public h_2(Recorder recorder, Object obj, int n) {
        this.c = n;
        this.e = recorder;
        this.d = obj;
    }

    @Override
    public final void run() {
        int n = this.c;
        Object object = this.e;
        Object object2 = this.d;
        // Kind 1 passes record d and event e; kind 0 and all other values pass Recorder e with d.
        switch (n) {
            default: {
                Recorder.e((Recorder)object, (Encoder)object2);
                return;
            }
            case 1:
                Recorder.RecordingRecord.i((Recorder.RecordingRecord)object2, (VideoRecordEvent)object);
                return;
            case 0:
        }
        Recorder.b((Recorder)object, (Recorder.RecordingRecord)object2);
    }
}
