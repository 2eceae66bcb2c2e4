package ai.prinolix.photoeditor.framework.utils;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every value passed to onChanged to the callback. No comparison with earlier values is made
 * here.
 */
public final class ValueChangeObserver implements Observer<Object> {
    public final kotlin.jvm.functions.Function1<Object, ?> callback;

    public ValueChangeObserver(kotlin.jvm.functions.Function1<Object, ?> callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        kotlin.jvm.functions.Function1<Object, ?> callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
