// Stand-in for Minecraft 1.16.5: PlayerAbilities (invulnerable, flying, may fly, creative, may build, speeds).
package net.minecraft.entity.player;

import net.minecraft.nbt.CompoundNBT;

public class PlayerAbilities {
	public boolean field_75102_a;
	public boolean field_75100_b;
	public boolean field_75101_c;
	public boolean field_75098_d;
	public boolean field_75099_e = true;
	private float flySpeed = 0.05F;
	private float walkSpeed = 0.1F;

	public float func_75093_a() {
		return this.flySpeed;
	}

	public void func_195931_a(float speed) {
		this.flySpeed = speed;
	}

	public float func_75094_b() {
		return this.walkSpeed;
	}

	public void func_82877_b(float speed) {
		this.walkSpeed = speed;
	}

	public void func_75091_a(CompoundNBT tagCompound) {
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74757_a("invulnerable", this.field_75102_a);
		nbt.func_74757_a("flying", this.field_75100_b);
		nbt.func_74757_a("mayfly", this.field_75101_c);
		nbt.func_74757_a("instabuild", this.field_75098_d);
		nbt.func_74757_a("mayBuild", this.field_75099_e);
		nbt.func_74776_a("flySpeed", this.flySpeed);
		nbt.func_74776_a("walkSpeed", this.walkSpeed);
		tagCompound.func_218657_a("abilities", nbt);
	}

	public void func_75095_b(CompoundNBT tagCompound) {
		if (tagCompound.func_150297_b("abilities", 10)) {
			CompoundNBT nbt = tagCompound.func_74775_l("abilities");
			this.field_75102_a = nbt.func_74767_n("invulnerable");
			this.field_75100_b = nbt.func_74767_n("flying");
			this.field_75101_c = nbt.func_74767_n("mayfly");
			this.field_75098_d = nbt.func_74767_n("instabuild");
			if (nbt.func_150297_b("flySpeed", 99)) {
				this.flySpeed = nbt.func_74760_g("flySpeed");
				this.walkSpeed = nbt.func_74760_g("walkSpeed");
			}
			if (nbt.func_150297_b("mayBuild", 1)) this.field_75099_e = nbt.func_74767_n("mayBuild");
		}
	}
}
