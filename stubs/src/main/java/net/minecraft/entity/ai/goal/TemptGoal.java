// Stand-in for Minecraft 1.16.5: TemptGoal (follows a player holding a tempting item).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

/**
 * There is no tick here, so the mob neither looks at nor walks to the player; the game's goal does
 * both, stopping within 2.5 blocks.
 */
public class TemptGoal extends Goal {
	protected final CreatureEntity field_75284_a;
	private final double speed;
	protected PlayerEntity field_75289_h;
	private final Ingredient temptItem;
	private final boolean scaredByPlayerMovement;
	private boolean isRunning;

	public TemptGoal(CreatureEntity creatureIn, double speedIn, Ingredient temptItemsIn, boolean scaredByPlayerMovementIn) {
		this(creatureIn, speedIn, scaredByPlayerMovementIn, temptItemsIn);
	}

	public TemptGoal(CreatureEntity creatureIn, double speedIn, boolean scaredByPlayerMovementIn, Ingredient temptItemsIn) {
		this.field_75284_a = creatureIn;
		this.speed = speedIn;
		this.temptItem = temptItemsIn;
		this.scaredByPlayerMovement = scaredByPlayerMovementIn;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	@Override
	public boolean func_75250_a() {
		this.field_75289_h = this.field_75284_a.field_70170_p.func_72977_a(this.field_75284_a.func_226277_ct_(), this.field_75284_a.func_226278_cu_(), this.field_75284_a.func_226281_cx_(), 10.0D);
		if (this.field_75289_h == null) return false;
		return this.func_188508_a(this.field_75289_h.func_184614_ca()) || this.func_188508_a(this.field_75289_h.func_184592_cb());
	}

	/** shouldContinueExecuting: a mob scared by player movement gives up when the close tempting player moves or turns. */
	@Override
	public boolean func_75253_b() {
		if (this.func_220761_g() && this.field_75289_h != null) {
			if (this.field_75284_a.func_70068_e(this.field_75289_h) < 36.0D) {
				if (this.field_75289_h.func_70092_e(this.targetX, this.targetY, this.targetZ) > 0.010000000000000002D) return false;
				if (Math.abs((double) this.field_75289_h.field_70125_A - this.pitch) > 5.0D || Math.abs((double) this.field_75289_h.field_70177_z - this.yaw) > 5.0D) return false;
			} else {
				this.targetX = this.field_75289_h.func_226277_ct_();
				this.targetY = this.field_75289_h.func_226278_cu_();
				this.targetZ = this.field_75289_h.func_226281_cx_();
			}
			this.pitch = this.field_75289_h.field_70125_A;
			this.yaw = this.field_75289_h.field_70177_z;
		}
		return this.func_75250_a();
	}

	/** isScaredByPlayerMovement */
	protected boolean func_220761_g() {
		return this.scaredByPlayerMovement;
	}

	private double targetX, targetY, targetZ, pitch, yaw;

	protected boolean func_188508_a(ItemStack stack) {
		return this.temptItem.test(stack);
	}

	@Override
	public void func_75249_e() {
		if (this.field_75289_h != null) {
			this.targetX = this.field_75289_h.func_226277_ct_();
			this.targetY = this.field_75289_h.func_226278_cu_();
			this.targetZ = this.field_75289_h.func_226281_cx_();
		}
		this.isRunning = true;
	}

	@Override
	public void func_75251_c() {
		// The game also sets a wait of 100 shouldExecute calls before tempting can start again;
		// there is no such wait here.
		this.field_75289_h = null;
		this.field_75284_a.func_70661_as().func_75499_g();
		this.isRunning = false;
	}

	public boolean func_75277_f() {
		return this.isRunning;
	}
}
