/*
 * Empty final class in this package, with no fields or methods.
 */
package com.unity3d.mediation;

public final class R$layout {
}
