/*
 * Holds three small helpers: a numeric type-to-name lookup, a checked String.format call, and the
 * b implementation of com.google.firebase.components.f, which returns ExecutorsRegistrar.b_3.get()
 * cast to ScheduledExecutorService.
 */
package ai.prinolix.photoeditor.settings.ui;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorRegistrar implements com.google.firebase.components.f {
    public static final ScheduledExecutorRegistrar INSTANCE = new ScheduledExecutorRegistrar();

    /**
     * Maps 1, 2 and 3 to fixed names; for example, 2 gives VIEW_MODEL_TYPE.BASE_AD.
     */
    public static String viewModelTypeName(int type) {
        if (type == 1) {
            return "VIEW_MODEL_TYPE.WEBVIEW";
        }
        if (type == 2) {
            return "VIEW_MODEL_TYPE.BASE_AD";
        }
        if (type != 3) {
            // any other type fails with a NullPointerException
            throw null;
        }
        return "VIEW_MODEL_TYPE.BROWSER";
    }

    public static String formatChecked(Object[] args, int count, String format, String expression) {
        // Only the first count args are used: args {"a","b"} with count 1 and format "%s" gives
        // "a"; a count above args.length pads with nulls.
        String formatted = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(formatted, expression);
        return formatted;
    }

    @Override // com.google.firebase.components.f
    public Object b(com.google.firebase.components.c container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.b_3.get();
    }
}
