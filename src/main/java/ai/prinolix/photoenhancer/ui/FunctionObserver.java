/*
 * Adapts a one-argument function to a lifecycle Observer, passing each emitted value straight to
 * that function.
 */
package ai.prinolix.photoenhancer.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class FunctionObserver implements Observer {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        Function1 function = this.function;
        // Throws if the wrapped function is null; otherwise the value, null included, is handed to
        // invoke.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
