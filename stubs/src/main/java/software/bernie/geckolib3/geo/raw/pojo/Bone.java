// Stand-in for GeckoLib 3: Bone, a bone as read from a geo file.
package software.bernie.geckolib3.geo.raw.pojo;

public class Bone {
	public String name;
	public String parent;
	public double[] pivot = new double[] {0, 0, 0};
	public double[] rotation = new double[] {0, 0, 0};
	public Boolean mirror;
	public Double inflate;
	public Boolean neverRender;
	public Boolean reset;
}
