package app.core.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import app.hook.util.ErrorLogger;

public final class FileStore {

    public static void writeFile(String data, String path) {
        try {
            Files.write(Paths.get(path), data.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ErrorLogger.log("writeFile " + path, e);
        }
    }

    /** The file's text, or null when it can't be read. */
    public static String readFile(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
