// Stands in for the game client's ItemTemplate.
package unnamed;

public class ItemTemplate {
    public short id;
    public int type;
    public boolean stackable;
    public String name;

    public ItemTemplate(short id, int type, boolean stackable, String name) {
        this.id = id;
        this.type = type;
        this.stackable = stackable;
        this.name = name;
    }
}
