/*
 * Collects unrelated static helpers. A Compose image loader keeps a state per source and passes it
 * to a content lambda inside a single-node layout. Other helpers place a View at a node's
 * position, scan byte matrices for runs of equal cells or for cells equal to 1 in a range, and
 * turn an APK file name into a split name. A failure callback reports asset pack sync errors. The
 * helpers share no state, and the static instance is the object that supplies the listener method.
 */
package ai.prinolix.onboarding.ui;

import android.view.View;

import androidx.compose.runtime.p1;
import androidx.compose.runtime.r0;
import androidx.compose.runtime.r1;
import androidx.compose.ui.layout.p;
import androidx.compose.ui.node.n$a;
import androidx.compose.ui.platform.p0;
import androidx.compose.ui.platform.y1;
import androidx.compose.ui.unit.j;

import ai.prinolix.ads.base.MathUtils;
import ai.prinolix.ads.base.cache.CacheUtilsKt;
import ai.prinolix.enhance.ui.components.ComposableHelper;
import ai.prinolix.enhance.ui.components.ComposeDisposer;
import ai.prinolix.photoeditor.framework.ui.UiUtilsKt;
import ai.prinolix.photoeditor.home.ComposeUpdater;

import kotlin.jvm.internal.Intrinsics;
import com.facebook.appevents.internal.n;
import com.google.android.play.core.assetpacks.a3;

import java.io.File;
import java.util.Objects;

import kotlin.jvm.functions.l;
import kotlin.jvm.functions.q;
import kotlin.jvm.functions.r;
import kotlin.x;

public final class OnboardingComposeHelpers implements com.google.android.play.core.tasks.a {

    public static final OnboardingComposeHelpers instance = new OnboardingComposeHelpers();

    public static final void loadImage(Object source, l imageRequest, androidx.compose.ui.f modifier, r content, androidx.compose.runtime.h composer, int $changed, int $default) {
        // Only imageRequest and content are null-checked, so source and modifier may arrive null.
        Intrinsics.checkNotNullParameter(imageRequest, "executeImageRequest");
        Intrinsics.checkNotNullParameter(content, "content");
        androidx.compose.runtime.h currentComposer = composer.g(-798462095);
        int dirty;
        // Each argument owns a slot in dirty: bits 2-8 for source, 16-64 for imageRequest, 128-512
        // for modifier, and 1024-4096 for content. A defaulted argument sets its slot to 6, 48,
        // 384 or 3072; otherwise, if the caller left the slot at zero, the result of N picks the
        // higher or lower flag, such as 4 or 2.
        if (($default & 1) != 0) {
            dirty = $changed | 6;
        } else if ((14 & $changed) == 0) {
            dirty = (currentComposer.N(source) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($default & 2) != 0) {
            dirty |= 48;
        } else if ((112 & $changed) == 0) {
            dirty |= currentComposer.N(imageRequest) ? 32 : 16;
        }
        int modifierDefault = $default & 4;
        androidx.compose.ui.f resolvedModifier;
        if (modifierDefault != 0) {
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((896 & $changed) == 0) {
            resolvedModifier = modifier;
            dirty |= currentComposer.N(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        if (($default & 8) != 0) {
            dirty |= 3072;
        } else if ((7168 & $changed) == 0) {
            dirty |= currentComposer.N(content) ? 2048 : 1024;
        }
        // The body is skipped only when dirty & 5851 equals exactly 1170 and h() is true; for
        // example, slots at 2, 16, 128 and 1024 give dirty 1170, the XOR is 0, and F() runs
        // instead.
        if (((dirty & 5851) ^ 1170) != 0 || !currentComposer.h()) {
            if (modifierDefault != 0) {
                // The default modifier is substituted only on this path, so on the skip path
                // resolvedModifier keeps the caller's value, and that value is what the restart
                // object receives.
                resolvedModifier = androidx.compose.ui.f.a.a;
            }
            currentComposer.w(-3686930);
            boolean sourceChanged = currentComposer.N(source);
            Object remembered = currentComposer.x();
            // The state is rebuilt whenever source changes or nothing has been stored yet, so a
            // new source starts again from the value passed to createMutableStateOf rather than
            // from the previous source's state.
            if (sourceChanged || remembered == androidx.compose.runtime.h.a.b) {
                remembered = CacheUtilsKt.createMutableStateOf(com.skydoves.landscapist.e.c.a);
                currentComposer.p(remembered);
            }
            currentComposer.M();
            r0 imageState = (r0) remembered;

            n.d(source, new com.skydoves.landscapist.f(imageRequest, imageState, null), currentComposer);
            // Moves the modifier slot down to the lowest slot; for example, dirty 384 gives (384
            // >> 6) & 14 = 6.
            int boxChanged = (dirty >> 6) & 14;
            currentComposer.w(-1990474327);
            p measurePolicy = androidx.compose.foundation.layout.d.d(androidx.compose.ui.a.a_2.b, false, currentComposer);
            currentComposer.w(1376089394);
            androidx.compose.ui.unit.b density = (androidx.compose.ui.unit.b) currentComposer.m(p0.e_3);
            j layoutDirection = (j) currentComposer.m(p0.j_2);
            y1 viewConfiguration = (y1) currentComposer.m(p0.n_2);
            Objects.requireNonNull(androidx.compose.ui.node.a.a0);
            n$a nodeConstructor = androidx.compose.ui.node.a.a_2.b_3;
            q<r1<androidx.compose.ui.node.a>, androidx.compose.runtime.h, Integer, x> materializer = androidx.compose.ui.layout.l.a(resolvedModifier);
            // For any boxChanged from 0 to 14, the shifted bits land above mask 7168, so
            // layoutChanged is always 6. It follows that materializerChanged is 0, and the check
            // on the first branch below evaluates 0 ^ 2, which never equals 0.
            int layoutChanged = (((boxChanged << 3) & 112) << 9) & 7168 | 6;
            // The applier must be an androidx.compose.runtime.e; otherwise throwInvalidApplier is
            // called, and the throw null ends the method if it returns.
            if (!(currentComposer.i() instanceof androidx.compose.runtime.e)) {
                UiUtilsKt.throwInvalidApplier();
                throw null;
            } else {
                currentComposer.C();
                if (currentComposer.f()) {
                    currentComposer.E(nodeConstructor);
                } else {
                    currentComposer.o();
                }
                currentComposer.D();
                // Measure policy, density, layout direction and view configuration are written to
                // the node in this order before the materializer is invoked for resolvedModifier.
                ComposeUpdater.set(currentComposer, measurePolicy, androidx.compose.ui.node.a.a_2.e_3);
                ComposeUpdater.set(currentComposer, density, androidx.compose.ui.node.a.a_2.d_3);
                ComposeUpdater.set(currentComposer, layoutDirection, androidx.compose.ui.node.a.a_2.f);
                r1 updater = ComposableHelper.bind(currentComposer, viewConfiguration, androidx.compose.ui.node.a.a_2.g, currentComposer);
                Integer materializerChanged = (layoutChanged >> 3) & 112;
                ((androidx.compose.runtime.internal.b) (Object) materializer).invoke(updater, currentComposer, materializerChanged);
                currentComposer.w(2058660585);
                currentComposer.w(-1253629305);
                if ((((layoutChanged >> 9) & 14 & 11) ^ 2) == 0 && currentComposer.h()) {
                    currentComposer.F();
                } else {
                    androidx.compose.foundation.layout.g boxScope = androidx.compose.foundation.layout.g.a_5;
                    // (boxChanged >> 6) & 112 is 0 here, so scopeChanged is 6 and the N check is
                    // skipped; 6 & 91 = 2, and 2 ^ 18 is not 0, so content is invoked.
                    int scopeChanged = ((boxChanged >> 6) & 112) | 6;
                    if ((scopeChanged & 14) == 0) {
                        scopeChanged |= currentComposer.N(boxScope) ? 4 : 2;
                    }
                    if (((scopeChanged & 91) ^ 18) == 0 && currentComposer.h()) {
                        currentComposer.F();
                    } else {
                        // Content receives its own flags moved from slot 4 to slot 3, plus the low
                        // bits of scopeChanged; for example, dirty 3072 gives (3072 >> 3) & 896 =
                        // 384, and OR 6 makes 390.
                        content.invoke(boxScope, (com.skydoves.landscapist.e) imageState.getValue(), currentComposer, ((dirty >> 3) & 896) | (scopeChanged & 14));
                    }
                }
                ComposeDisposer.dispose(currentComposer);
            }
        } else {
            currentComposer.F();
        }
        p1 scope = currentComposer.j();
        if (scope != null) {
            scope.a(new com.skydoves.landscapist.g(source, imageRequest, resolvedModifier, content, $changed, $default));
        }
    }

    public static final void layoutViewAtNode(View view, androidx.compose.ui.node.n node) {
        // left and top come from the two coordinates unpacked from node.A's position, and the size
        // is the view's measured size, which is zero until the view has been measured.
        long position = com.draratix.android.a.k(node.A);
        int left = kotlin.math.b.c(androidx.compose.ui.geometry.c.c(position));
        int top = kotlin.math.b.c(androidx.compose.ui.geometry.c.d(position));
        view.layout(left, top, view.getMeasuredWidth() + left, view.getMeasuredHeight() + top);
    }

    // Penalizes runs of five or more equal cells along rows or columns.
    public static int computeRunPenalty(com.google.zxing.qrcode.encoder.b byteMatrix, boolean isHorizontal) {
        int outerLimit;
        int innerLimit;
        // The horizontal scan uses c as the outer bound and b as the inner bound, reading
        // cells[outer][inner]; the vertical scan swaps the bounds and reads cells[inner][outer].
        if (isHorizontal) {
            outerLimit = byteMatrix.c;
        } else {
            outerLimit = byteMatrix.b;
        }
        if (isHorizontal) {
            innerLimit = byteMatrix.b;
        } else {
            innerLimit = byteMatrix.c;
        }
        byte[][] cells = byteMatrix.a;
        int penalty = 0;
        for (int outer = 0; outer < outerLimit; outer++) {
            // Whether or not the first cell equals -1, runLength is 1 after it, because either 0
            // is incremented or the run is reset to 1.
            byte previous = -1;
            int runLength = 0;
            for (int inner = 0; inner < innerLimit; inner++) {
                byte current = isHorizontal ? cells[outer][inner] : cells[inner][outer];
                if (current == previous) {
                    runLength++;
                } else {
                    // A run of length L of at least 5 is scored by passing L, -5, 3 and the
                    // running penalty to MathUtils.sum once a differing cell ends it.
                    if (runLength >= 5) {
                        penalty = MathUtils.sum(runLength, -5, 3, penalty);
                    }
                    previous = current;
                    runLength = 1;
                }
            }
            // A run still open at the end of a line has no differing cell to close it, so it is
            // scored here; for example, a line of seven equal cells is scored only here, with
            // runLength 7.
            if (runLength >= 5) {
                penalty = MathUtils.sum(runLength, -5, 3, penalty);
            }
        }
        return penalty;
    }

    public static boolean isRowClear(byte[] row, int from, int to) {
        // The range is clamped to [max(from, 0), min(to, row.length)), so out-of-range bounds are
        // trimmed instead of throwing, and an empty range returns true.
        for (int max = Math.max(from, 0); max < Math.min(to, row.length); max++) {
            if (row[max] == 1) {
                return false;
            }
        }
        return true;
    }

    public static boolean isColumnClear(byte[][] matrix, int column, int from, int to) {
        // Only the row range is clamped; column must be a valid index in every scanned row, or
        // indexing throws.
        for (int max = Math.max(from, 0); max < Math.min(to, matrix.length); max++) {
            if (matrix[max][column] == 1) {
                return false;
            }
        }
        return true;
    }

    public static String getSplitName(File file) {
        if (file.getName().endsWith(".apk")) {
            // Strips an optional underscore-and-digits suffix together with .apk; for example,
            // base-hdpi_3.apk becomes base-hdpi and then config.hdpi, while feature-master.apk
            // becomes feature.config.master and then feature.
            String replaceFirst = file.getName().replaceFirst("(_\\d+)?\\.apk", "");
            if (replaceFirst.equals("base-master") || replaceFirst.equals("base-main")) {
                return "";
            }
            if (replaceFirst.startsWith("base-")) {
                return replaceFirst.replace("base-", "config.");
            }
            return replaceFirst.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "");
        }
        throw new IllegalArgumentException("Non-apk found in splits directory.");
    }

    @Override
    public void onFailure(Exception exc) {
        // Builds the message from the exception's string form and passes it to a3.e.e without
        // rethrowing.
        a3.e.e(String.format("Could not sync active asset packs. %s", exc));
    }
}
