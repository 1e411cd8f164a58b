// Stands in for the game client's Rms (the phone's record store): one file a key in the folder that the
// system property rms.dir names, so settings outlive a restart.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Rms {
    private static File file(String key) {
        File dir = new File(System.getProperty("rms.dir", "rms"));
        dir.mkdirs();
        return new File(dir, key);
    }

    public static void saveInt(String key, int value) {
        saveData(key, new byte[] { (byte) value });
    }

    public static void saveString(String key, String value) {
        saveData(key, value.getBytes(StandardCharsets.UTF_8));
    }

    public static String loadString(String key) {
        byte[] data = loadData(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public static byte[] loadData(String key) {
        try { return Files.readAllBytes(file(key).toPath()); }
        catch (IOException e) { return null; }
    }

    private static void saveData(String key, byte[] data) {
        try { Files.write(file(key).toPath(), data); }
        catch (IOException e) { throw new RuntimeException(e); }
    }
}
