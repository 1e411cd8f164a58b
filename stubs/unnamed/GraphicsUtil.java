// Stands in for the game client's GraphicsUtil: the anchor that AutoBot names.
package unnamed;

public class GraphicsUtil {
    public static final int TOP_RIGHT = 24;
}
