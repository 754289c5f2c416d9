// Stand-in for Minecraft 1.16.5: AbstractFishEntity (a fish).
package net.minecraft.entity.passive.fish;

import java.util.Random;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public abstract class AbstractFishEntity extends WaterMobEntity {
	public AbstractFishEntity(EntityType<? extends AbstractFishEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public static boolean func_223363_b(EntityType<? extends AbstractFishEntity> type, IWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
		// Always allowed; vanilla needs water at the spot and above.
		return true;
	}

	public boolean func_203706_dB() {
		return this.fromBucket;
	}

	public void func_203706_r(boolean fromBucket) {
		this.fromBucket = fromBucket;
	}

	protected abstract ItemStack func_203707_dx();

	protected abstract net.minecraft.util.SoundEvent func_203701_dz();

	protected boolean func_212800_dy() {
		return true;
	}

	private boolean fromBucket;
}
