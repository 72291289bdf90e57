package app.util.text;

import app.core.ui.XorDecoder;
import app.hook.util.ErrorLogger;

/**
 * String-building helpers: each appends a hidden string to the builder, then the value.
 */
public final class PathBuilder {

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static void appendValue(byte[] data, byte[] key, StringBuilder sb, String value) {
        sb.append(XorDecoder.decode(data, key)).append(value);
    }

    public static String build(byte[] data, byte[] key, StringBuilder sb) {
        return sb.append(XorDecoder.decode(data, key)).toString();
    }

    public static String buildPath(byte[] data, byte[] key, StringBuilder sb, String value) {
        appendValue(data, key, sb, value);
        return sb.toString();
    }

    /** Appends the hidden string and the exception, then reports that text with the exception. */
    public static void appendException(byte[] data, byte[] key, StringBuilder sb, Exception e) {
        sb.append(XorDecoder.decode(data, key)).append(e);
        ErrorLogger.log(sb.toString(), e);
    }
}
