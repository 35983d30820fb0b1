package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

/**
 * Consumer that forwards the accepted value, plus two stored objects, to a static call chosen by
 * kind.
 */
public final class v_2 implements Consumer {

    // selects which call accept() makes
    public final int kind;

    public final Object target;
    public final Object extra;

    public v_2( int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;

    }

    @Override
    public final void accept(Object value) {
        // Kind 0 expects a Uri value with MediaStoreOutputOptions and a Context; other kinds
        // expect a Throwable for Recorder.l.
        switch (kind) {
            default: {
                Recorder.l((Recorder)target, (CallbackToFutureAdapter.Completer)extra, (Throwable)value);
                return;
            }
            case 0:
        }
        androidx.camera.video.Recorder.RecordingRecord.b((MediaStoreOutputOptions)target, (Context)extra, (Uri)value);
    }
}
