/*
 * Orders n objects by their float field C in ascending order. Ties on C are broken by comparing
 * their v fields, so equal C values still get a fixed order.
 */
package androidx.compose.ui.node;

import java.util.Comparator;

public final class m implements Comparator {
    public static final m a = new m();

    @Override
    public final int compare(Object lhs, Object rhs) {
        n first = (n) lhs;
        n second = (n) rhs;
        float firstValue = first.C;
        float secondValue = second.C;
        return firstValue == secondValue ? kotlin.jvm.internal.Intrinsics.compare(first.v, second.v) : Float.compare(firstValue, secondValue);
    }
}
