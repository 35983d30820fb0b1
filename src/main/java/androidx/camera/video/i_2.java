package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Resolver that hands the completer to Recorder.g, between the Recorder and the record, when the
 * future is built.
 */
public final class i_2 implements CallbackToFutureAdapter.Resolver {

    public final Recorder.RecordingRecord d;
    public final Recorder c;

    public i_2(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.c = recorder;
        this.d = recordingRecord;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Recorder.g(this.c, completer, this.d);
    }
}
