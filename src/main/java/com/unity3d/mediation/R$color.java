/*
 * Empty final class in this package; declares no fields or methods.
 */
package com.unity3d.mediation;

public final class R$color {
}
