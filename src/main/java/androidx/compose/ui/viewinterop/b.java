/*
 * Runnable that dispatches on a type code. Type 0 invokes the stored Kotlin function through o();
 * any other type calls b() on the stored codeless handler.
 */
package androidx.compose.ui.viewinterop;

public final class b implements Runnable {
    public final int a_5;
    public final Object b;

    public b(Object target, int type) {
        a_5 = type;
        b = target;
    }

    @Override
    public final void run() {
        switch (a_5) {
            case 0:
                {
                    kotlin.jvm.functions.a function = (kotlin.jvm.functions.a) b;
                    function.o();
                    return;
                }
            default:
                {
                    com.facebook.appevents.codeless.f handler = (com.facebook.appevents.codeless.f) b;
                    // handler.b() runs only when crashshield.a.b returns false for the class. Any
                    // Throwable from it goes to crashshield.a.a instead of propagating off the
                    // thread.
                    if (!com.facebook.internal.instrument.crashshield.a.b(com.facebook.appevents.codeless.f.class)) {
                        try {
                            handler.b();
                        } catch (Throwable e) {
                            com.facebook.internal.instrument.crashshield.a.a(e, com.facebook.appevents.codeless.f.class);
                        }
                    }
                    return;
                }
        }
    }
}
