package ai.prinolix.photoeditor.framework.utils;

import androidx.lifecycle.f0;

import com.bumptech.glide.load.engine.t;

/**
 * Forwards every value passed to d straight to the wrapped callback. Nothing is filtered.
 */
public final class ValueObserver implements f0 {
    public final kotlin.jvm.functions.l callback;

    public ValueObserver(kotlin.jvm.functions.l callback) {
        this.callback = callback;
    }

    @Override
    public final void d(Object value) {
        kotlin.jvm.functions.l callback = this.callback;
        t.g(callback, "$tmp0");
        callback.invoke(value);
    }
}
