// Stand-in for the JEI API: JeiPlugin (skeleton: members added as the mod needs them).
package mezz.jei.api;

public class JeiPlugin {
}
