/*
 * Runs the minotaur's stab attack against a nearby attack target. The start check picks an aim
 * point a few blocks toward the target and turns the head to it. Starting resets the minotaur's
 * timer and plays the STAB animation. Each tick turns the body to the aim point, strikes on timer
 * 14 and ends the goal when the animation finishes. The tick reads the aim point, so it depends on
 * the start check having set it first.
 */
package com.evravan.nightmarecraft.entities.goals.minotaur;

import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.hostile.MinotaurEntity;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

public class StabGoal extends MinotaurBaseGoal {

    /**
     * Set on start and cleared when the animation finishes; the continue check returns it.
     */
    private boolean shouldContinue = false;
	private final int range = 6;
	private BlockPos toAIM;

	public StabGoal(MinotaurEntity entity) {
		super(entity);
	}


	@Override
	public boolean func_75250_a() {
        // A new stab can start only after the current animation has finished, and never during a
        // charge.
        if(!minotaur.isAnimationDone()) return false;
        if(minotaur.getAnimation() == MinotaurEntity.Animation.CHARGE) return false;
        LivingEntity attack =  minotaur.func_70638_az();
        if(attack != null) {
            double dist = Math.sqrt(minotaur.func_70068_e(attack));
            if(dist <= 9.0) {
                // delX and delZ make a horizontal unit vector toward the target, which is scaled
                // by range/1.5 = 4. Example: a target 5 blocks due east gives delX = 1, delZ = 0
                // and an aim point 4 blocks east of the minotaur's block.
                double delX = (attack.func_226277_ct_() - minotaur.func_226277_ct_())/dist;
                double delZ = (attack.func_226281_cx_() - minotaur.func_226281_cx_())/dist;
                toAIM = minotaur.func_233580_cy_().func_177963_a(delX*range/1.5, 0, delZ*range/1.5);
                minotaur.func_70671_ap().func_220679_a(toAIM.func_177958_n()+0.5f, toAIM.func_177956_o(), toAIM.func_177952_p()+0.5f);
                return true;
            }
        }
        return false;
	}
	
	@Override
	public void func_75249_e() {
		this.shouldContinue = true;
		minotaur.resetTimer();
		minotaur.setAnimation(MinotaurEntity.Animation.STAB);
	}


	@Override
	public void func_75246_d() {
        
		if(minotaur.isAnimationDone()) {
			minotaur.resetTimer();
			this.shouldContinue = false;
			minotaur.setAnimation(MinotaurEntity.Animation.IDLE);
        }
        minotaur.field_70177_z = EntityHelper.rotateFromPos(minotaur, toAIM.func_177958_n()+0.5, toAIM.func_177952_p()+0.5);
        // The hit lands once, on timer tick 14 of STAB. Each listed entity other than the minotaur
        // takes the minotaur's base attack damage. Every listed entity is pushed along a third of
        // the offset to the aim point's block centre, plus 0.3 upward.
        if(minotaur.getAnimation() == MinotaurEntity.Animation.STAB && minotaur.getTimer() == 14) {
            world.func_184133_a(null, minotaur.func_233580_cy_(), SoundInit.soundMap.get("minotaur_attack_jab"), minotaur.func_184176_by(), 1, Helpers.getRandomPitch());
            List<LivingEntity> entities = EntityHelper.getAllEntities(this.world, this.minotaur.func_233580_cy_(), this.toAIM, 2.5f, 3);
            for(LivingEntity entity : entities) {
                if(!entity.equals(this.minotaur)) {
                    entity.func_70097_a(DamageSource.func_76358_a(this.minotaur), (float) this.minotaur.func_110148_a(Attributes.field_233823_f_).func_111125_b());
                }
                EntityHelper.setEntityMotion(entity, (this.toAIM.func_177958_n()+0.5-this.minotaur.func_226277_ct_())/3.0f, 0.3f, (this.toAIM.func_177952_p()+0.5-this.minotaur.func_226281_cx_())/3.0f);
            }
        }
    }

    @Override
	public boolean func_75253_b() {
		return this.shouldContinue;
	}
}
