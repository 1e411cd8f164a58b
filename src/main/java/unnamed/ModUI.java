package unnamed;

public final class ModUI {
    // map ids of each planet: the station first, then home on the three home planets
    public static int[] earthMaps = { 24, 21, 0, 1, 2, 3, 4, 5, 6, 27, 28, 29, 30, 42, 47 };
    public static int[] namekMaps = { 25, 22, 7, 8, 9, 10, 11, 12, 13, 31, 32, 33, 34, 43 };
    public static int[] xaydaMaps = { 26, 23, 14, 15, 16, 17, 18, 19, 20, 35, 36, 37, 38, 44 };
    public static int[] fideMaps = { 68, 69, 70, 71, 72, 64, 65, 63, 66, 67, 73, 74, 75, 76, 77 };
    public static int[] yardratMaps = { 131, 132, 133 };
    public static int[] futureMaps = { 102, 92, 93, 94, 96, 97, 98, 99, 100, 103 };
    public static int[] coldMaps = { 109, 105, 106, 107, 108, 110 };

    private static String infoTitle;
    private static String infoText;
    private static int infoTicks;

    public static void close() {
        main.GameCanvas.panel.isShow = false;
        main.GameCanvas.menu.isShowing = false;
    }

    public static void refresh() {
        main.GameCanvas.panel.refresh();
    }

    public static void showInfo(String title, String text, int ticks) {
        infoTitle = title;
        infoText = text;
        infoTicks = ticks;
    }

    // the host calls it each frame after AutoBot.drawStatus
    public static void paint(MyGraphics g) {
        if (infoTicks <= 0) return;
        infoTicks--;
        if (!ModDisplay.visible) return;
        GameFont.normal.drawString(g, infoTitle, main.GameCanvas.width / 2, 2, 2);
        GameFont.normal.drawString(g, infoText, main.GameCanvas.width / 2, 14, 2);
    }
}
