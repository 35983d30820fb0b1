/*
 * Resolver handing its completer, with the stored Recorder and record, to Recorder.n; whatever
 * that call returns becomes the future's debug tag in CallbackToFutureAdapter.
 */
package androidx.camera.video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class j_2 implements CallbackToFutureAdapter.Resolver {

    public final Recorder.RecordingRecord record;
    public final Recorder recorder;

    public j_2(Recorder recorder, Recorder.RecordingRecord recordingRecord) {
        this.recorder = recorder;
        this.record = recordingRecord;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Recorder.n(this.recorder, completer, this.record);
    }
}
