/*
 * Runnable that dispatches on a type code. Type 0 invokes the stored Kotlin function; any other
 * type runs a one-time step on the stored DRM session object.
 */
package androidx.compose.ui.viewinterop;

public final class c implements Runnable {
    public final int a;
    public final Object b;

    public c(Object wrapped, int type) {
        a = type;
        b = wrapped;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                {
                    kotlin.jvm.functions.a function = (kotlin.jvm.functions.a) b;
                    function.o();
                    return;
                }
            default:
                {
                    com.google.android.exoplayer2.drm.b.e session = (com.google.android.exoplayer2.drm.b.e) b;
                    // The d flag makes this step run once. The handler, if set, gets session.b,
                    // the session is removed from its owner's n collection, and d is set so a
                    // later run does nothing.
                    if (!session.d) {
                        com.google.android.exoplayer2.drm.e handler = session.c;
                        if (handler != null) {
                            handler.b(session.b);
                        }
                        session.this$0.n.remove(session);
                        session.d = true;
                    }
                    return;
                }
        }
    }
}
