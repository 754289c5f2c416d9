/*
 * An invisible barrier-style block with an AdvancementBlockEntity: a player walks through it only
 * when that tile entity's check accepts them, and creative players see particles and a full shape.
 * The creative tab lists one variant per storyline advancement, each storing its advancement id
 * under BlockEntityTag, which the tooltip reads back.
 */
package com.evravan.nightmarecraft.blocks;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.tileentities.AdvancementBlockEntity;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BarrierBlock;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class AdvancementBlock extends BarrierBlock {

	public AdvancementBlock(AbstractBlock.Properties properties) {
		super(properties);
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		// Every state gets a tile entity, which the collision method below reads back from the
		// world at the same position.
		return true;
	}
	
	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Reuses the shape from func_230322_a_ below, so players outside creative get an empty
		// shape here too.
		return func_230322_a_(state, worldIn, pos, context);
	}
	
	@Override
	public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		Entity entity = context.getEntity();
		if (entity instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) entity;
			// The cast expects an AdvancementBlockEntity at pos; the null test covers a position
			// with no tile entity.
			AdvancementBlockEntity advancementBlockEntity = (AdvancementBlockEntity) worldIn.func_175625_s(pos);
			if (advancementBlockEntity != null && advancementBlockEntity.check(player)) {
				return VoxelShapes.func_197880_a(); // Player can walk through
			}
		}
		// Non-player entities, and players failing the check, collide with a full cube.
		return VoxelShapes.func_197868_b();
	}

	@Override
	public VoxelShape func_230322_a_(BlockState state, IBlockReader reader, BlockPos pos, ISelectionContext context) {
		Entity entity = context.getEntity();
		if (entity instanceof PlayerEntity) {
			PlayerEntity player = (PlayerEntity) entity;
			// Creative players skip this and get the full cube.
			if (!player.field_71075_bZ.field_75098_d) {
				return VoxelShapes.func_197880_a(); // No shape shown to players outside creative mode
			}
		}
		return VoxelShapes.func_197868_b();
	}
	
	@Nullable
	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		return new AdvancementBlockEntity(ModTileEntityTypes.ADVANCEMENT_BLOCK.get());
	}
	
	@Override
	public void func_190948_a(ItemStack stack, @Nullable IBlockReader worldIn, List<ITextComponent> tooltip, ITooltipFlag flagIn) {
		super.func_190948_a(stack, worldIn, tooltip, flagIn);
		// Only stacks whose tag holds a BlockEntityTag compound get the extra line; the id is used
		// as a translation key, so an id without a translation shows as plain text.
		if (stack.func_77942_o() && stack.func_77978_p().func_74764_b("BlockEntityTag")) {
			CompoundNBT beNbt = stack.func_179543_a("BlockEntityTag");
			String adv = beNbt.func_74779_i("advancement");
			tooltip.add(new TranslationTextComponent(adv));
		}
	}

	@Override
	public void func_149666_a(ItemGroup group, NonNullList<ItemStack> items) {
		super.func_149666_a(group, items);
		// Adds ten stacks after the plain one, for i = 1 to 10; for example, i = 3 stores
		// nightmarecraft:storyline/making_friends_3 as the advancement.
		for (int i = 1; i < 11; i++) {
			CompoundNBT nbt = new CompoundNBT();
			CompoundNBT beNbt = new CompoundNBT();
			beNbt.func_74778_a("advancement", "nightmarecraft:storyline/making_friends_" + i);
			nbt.func_218657_a("BlockEntityTag", beNbt);
			ItemStack stack = new ItemStack(this);
			stack.func_77982_d(nbt);
			items.add(stack);
		}
	}
	
	@Override
	public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
		// Reads the client's own player, so the particles appear only for a viewer in creative
		// mode.
		if (Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75098_d) {
			// The particles spawn at the block's horizontal centre, 0.7 above its base, with zero
			// velocity.
			double d0 = (double)pos.func_177958_n() + 0.5D;
	        double d1 = (double)pos.func_177956_o() + 0.7D;
	        double d2 = (double)pos.func_177952_p() + 0.5D;
			for (int i = 0; i < 10; i++) {
				worldIn.func_195594_a(ParticleTypes.field_197601_L, d0, d1, d2, 0D, 0D, 0D);
			}
		}
	}
}
