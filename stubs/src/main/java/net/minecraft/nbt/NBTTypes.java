// Stand-in for Minecraft 1.16.5: NBTTypes (tag type by id).
package net.minecraft.nbt;

public class NBTTypes {
	/** getGetTypeByID */
	public static INBTType<?> func_229710_a_(int id) {
		switch (id) {
		case 0: return EndNBT.field_229685_a_;
		case 1: return ByteNBT.field_229670_a_;
		case 2: return ShortNBT.field_229700_a_;
		case 3: return IntNBT.field_229691_a_;
		case 4: return LongNBT.field_229697_a_;
		case 5: return FloatNBT.field_229688_a_;
		case 6: return DoubleNBT.field_229683_a_;
		case 7: return ByteArrayNBT.field_229667_a_;
		case 8: return StringNBT.field_229703_a_;
		case 9: return ListNBT.field_229694_a_;
		case 10: return CompoundNBT.field_229675_a_;
		case 11: return IntArrayNBT.field_229690_a_;
		case 12: return LongArrayNBT.field_229696_a_;
		default: throw new IllegalArgumentException("Unknown NBT type id " + id);
		}
	}
}
