/*
 * Two static helpers: an int mix of a string's hash code, and a chain of appends across a
 * StringBuilder and a StringBuffer.
 */
package ai.prinolix.cipher;

/**
 * Class to define the Util class for cipher use cases
 */
public final class CipherUtil {

    public static int hashAndMultiply(String text, int offset, int factor) {
        int hash = text.hashCode();
        // The addition and multiplication wrap silently on int overflow.
        return (hash + offset) * factor;
    }

    public static StringBuilder appendAll(StringBuilder builder, String first, String second, StringBuffer buffer,
            String next) {
        builder.append(first);
        builder.append(second);
        // The caller's builder and buffer are both changed. The returned builder is new and holds
        // only next.
        buffer.append(builder.toString());
        StringBuilder result = new StringBuilder();
        result.append(next);
        return result;
    }

}
