package ai.prinolix.enhance.ui.home;

public final class StringConcatUtils {
    /**
     * Returns the builder so callers can keep appending. For example ("n=", 5, ";") gives "n=5;".
     */
    public static StringBuilder concat(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }
}
