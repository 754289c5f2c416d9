// Stand-in for GeckoLib 3: RawGeometryTree, the top-level read bones of a geo file and its properties.
package software.bernie.geckolib3.geo.raw.tree;

import java.util.LinkedHashMap;

import software.bernie.geckolib3.geo.raw.pojo.ModelProperties;

public class RawGeometryTree {
	public LinkedHashMap<String, RawBoneGroup> topLevelBones = new LinkedHashMap<>();
	public ModelProperties properties;
}
