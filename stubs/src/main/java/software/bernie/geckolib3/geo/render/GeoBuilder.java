// Stand-in for GeckoLib 3: GeoBuilder, the default geo model builder and the builders registered per mod id.
package software.bernie.geckolib3.geo.render;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib3.geo.raw.pojo.Bone;
import software.bernie.geckolib3.geo.raw.pojo.ModelProperties;
import software.bernie.geckolib3.geo.raw.tree.RawBoneGroup;
import software.bernie.geckolib3.geo.raw.tree.RawGeometryTree;
import software.bernie.geckolib3.geo.render.built.GeoBone;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public class GeoBuilder implements IGeoBuilder {
	private static final Map<String, IGeoBuilder> moddedGeoBuilders = new HashMap<>();
	private static final IGeoBuilder defaultBuilder = new GeoBuilder();

	public static void registerGeoBuilder(String modID, IGeoBuilder builder) {
		moddedGeoBuilders.put(modID, builder);
	}

	public static IGeoBuilder getGeoBuilder(String modID) {
		IGeoBuilder builder = moddedGeoBuilders.get(modID);
		return builder == null ? defaultBuilder : builder;
	}

	@Override
	public GeoModel constructGeoModel(RawGeometryTree geometryTree) {
		GeoModel model = new GeoModel();
		for (RawBoneGroup rawBone : geometryTree.topLevelBones.values()) {
			model.topLevelBones.add(this.constructBone(rawBone, geometryTree.properties, null));
		}
		return model;
	}

	public GeoBone constructBone(RawBoneGroup bone, ModelProperties properties, GeoBone parent) {
		GeoBone geoBone = new GeoBone();
		Bone rawBone = bone.selfBone;
		geoBone.parent = parent;
		geoBone.mirror = rawBone.mirror;
		geoBone.dontRender = rawBone.neverRender;
		geoBone.reset = rawBone.reset;
		geoBone.inflate = rawBone.inflate;
		geoBone.name = rawBone.name;
		geoBone.rotationPointX = (float) -rawBone.pivot[0];
		geoBone.rotationPointY = (float) rawBone.pivot[1];
		geoBone.rotationPointZ = (float) rawBone.pivot[2];
		geoBone.setRotationX((float) Math.toRadians(-rawBone.rotation[0]));
		geoBone.setRotationY((float) Math.toRadians(-rawBone.rotation[1]));
		geoBone.setRotationZ((float) Math.toRadians(rawBone.rotation[2]));
		// This stub builds no cubes, so every childCubes list stays empty and properties is only
		// passed down; GeckoLib also turns the raw bone's cubes into GeoCubes using the texture
		// size from properties.
		for (RawBoneGroup child : bone.children.values()) {
			geoBone.childBones.add(constructBone(child, properties, geoBone));
		}
		return geoBone;
	}
}
