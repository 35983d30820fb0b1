/*
 * A static forwarder that outside code cannot instantiate, giving Java callers one entry point to
 * the event bus.
 */
package kotlin.jvm.internal;

import app.event.Disposable;
import app.event.EventBus;
import app.event.MediaState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Subscribes a screen to the app's event bus; the returned handle is disposed with the screen.
public final class i_2 {
    private i_2() {}

    /**
     * Passes both callbacks straight to EventBus.INSTANCE.subscribe and returns its Disposable
     * unchanged, with no filtering or wrapping.
     */
    public static Disposable e(Function1<? super MediaState, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return EventBus.INSTANCE.subscribe(onNext, onError);
    }
}
