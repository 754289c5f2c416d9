/*
 * Narrows the inherited pistol-shooting goal for pirate skeletons and sends its shooting state to
 * the entity's own flag.
 */
package com.evravan.nightmarecraft.entities.goals.skeletons.pirates;

import com.evravan.nightmarecraft.entities.goals.global.shooting.ShootingPistolGoal;
import com.evravan.nightmarecraft.entities.hostile.pirateskeletons.PirateSkeletonBaseEntity;

public class PirateSkeletonPistolShootGoal extends ShootingPistolGoal {

    protected PirateSkeletonBaseEntity entity;

    public PirateSkeletonPistolShootGoal(PirateSkeletonBaseEntity entity, int animationTime, int keyShoot) {
        super(entity, animationTime, keyShoot, 80);
        this.entity = entity;
    }

    @Override
    public boolean func_75250_a() {
        // These checks run after super's and short-circuit. So the nextInt(50) == 1 roll, a 1 in
        // 50 chance, is drawn only once a target exists and isDoingThing is false.
        return super.func_75250_a() && entity.func_70638_az() != null && !entity.isDoingThing() && rand.nextInt(50) == 1;
    }

    @Override
    protected void setShooting(boolean shooting) {
        entity.setShooting(shooting);
    }
}
