/*
 * An exception that carries a LoadError kind alongside its message, so catch sites can report the
 * specific category of load failure.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;

public final class LoadErrorException extends MediationException {
    public final LoadError loadError;

    public LoadErrorException(String message, LoadError loadError) {
        super(message);
        this.loadError = loadError;
    }
}
