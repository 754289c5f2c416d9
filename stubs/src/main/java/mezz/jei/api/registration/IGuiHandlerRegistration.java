// Stand-in for the JEI API: IGuiHandlerRegistration (skeleton: members added as the mod needs them).
package mezz.jei.api.registration;

public class IGuiHandlerRegistration {
}
