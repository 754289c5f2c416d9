// Stand-in for Minecraft 1.16.5: WorldSavedData (named data saved with a world; subclasses read and write NBT).
package net.minecraft.world.storage;

import java.io.File;
import java.io.IOException;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompressedStreamTools;

public abstract class WorldSavedData {
	private final String field_76190_i;
	private boolean dirty;

	public WorldSavedData(String name) {
		this.field_76190_i = name;
	}

	public abstract void func_76184_a(CompoundNBT nbt);

	public abstract CompoundNBT func_189551_b(CompoundNBT compound);

	public void func_76185_a() {
		this.func_76186_a(true);
	}

	public void markDirty() {
		func_76185_a();
	}

	public void func_76186_a(boolean isDirty) {
		this.dirty = isDirty;
	}

	public boolean func_76188_b() {
		return this.dirty;
	}

	public boolean isDirty() {
		return func_76188_b();
	}

	public String func_195925_e() {
		return this.field_76190_i;
	}

	public void func_215158_a(File fileIn) {
		if (this.func_76188_b()) {
			CompoundNBT root = new CompoundNBT();
			root.func_218657_a("data", this.func_189551_b(new CompoundNBT()));
			try {
				CompressedStreamTools.func_244264_a(root, fileIn);
			} catch (IOException e) {
				// A failed write throws here and leaves the dirty flag set, whereas Minecraft logs
				// the error and still clears the flag.
				throw new RuntimeException("Could not save data " + this, e);
			}
			this.func_76186_a(false);
		}
	}
}
