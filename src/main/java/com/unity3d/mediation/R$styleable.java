/*
 * Empty final class; this package's copy declares no members at all.
 */
package com.unity3d.mediation;

public final class R$styleable {
}
