package ai.prinolix.photoeditor.framework.utils;

import androidx.lifecycle.f0;

import com.bumptech.glide.load.engine.t;

/**
 * Forwards every value passed to d to the callback. No comparison with earlier values is made
 * here.
 */
public final class ValueChangeObserver implements f0 {
    public final kotlin.jvm.functions.l callback;

    public ValueChangeObserver(kotlin.jvm.functions.l callback) {
        this.callback = callback;
    }

    @Override
    public final void d(Object value) {
        kotlin.jvm.functions.l callback = this.callback;
        t.g(callback, "$tmp0");
        callback.invoke(value);
    }
}
