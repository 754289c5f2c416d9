/*
 * Feeds players at intervals and, on deathmatch maps, gives them a shield and a speed bonus.
 * func_111185_a sets the shield from the amplifier and installs a speed modifier under a fixed
 * UUID; func_111187_a drops that modifier on any map and resets the shield to 10 on deathmatch. A
 * countdown kept in the player's persistent data under TICKS spaces out the func_75122_a(21, 1F)
 * calls, and finish deletes that key.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.util.DeathmatchUtil;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

import java.util.UUID;

public class DivineDishEffect extends CustomEffect {

    /**
     * Persistent-data key for the countdown; it is stored on the entity, so it carries between
     * calls and is shared by any DivineDishEffect on that player.
     */
    private static final String TICKS = "divinedishsaturation";
    private static final UUID SPEED_ID = UUID.fromString("91AEAA56-376B-4498-935B-2F7F68070635");
    /**
     * Number of calls to wait between feeds; the colour-only constructor fixes it at 200.
     */
    private final int delay;

    public DivineDishEffect(int tier, int delay) {
        super(0);
        this.delay = delay;
    }

    public DivineDishEffect(int liquid_color) {
        super(liquid_color);
        this.delay = 200;
    }

    @Override
    public void func_111185_a(LivingEntity entity, AttributeModifierManager attributeMap, int amplifier) {
        super.func_111185_a(entity, attributeMap, amplifier);

        if (entity instanceof PlayerEntity && Helpers.getMapType(entity.field_70170_p) == MapType.DEATHMATCH) {
            DeathmatchUtil.setPlayerDDShield((PlayerEntity) entity, amplifier);
            ModifiableAttributeInstance speed = attributeMap.func_233779_a_(Attributes.field_233821_d_);
            if (speed != null) {
                // Removing by SPEED_ID first means a repeat application replaces the modifier
                // rather than adding a second one with the same UUID.
                speed.func_188479_b(SPEED_ID);
                // MULTIPLY_TOTAL with 0.1 multiplies the total by 1.1, so a value of 0.1 becomes
                // 0.11.
                speed.func_233769_c_(new AttributeModifier(SPEED_ID, "divinedishspeed", 0.1F, AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
        }
    }

    @Override
    public void func_111187_a(LivingEntity entity, AttributeModifierManager attributeMap, int amplifier) {
        super.func_111187_a(entity, attributeMap, amplifier);

        ModifiableAttributeInstance speed = attributeMap.func_233779_a_(Attributes.field_233821_d_);
        if (speed != null) {
            // Removed on every map, even though it is only added on deathmatch.
            speed.func_188479_b(SPEED_ID);
        }

        if (entity instanceof PlayerEntity && Helpers.getMapType(entity.field_70170_p) == MapType.DEATHMATCH) {
            // 10 here is a fixed value, not the amplifier passed in.
            DeathmatchUtil.setPlayerDDShield((PlayerEntity) entity, 10);
        }
    }

    @Override
    public void func_76394_a(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity instanceof PlayerEntity) {
            final CompoundNBT nbt = pLivingEntity.getPersistentData();
            final int ticks = nbt.func_74762_e(TICKS);

            // With delay 200, a read of 0 feeds and stores 200, the next 200 calls count it down
            // to 0, and the call after them feeds again, so feeding happens once every 201 calls.
            if (ticks <= 0) {
                ((PlayerEntity)pLivingEntity).func_71024_bL().func_75122_a(21, 1F);
                nbt.func_74768_a(TICKS, this.delay);
            } else {
                nbt.func_74768_a(TICKS, ticks - 1);
            }
        }
    }

    @Override
    public void finish(LivingEntity entity) {
        // Clears the countdown so it does not carry over into a later application of the effect.
        entity.getPersistentData().func_82580_o(TICKS);
    }

    @Override
    public boolean func_188408_i() {
        return true;
    }

}
