// Stands in for the game client's Screen.
package unnamed;

public class Screen {
}
