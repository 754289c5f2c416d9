/*
 * Large trap that starts at 1000 health with Slowness amplifier 40, deals 85 damage per hit, uses
 * a lighter weight table and plays the large animations.
 */
package com.evravan.nightmarecraft.blocks.traps.tileentity;

import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.tileentity.TileEntity;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class LargeTrapTileEntity extends BaseTrapTileEntity {

    public LargeTrapTileEntity() {
        super(ModTileEntityTypes.LARGE_TRAP_TE.get());
        // With a weight factor of 1, a mob with 20 max health wears this down by 1 per tick, so
        // the trap holds it for 1000 ticks.
        this.trapHealth = 1000;
        this.potionAmplifier = 40;
        this.func_70296_d();
    }

    @Override
    protected <P extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Same client-only choice as the base, using the large trigger and planted animations.
        if (this.field_145850_b.field_72995_K) {
            if (isActivated()) {
                event.getController().setAnimation((new AnimationBuilder().addAnimation("trap.large.trigger")));
            }
            else if (!isActivated()) {
                event.getController().setAnimation((new AnimationBuilder().addAnimation("trap.large.planted")));
            }
        }

        return PlayState.CONTINUE;
    }

    @Override
    public int getMobWeightFactor(@Nullable LivingEntity entity) {
        // Costs per tick: 5 for max health of 1000 or more, 3 for above 100 and below 999,
        // otherwise 1.
        if (entity.func_110138_aP() >= 1000) {
            return 5;
        }
        else if (entity.func_110138_aP() > 100 && entity.func_110138_aP() < 999) {
            return 3;
        }
        else {
            return 1;
        }
    }

    @Override
    public int getTrapDamage() {
        // Flat damage for each hit on a trapped entity.
        return 85;
    }
}
