package unnamed;

public final class ModInfo {
    public static final String tag = "AutoBot";
}
