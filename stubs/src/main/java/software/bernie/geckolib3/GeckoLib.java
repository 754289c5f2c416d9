// Stand-in for GeckoLib 3: GeckoLib, the library entry point (initialize once).
package software.bernie.geckolib3;

public class GeckoLib {
	public static final String ModID = "geckolib3";
	public static boolean hasInitialized;

	public static void initialize() {
		hasInitialized = true;
	}
}
