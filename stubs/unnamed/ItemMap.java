// Stands in for the game client's ItemMap: a drop on the map.
package unnamed;

public class ItemMap {
    public int id;
    public int x;
    public int y;
    public ItemTemplate template;

    public ItemMap(int id, int x, int y, ItemTemplate template) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.template = template;
    }
}
