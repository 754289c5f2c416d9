/*
 * Medium trap that starts at 500 health with Slowness amplifier 30, deals 55 damage per hit, uses
 * its own weight table and plays the medium animations.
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

public class MediumTrapTileEntity extends BaseTrapTileEntity {

    public MediumTrapTileEntity() {
        super(ModTileEntityTypes.MEDIUM_TRAP_TE.get());
        // A mob with 20 max health costs 2 per tick here, so the trap holds it for 250 ticks.
        this.trapHealth = 500;
        this.potionAmplifier = 30;
        this.func_70296_d();
    }

    @Override
    protected <P extends TileEntity & IAnimatable> PlayState predicate(AnimationEvent<P> event) {
        // Same client-only choice as the base, using the medium trigger and planted animations.
        if (this.field_145850_b.field_72995_K) {
            if (isActivated()) {
                event.getController().setAnimation((new AnimationBuilder().addAnimation("trap.medium.trigger")));
            }
            else if (!isActivated()) {
                event.getController().setAnimation((new AnimationBuilder().addAnimation("trap.medium.planted")));
            }
        }

        return PlayState.CONTINUE;
    }

    @Override
    public int getMobWeightFactor(@Nullable LivingEntity entity) {
        // Costs per tick: 25 for max health of 1000 or more, 10 for above 100 and below 999,
        // otherwise 2.
        if (entity.func_110138_aP() >= 1000) {
            return 25;
        }
        else if (entity.func_110138_aP() > 100 && entity.func_110138_aP() < 999) {
            return 10;
        }
        else {
            return 2;
        }
    }

    @Override
    public int getTrapDamage() {
        return 55;
    }
}
