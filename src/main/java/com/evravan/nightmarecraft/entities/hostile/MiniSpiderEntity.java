/*
 * Small spider variant built on SpiderBaseEntity. On top of the parent's goals it adds retaliation
 * targeting, a melee attack goal and a leap goal, and it defines its own attribute set. It
 * registers no animation controllers of its own.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.goals.global.BetterMeleeAttackGoal;
import com.evravan.nightmarecraft.entities.goals.spiders.LeapAtTargetSpiderGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class MiniSpiderEntity extends SpiderBaseEntity {
    public MiniSpiderEntity(EntityType<? extends MiniSpiderEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Override
    protected void func_184651_r() {
        super.func_184651_r();

        // Runs after the parent's goal setup, so these goals are added to whatever the parent
        // registered.
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));

        // The melee goal uses priority 2 with the arguments 2.2, 4 and true; the leap goal uses
        // priority 3 with 0.35.
        this.field_70714_bg.func_75776_a(2, new BetterMeleeAttackGoal(this, 2.2, 4, true));
        this.field_70714_bg.func_75776_a(3, new LeapAtTargetSpiderGoal(this, 0.35F));
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        // Sets five attribute values on top of MobEntity's base set. The 0.3 entry is the same
        // attribute that KillerWhaleEntity sets to 0.85.
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 8000D)
                .func_233815_a_(Attributes.field_233821_d_, 0.3)
                .func_233815_a_(Attributes.field_233823_f_, 800.0D)
                .func_233815_a_(Attributes.field_233819_b_, 40.0D)
                .func_233815_a_(Attributes.field_233825_h_, 2.5D);
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        return 10000;
    }

    @Override
    public void registerControllers(AnimationData data) { }

    @Override
    public AnimationFactory getFactory() {
        return null;
    }
}
