package unnamed;

import java.io.File;
import java.util.Vector;
import main.GameCanvas;
import main.Main;
import org.junit.Before;

// the host's part in the tests: surefire forks a JVM a test class, which starts on an empty record store; each test
// starts on the start's world and plays the start's commands
public abstract class HostTest {
    static {
        clearSettings();
    }

    static void clearSettings() {
        File[] files = new File(System.getProperty("rms.dir", "rms")).listFiles();
        for (int i = 0; files != null && i < files.length; i++) files[i].delete();
    }

    @Before
    public void buildWorld() {
        Main.buildWorld();
        AutoBot.commandActive = false;
        AutoBot.walkingToSpot = false;
        AutoBot.teleporting = false;
        AutoBot.subMenuOpen = false;
        GameCanvas.panel.isShow = false;
    }

    static void run(String commands) throws InterruptedException {
        String[] lines = commands.split("\n");
        for (int i = 0; i < lines.length; i++) Main.command(lines[i]);
    }

    static Vector row(int i) {
        MyGraphics g = new MyGraphics();
        AutoBot.drawMenuItem(g, i, -1, 0, GameCanvas.width, 0);
        return g.lines;
    }

    // sets a toggle of the settings panel, read from what its row draws
    static void set(int i, boolean on) {
        if (row(i).contains("Bật") != on) AutoBot.getInstance().onKey(i);
    }

    static void input(int row, String value) throws InterruptedException {
        run(new StringBuffer("row ").append(row).append("\ntype ").append(value).toString());
    }

    static int count(String line) {
        int n = 0;
        for (int i = 0; i < Service.log.size(); i++) if (Service.log.elementAt(i).equals(line)) n++;
        return n;
    }

    static String caption(int i) {
        return ((Command) GameCanvas.menu.items.elementAt(i)).caption;
    }
}
