/*
 * Cobweb variant that slows and hurts most entities that touch it while letting spiders and
 * icicles pass unhindered. Mob pathfinding is told the block does damage, and entity-free
 * collision queries see it as solid.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.entities.hostile.SpiderBaseEntity;
import com.evravan.nightmarecraft.entities.projectile.IcicleEntity;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.WebBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.pathfinding.PathNodeType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class FrozenWebBlock extends WebBlock {
	public FrozenWebBlock() {
		super(AbstractBlock.Properties.func_200945_a(Material.field_151588_w).func_200942_a().func_200943_b(1.0F));
	}

	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
		// A context with no entity gets a full cube; any real entity gets the inherited web
		// collision, which with the no-movement-blocking property lets it enter the block.
		return context.getEntity() == null ? VoxelShapes.func_197868_b() : super.func_220071_b(state, world, pos, context);
	}

	@Override
	public void func_196262_a(BlockState state, World worldIn, BlockPos pos, Entity entityIn) {
		// SpiderBaseEntity, IcicleEntity and vanilla SpiderEntity skip both the inherited web
		// slowdown and the damage.
		if(!(entityIn instanceof SpiderBaseEntity) && !(entityIn instanceof IcicleEntity) && !(entityIn instanceof SpiderEntity)) {
			super.func_196262_a(state, worldIn, pos, entityIn);
			
			if(entityIn instanceof LivingEntity) {
				LivingEntity entity = (LivingEntity) entityIn;
	
				// Each collision call deals 0.5 health through a damage source named "Webfreeze";
				// non-living entities are only slowed.
				entity.func_70097_a(new DamageSource("Webfreeze"), 0.5F);
			}
		}
	}
	
	@Override
	public PathNodeType getAiPathNodeType(BlockState state, IBlockReader world, BlockPos pos, MobEntity entity)
	{
		// Marking the node as damaging lets mob pathfinding treat the web as a hazard.
		return PathNodeType.DAMAGE_OTHER;
	}
}
