package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import main.GameCanvas;
import org.junit.Test;

public class ModMenuTest extends HostTest {
    @Test
    public void modMenuTogglesAreSavedAndShownFlipped() throws Exception {
        int[] commands = { 0, 1, 5, 6, 7 };
        String[] keys = { "display", "autoZone", "goBack", "lowGraphic", "autoConnect" };
        for (int i = 0; i < commands.length; i++) {
            run("menu 8");
            boolean on = caption(commands[i]).endsWith("Bật");
            run("pick " + commands[i] + "\nmenu 8");
            assertEquals(!on, caption(commands[i]).endsWith("Bật"));
            assertEquals(!on, AutoBot.loadBool(keys[i]));
        }
    }

    @Test
    public void modMenuOpensTheSettingsPetOrdersAndBagItems() throws Exception {
        run("menu 8\npick 3");
        assertTrue(GameCanvas.panel.isShow);
        run("menu 8\npick 2\npick 2");
        assertEquals(1, count("petStatus 2"));
        run("menu 8\npick 4");
        assertEquals(5, GameCanvas.menu.items.size());
        run("pick 1");
        assertEquals(1, count("useItem 0 1 -1 211"));
    }

    @Test
    public void autoConnectLogsInAgainFromTheLoginScreen() throws Exception {
        ModSettings.autoConnect = true;
        run("disconnect");
        assertSame(GameCanvas.loginScreen, GameCanvas.currentScreen);
        assertEquals(0, Connection.state);
        // it waits 25 s before it connects and 5 s more before it logs in: start 10 s into that wait
        Field connectTime = AutoBot.class.getDeclaredField("connectTime");
        connectTime.setAccessible(true);
        connectTime.setLong(null, System.currentTimeMillis() - 10000L);
        run("tick 1");
        assertEquals(2, Connection.state);
        assertSame(GameScreen.getInstance(), GameCanvas.currentScreen);
        assertTrue(AutoBot.walkingToSpot);
    }
}
