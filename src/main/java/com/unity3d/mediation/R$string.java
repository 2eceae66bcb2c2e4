/*
 * Declares an empty final class here with no fields or methods.
 */
package com.unity3d.mediation;

public final class R$string {
}
