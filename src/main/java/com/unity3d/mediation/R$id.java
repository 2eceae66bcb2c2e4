/*
 * Empty final class in this package, without fields or methods.
 */
package com.unity3d.mediation;

public final class R$id {
}
