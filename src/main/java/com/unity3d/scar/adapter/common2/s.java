/*
 * Concrete r that only forwards the owner class.
 */
package com.unity3d.scar.adapter.common2;

public final class s extends r {
    public s(Class owner) {
        super(owner);
    }

}
