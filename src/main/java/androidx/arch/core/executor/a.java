/*
 * Process-wide singleton, created lazily with double-checked locking. It reports whether the
 * caller is on the main thread and hands runnables to the delegate held in a_5. The static
 * executor d forwards each command to that delegate's b.
 */
package androidx.arch.core.executor;

import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class a extends c {
    public static volatile a c;
    @NonNull
    public static final Executor d = new Executor() {
        @Override
        public final void execute(Runnable command) {
            a instance = a.a();
            b executor = instance.a_5;
            executor.b.execute(command);
        }
    };
    @NonNull
    public b b;
    @NonNull
    public b a_5 = b = new b();

    @NonNull
    public static a a() {
        if (c != null) {
            return c;
        }
        synchronized (a.class) {
            if (c == null) {
                c = new a();
            }
        }
        return c;
    }

    public final boolean b() {
        Objects.requireNonNull(a_5);
        // True only when the current thread is the main looper's thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final void c(Runnable runnable) {
        a_5.b(runnable);
    }
}
