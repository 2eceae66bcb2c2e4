package ai.prinolix.photoeditor.framework.utils;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every value passed to onChanged straight to the wrapped callback. Nothing is filtered.
 */
public final class ValueObserver implements Observer<Object> {
    public final kotlin.jvm.functions.Function1<Object, ?> callback;

    public ValueObserver(kotlin.jvm.functions.Function1<Object, ?> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        kotlin.jvm.functions.Function1<Object, ?> callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
