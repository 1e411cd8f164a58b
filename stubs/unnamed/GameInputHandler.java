// Stands in for the game client's GameInputHandler: whatever receives keys and menu commands.
package unnamed;

public interface GameInputHandler {
    void onKey(int key);

    void onMenuAction(int action, Object param);
}
