package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import main.GameCanvas;
import org.junit.Test;

public class PanelTest extends HostTest {
    @Test
    public void settingsPanelDrawsItsRowsAndSavesWhatIsSet() throws Exception {
        run("menu 1");
        assertTrue(GameCanvas.panel.isShow);
        for (int i = 0; i < 18; i++) assertTrue(row(i).contains(AutoBot.menuLabels[i]));

        boolean on = row(6).contains("Bật");
        run("row 6");
        assertEquals(!on, AutoBot.loadBool("pickQuest"));
        assertEquals(!on, row(6).contains("Bật"));
        input(1, "35");
        assertEquals(35, AutoBot.loadInt("KI"));
        assertTrue(row(1).contains("[35%]"));

        boolean tile = AutoBot.paintTile;
        run("row 12");
        assertSame(GameCanvas.messageDialog, GameCanvas.currentDialog);
        run("cancel");
        assertNull(GameCanvas.currentDialog);
        assertEquals(tile, AutoBot.paintTile);
        assertEquals(tile, AutoBot.loadBool("paintTile"));
    }

    @Test
    public void planetRowsOpenTheirMapLists() throws Exception {
        int[] stations = { 24, 25, 26, 68, 131, 102, 109 };
        for (int i = 1; i <= 7; i++) {
            run("menu 2\nrow " + i);
            assertEquals(String.valueOf(stations[i - 1]), GameCanvas.panel.values[0]);
        }
    }

    @Test
    public void boxTellsThatItOpensOnlyAtHome() throws Exception {
        run("menu 4");
        assertTrue(GameScreen.info.messages.contains("Bạn không thể cất hoặc lấy vật phẩm tại đây"));
        TileMap.mapId = 21;
        run("menu 4");
        assertEquals(1, GameScreen.info.messages.size());
        assertTrue(GameCanvas.panel.isShow);
    }

    @Test
    public void moveSpeedIsSavedWithAFloorOfTwoAndGivenToTheChar() throws Exception {
        input(17, "1");
        assertEquals(2, AutoBot.loadInt("cSpeed"));
        run("tick 1");
        assertEquals(2, GameChar.myChar().speed);
    }

    @Test
    public void settingsNeverSavedTakeTheirDefaults() {
        clearSettings();
        assertTrue(AutoBot.loadBool("NM"));
        assertTrue(AutoBot.loadBool("pickRuby"));
        assertTrue(AutoBot.loadBool("lowGraphic"));
        assertFalse(AutoBot.loadBool("SP"));
        assertEquals(40, AutoBot.loadInt("delayGame"));
        assertEquals(8, AutoBot.loadInt("cSpeed"));
        assertEquals(0, AutoBot.loadInt("HP"));
        assertEquals("AutoBot", AutoBot.loadString("AutoBot"));
    }
}
