package com.evravan.nightmarecraft.client.geo;

import software.bernie.geckolib3.geo.raw.pojo.ModelProperties;
import software.bernie.geckolib3.geo.raw.tree.RawBoneGroup;
import software.bernie.geckolib3.geo.render.GeoBuilder;
import software.bernie.geckolib3.geo.render.built.GeoBone;

/**
 * GeckoLib model builder of this mod (registered for "nightmarecraft" by CommonProxy): every bone
 * it builds is a MowzieGeoBone, so renderers can track bone positions.
 */
public class MowzieGeoBuilder extends GeoBuilder {

	@Override
	public GeoBone constructBone(RawBoneGroup bone, ModelProperties properties, GeoBone parent) {
		GeoBone built = super.constructBone(bone, properties, parent);
		if (built instanceof MowzieGeoBone) return built;
		MowzieGeoBone mowzieBone = new MowzieGeoBone(built);
		// The children were built with the plain bone as their parent.
		for (GeoBone child : mowzieBone.childBones) {
			child.parent = mowzieBone;
		}
		return mowzieBone;
	}
}
