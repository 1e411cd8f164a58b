// Stands in for the game client's GameFont: drawing text records it in the MyGraphics.
package unnamed;

public class GameFont {
    public static GameFont normal = new GameFont();
    public static GameFont focused = new GameFont();

    public void drawString(MyGraphics g, String text, int x, int y, int align) {
        g.lines.addElement(text);
    }
}
