// Stands in for the game client's MagicTree: the bean tree at home.
package unnamed;

public class MagicTree {
    public int level;
    public int currentPeas;
    public boolean isUpgrading;
}
