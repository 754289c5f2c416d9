/*
 * Overrides MinecartEntity's rail speed limit so that a rail belonging to a registered
 * RailRegistry type caps the cart at that type's maxSpeed. The rail is looked up at the current
 * rail position and, failing that, one block higher; it is matched against each RailType in turn,
 * and the smaller of the type's limit and the rail block's own getRailMaxSpeed is returned.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.rails.RailRegistry;

import net.minecraft.block.AbstractRailBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.minecart.AbstractMinecartEntity;
import net.minecraft.entity.item.minecart.MinecartEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(MinecartEntity.class)
class AbstractMinecartEntityMixin extends AbstractMinecartEntity {

    protected AbstractMinecartEntityMixin(EntityType<?> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Caps the rail's maximum speed at the maximum speed of its registered rail type.
     *
     * @return maximum speed, or 0.4 when no registered rail is found
     */
    @Override
    public double getMaxSpeedWithRail() {
        BlockPos trackPos = this.getCurrentRailPosition();
        BlockState state = this.field_70170_p.func_180495_p(trackPos);
        BlockState above = this.field_70170_p.func_180495_p(trackPos.func_177984_a());
        Block block = state.func_177230_c();
        Block blockAbove = above.func_177230_c();

        // The block at trackPos is preferred; the block above is used only when trackPos itself
        // holds no AbstractRailBlock.
        if (block instanceof AbstractRailBlock || blockAbove instanceof AbstractRailBlock) {
            AbstractRailBlock track;
            BlockState actualState;
            BlockPos actualPos;

            if (block instanceof AbstractRailBlock) {
                track = (AbstractRailBlock) block;
                actualState = state;
                actualPos = trackPos;
            } else {
                track = (AbstractRailBlock) blockAbove;
                actualState = above;
                actualPos = trackPos.func_177984_a();
            }

            // Types are tried in values() order and the first whose isRail accepts either block
            // decides. For example, a type maxSpeed of 0.6 against a rail reporting 0.4 returns
            // 0.4; no match falls through to 0.4.
            for (RailRegistry.RailType type : RailRegistry.RailType.values()) {
                if (type.isRail(block) || type.isRail(blockAbove))
                    return Math.min(type.maxSpeed(), track.getRailMaxSpeed(actualState, this.field_70170_p, actualPos, this.getMinecart()));
            }
        }

        return 0.4D;
    }

    @Shadow
    public AbstractMinecartEntity.Type func_184264_v() {
        return null;
    }
}
