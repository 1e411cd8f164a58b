// Stands in for the game client's MyGraphics: no screen here, so it records what is drawn, one text line each.
package unnamed;

import java.util.Vector;
import javax.microedition.lcdui.Image;

public class MyGraphics {
    public Vector lines = new Vector();
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public void fillRect(int x, int y, int w, int h) {
        lines.addElement(new StringBuffer("rect ").append(x).append(',').append(y).append(' ').append(w).append('x')
                .append(h).append(" color ").append(color).toString());
    }

    public void drawImage(Image image, int x, int y, int anchor) {
        lines.addElement(new StringBuffer("image ").append(x).append(',').append(y).toString());
    }
}
