// Stands in for the game client's Command: a caption and the action that it sends to its listener.
package unnamed;

public class Command {
    public String caption;
    public GameInputHandler listener;
    public int action;
    public Object param;

    public Command(String caption, GameInputHandler listener, int action, Object param) {
        this.caption = caption;
        this.listener = listener;
        this.action = action;
        this.param = param;
    }
}
