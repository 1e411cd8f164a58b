// Stands in for the game client's GameCanvas: the screens, panel, menu and dialog that AutoBot uses.
package main;

import unnamed.Connection;
import unnamed.GameInputHandler;
import unnamed.LoginScreen;
import unnamed.Menu;
import unnamed.MessageDialog;
import unnamed.Panel;
import unnamed.Screen;

public class GameCanvas implements GameInputHandler {
    public static GameCanvas instance = new GameCanvas();
    public static Panel panel = new Panel();
    public static Menu menu = new Menu();
    public static MessageDialog messageDialog = new MessageDialog();
    public static MessageDialog currentDialog;
    public static Screen currentScreen;
    public static Screen loadingScreen = new Screen();
    public static LoginScreen loginScreen = new LoginScreen();
    public static int width = 240;
    public static int height = 320;
    public static int gameTick;

    public static void connect() {
        Connection.state = 2;
    }

    public void onKey(int key) {
    }

    // 8885: restart the client, which then loads the saved settings
    public void onMenuAction(int action, Object param) {
        if (action != 8885) return;
        System.out.println("restart: start the client again");
        System.exit(0);
    }
}
