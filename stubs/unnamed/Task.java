// Stands in for the game client's Task.
package unnamed;

public class Task {
    public int index;
}
