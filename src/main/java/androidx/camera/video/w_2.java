package androidx.camera.video;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.util.Consumer;

public final class w_2 implements Consumer {

    // selects which call accept() makes
    public final int c;
    public final Object d;

    public w_2(Object obj, int n) {
        this.c = n;
        this.d = obj;
    }

    @Override
    public final void accept(Object object) {
        int n = this.c;
        Object target = this.d;
        // Kind 0 treats d as a ParcelFileDescriptor and any other kind treats it as a Recorder;
        // the value is always cast to Uri.
        switch (n) {
            default: {
                Recorder.j((Recorder)target, (Uri)object);
                return;
            }
            case 0:
        }
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor)target;
        Uri uri = (Uri)object;
        Recorder.RecordingRecord.c(parcelFileDescriptor, uri);
    }
}
