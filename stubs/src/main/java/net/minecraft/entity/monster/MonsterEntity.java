// Stand-in for Minecraft 1.16.5: MonsterEntity (hostile mob with the monster spawn rules and attributes).
package net.minecraft.entity.monster;

import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorld;
import net.minecraft.world.LightType;
import net.minecraft.world.World;

public abstract class MonsterEntity extends CreatureEntity implements IMob {
	protected MonsterEntity(EntityType<? extends MonsterEntity> type, World worldIn) {
		super(type, worldIn);
		this.field_70728_aV = 5;
	}

	public static AttributeModifierMap.MutableAttribute func_234295_eP_() {
		return func_233666_p_().func_233814_a_(Attributes.field_233823_f_);
	}

	@Override
	protected boolean func_225511_J_() {
		return true;
	}

	@Override
	public SoundCategory func_184176_by() {
		return SoundCategory.HOSTILE;
	}

	/** isValidLightLevel: no monster where the sky light is more than a random 0-31, and the light there (darker in thunder) must be at most a random 0-7. */
	public static boolean func_223323_a(IServerWorld worldIn, BlockPos pos, Random randomIn) {
		if (worldIn.func_226658_a_(LightType.SKY, pos) > randomIn.nextInt(32)) return false;
		int light = worldIn.func_201672_e().func_72911_I() ? worldIn.func_201669_a(pos, 10) : worldIn.func_201696_r(pos);
		return light <= randomIn.nextInt(8);
	}

	public static boolean func_223325_c(EntityType<? extends MonsterEntity> type, IServerWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
		return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223323_a(worldIn, pos, randomIn) && func_223315_a(type, worldIn, reason, pos, randomIn);
	}

	public static boolean func_223324_d(EntityType<? extends MonsterEntity> type, IWorld worldIn, SpawnReason reason, BlockPos pos, Random randomIn) {
		return worldIn.func_175659_aa() != Difficulty.PEACEFUL && func_223315_a(type, worldIn, reason, pos, randomIn);
	}

	public boolean func_230292_f_(net.minecraft.entity.player.PlayerEntity player) {
		return true;
	}
}
