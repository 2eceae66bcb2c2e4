package ai.prinolix.share;

import androidx.lifecycle.f0;

import com.bumptech.glide.load.engine.t;

public final class FunctionObserver implements f0 {
    public final kotlin.jvm.functions.l function;

    public FunctionObserver(kotlin.jvm.functions.l function2) {
        this.function = function2;
    }

    @Override
    public final void d(Object obj) {
        kotlin.jvm.functions.l function2 = this.function;
        int marker = ShareFragment.staticMarker;
        t.g(function2, "$tmp0");
        function2.invoke(obj);
    }
}
