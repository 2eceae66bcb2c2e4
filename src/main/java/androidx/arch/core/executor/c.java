/*
 * Empty abstract base that the singleton class a extends.
 */
package androidx.arch.core.executor;

public abstract class c {
}
