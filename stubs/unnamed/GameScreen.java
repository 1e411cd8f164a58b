// Stands in for the game client's GameScreen: what is on the map, and the images of the settings buttons.
package unnamed;

import javax.microedition.lcdui.Image;

public class GameScreen extends Screen {
    private static GameScreen instance = new GameScreen();
    public static MyVector mobs = new MyVector(null);
    public static MyVector itemMaps = new MyVector(null);
    public static InfoBar info = new InfoBar();
    public static boolean canTeleport;
    public static int beanCount;
    public static Image buttonImage;
    public static Image buttonFocusImage;
    public static SkillPaint[] skillPaints = { new SkillPaint() };
    public MagicTree magicTree = new MagicTree();

    public static GameScreen getInstance() {
        return instance;
    }
}
