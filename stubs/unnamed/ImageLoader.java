// Stands in for the game client's ImageLoader: no device draws here, so a found resource gives an empty Image.
package unnamed;

import javax.microedition.lcdui.Image;

public class ImageLoader {
    public static Image load(String path) {
        return ImageLoader.class.getResource(path) == null ? null : new Image();
    }
}
