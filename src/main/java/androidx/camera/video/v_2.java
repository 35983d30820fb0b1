package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

/**
 * Consumer that forwards the accepted value, plus two stored objects, to a static call chosen by
 * c.
 */
public final class v_2 implements Consumer {

    // selects which call accept() makes
    public final int c;

    public final Object d;
    public final Object e;

    public v_2( int kind, Object target, Object extra) {
        this.c = kind;
        this.d = target;
        this.e = extra;

    }

    @Override
    public final void accept(Object value) {
        int n = this.c;
        Object extra = this.e;
        Object target = this.d;

        // Kind 0 expects a Uri value with MediaStoreOutputOptions and a Context; other kinds
        // expect a Throwable for Recorder.l.
        switch (n) {
            default: {
                Recorder.l((Recorder)target, (CallbackToFutureAdapter.Completer)extra, (Throwable)value);
                return;
            }
            case 0:
        }
        androidx.camera.video.Recorder.RecordingRecord.b((MediaStoreOutputOptions)target, (Context)extra, (Uri)value);
    }
}
