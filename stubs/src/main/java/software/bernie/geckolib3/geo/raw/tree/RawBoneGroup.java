// Stand-in for GeckoLib 3: RawBoneGroup, a read bone with its child bones by name.
package software.bernie.geckolib3.geo.raw.tree;

import java.util.LinkedHashMap;

import software.bernie.geckolib3.geo.raw.pojo.Bone;

public class RawBoneGroup {
	public LinkedHashMap<String, RawBoneGroup> children = new LinkedHashMap<>();
	public Bone selfBone;

	public RawBoneGroup(Bone bone) {
		this.selfBone = bone;
	}
}
