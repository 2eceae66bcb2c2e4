/*
 * Empty final class here, holding no fields and no methods.
 */
package com.unity3d.mediation;

public final class R$dimen {
}
