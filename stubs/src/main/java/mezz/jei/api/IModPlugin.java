// Stand-in for the JEI API: IModPlugin (skeleton: members added as the mod needs them).
package mezz.jei.api;

public interface IModPlugin {
}
