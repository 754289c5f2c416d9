// Stand-in for Minecraft 1.16.5: MoveToBlockGoal (walks to a block the subclass chooses).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;

public abstract class MoveToBlockGoal extends Goal {
	protected final CreatureEntity field_179495_c;
	public final double field_179492_d;
	protected int field_179496_a;
	protected int field_179493_e;
	private int field_179490_f;
	protected BlockPos field_179494_b = BlockPos.field_177992_a;
	private boolean isAboveDestination;
	private final int searchLength;
	private final int verticalSearchRange;
	protected int field_203113_j;

	public MoveToBlockGoal(CreatureEntity creature, double speedIn, int length) {
		this(creature, speedIn, length, 1);
	}

	public MoveToBlockGoal(CreatureEntity creatureIn, double speed, int length, int yMax) {
		this.field_179495_c = creatureIn;
		this.field_179492_d = speed;
		this.searchLength = length;
		this.field_203113_j = 0;
		this.verticalSearchRange = yMax;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
	}

	@Override
	public boolean func_75250_a() {
		if (this.field_179496_a > 0) {
			--this.field_179496_a;
			return false;
		}
		this.field_179496_a = this.func_203109_a(this.field_179495_c);
		return this.func_179489_g();
	}

	protected int func_203109_a(CreatureEntity creature) {
		return 200 + creature.func_70681_au().nextInt(200);
	}

	@Override
	public boolean func_75253_b() {
		return this.field_179493_e >= -this.field_179490_f && this.field_179493_e <= 1200 && this.func_179488_a(this.field_179495_c.field_70170_p, this.field_179494_b);
	}

	@Override
	public void func_75249_e() {
		// Vanilla also sends the creature walking to the destination here, and this stub does not
		// move it.
		this.field_179493_e = 0;
		this.field_179490_f = this.field_179495_c.func_70681_au().nextInt(this.field_179495_c.func_70681_au().nextInt(1200) + 1200) + 1200;
	}

	public double func_203110_f() {
		return 1.0D;
	}

	public BlockPos func_241846_j() {
		return this.field_179494_b.func_177984_a();
	}

	@Override
	public void func_75246_d() {
		// Unlike vanilla, the mob is never moved, isAboveDestination never becomes true and the
		// counter never falls, so the goal ends by the 1200-tick limit or the block test.
		++this.field_179493_e;
	}

	protected boolean func_179487_f() {
		return this.isAboveDestination;
	}

	protected boolean func_179489_g() {
		BlockPos origin = this.field_179495_c.func_233580_cy_();
		for (int dy = this.field_203113_j; dy <= this.verticalSearchRange; dy = dy > 0 ? -dy : 1 - dy) {
			for (int r = 0; r < this.searchLength; ++r) {
				for (int dx = 0; dx <= r; dx = dx > 0 ? -dx : 1 - dx) {
					for (int dz = dx < r && dx > -r ? r : 0; dz <= r; dz = dz > 0 ? -dz : 1 - dz) {
						BlockPos pos = origin.func_177982_a(dx, dy - 1, dz);
						if (this.field_179495_c.func_213389_a(pos) && this.func_179488_a(this.field_179495_c.field_70170_p, pos)) {
							this.field_179494_b = pos;
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	protected abstract boolean func_179488_a(IWorldReader worldIn, BlockPos pos);
}
