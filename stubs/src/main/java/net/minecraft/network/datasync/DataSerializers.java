// Stand-in for Minecraft 1.16.5: DataSerializers (the vanilla entity-data serializers and the serializer registry).
package net.minecraft.network.datasync;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

public class DataSerializers {
	private static final List<IDataSerializer<?>> REGISTRY = new ArrayList<IDataSerializer<?>>();

	public static final IDataSerializer<Byte> field_187191_a = new IDataSerializer<Byte>() {
		public void func_187160_a(PacketBuffer buf, Byte value) {
			buf.writeByte(value);
		}

		public Byte func_187159_a(PacketBuffer buf) {
			return buf.readByte();
		}

		public Byte func_192717_a(Byte value) {
			return value;
		}
	};
	public static final IDataSerializer<Integer> field_187192_b = new IDataSerializer<Integer>() {
		public void func_187160_a(PacketBuffer buf, Integer value) {
			buf.func_150787_b(value);
		}

		public Integer func_187159_a(PacketBuffer buf) {
			return buf.func_150792_a();
		}

		public Integer func_192717_a(Integer value) {
			return value;
		}
	};
	public static final IDataSerializer<Float> field_187193_c = new IDataSerializer<Float>() {
		public void func_187160_a(PacketBuffer buf, Float value) {
			buf.writeFloat(value);
		}

		public Float func_187159_a(PacketBuffer buf) {
			return buf.readFloat();
		}

		public Float func_192717_a(Float value) {
			return value;
		}
	};
	public static final IDataSerializer<String> field_187194_d = new IDataSerializer<String>() {
		public void func_187160_a(PacketBuffer buf, String value) {
			buf.func_180714_a(value);
		}

		public String func_187159_a(PacketBuffer buf) {
			return buf.func_150789_c(32767);
		}

		public String func_192717_a(String value) {
			return value;
		}
	};
	public static final IDataSerializer<ITextComponent> field_187195_e = new IDataSerializer<ITextComponent>() {
		public void func_187160_a(PacketBuffer buf, ITextComponent value) {
			buf.func_179256_a(value);
		}

		public ITextComponent func_187159_a(PacketBuffer buf) {
			return buf.func_179258_d();
		}

		public ITextComponent func_192717_a(ITextComponent value) {
			return value;
		}
	};
	/** OPTIONAL_TEXT_COMPONENT */
	public static final IDataSerializer<Optional<ITextComponent>> field_200544_f = new IDataSerializer<Optional<ITextComponent>>() {
		public void func_187160_a(PacketBuffer buf, Optional<ITextComponent> value) {
			buf.writeBoolean(value.isPresent());
			if (value.isPresent()) buf.func_179256_a(value.get());
		}

		public Optional<ITextComponent> func_187159_a(PacketBuffer buf) {
			return !buf.readBoolean() ? Optional.<ITextComponent>empty() : Optional.of(buf.func_179258_d());
		}

		public Optional<ITextComponent> func_192717_a(Optional<ITextComponent> value) {
			return value;
		}
	};
	public static final IDataSerializer<ItemStack> field_187196_f = new IDataSerializer<ItemStack>() {
		public void func_187160_a(PacketBuffer buf, ItemStack value) {
			buf.func_150788_a(value);
		}

		public ItemStack func_187159_a(PacketBuffer buf) {
			return buf.func_150791_c();
		}

		public ItemStack func_192717_a(ItemStack value) {
			return value.func_77946_l();
	}
	};
	public static final IDataSerializer<Boolean> field_187198_h = new IDataSerializer<Boolean>() {
		public void func_187160_a(PacketBuffer buf, Boolean value) {
			buf.writeBoolean(value);
		}

		public Boolean func_187159_a(PacketBuffer buf) {
			return buf.readBoolean();
		}

		public Boolean func_192717_a(Boolean value) {
			return value;
		}
	};
	public static final IDataSerializer<BlockPos> field_187200_j = new IDataSerializer<BlockPos>() {
		public void func_187160_a(PacketBuffer buf, BlockPos value) {
			buf.func_179255_a(value);
		}

		public BlockPos func_187159_a(PacketBuffer buf) {
			return buf.func_179259_c();
		}

		public BlockPos func_192717_a(BlockPos value) {
			return value;
		}
	};
	public static final IDataSerializer<Optional<BlockPos>> field_187201_k = new IDataSerializer<Optional<BlockPos>>() {
		public void func_187160_a(PacketBuffer buf, Optional<BlockPos> value) {
			buf.writeBoolean(value.isPresent());
			if (value.isPresent()) buf.func_179255_a(value.get());
		}

		public Optional<BlockPos> func_187159_a(PacketBuffer buf) {
			return !buf.readBoolean() ? Optional.<BlockPos>empty() : Optional.of(buf.func_179259_c());
		}

		public Optional<BlockPos> func_192717_a(Optional<BlockPos> value) {
			return value;
		}
	};
	public static final IDataSerializer<Direction> field_187202_l = new IDataSerializer<Direction>() {
		public void func_187160_a(PacketBuffer buf, Direction value) {
			buf.func_179249_a(value);
		}

		public Direction func_187159_a(PacketBuffer buf) {
			return buf.func_179257_a(Direction.class);
		}

		public Direction func_192717_a(Direction value) {
			return value;
		}
	};
	public static final IDataSerializer<Optional<UUID>> field_187203_m = new IDataSerializer<Optional<UUID>>() {
		public void func_187160_a(PacketBuffer buf, Optional<UUID> value) {
			buf.writeBoolean(value.isPresent());
			if (value.isPresent()) buf.func_179252_a(value.get());
		}

		public Optional<UUID> func_187159_a(PacketBuffer buf) {
			return !buf.readBoolean() ? Optional.<UUID>empty() : Optional.of(buf.func_179253_g());
		}

		public Optional<UUID> func_192717_a(Optional<UUID> value) {
			return value;
		}
	};
	public static final IDataSerializer<CompoundNBT> field_192734_n = new IDataSerializer<CompoundNBT>() {
		public void func_187160_a(PacketBuffer buf, CompoundNBT value) {
			buf.func_150786_a(value);
		}

		public CompoundNBT func_187159_a(PacketBuffer buf) {
			return buf.func_150793_b();
		}

		public CompoundNBT func_192717_a(CompoundNBT value) {
			return value.func_74737_b();
		}
	};

	static {
		// This stub registers only these thirteen serializers, in this order, so each gets its
		// list index as id. Minecraft 1.16.5 registers more, among them a rotations serializer
		// between boolean and block position, so from block position onward the ids here come out
		// lower than the game's, and an id the game sends for a later serializer gives null here.
		func_187189_a(field_187191_a);
		func_187189_a(field_187192_b);
		func_187189_a(field_187193_c);
		func_187189_a(field_187194_d);
		func_187189_a(field_187195_e);
		func_187189_a(field_200544_f);
		func_187189_a(field_187196_f);
		func_187189_a(field_187198_h);
		func_187189_a(field_187200_j);
		func_187189_a(field_187201_k);
		func_187189_a(field_187202_l);
		func_187189_a(field_187203_m);
		func_187189_a(field_192734_n);
	}

	public static void func_187189_a(IDataSerializer<?> serializer) {
		if (!REGISTRY.contains(serializer)) REGISTRY.add(serializer);
	}

	public static void registerSerializer(IDataSerializer<?> serializer) {
		func_187189_a(serializer);
	}

	public static IDataSerializer<?> func_187190_a(int id) {
		return id >= 0 && id < REGISTRY.size() ? REGISTRY.get(id) : null;
	}

	public static int func_187188_b(IDataSerializer<?> serializer) {
		return REGISTRY.indexOf(serializer);
	}
}
