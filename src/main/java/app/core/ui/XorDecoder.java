// Stand-in for the module's hidden-string decoder: it decodes nothing. It returns a label made of the
// key and the data, "_" + hex(key) + "_" + hex(data), so that each hidden string stays hidden, distinct
// and a valid Java name, which the chat-app stand-in declares where the module looks a name up.
package app.core.ui;

public final class XorDecoder {
    public static String decode(byte[] data, byte[] key) {
        return "_" + hex(key) + "_" + hex(data);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
