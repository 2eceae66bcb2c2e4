/*
 * Empty final class; this package's copy has no declared members.
 */
package com.unity3d.mediation;

public final class R$integer {
}
