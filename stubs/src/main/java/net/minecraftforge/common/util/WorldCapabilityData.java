// Stand-in for Minecraft Forge 1.16.5: WorldCapabilityData, a server world's attached capabilities kept in its saved data ("capabilities").
package net.minecraftforge.common.util;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.storage.WorldSavedData;

public class WorldCapabilityData extends WorldSavedData {
	public static final String ID = "capabilities";

	@Nullable
	private INBTSerializable<CompoundNBT> serializable;
	/** what was read before the capabilities were set */
	@Nullable
	private CompoundNBT capNBT;

	public WorldCapabilityData(@Nullable INBTSerializable<CompoundNBT> serializable) {
		super(ID);
		this.serializable = serializable;
	}

	@Override
	public void func_76184_a(CompoundNBT nbt) {
		this.capNBT = nbt;
		if (this.serializable != null) {
			this.serializable.deserializeNBT(nbt);
			this.capNBT = null;
		}
	}

	@Override
	public CompoundNBT func_189551_b(CompoundNBT nbt) {
		return this.serializable != null ? this.serializable.serializeNBT() : nbt;
	}

	/** Always saved with the world. */
	@Override
	public boolean func_76188_b() {
		return true;
	}

	public void setCapabilities(@Nullable INBTSerializable<CompoundNBT> capabilities) {
		this.serializable = capabilities;
		if (this.capNBT != null && capabilities != null) {
			capabilities.deserializeNBT(this.capNBT);
			this.capNBT = null;
		}
	}
}
