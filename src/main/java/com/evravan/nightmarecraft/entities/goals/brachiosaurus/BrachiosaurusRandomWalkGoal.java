package com.evravan.nightmarecraft.entities.goals.brachiosaurus;

import com.evravan.nightmarecraft.entities.hostile.BrachiosaurusEntity;

import net.minecraft.entity.ai.goal.RandomWalkingGoal;

public class BrachiosaurusRandomWalkGoal extends RandomWalkingGoal {
    /**
     * Declared with the parent's field name, so it hides that field and holds the
     * BrachiosaurusEntity type.
     */
    protected BrachiosaurusEntity field_75457_a;

    public BrachiosaurusRandomWalkGoal(BrachiosaurusEntity creatureIn, double speedIn, int chance) {
        super(creatureIn, speedIn, chance);
        this.field_75457_a = creatureIn;
    }

    @Override
    public boolean func_75250_a() {
        // Wandering is considered only with no target and while func_226337_n_() is false.
        // Otherwise it returns false without asking the parent.
        if (!field_75457_a.func_70661_as().func_226337_n_()) {
            if (field_75457_a.func_70638_az() == null) {
                return super.func_75250_a();
            }
        }
        return false;
    }
}
