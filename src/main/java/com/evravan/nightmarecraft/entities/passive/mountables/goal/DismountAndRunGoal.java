/*
 * Runs taming by riding for an AbstractMountableEntity. While the mount is untamed and
 * func_184207_aI() holds, func_75246_d now and then takes the first entity from func_184188_bt().
 * If that entity is a player who wins a weighted roll, the player becomes the owner. Otherwise a
 * reject sequence runs on both that entity and the mount. A player's lost roll also adds taming
 * points before the reject sequence runs.
 */
package com.evravan.nightmarecraft.entities.passive.mountables.goal;

import com.evravan.nightmarecraft.entities.passive.mountables.AbstractMountableEntity;

import java.util.EnumSet;

import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.ForgeEventFactory;

public class DismountAndRunGoal extends Goal {
    private AbstractMountableEntity mountableEntity;

    private double speed;

    private double targetX;
    private double targetY;
    private double targetZ;

    public DismountAndRunGoal(AbstractMountableEntity mountableEntity, double speed) {
        this.mountableEntity = mountableEntity;
        this.speed = speed;

        func_220684_a(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean func_75250_a() {
        // Starting and continuing (below) test the same two conditions, so the goal ends as soon
        // as the mount is tamed or func_184207_aI() turns false.
        return !mountableEntity.isTamed() && mountableEntity.func_184207_aI();
    }

    @Override
    public boolean func_75253_b() {
        return !this.mountableEntity.isTamed() && mountableEntity.func_184207_aI();
    }

    @Override
    public void func_75246_d() {
        // On average only one call in 80 goes further, and the tamed check is repeated here as
        // well.
        if (!mountableEntity.isTamed() && mountableEntity.func_70681_au().nextInt(80) == 0) {
            Entity entity = mountableEntity.func_184188_bt().get(0);

            if (entity == null)
                return;

            if (entity instanceof PlayerEntity) {
                // A player gets a taming roll on one in three of these calls; the other calls fall
                // straight through to the reject steps.
                if (mountableEntity.func_70681_au().nextInt(3) == 0) {
                    // Example: a max of 100 and a draw of 10 give i = 90, so nextInt(i) yields
                    // 0..89 against 0..39 when taming points are 0. getMaxTamingPoints() must
                    // exceed 29 so the bound stays positive.
                    int i = mountableEntity.getMaxTamingPoints() - mountableEntity.func_70681_au().nextInt(30);
                    // Success also needs Forge's onAnimalTame to return false, which means the
                    // tame event was not cancelled.
                    if (mountableEntity.func_70681_au().nextInt(i) > mountableEntity.func_70681_au().nextInt(mountableEntity.getTamingPoints() + 40) && !ForgeEventFactory.onAnimalTame(mountableEntity, (PlayerEntity) entity)) {
                        mountableEntity.setTamedBy((PlayerEntity)entity);
                        mountableEntity.field_70170_p.func_72960_a(mountableEntity, (byte)7);
                        entity.func_145747_a(new StringTextComponent("Good job! You tamed this animal and you own it now. Use a saddle to control it."), entity.func_110124_au());
                        return;
                    }
                    // A lost roll adds 5 points, widening the right-hand range next time, and then
                    // continues with no return into the reject steps.
                    mountableEntity.increaseTamingPoints(5);
                }
            }

            // Every triggering call that did not tame reaches this point: non-player entities,
            // players skipped by the one-in-three check, and lost rolls.
            entity.func_233575_bb_();
            this.mountableEntity.func_184226_ay();
            mountableEntity.tameFailed();
            this.mountableEntity.field_70170_p.func_72960_a(this.mountableEntity, (byte)6);
        }
    }
}
