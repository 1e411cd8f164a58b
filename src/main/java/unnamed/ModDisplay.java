package unnamed;

public final class ModDisplay {
    // whether the mod's info shows on screen
    public static boolean visible = AutoBot.loadBool("display");
}
