package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class PickupTest extends HostTest {
    @Test
    public void autoKillPicksTheFlaggedDropOnItsWay() throws Exception {
        ItemMap ruby = (ItemMap) GameScreen.itemMaps.elementAt(0);
        set(7, false);
        set(8, true);
        run("menu 3\npick 0\ntick 2");
        assertEquals(1, count("sendMove 160 240"));
        assertEquals(1, count("pickItem 1"));
        assertFalse(GameScreen.itemMaps.contains(ruby));
        assertEquals(0, count("pickItem 2"));
    }

    // what the bot goes for from x 100, with no mob in the way
    private static ItemMap focus() {
        GameChar c = GameChar.myChar();
        c.itemFocus = null;
        c.cx = 100;
        AutoBot.getInstance().update();
        return c.itemFocus;
    }

    private static void startBot() {
        GameScreen.mobs.removeAllElements();
        AutoBot.getInstance().onMenuAction(6, "");
    }

    @Test
    public void dropsQualifyByFlagAndDistance() throws Exception {
        startBot();
        ItemMap ruby = (ItemMap) GameScreen.itemMaps.elementAt(0);
        ItemMap gold = (ItemMap) GameScreen.itemMaps.elementAt(1);
        set(8, false);
        set(7, false);
        assertNull(focus());
        set(7, true);
        assertSame(gold, focus());
        input(14, "50");
        assertNull(focus());
        set(8, true);
        input(14, "0");
        assertSame(ruby, focus());
    }

    @Test
    public void aNearlyFullBagTakesOnlyDropsThatStack() {
        startBot();
        GameScreen.itemMaps.removeElementAt(0);
        GameScreen.itemMaps.removeElementAt(0);
        ItemMap shirt = (ItemMap) GameScreen.itemMaps.elementAt(0);
        ItemMap ball = (ItemMap) GameScreen.itemMaps.elementAt(1);
        set(5, true);
        set(9, true);
        assertSame(ball, focus());
        GameChar.myChar().bagItems[4].quantity = 99;
        assertNull(focus());
        GameScreen.itemMaps.removeElement(ball);
        GameChar.myChar().bagItems[0] = null;
        assertSame(shirt, focus());
    }

    @Test
    public void aDropThatDoesNotComeIsLeftAfterFiveTries() throws Exception {
        startBot();
        GameScreen.itemMaps.removeAllElements();
        ItemMap taken = new ItemMap(99, 100, 240, new ItemTemplate((short) 861, 34, true, "Hồng ngọc"));
        GameChar c = GameChar.myChar();
        c.itemFocus = taken;
        for (int i = 0; i < 6; i++) {
            Thread.sleep(310L);
            AutoBot.getInstance().update();
        }
        assertEquals(5, count("pickItem 99"));
        assertNull(c.itemFocus);
        GameScreen.itemMaps.addElement(taken);
        assertNull(focus());
    }
}
