// Stands in for the game client's TileMap: whoever builds the map sets width (in tiles), pixelHeight and, row by row,
// tiles (tile index, 0 empty) and types (type bits: 2 ground top).
package unnamed;

public class TileMap {
    public static int mapId, zoneId, width, pixelHeight;
    public static int size = 24;
    public static String mapName;
    public static String[] mapNames;
    public static int[] tiles;
    public static int[] types;

    public static boolean tileTypeAt(int px, int py, int type) {
        int i = px < 0 || py < 0 ? -1 : index(px / size, py / size);
        return i >= 0 && (types[i] & type) == type;
    }

    public static int tileAt(int tx, int ty) {
        int i = index(tx, ty);
        return i < 0 ? 0 : tiles[i];
    }

    public static int alignY(int py) {
        return py / size * size;
    }

    private static int index(int tx, int ty) {
        return tx < 0 || ty < 0 || tx >= width || ty * width + tx >= tiles.length ? -1 : ty * width + tx;
    }
}
