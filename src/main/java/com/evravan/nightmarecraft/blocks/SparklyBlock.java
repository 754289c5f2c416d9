/*
 * A glowing block that is harvested with a pickaxe and, on the client, scatters small white dust
 * particles just outside each face. A face gets particles only when its neighbouring block is not
 * solid. The display-tick override only forwards to the static spawner. The spawner draws from the
 * world's own random source and ignores the random it is passed.
 */
package com.evravan.nightmarecraft.blocks;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ToolType;

public class SparklyBlock extends Block {

   public SparklyBlock() {
      // The light lambda returns 11 for every state, so the glow never depends on block state.
      super(AbstractBlock.Properties.func_200945_a(Material.field_151591_t).harvestTool(ToolType.PICKAXE).func_200947_a(SoundType.field_185853_f).func_235861_h_().func_235838_a_((state) -> 11).func_200944_c());
   }
   
   /**
    * Spawn our sparkly particles!
    */
   @OnlyIn(Dist.CLIENT)
   public void func_180655_c(BlockState stateIn, World worldIn, BlockPos pos, Random rand) {
	   spawnParticles(worldIn, pos);
   }
   
   /**
    * Spawn our sparkly particles!
    */
   private static void spawnParticles(World world, BlockPos worldIn) {
	   Random random = world.field_73012_v;

	   for(Direction direction : Direction.values()) {
		   BlockPos blockpos = worldIn.func_177972_a(direction);
		   // A face whose neighbour is solid is skipped, so particles are never spawned inside an
		   // adjacent solid block.
		   if (!world.func_180495_p(blockpos).func_200015_d(world, blockpos)) {
			   Direction.Axis axis = direction.func_176740_k();
			   // On the face's own axis the offset is 0.5 ± 0.5625, which is -0.0625 or 1.0625,
			   // one sixteenth outside the block. On the other two axes it is a random value in
			   // [0, 1). For example, the face whose X step is +1 gets d1 = 1.0625.
			   double d1 = axis == Direction.Axis.X ? (double)0.5F + (double)0.5625F * (double)direction.func_82601_c() : (double)random.nextFloat();
			   double d2 = axis == Direction.Axis.Y ? (double)0.5F + (double)0.5625F * (double)direction.func_96559_d() : (double)random.nextFloat();
			   double d3 = axis == Direction.Axis.Z ? (double)0.5F + (double)0.5625F * (double)direction.func_82599_e() : (double)random.nextFloat();
			   // The dust colour is 1, 1, 1 (white) at scale 0.5, spawned with zero velocity so
			   // each particle stays at the face where it appeared.
			   world.func_195594_a(new RedstoneParticleData(1.0F, 1.0F, 1.0F, 0.5F), (double)worldIn.func_177958_n() + d1, (double)worldIn.func_177956_o() + d2, (double)worldIn.func_177952_p() + d3, 0.0D, 0.0D, 0.0D);
		   }
	   }
   }
}
