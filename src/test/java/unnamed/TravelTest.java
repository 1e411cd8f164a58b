package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import main.GameCanvas;
import org.junit.Test;

public class TravelTest extends HostTest {
    // ticks until the bot is back at work on map 5, ten seconds at most
    private static void tickBack() throws InterruptedException {
        for (int i = 0; i < 250 && (TileMap.mapId != 5 || AutoBot.walkingToSpot || AutoBot.teleporting); i++)
            run("tick 1");
    }

    private static String changes() {
        StringBuffer maps = new StringBuffer();
        for (int i = 0; i < Service.log.size(); i++) {
            String line = (String) Service.log.elementAt(i);
            if (line.startsWith("requestChangeMap ")) maps.append(line.substring(17)).append(' ');
        }
        return maps.toString().trim();
    }

    @Test
    public void travelPanelTakesTheCharToTheChosenMapMapByMap() throws Exception {
        run("menu 2");
        assertEquals("Về nhà", GameCanvas.panel.names[0]);
        run("row 4");
        assertEquals("68", GameCanvas.panel.values[0]);
        run("row 1\nclose\ntick 1");
        for (int i = 0; i < 200 && MapTravel.isMoving; i++) Thread.sleep(50L);
        assertEquals(69, TileMap.mapId);
        assertEquals("4 3 2 1 0 21 24 68 69", changes());

        run("menu 2\nrow 4\nrow 1\nclose\ntick 1");
        assertFalse(MapTravel.isMoving);
        assertEquals("4 3 2 1 0 21 24 68 69", changes());
    }

    @Test
    public void deathGoesHomeHarvestsAndComesBackToTheZoneAndSpot() throws Exception {
        GameScreen.mobs.removeAllElements();
        GameScreen.itemMaps.removeAllElements();
        set(10, true);
        run("menu 3\npick 0");
        GameChar c = GameChar.myChar();
        c.cx = 400;
        run("hp 0\ntick 1");
        assertEquals(1, count("returnTownFromDead"));
        assertEquals(1, count("confirmMenu 4 0 0"));
        c.cx = 60;
        tickBack();
        assertEquals(5, TileMap.mapId);
        assertEquals(1, count("requestChangeZone 3"));
        assertEquals(400, c.cx);
    }

    @Test
    public void lowGradeEquipmentIsSoldAtTheStationAndTheBotComesBack() throws Exception {
        GameScreen.mobs.removeAllElements();
        GameScreen.itemMaps.removeAllElements();
        GameChar c = GameChar.myChar();
        c.bagItems[6] = new Item(new ItemTemplate((short) 100, 1, false, "Quần"), 1, new int[3]);
        set(4, true);
        run("menu 3\npick 0");
        GameCanvas.gameTick = 99;
        run("tick 1");
        tickBack();
        assertEquals(1, count("requestChangeMap 24"));
        assertEquals(1, count("sellItem 2"));
        for (int i = 0; i < 7; i++) assertEquals(i == 2, c.bagItems[i] == null);
        assertEquals(5, TileMap.mapId);
    }
}
