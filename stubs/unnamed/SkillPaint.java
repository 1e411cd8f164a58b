// Stands in for the game client's SkillPaint: a skill's animation, which nothing draws here.
package unnamed;

public class SkillPaint {
}
