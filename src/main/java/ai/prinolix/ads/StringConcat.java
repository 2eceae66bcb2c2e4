/*
 * Joins a prefix with any object's string form; null becomes "null".
 */
package ai.prinolix.ads;

public final class StringConcat {
    public static String concat(String first, Object second) {
        return first + second;
    }
}
