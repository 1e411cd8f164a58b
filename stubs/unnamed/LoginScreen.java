// Stands in for the game client's LoginScreen: action 3 logs in and shows the game screen.
package unnamed;

import main.GameCanvas;

public class LoginScreen extends Screen implements GameInputHandler {
    public void onKey(int key) {
    }

    public void onMenuAction(int action, Object param) {
        if (action != 3) return;
        Connection.loggedIn = true;
        GameCanvas.currentScreen = GameScreen.getInstance();
    }

    public void loginAgain() {
        GameCanvas.currentScreen = this;
    }

    public void showLoginForm() {
        GameCanvas.currentScreen = this;
    }
}
