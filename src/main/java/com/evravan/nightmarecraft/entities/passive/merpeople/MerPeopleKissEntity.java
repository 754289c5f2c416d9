/*
 * A merperson variant that only kisses: it keeps the parent's tick, hitboxes and saving but
 * replaces every goal with KissGoal. Its animation plays a kiss clip while the synced KISSING flag
 * is true and stops otherwise. setKissing is the only writer of that flag here, and sex is fixed
 * at 2.
 */
package com.evravan.nightmarecraft.entities.passive.merpeople;

import com.evravan.nightmarecraft.entities.goals.water.merpeople.KissGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class MerPeopleKissEntity extends MerPeopleEntity {
    /**
     * Not written to saved data, so it starts false again after a reload.
     */
    private static final DataParameter<Boolean> KISSING = EntityDataManager.func_187226_a(MerPeopleKissEntity.class,
            DataSerializers.field_187198_h);

    public MerPeopleKissEntity(EntityType<? extends MerPeopleEntity> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Does not call super, so none of the parent's panic, swim, look or sit goals are added.
     */
    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(5, new KissGoal(this));
    }

    /**
     * Sets only two attribute values; every other attribute keeps the base mob default.
     */
    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 2000D)
                .func_233815_a_(Attributes.field_233821_d_, 2.0D);
    }

    @Override
    protected <E extends IAnimatable> PlayState movePredicate(AnimationEvent<E> event) {
        // Sitting and swimming are ignored; with no kiss, the controller is stopped rather than
        // given an idle clip.
        if (this.field_70180_af.func_187225_a(KISSING)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.merpeople.kiss"));
            return PlayState.CONTINUE;
        }

        return PlayState.STOP;
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(KISSING, false);
    }

    @Override
    public int getSex() {
        // Always 2, whatever the synced SEX holds, so the saved "sex" is 2 as well.
        return 2;
    }

    public void setKissing(boolean flag) {
        this.field_70180_af.func_187227_b(KISSING, flag);
    }
}
