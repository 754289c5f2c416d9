// Stand-in for GeckoLib 3: GeoModel, the top-level bones of a geo model (bones found by name).
package software.bernie.geckolib3.geo.render.built;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class GeoModel {
	public List<GeoBone> topLevelBones = new ArrayList<>();

	public Optional<GeoBone> getBone(String name) {
		for (GeoBone bone : topLevelBones) {
			GeoBone found = getBoneRecursively(name, bone);
			if (found != null) {
				return Optional.of(found);
			}
		}
		return Optional.empty();
	}

	private GeoBone getBoneRecursively(String name, GeoBone bone) {
		// Bones whose name is null are passed over here; GeckoLib calls equals on each bone name
		// without a null check.
		if (bone.name != null && bone.name.equals(name)) {
			return bone;
		}
		for (GeoBone childBone : bone.childBones) {
			if (childBone.name != null && childBone.name.equals(name)) {
				return childBone;
			}
			GeoBone found = getBoneRecursively(name, childBone);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
