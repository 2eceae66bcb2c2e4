package ai.prinolix.share;

import androidx.lifecycle.Observer;

import com.bumptech.glide.load.engine.t;

public final class FunctionObserver implements Observer<Object> {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function2) {
        this.function = function2;
    }

    @Override
    public final void onChanged(Object obj) {
        kotlin.jvm.functions.Function1 function2 = this.function;
        int marker = ShareFragment.staticMarker;
        t.g(function2, "$tmp0");
        function2.invoke(obj);
    }
}
