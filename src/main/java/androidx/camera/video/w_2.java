package androidx.camera.video;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.util.Consumer;

public final class w_2 implements Consumer {

    // selects which call accept() makes
    public final int kind;
    public final Object target;

    public w_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object object) {
        // Kind 0 treats target as a ParcelFileDescriptor and any other kind treats it as a Recorder;
        // the value is always cast to Uri.
        switch (kind) {
            default: {
                Recorder.j((Recorder)target, (Uri)object);
                return;
            }
            case 0:
        }
        Recorder.RecordingRecord.c((ParcelFileDescriptor)target, (Uri)object);
    }
}
