/*
 * Defines an arrow that freezes what it touches: a living target it damages is frozen for a few
 * seconds, and blocks around its impact point are turned to ice or snow. On the server, entering
 * lava replaces the lava block with obsidian or cobblestone, and entering water freezes the
 * surrounding blocks; either case removes the arrow. A block impact runs the same freezing pass
 * once, guarded by a flag, and removes the arrow only if some block around it passed the freeze
 * checks. Which blocks can freeze, and what they become, is decided by three block tags.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.ducks.LivingEntityDuck;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class IceArrowEntity extends AbstractArrowEntity implements IAnimatable {
    /**
     * Set after the first block impact's freezing pass so later block impacts of the same arrow
     * skip freezing; it lives only in memory and is not written to save data.
     */
    boolean hasFrozen;

    /**
     * Tag contents come from data loaded under these names, so which blocks become ice, become
     * snow or may freeze at all is not fixed in the code.
     */
    private static final ITag<Block> FREEZES_TO_ICE = BlockTags.func_199894_a("nightmarecraft:freezes_to_ice");
    private static final ITag<Block> FREEZES_TO_SNOW = BlockTags.func_199894_a("nightmarecraft:freezes_to_snow");
    private static final ITag<Block> CAN_FREEZE = BlockTags.func_199894_a("nightmarecraft:can_freeze");

    public IceArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
        // Base arrow damage of 3.
        super.func_70239_b(3);
    }

    public IceArrowEntity(EntityType<? extends AbstractArrowEntity> type, double x, double y, double z,
                          World worldIn) {
        this(type, worldIn);
        this.func_70107_b(x, y, z);
    }

    public IceArrowEntity(EntityType<? extends AbstractArrowEntity> type, LivingEntity shooter,
                          World worldIn) {
        // Starts at the shooter's eye height minus 0.1 so the arrow leaves slightly below the
        // eyes.
        this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - (double) 0.1F, shooter.func_226281_cx_(), worldIn);
        this.func_212361_a(shooter);
        if (shooter instanceof PlayerEntity) {
            // Only player-shot arrows can be picked up again; a mob's arrow keeps the base class's
            // pickup status.
            this.field_70251_a = PickupStatus.ALLOWED;
        }
    }

    public IceArrowEntity(World worldIn, LivingEntity shooter) {
        super(ModEntityTypes.ICE_ARROW.get(), shooter, worldIn);
        super.func_70239_b(3);
    }

    public IceArrowEntity(World worldIn, double x, double y, double z) {
        super(ModEntityTypes.ICE_ARROW.get(), x, y, z, worldIn);
    }

    /**
     * The stack given back when a player picks the arrow up.
     */
    protected ItemStack func_184550_j() {
        return new ItemStack(ModItems.ICE_ARROW.get());
    }

    @Override
    protected void func_184548_a(LivingEntity living) {
        super.func_184548_a(living);
        // Runs after the base hit has dealt damage, so a shot that kills the target applies no
        // freeze; only a living target still above zero health is frozen.
        if (living.func_110143_aJ() > 0 && living.func_70089_S()) {
            this.setFrozen(7, living);
        }
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Client side only: leaves a particle trail while the arrow is still flying, not once it
        // is stuck in the ground.
        if (this.field_70170_p.field_72995_K && !this.field_70254_i) {
            this.field_70170_p.func_195594_a(ParticleTypes.field_205167_W, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0, 0, 0);
        }
        if (!this.field_70170_p.field_72995_K) {
            // Server side only, with lava checked before water, so an arrow touching both converts
            // the lava and never runs the water freeze.
            if (this.func_180799_ab()) {
                freezeLava();
                this.func_70106_y();
            } else if (this.func_70090_H()) {
                // The arrow's own block is the centre of the freeze, so its six neighbours are
                // tried as well.
                BlockPos blockpos = this.func_233580_cy_();
                freezeBlocks(blockpos);
                this.func_70106_y();
            }
        }
    }

    public void freezeLava() {
        BlockPos blockpos = this.func_233580_cy_();
        // Only a source fluid at the arrow's block becomes obsidian; any other fluid state there,
        // flowing lava included, becomes cobblestone.
        Block block = this.field_70170_p.func_204610_c(blockpos).func_206889_d() ? Blocks.field_150343_Z : Blocks.field_150347_e;
        this.field_70170_p.func_175656_a(blockpos, block.func_176223_P());
    }

    @Override
    protected void func_70227_a(RayTraceResult result) {
        super.func_70227_a(result);
        // Only block hits freeze anything, and only once per arrow; entity hits go through the
        // override that freezes the target instead.
        if (!this.field_70170_p.field_72995_K && !hasFrozen && result instanceof BlockRayTraceResult) {
            BlockRayTraceResult raytraceResult = (BlockRayTraceResult) result;
            freezeBlocks(raytraceResult.func_216350_a());
            hasFrozen = true;
        }
    }

    protected void freezeBlocks(BlockPos start) {
        // Tries the hit block itself, then each of the six neighbours.
        boolean successful = attemptFreeze(start);

        for (Direction direction : Direction.values()) {
            BlockPos pos = start.func_177972_a(direction);

            // The non-short-circuit |= makes every neighbour get its attempt even after an earlier
            // one succeeded.
            successful |= attemptFreeze(pos);
        }

        // The arrow is removed only when at least one of the seven positions passed the checks;
        // otherwise it stays where it landed.
        if (successful) {
            this.func_70106_y();
        }
    }

    protected boolean attemptFreeze(BlockPos pos) {
        BlockState toFreeze = this.field_70170_p.func_180495_p(pos);

        if (canFreeze(toFreeze, this.field_70170_p, pos)) {
            if (FREEZES_TO_ICE.func_230235_a_(toFreeze.func_177230_c())) {
                this.field_70170_p.func_175656_a(pos, Blocks.field_150403_cj.func_176223_P());
            } else if (FREEZES_TO_SNOW.func_230235_a_(toFreeze.func_177230_c())) {
                this.field_70170_p.func_175656_a(pos, Blocks.field_196604_cC.func_176223_P());
            }
            // Counts as success whenever the checks pass, even when the block is in neither result
            // tag and nothing is changed.
            return true;
        }

        return false;
    }

    protected boolean canFreeze(BlockState state, World world, BlockPos pos) {
        // Blocks with a tile entity or a harvest level above zero are never frozen.
        if (state.hasTileEntity() || state.getHarvestLevel() > 0) {
            return false;
        } else {
            // Negative hardness marks an unbreakable block, which is excluded before the tag
            // check.
            if (state.func_185887_b(world, pos) < 0) {
                return false;
            }
            return state.func_235714_a_(CAN_FREEZE);
        }
    }

    public void setFrozen(int seconds, LivingEntity living) {
        // At 20 ticks per second, the 7 seconds used on hit become 140 ticks.
        int duration = seconds * 20;
        ((LivingEntityDuck) living).setFrozen(duration);
        // Pitch is half of a random pitch, so the freeze sound plays lower than usual.
        living.func_184185_a(SoundEvents.field_187561_bM, 1.0F, 0.5F * Helpers.getRandomPitch());
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    // Animation init
    private AnimationFactory factory = new AnimationFactory(this);

    /**
     * No animation controllers are registered, so the factory has nothing to drive.
     */
    @Override
    public void registerControllers(AnimationData data) {

    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
