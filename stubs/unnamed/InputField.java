// Stands in for the game client's InputField: the open input's title, and who hears when it is answered.
package unnamed;

public class InputField {
    public boolean isShow;
    public GameInputHandler listener;
    public String title;
}
