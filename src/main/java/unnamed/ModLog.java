package unnamed;

public final class ModLog {
    public static void print(String text) {
        System.out.println(text);
    }
}
