// Stand-in for Minecraft 1.16.5: FoodStats (a player's food level, saturation and exhaustion).
package net.minecraft.util;

import net.minecraft.entity.player.PlayerEntity;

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
		// Unlike Minecraft, the player is ignored: food also drops on Peaceful, and nothing heals
		// or starves.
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

	/** setFoodLevel */
	public void func_75114_a(int food) {
		this.field_75127_a = food;
	}

	/** getSaturationLevel */
	public float func_75115_e() {
		return this.field_75125_b;
	}

	/** setFoodSaturationLevel */
	public void func_75119_b(float saturation) {
		this.field_75125_b = saturation;
	}
}
