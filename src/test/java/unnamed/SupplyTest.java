package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SupplyTest extends HostTest {
    @Test
    public void beanIsUsedWhenHpFallsBelowTheThreshold() throws Exception {
        input(0, "50");
        GameChar c = GameChar.myChar();
        c.stamina = c.maxStamina;
        c.hp = 200;
        run("menu 3\npick 0\ntick 1");
        assertEquals(1, count("useItem 0 1 -1 13"));
        assertTrue(EffectManager.effects.contains("effect 104"));
    }

    @Test
    public void theHigherGrapeIsUsedAtZeroStamina() throws Exception {
        GameChar c = GameChar.myChar();
        c.bagItems[0] = new Item(new ItemTemplate((short) 212, 29, true, "Nho tím"), 1, new int[1]);
        run("menu 3\npick 0\ntick 1");
        assertEquals(1, count("useItem 0 1 -1 212"));
        assertEquals(0, count("useItem 0 1 -1 211"));
    }
}
