// Stand-in for GeckoLib 3: ModelProperties, the description block of a geo file (texture size).
package software.bernie.geckolib3.geo.raw.pojo;

public class ModelProperties {
	public Boolean animationArmsDown;
	public Boolean animationArmsOutFront;
	public Boolean animationDontShowArmor;
	public String identifier;
	public Double textureHeight;
	public Double textureWidth;
	public Double visibleBoundsHeight;
	public double[] visibleBoundsOffset;
	public Double visibleBoundsWidth;
}
