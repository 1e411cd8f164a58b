package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HooksTest extends HostTest {
    @Test
    public void logoIsDrawnCentredOnBlack() {
        MyGraphics g = new MyGraphics();
        AutoBot.drawLogo(g);
        assertEquals("rect 0,0 240x320 color 0", g.lines.elementAt(0));
        assertEquals("image 120,160", g.lines.elementAt(1));
    }

    @Test
    public void statusBannerShowsTheMapAndZoneWhileDisplayIsOn() throws Exception {
        ModDisplay.visible = true;
        run("tick 1");
        MyGraphics g = new MyGraphics();
        ModUI.paint(g);
        assertTrue(g.lines.contains("Bản đồ 5"));
        assertTrue(g.lines.contains("Khu 3"));
        ModDisplay.visible = false;
        g = new MyGraphics();
        ModUI.paint(g);
        assertEquals(0, g.lines.size());
    }

    @Test
    public void theCharClimbsOntoTheLedgeToReachAMob() throws Exception {
        GameScreen.itemMaps.removeAllElements();
        GameScreen.mobs.removeElementAt(0);
        AutoBot.getInstance().onMenuAction(6, "");
        run("tick 80");
        GameChar c = GameChar.myChar();
        assertEquals(168, c.cy);
        assertTrue(Math.abs(c.cx - 540) <= c.mySkill.range);
        assertTrue(count("sendAttack 1 0 1") > 0);
    }
}
