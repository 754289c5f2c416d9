/*
 * Specializes the shared pistol-shooting goal for the agent by adding start conditions and sending
 * the shooting flag to the agent's pistol-shooting state.
 */
package com.evravan.nightmarecraft.entities.goals.agent;

import com.evravan.nightmarecraft.entities.goals.global.shooting.ShootingPistolGoal;
import com.evravan.nightmarecraft.entities.hostile.AgentEntity;

public class AgentPistolShootGoal extends ShootingPistolGoal {

    protected AgentEntity entity;

    public AgentPistolShootGoal(AgentEntity entity, int animationTime, int keyShoot, int aimTime) {
        super(entity, animationTime, keyShoot, aimTime);
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        // Starts only if the parent's checks pass, the agent is not busy with another action, its
        // navigator is not following a path, and it has an attack target.
        return super.func_75250_a() && !this.entity.isDoingThing() && !this.entity.func_70661_as().func_226337_n_() && this.entity.func_70638_az() != null;
    }

    @Override
    protected void setShooting(boolean shooting) {
        this.entity.setPistolShooting(shooting);
    }
    
}
