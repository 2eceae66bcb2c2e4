package ai.prinolix.photoeditor.gallery.ui;

public final class AppendHelper {
    /**
     * Appends str, then j as decimal digits, then str2. For example "(", 5, ")" gives "(5)".
     */
    public static void appendAll(StringBuilder sb, String str, long j, String str2) {
        sb.append(str);
        sb.append(j);
        sb.append(str2);
    }
}
