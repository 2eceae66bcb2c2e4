/*
 * Unrelated static helpers: splicing pairs or single elements into and out of Object arrays,
 * raising insets to a minimum, storing a controller under a view tag and looking one up for a
 * view, and walks over n and its wrapper chain that find or collect y entries. There is no static
 * state, and each array helper returns a new array.
 */
package ai.prinolix.premium.ui;

import android.view.View;

import androidx.compose.ui.node.n;
import androidx.compose.ui.semantics.y;
import androidx.core.graphics.b;
import androidx.navigation.f0;
import androidx.navigation.g0;

import kotlin.jvm.internal.Intrinsics;
import com.google.accompanist.insets.f;
import com.google.accompanist.insets.h;
import com.mirator.facefix.R;

import java.util.List;

import kotlin.collections.m;
import kotlin.jvm.functions.l;
import kotlin.sequences.k;
import kotlin.sequences.o;

public final class UiUtilsKt {
  /**
   * The starting node itself is never tested. The walk begins at its n() result and keeps calling
   * n() until predicate returns true, or until it reaches null and returns null. predicate must
   * return a Boolean, since the result is cast.
   */
  public static final n findAncestorNode(n $this$findAncestorNode, l predicate) {
    n node = $this$findAncestorNode.n();
    while (node != null) {
      if ((Boolean) predicate.invoke(node)) {
        return node;
      }
      node = node.n();
    }
    return null;
  }
  
  /**
   * Example: length 4 and index 2 give a result of length 6 with first at slot 2 and second at
   * slot 3. Both values are written after the copies, so they replace whatever the copies left in
   * those slots.
   */
  public static final Object[] insertPair(Object[] $this$insertPair, int index, Object first, Object second) {
    Object[] arrayOfObject = new Object[$this$insertPair.length + 2];
    m.l($this$insertPair, arrayOfObject, 0, index, 6);
    m.k($this$insertPair, arrayOfObject, index + 2, index, $this$insertPair.length);
    arrayOfObject[index] = first;
    arrayOfObject[index + 1] = second;
    return arrayOfObject;
  }
  
  /**
   * The result is two slots shorter, so an array of length 0 or 1 throws
   * NegativeArraySizeException at the allocation.
   */
  public static final Object[] removePair(Object[] $this$removePair, int index) {
    Object[] arrayOfObject = new Object[$this$removePair.length - 2];
    m.l($this$removePair, arrayOfObject, 0, index, 6);
    m.k($this$removePair, arrayOfObject, index, index + 2, $this$removePair.length);
    return arrayOfObject;
  }
  
  /**
   * Like removePair but with a one-slot gap; an empty array throws NegativeArraySizeException.
   */
  public static final Object[] removeElement(Object[] $this$removeElement, int index) {
    Object[] arrayOfObject = new Object[$this$removeElement.length - 1];
    m.l($this$removeElement, arrayOfObject, 0, index, 6);
    m.k($this$removeElement, arrayOfObject, index, index + 1, $this$removeElement.length);
    return arrayOfObject;
  }
  
  public static final f maxInsets(f $this$maxInsets, f minimumValue) {
    Intrinsics.checkNotNullParameter(minimumValue, "minimumValue");
    f insets = $this$maxInsets;
    // The receiver itself is returned when a(), c(), e() and d() each already reach the minimum;
    // otherwise a new h takes the larger value per side. Example: (0, 24, 0, 10) against (8, 16,
    // 8, 0) gives h(8, 24, 8, 10).
    boolean bool = ($this$maxInsets.a() >= minimumValue.a() && $this$maxInsets.c() >= minimumValue.c() && $this$maxInsets.e() >= minimumValue.e() && $this$maxInsets.d() >= minimumValue.d()) ? true : false;
    f satisfying = bool ? insets : null;
    if (satisfying == null) {
      f current = $this$maxInsets;
      int left = current.a();
      int minLeft = minimumValue.a();
      if (left < minLeft)
        left = minLeft; 
      int top = current.c();
      int minTop = minimumValue.c();
      if (top < minTop)
        top = minTop; 
      int right = current.e();
      int minRight = minimumValue.e();
      if (right < minRight)
        right = minRight; 
      int bottom = current.d();
      int minBottom = minimumValue.d();
      if (bottom < minBottom)
        bottom = minBottom; 
      return new h(left, top, right, bottom);
    } 
    return satisfying;
  }
  
  public static final androidx.navigation.l findNavController(View $this$findNavController) {
    Intrinsics.checkNotNullParameter($this$findNavController, "view");
    androidx.navigation.l navController = o.l(o.m(k.k($this$findNavController, f0.b), g0.b));
    // A null lookup result becomes an IllegalStateException naming the view, so callers never
    // receive null.
    if (navController != null)
      return navController; 
    throw new IllegalStateException("View " + $this$findNavController + " does not have a NavController set");
  }
  
  /**
   * Depth-first over the o() children. A child with a y entry adds that entry and is not descended
   * into; otherwise its own children are searched. items is filled in place and returned, and with
   * no children it comes back unchanged.
   */
  public static final List collectSemantics(n $this$collectSemantics, List items) {
    androidx.compose.runtime.collection.e children = $this$collectSemantics.o();
    int size = children.c;
    if (size > 0) {
      int i = 0;
      Object[] nodes = children.a_5;
      do {
        n child = (n) nodes[i];
        y semantics = findFirstSemantics(child);
        if (semantics != null) {
          items.add(semantics);
        } else {
          collectSemantics(child, items);
        } 
      } while (++i < size);
    } 
    return items;
  }
  
  public static final y findFocusableSemantics(n $this$findFocusableSemantics) {
    Intrinsics.checkNotNullParameter($this$findFocusableSemantics, "<this>");
    // Returns the first y in the M0() chain whose l0().b is true; earlier y entries with that flag
    // false are skipped.
    for (androidx.compose.ui.node.t wrapper = $this$findFocusableSemantics.B.f_3; wrapper != null; wrapper = wrapper.M0()) {
      if (wrapper instanceof y) {
        y semantics = (y) wrapper;
        if (semantics.y.l0().b)
          return semantics; 
      } 
    } 
    return null;
  }
  
  public static final y findFirstSemantics(n $this$findFirstSemantics) {
    Intrinsics.checkNotNullParameter($this$findFirstSemantics, "<this>");
    for (androidx.compose.ui.node.t wrapper = $this$findFirstSemantics.B.f_3; wrapper != null; wrapper = wrapper.M0()) {
      if (wrapper instanceof y) {
        y semantics = (y) wrapper;
        return semantics;
      } 
    } 
    return null;
  }
  
  public static final void setNavController(View $this$setNavController, androidx.navigation.l navController) {
    Intrinsics.checkNotNullParameter($this$setNavController, "view");
    $this$setNavController.setTag(R.id.nav_controller_view_tag, navController);
  }
  
  public static final void copyInsets(h $this$copyInsets, b from) {
    Intrinsics.checkNotNullParameter($this$copyInsets, "<this>");
    $this$copyInsets.c.setValue(from.a_5);
    $this$copyInsets.d.setValue(from.b_3);
    $this$copyInsets.e.setValue(from.c_3);
    $this$copyInsets.f_3.setValue(from.d);
  }
}
