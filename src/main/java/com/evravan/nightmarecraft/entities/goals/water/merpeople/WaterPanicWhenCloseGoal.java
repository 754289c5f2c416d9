/*
 * Makes a creature flee from the nearest player who comes close. For a MerPeopleEntity, the check
 * proceeds only while it is sitting. It then gathers players in a cube of half-width 6, picks the
 * one with the smallest func_70068_e, and gives up if that player's func_184812_l_ is true.
 * Otherwise it records the player with func_70604_c, calls resetState on merpeople and returns
 * WaterPanicGoal's start check, which plans the path.
 */
package com.evravan.nightmarecraft.entities.goals.water.merpeople;

import com.evravan.nightmarecraft.entities.goals.water.WaterPanicGoal;
import com.evravan.nightmarecraft.entities.passive.merpeople.MerPeopleEntity;

import java.util.List;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class WaterPanicWhenCloseGoal extends WaterPanicGoal {
    public WaterPanicWhenCloseGoal(CreatureEntity creature, double speedIn) {
        super(creature, speedIn);
    }
    
    /**
     * Half-width of the search cube, so the cube spans 12 blocks on each axis around the creature.
     */
    int radius = 6;

    @Override
    public boolean func_75250_a() {
        // Other creature types skip the sitting requirement and go straight to the player search.
        // The local creature only shadows the field inside this block.
        if (this.creature instanceof MerPeopleEntity) {
            MerPeopleEntity creature = (MerPeopleEntity)this.creature;
            if (!creature.isSitting()) {return false;}
        }

        AxisAlignedBB box = new AxisAlignedBB(
            creature.func_226277_ct_() - radius, creature.func_226278_cu_() - radius, creature.func_226281_cx_() - radius,
            creature.func_226277_ct_() + radius, creature.func_226278_cu_() + radius, creature.func_226281_cx_() + radius);
        List<PlayerEntity> players = this.creature.field_70170_p.func_217357_a(PlayerEntity.class, box);
        if (players.size() == 0) { return false; }
        // Starts at Integer.MAX_VALUE so that the first real distance replaces it. player already
        // holds the first entry, so a candidate exists even if no distance is smaller.
        double minDist = Integer.MAX_VALUE;
        PlayerEntity player = players.get(0);

        // Find the closest entity
        for (int i = 0; i < players.size(); i++) {
            double d = this.creature.func_70068_e(players.get(i));
            if (d < minDist) {
                minDist = d;
                player = players.get(i);
            }
        }

        // Only the closest player is tested. When it returns true the goal does not start, even if
        // a farther player is present.
        if (player.func_184812_l_()) {
            return false;
        }

        // Mark the player as the one to flee from
        creature.func_70604_c(player);
        // And panic !!!
        if (creature instanceof MerPeopleEntity) {
            MerPeopleEntity mermaid = (MerPeopleEntity)creature;
            // This runs before the parent check, so merpeople have their state reset even when no
            // escape point is found and the goal does not start.
            mermaid.resetState();
        }
        return super.func_75250_a();
    }
}
