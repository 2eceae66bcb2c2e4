/*
 * Adapts a Kotlin Function1 to a LiveData Observer: every onChanged passes the value, null
 * included, straight to the function after checking that the function itself is not null.
 */
package ai.prinolix.share;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer<Object> {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        kotlin.jvm.functions.Function1 function = this.function;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }
}
