// Stand-in for Minecraft 1.16.5: MapData (a map's center, scale, dimension, tracking and colors).
package net.minecraft.world.storage;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.World;

/**
 * Saves and loads only center, scale, flags and colors; dimension, banners and frames are neither
 * written nor read here, unlike the game.
 */
public class MapData extends WorldSavedData {
	public int field_76201_a;
	public int field_76199_b;
	public RegistryKey<World> field_76200_c = World.field_234918_g_;
	public boolean field_186210_e;
	public boolean field_191096_f;
	public byte field_76197_d;
	public byte[] field_76198_e = new byte[16384];
	public boolean field_215161_h;

	public MapData(String mapname) {
		super(mapname);
	}

	public static String func_219993_a(int mapId) {
		return "map_" + mapId;
	}

	@Override
	public void func_76184_a(CompoundNBT nbt) {
		this.field_76201_a = nbt.func_74762_e("xCenter");
		this.field_76199_b = nbt.func_74762_e("zCenter");
		this.field_76197_d = (byte) Math.max(0, Math.min(4, nbt.func_74771_c("scale")));
		this.field_186210_e = !nbt.func_150297_b("trackingPosition", 1) || nbt.func_74767_n("trackingPosition");
		this.field_191096_f = nbt.func_74767_n("unlimitedTracking");
		this.field_215161_h = nbt.func_74767_n("locked");
		byte[] colors = nbt.func_74770_j("colors");
		if (colors.length == 16384) this.field_76198_e = colors;
	}

	@Override
	public CompoundNBT func_189551_b(CompoundNBT compound) {
		compound.func_74768_a("xCenter", this.field_76201_a);
		compound.func_74768_a("zCenter", this.field_76199_b);
		compound.func_74774_a("scale", this.field_76197_d);
		compound.func_74757_a("trackingPosition", this.field_186210_e);
		compound.func_74757_a("unlimitedTracking", this.field_191096_f);
		compound.func_74757_a("locked", this.field_215161_h);
		compound.func_74773_a("colors", this.field_76198_e);
		return compound;
	}

	/**
	 * Unlike the game, this never sets the item's display MapColor for decoration types that carry
	 * a map color.
	 */
	public static void func_191094_a(net.minecraft.item.ItemStack map, net.minecraft.util.math.BlockPos target, String decorationName, MapDecoration.Type type) {
		net.minecraft.nbt.ListNBT list;
		if (map.func_77942_o() && map.func_77978_p().func_150297_b("Decorations", 9)) {
			list = map.func_77978_p().func_150295_c("Decorations", 10);
		} else {
			list = new net.minecraft.nbt.ListNBT();
			map.func_77983_a("Decorations", list);
		}
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74774_a("type", type.func_191163_a());
		nbt.func_74778_a("id", decorationName);
		nbt.func_74780_a("x", target.func_177958_n());
		nbt.func_74780_a("z", target.func_177952_p());
		nbt.func_74780_a("rot", 180.0D);
		list.add(nbt);
	}

	public void func_237241_a_(int x, int z, int mapScale, boolean trackingPosition, boolean unlimitedTracking, RegistryKey<World> dimension) {
		this.field_76197_d = (byte) mapScale;
		int size = 128 * (1 << mapScale);
		this.field_76201_a = (int) Math.floor((x + 64.0D) / size) * size + size / 2 - 64;
		this.field_76199_b = (int) Math.floor((z + 64.0D) / size) * size + size / 2 - 64;
		this.field_186210_e = trackingPosition;
		this.field_191096_f = unlimitedTracking;
		this.field_76200_c = dimension;
		this.func_76185_a();
	}
}
