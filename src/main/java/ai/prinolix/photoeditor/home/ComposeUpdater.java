/*
 * Builds and adjusts packed long layout constraints. createConstraints validates four bounds
 * before packing them, and constrainConstraints and offsetConstraints both end by passing new
 * bounds through it, so their results obey its checks too. The constrain methods pass a value and
 * two bounds read from constraints to kotlin.ranges.j.p. toRect, createDefaultPreferences and
 * rememberKeyed stand apart from the constraint code.
 */
package ai.prinolix.photoeditor.home;

import android.graphics.Rect;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.p;

public final class ComposeUpdater {
    public static final long constrainConstraints(long constraints, long other) {
        return createConstraints(kotlin.ranges.j.p(androidx.compose.ui.unit.a.j(other), androidx.compose.ui.unit.a.j(constraints), androidx.compose.ui.unit.a.h(constraints)), kotlin.ranges.j.p(androidx.compose.ui.unit.a.h(other), androidx.compose.ui.unit.a.j(constraints), androidx.compose.ui.unit.a.h(constraints)), kotlin.ranges.j.p(androidx.compose.ui.unit.a.i(other), androidx.compose.ui.unit.a.i(constraints), androidx.compose.ui.unit.a.g(constraints)), kotlin.ranges.j.p(androidx.compose.ui.unit.a.g(other), androidx.compose.ui.unit.a.i(constraints), androidx.compose.ui.unit.a.g(constraints)));
    }

    public static final int constrainHeight(long constraints, int height) {
        return kotlin.ranges.j.p(height, androidx.compose.ui.unit.a.i(constraints), androidx.compose.ui.unit.a.g(constraints));
    }

    public static final long constrainSize(long constraints, long size) {
        // The high 32 bits of size, taken by the shift and int cast, form the first component; the
        // second comes from h.b.
        return androidx.compose.ui.unit.i.b(kotlin.ranges.j.p((int) (size >> 32), androidx.compose.ui.unit.a.j(constraints), androidx.compose.ui.unit.a.h(constraints)), kotlin.ranges.j.p(androidx.compose.ui.unit.h.b(size), androidx.compose.ui.unit.a.i(constraints), androidx.compose.ui.unit.a.g(constraints)));
    }

    public static final int constrainWidth(long constraints, int width) {
        return kotlin.ranges.j.p(width, androidx.compose.ui.unit.a.j(constraints), androidx.compose.ui.unit.a.h(constraints));
    }

    /**
     * Checks run in order: maxWidth >= minWidth, then maxHeight >= minHeight, then both minimums
     * non-negative; for example (10, 5, 0, 0) fails the first with message maxWidth(5) must be >=
     * than minWidth(10).
     */
    public static final long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        if (!(maxWidth >= minWidth)) {
            throw new IllegalArgumentException(("maxWidth(" + maxWidth + ") must be >= than minWidth(" + minWidth + ')').toString());
        } else if (!(maxHeight >= minHeight)) {
            throw new IllegalArgumentException(("maxHeight(" + maxHeight + ") must be >= than minHeight(" + minHeight + ')').toString());
        } else if (minWidth < 0 || minHeight < 0) {
            throw new IllegalArgumentException(StringConcat.concat("minWidth(", minWidth, ") and minHeight(", minHeight, ") must be >= 0").toString());
        } else {
            return androidx.compose.ui.unit.a.b.b(minWidth, maxWidth, minHeight, maxHeight);
        }
    }

    // Bit 2 of the mask leaves the max width unbounded, bit 8 the max height
    public static long createConstraintsWithMax$default(int maxWidth, int maxHeight, int mask) {
        if ((mask & 2) != 0) {
            maxWidth = Integer.MAX_VALUE;
        }
        if ((mask & 8) != 0) {
            maxHeight = Integer.MAX_VALUE;
        }
        // Minimums are fixed at 0, so maxWidth 100 with mask 8 gives width 0..100 and height
        // 0..Integer.MAX_VALUE.
        return createConstraints(0, maxWidth, 0, maxHeight);
    }

    public static final androidx.datastore.preferences.core.d createDefaultPreferences() {
        return new androidx.datastore.preferences.core.a(true, 1);
    }

    public static final Rect toRect(androidx.compose.ui.geometry.e rect) {
        Intrinsics.checkNotNullParameter(rect, "<this>");
        // Each coordinate is cast to int, which drops the fraction toward zero: 3.9 becomes 3 and
        // -3.9 becomes -3.
        return new Rect((int) rect.a_5, (int) rect.b, (int) rect.c_3, (int) rect.d_3);
    }

    /**
     * Shifts all four bounds by the offsets; for example min width 10, max 50 and horizontal -20
     * give min 0 and max 30.
     */
    public static final long offsetConstraints(long constraints, int horizontal, int vertical) {
        int minWidth = androidx.compose.ui.unit.a.j(constraints) + horizontal;
        // A negative offset can push a minimum below zero, so it is floored at 0 to pass the
        // createConstraints checks.
        if (minWidth < 0) {
            minWidth = 0;
        }
        int maxWidth = androidx.compose.ui.unit.a.h(constraints);
        // Integer.MAX_VALUE is left as is, so an unbounded maximum stays unbounded and the
        // addition cannot overflow.
        if (maxWidth != Integer.MAX_VALUE) {
            maxWidth += horizontal;
            if (maxWidth < 0) {
                maxWidth = 0;
            }
        }
        int minHeight = androidx.compose.ui.unit.a.i(constraints) + vertical;
        if (minHeight < 0) {
            minHeight = 0;
        }
        int maxHeight = androidx.compose.ui.unit.a.g(constraints);
        if (maxHeight != Integer.MAX_VALUE) {
            maxHeight += vertical;
            if (maxHeight < 0) {
                maxHeight = 0;
            }
        }
        return createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    public static final void rememberKeyed(androidx.compose.runtime.h composer, Object value, p block) {
        Intrinsics.checkNotNullParameter(composer, "arg0");
        Intrinsics.checkNotNullParameter(block, "block");
        // p and l run only when composer.f() returns true or composer.x() differs from value under
        // Intrinsics.areEqual, which handles nulls; otherwise the composer is not touched.
        if (composer.f() || !Intrinsics.areEqual(composer.x(), value)) {
            composer.p(value);
            composer.l(value, block);
        }
    }
}
