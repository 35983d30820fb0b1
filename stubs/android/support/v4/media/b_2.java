// Stand-in for an obfuscated no-op listener (not served): an analyzer that drops frames and a
// completion listener that ignores the outcome.
package android.support.v4.media;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class b_2 implements ImageAnalysis.Analyzer, OnCompleteListener<Void> {
    @Override public void analyze(@NonNull ImageProxy image) {
        try { image.close(); } catch (Exception ignored) {}
    }
    @Override public void onComplete(@NonNull Task<Void> task) {}
}
