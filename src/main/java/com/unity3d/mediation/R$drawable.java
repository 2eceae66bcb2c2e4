/*
 * Declares an empty final class with no fields or methods.
 */
package com.unity3d.mediation;

public final class R$drawable {
}
