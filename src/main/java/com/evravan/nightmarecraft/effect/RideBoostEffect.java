package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.ModAttributeModifiers;

import net.minecraft.entity.IJumpingMount;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The Ride Boost effect that increases the movement speed of the creature an Entity rides.
 *
 * In order to be activated, the Entity using the effect must be riding a creature that implements IJumpingMount.
 *
 * @see ModAttributeModifiers#RIDE_BOOST_MODIFIER
 */
public class RideBoostEffect extends CustomEffect {

    private final Map<LivingEntity, LivingEntity> boostedRides = new WeakHashMap<>();

    public RideBoostEffect() {
        super(0);
    }

    @Override
    public void initial(LivingEntity entity) {
        // The cast below assumes that any IJumpingMount ride is also a LivingEntity.
        if (!(entity.func_184187_bx() instanceof IJumpingMount)) {
            return;
        }

        LivingEntity ride = (LivingEntity) entity.func_184187_bx();
        ModifiableAttributeInstance attributeInstance = ride.func_110148_a(Attributes.field_233821_d_);
        if (attributeInstance == null) {
            return;
        }
        // Checked first, so applying the effect again leaves only one copy of the modifier on the
        // ride.
        if (!attributeInstance.func_180374_a(ModAttributeModifiers.RIDE_BOOST_MODIFIER)) {
            attributeInstance.func_233767_b_(ModAttributeModifiers.RIDE_BOOST_MODIFIER);
        }
        boostedRides.put(entity, ride);
    }

    @Override
    public void finish(LivingEntity entity) {
        // Removal works on the ride the modifier was applied to, or else on the current ride.
        LivingEntity ride = boostedRides.remove(entity);
        if (ride == null) {
            if (!(entity.func_184187_bx() instanceof IJumpingMount)) {
                return;
            }
            ride = (LivingEntity) entity.func_184187_bx();
        }
        ModifiableAttributeInstance attributeInstance = ride.func_110148_a(Attributes.field_233821_d_);
        if (attributeInstance == null) {
            return;
        }
        ride.func_110148_a(Attributes.field_233821_d_).func_111124_b(ModAttributeModifiers.RIDE_BOOST_MODIFIER);
    }

    @Override
    public boolean func_188408_i() {
        return true;
    }
}
