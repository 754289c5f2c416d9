// Stand-in for Minecraft 1.16.5: FoodStats (a player's food level, saturation and exhaustion).
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

public class FoodStats {
	/** foodLevel */
	private int field_75127_a = 20;
	/** foodSaturationLevel */
	private float field_75125_b;
	/** foodExhaustionLevel */
	private float field_75126_c;
	/** foodTimer */
	private int field_75123_d;
	/** prevFoodLevel */
	private int field_75124_e = 20;

	public FoodStats() {
		this.field_75125_b = 5.0F;
	}

	/** addStats(food, saturation modifier) */
	public void addStats(int foodLevelIn, float foodSaturationModifier) {
		this.field_75127_a = Math.min(foodLevelIn + this.field_75127_a, 20);
		this.field_75125_b = Math.min(this.field_75125_b + (float) foodLevelIn * foodSaturationModifier * 2.0F, (float) this.field_75127_a);
	}

	public void func_75122_a(int foodLevelIn, float foodSaturationModifier) {
		this.addStats(foodLevelIn, foodSaturationModifier);
	}

	/** tick: exhaustion uses saturation, then food */
	public void tick(PlayerEntity player) {
		this.field_75124_e = this.field_75127_a;
		if (this.field_75126_c > 4.0F) {
			this.field_75126_c -= 4.0F;
			if (this.field_75125_b > 0.0F) {
				this.field_75125_b = Math.max(this.field_75125_b - 1.0F, 0.0F);
			} else {
				this.field_75127_a = Math.max(this.field_75127_a - 1, 0);
			}
		}
	}

	public void func_75118_a(PlayerEntity player) {
		this.tick(player);
	}

	/** read */
	public void func_75112_a(CompoundNBT compound) {
		if (compound.func_150297_b("foodLevel", 99)) {
			this.field_75127_a = compound.func_74762_e("foodLevel");
			this.field_75123_d = compound.func_74762_e("foodTickTimer");
			this.field_75125_b = compound.func_74760_g("foodSaturationLevel");
			this.field_75126_c = compound.func_74760_g("foodExhaustionLevel");
		}
	}

	/** write */
	public void func_75117_b(CompoundNBT compound) {
		compound.func_74768_a("foodLevel", this.field_75127_a);
		compound.func_74768_a("foodTickTimer", this.field_75123_d);
		compound.func_74776_a("foodSaturationLevel", this.field_75125_b);
		compound.func_74776_a("foodExhaustionLevel", this.field_75126_c);
	}

	/** getFoodLevel */
	public int func_75116_a() {
		return this.field_75127_a;
	}

	/** needFood */
	public boolean needFood() {
		return this.field_75127_a < 20;
	}

	public boolean func_75121_c() {
		return this.needFood();
	}

	/** addExhaustion */
	public void func_75113_a(float exhaustion) {
		this.field_75126_c = Math.min(this.field_75126_c + exhaustion, 40.0F);
	}

	/** getSaturationLevel */
	public float func_75115_e() {
		return this.field_75125_b;
	}

	/** setFoodLevel */
	public void func_75114_a(int food) {
		this.field_75127_a = food;
	}

	/** setFoodSaturationLevel */
	public void func_75119_b(float saturation) {
		this.field_75125_b = saturation;
	}
}
