package ai.prinolix.photoeditor.gallery.ui;

public final class AppendHelper {
    /**
     * Appends prefix, then number as decimal digits, then suffix. For example "(", 5, ")" gives "(5)".
     */
    public static void appendAll(StringBuilder sb, String prefix, long number, String suffix) {
        sb.append(prefix);
        sb.append(number);
        sb.append(suffix);
    }
}
