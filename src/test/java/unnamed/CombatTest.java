package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CombatTest extends HostTest {
    @Test
    public void autoKillApproachesAndAttacksTheChosenMobUntilStopped() throws Exception {
        run("menu 3");
        assertEquals("Tất cả", caption(0));
        assertEquals("Sói", caption(1));
        run("pick 1\ntick 30");
        GameChar c = GameChar.myChar();
        assertEquals(300, c.mobFocus.x);
        assertTrue(Math.abs(c.cx - 300) <= c.mySkill.range);
        assertTrue(count("sendAttack 1 0 1") > 0);

        run("menu 3");
        assertFalse(AutoBot.commandActive);
        int sent = Service.log.size();
        run("tick 20");
        assertEquals(sent, Service.log.size());
    }

    @Test
    public void onlyLiveMobsOfTheChosenKindsAndNameAreTargeted() {
        GameScreen.itemMaps.removeAllElements();
        GameChar c = GameChar.myChar();
        AutoBot.getInstance().onMenuAction(6, "Sói đầu đàn");
        set(3, false);
        AutoBot.getInstance().update();
        assertNull(c.mobFocus);
        set(3, true);
        AutoBot.getInstance().update();
        assertEquals("Sói đầu đàn", c.mobFocus.getTemplate().name);

        AutoBot.getInstance().onMenuAction(6, "");
        ((Mob) GameScreen.mobs.elementAt(0)).status = 1;
        ((Mob) GameScreen.mobs.elementAt(1)).isDisable = true;
        AutoBot.getInstance().update();
        assertEquals(640, c.mobFocus.x);
        c.mobFocus.status = 0;
        AutoBot.getInstance().update();
        assertNull(c.mobFocus);
    }

    @Test
    public void beanWaitsForHpOrKiBelowTheirThresholdAndTenSeconds() throws Exception {
        input(0, "50");
        input(1, "30");
        AutoBot.getInstance().onMenuAction(6, "");
        GameChar c = GameChar.myChar();
        c.hp = 250;
        AutoBot.getInstance().update();
        c.hp = 100;
        c.isFrozen = true;
        AutoBot.getInstance().update();
        assertEquals(0, count("useItem 0 1 -1 13"));

        c.hp = 500;
        c.isFrozen = false;
        c.mp = 60;
        AutoBot.getInstance().update();
        AutoBot.getInstance().update();
        assertEquals(1, count("useItem 0 1 -1 13"));
    }
}
