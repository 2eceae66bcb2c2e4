/*
 * Empty final class in this package, holding no fields or methods.
 */
package com.unity3d.mediation;

public final class R$style {
}
