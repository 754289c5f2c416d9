// Stand-in for GeckoLib 3: GeckoLibCache, the geo models by location (read from the class path when present) and the shared Molang parser.
package software.bernie.geckolib3.resource;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.util.ResourceLocation;
import software.bernie.geckolib3.core.molang.MolangParser;
import software.bernie.geckolib3.geo.raw.pojo.Bone;
import software.bernie.geckolib3.geo.raw.pojo.ModelProperties;
import software.bernie.geckolib3.geo.raw.tree.RawBoneGroup;
import software.bernie.geckolib3.geo.raw.tree.RawGeometryTree;
import software.bernie.geckolib3.geo.render.GeoBuilder;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public class GeckoLibCache {
	private static GeckoLibCache INSTANCE;

	public final MolangParser parser = new MolangParser();
	private final Map<ResourceLocation, GeoModel> geoModels = new HashMap<>();

	protected GeckoLibCache() {
	}

	public static GeckoLibCache getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new GeckoLibCache();
		}
		return INSTANCE;
	}

	public Map<ResourceLocation, GeoModel> getGeoModels() {
		return geoModels;
	}

	/** the model at a location: read once from assets/<ns>/<path> (an empty model when there is no such file) */
	public GeoModel getOrLoadModel(ResourceLocation location) {
		GeoModel model = geoModels.get(location);
		if (model == null) {
			// This stub reads a model file straight from the class path the first time it is asked
			// for. GeckoLib instead fills its model map from the game's resource manager when
			// resources reload.
			RawGeometryTree tree = readTree(location);
			model = tree == null ? new GeoModel() : GeoBuilder.getGeoBuilder(location.func_110624_b()).constructGeoModel(tree);
			geoModels.put(location, model);
		}
		return model;
	}

	private static RawGeometryTree readTree(ResourceLocation location) {
		String path = "/assets/" + location.func_110624_b() + "/" + location.func_110623_a();
		try (InputStream in = GeckoLibCache.class.getResourceAsStream(path)) {
			if (in == null) {
				return null;
			}
			JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			JsonArray geometries = root.getAsJsonArray("minecraft:geometry");
			if (geometries == null || geometries.size() == 0) {
				return null;
			}
			JsonObject geometry = geometries.get(0).getAsJsonObject();
			RawGeometryTree tree = new RawGeometryTree();
			tree.properties = new ModelProperties();
			JsonObject description = geometry.getAsJsonObject("description");
			if (description != null) {
				tree.properties.identifier = description.has("identifier") ? description.get("identifier").getAsString() : null;
				tree.properties.textureWidth = description.has("texture_width") ? description.get("texture_width").getAsDouble() : null;
				tree.properties.textureHeight = description.has("texture_height") ? description.get("texture_height").getAsDouble() : null;
			}
			Map<String, RawBoneGroup> groups = new HashMap<>();
			JsonArray bones = geometry.getAsJsonArray("bones");
			if (bones != null) {
				// Only these bone-level fields are read, and the cubes listed under each bone are
				// skipped, so models built here have no cubes to draw. GeckoLib reads cubes along
				// with bones.
				for (JsonElement element : bones) {
					JsonObject json = element.getAsJsonObject();
					Bone bone = new Bone();
					bone.name = json.get("name").getAsString();
					bone.parent = json.has("parent") ? json.get("parent").getAsString() : null;
					bone.pivot = doubles(json.getAsJsonArray("pivot"), bone.pivot);
					bone.rotation = doubles(json.getAsJsonArray("rotation"), bone.rotation);
					bone.mirror = json.has("mirror") ? json.get("mirror").getAsBoolean() : null;
					bone.inflate = json.has("inflate") ? json.get("inflate").getAsDouble() : null;
					bone.neverRender = json.has("neverRender") ? json.get("neverRender").getAsBoolean() : null;
					bone.reset = json.has("reset") ? json.get("reset").getAsBoolean() : null;
					groups.put(bone.name, new RawBoneGroup(bone));
				}
				for (JsonElement element : bones) {
					String name = element.getAsJsonObject().get("name").getAsString();
					RawBoneGroup group = groups.get(name);
					RawBoneGroup parent = group.selfBone.parent == null ? null : groups.get(group.selfBone.parent);
					if (parent == null) {
						tree.topLevelBones.put(name, group);
					} else {
						parent.children.put(name, group);
					}
				}
			}
			return tree;
		} catch (Exception e) {
			return null;
		}
	}

	private static double[] doubles(JsonArray array, double[] fallback) {
		if (array == null) {
			return fallback;
		}
		double[] values = new double[array.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = array.get(i).getAsDouble();
		}
		return values;
	}
}
