/*
 * Holds the data binding id table, here only the catch-all id.
 */
package ai.prinolix.enhance;

/**
 * Binding ids of this module's layouts; the bindings compare field changes against _all.
 */
public class BR {
    public static final int _all = 0;
}
