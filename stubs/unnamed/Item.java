// Stands in for the game client's Item: a bag or box slot.
package unnamed;

public class Item {
    public ItemTemplate template;
    public int quantity;
    public int[] options;

    public Item(ItemTemplate template, int quantity, int[] options) {
        this.template = template;
        this.quantity = quantity;
        this.options = options;
    }
}
