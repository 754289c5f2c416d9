/*
 * A crying mermaid variant whose only goals are crying, sitting on a dry block and heading for the
 * beach. It shows the cry animation while crying or sitting, with a synced CRYING flag that
 * setCrying controls. Sex is fixed at 1 and variance at 3. resetState is narrowed so that the
 * parent's random call during sitting only restarts the timer and never moves the mermaid or
 * clears her seat.
 */
package com.evravan.nightmarecraft.entities.passive.merpeople;

import com.evravan.nightmarecraft.entities.goals.water.merpeople.CryGoal;
import com.evravan.nightmarecraft.entities.goals.water.merpeople.GoToBeachGoal;
import com.evravan.nightmarecraft.entities.goals.water.merpeople.SitDryBlockGoal;

import net.minecraft.entity.EntityType;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class MermaidCrying extends MerPeopleEntity {
    /**
     * Not written to saved data, so it starts false again after a reload.
     */
    private static final DataParameter<Boolean> CRYING = EntityDataManager.func_187226_a(MermaidCrying.class, DataSerializers.field_187198_h);

    public MermaidCrying(EntityType<? extends MerPeopleEntity> type, World worldIn) {
        super(type, worldIn);
        
        // Copies the fixed sex into synced data so it agrees with the override. Spawn setup in the
        // parent rerolls the synced value, but getSex and saving still use 1.
        this.field_70180_af.func_187227_b(SEX, getSex());
    }
    
    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(CRYING, false);
    }
    
    /**
     * Replaces the parent's goals entirely; crying at 0 takes precedence over sitting and walking
     * to the beach.
     */
    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(0, new CryGoal(this));
        this.field_70714_bg.func_75776_a(1, new SitDryBlockGoal(this, true));
        this.field_70714_bg.func_75776_a(2, new GoToBeachGoal(this, 6.0d, 30, 20));
    }
    
    @Override
    protected <E extends IAnimatable> PlayState movePredicate(AnimationEvent<E> event) {
        AnimationController controller = event.getController();
        String type = "standing";
        
        // Sitting also shows "cry", so this variant has no separate sit animation.
        if (this.isCrying() || this.isSitting()) {
            type = "cry";
        }  else if (Math.abs(event.getLimbSwingAmount()) > 0.15F) {
            type = "swim";
        }
        
        controller.setAnimation(new AnimationBuilder().addAnimation(type, true));
        return PlayState.CONTINUE;
    }
    
    public boolean isCrying() {
        return this.field_70180_af.func_187225_a(CRYING);
    }
    
    public void setCrying(boolean flag) {
        this.field_70180_af.func_187227_b(CRYING, flag);
    }
    
    @Override
    public int getSex() {
        return 1;
    }
    
    @Override
    public int getVariance() {
        // Fixed at 3, so the saved "type" is always 3 whatever TYPE holds.
        return 3;
    }
    
    /**
     * Keeps sitting and the seat unchanged, so when the parent's tick rolls a reset she stays
     * seated and only the timer restarts with a new limit from 1000 to 1999.
     */
    @Override
    public void resetState() {
        this.timer = 0;
        this.maxTimer = this.field_70146_Z.nextInt(1000) + 1000;
    }
    
    @Override
    public void func_70106_y() {
        super.func_70106_y();
    }
}
