// Stand-in for Minecraft 1.16.5: NBTUtil (positions, UUIDs and block states to and from NBT).
package net.minecraft.nbt;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;

public final class NBTUtil {
	private NBTUtil() {
	}

	/** writeUniqueId: four ints */
	public static IntArrayNBT func_240626_a_(UUID uuid) {
		return new IntArrayNBT(func_240625_a_(uuid));
	}

	/** UUID to four ints */
	public static int[] func_240625_a_(UUID uuid) {
		long most = uuid.getMostSignificantBits();
		long least = uuid.getLeastSignificantBits();
		return new int[] { (int) (most >> 32), (int) most, (int) (least >> 32), (int) least };
	}

	/** four ints to UUID */
	public static UUID func_240627_a_(int[] ints) {
		return new UUID((long) ints[0] << 32 | (long) ints[1] & 4294967295L, (long) ints[2] << 32 | (long) ints[3] & 4294967295L);
	}

	/** readUniqueId */
	public static UUID func_186860_b(INBT tag) {
		if (tag == null || tag.func_225647_b_() != IntArrayNBT.field_229690_a_) {
			throw new IllegalArgumentException("Expected UUID-Tag to be of type " + IntArrayNBT.field_229690_a_.func_225648_a_() + ", but found "
					+ (tag == null ? "nothing" : tag.func_225647_b_().func_225648_a_()) + ".");
		}
		int[] ints = ((IntArrayNBT) tag).func_150302_c();
		if (ints.length != 4) {
			throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + ints.length + ".");
		}
		return func_240627_a_(ints);
	}

	/** readBlockPos */
	public static BlockPos func_186861_c(CompoundNBT tag) {
		return new BlockPos(tag.func_74762_e("X"), tag.func_74762_e("Y"), tag.func_74762_e("Z"));
	}

	/** writeBlockPos */
	public static CompoundNBT func_186859_a(BlockPos pos) {
		CompoundNBT tag = new CompoundNBT();
		tag.func_74768_a("X", pos.func_177958_n());
		tag.func_74768_a("Y", pos.func_177956_o());
		tag.func_74768_a("Z", pos.func_177952_p());
		return tag;
	}

	/** areNBTEquals: with compareTagList, a list matches when each of its elements has a match in the other */
	public static boolean func_181123_a(@Nullable INBT a, @Nullable INBT b, boolean compareTagList) {
		if (a == b) return true;
		if (a == null) return true;
		if (b == null) return false;
		if (!a.getClass().equals(b.getClass())) return false;
		if (a instanceof CompoundNBT) {
			CompoundNBT ca = (CompoundNBT) a;
			CompoundNBT cb = (CompoundNBT) b;
			for (String key : ca.func_150296_c()) {
				if (!func_181123_a(ca.func_74781_a(key), cb.func_74781_a(key), compareTagList)) return false;
			}
			return true;
		}
		if (a instanceof ListNBT && compareTagList) {
			ListNBT la = (ListNBT) a;
			ListNBT lb = (ListNBT) b;
			if (la.isEmpty()) return lb.isEmpty();
			for (INBT ea : la) {
				boolean found = false;
				for (INBT eb : lb) {
					if (func_181123_a(ea, eb, compareTagList)) {
						found = true;
						break;
					}
				}
				if (!found) return false;
			}
			return true;
		}
		return a.equals(b);
	}

	/** readBlockState: {Name:"ns:block", Properties:{prop:"value",...}}; unknown names give air */
	public static BlockState func_190008_d(CompoundNBT tag) {
		if (!tag.func_150297_b("Name", 8)) {
			return Blocks.field_150350_a.func_176223_P();
		}
		ResourceLocation name = ResourceLocation.func_208304_a(tag.func_74779_i("Name"));
		Block block = name != null && ForgeRegistries.BLOCKS.containsKey(name) ? ForgeRegistries.BLOCKS.getValue(name) : null;
		if (block == null) {
			return Blocks.field_150350_a.func_176223_P();
		}
		BlockState state = block.func_176223_P();
		if (tag.func_150297_b("Properties", 10)) {
			CompoundNBT props = tag.func_74775_l("Properties");
			StateContainer<Block, BlockState> container = block.func_176194_O();
			for (String key : props.func_150296_c()) {
				Property<?> property = container.func_185920_a(key);
				if (property != null) {
					state = setValueHelper(state, property, props.func_74779_i(key));
				}
			}
		}
		return state;
	}

	private static <T extends Comparable<T>> BlockState setValueHelper(BlockState state, Property<T> property, String text) {
		Optional<T> value = property.func_185929_b(text);
		if (value.isPresent()) {
			return state.func_206870_a(property, value.get());
		}
		return state;
	}

	/** writeBlockState */
	public static CompoundNBT func_190009_a(BlockState state) {
		CompoundNBT tag = new CompoundNBT();
		ResourceLocation name = ForgeRegistries.BLOCKS.getKey(state.func_177230_c());
		if (name == null) name = state.func_177230_c().getRegistryName();
		tag.func_74778_a("Name", String.valueOf(name));
		ImmutableMap<Property<?>, Comparable<?>> values = state.func_206871_b();
		if (!values.isEmpty()) {
			CompoundNBT props = new CompoundNBT();
			for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
				props.func_74778_a(e.getKey().func_177701_a(), getName(e.getKey(), e.getValue()));
			}
			tag.func_218657_a("Properties", props);
		}
		return tag;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Comparable<T>> String getName(Property<T> property, Comparable<?> value) {
		return property.func_177702_a((T) value);
	}
}
