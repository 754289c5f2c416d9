/*
 * Shares fixed UUIDs and prebuilt AttributeModifier instances, so code that applies a modifier and
 * code that later removes or checks it agree on one identity.
 */
package com.evravan.nightmarecraft.init;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;

public class ModAttributeModifiers {
    public static final UUID HOLY_SHIELD_UUID = UUID.fromString("bdf8846c-a904-456c-a0c5-d787e8641d48");

    public static final UUID RIDE_BOOST_UUID = UUID.fromString("2eb0e85b-5c8a-4622-8b4d-6e3336a23092");
    /**
     * MULTIPLY_TOTAL multiplies the attribute by 1 + amount, so 2.0 makes it three times its
     * value.
     */
    public static final AttributeModifier RIDE_BOOST_MODIFIER = new AttributeModifier(RIDE_BOOST_UUID, "Ride boost", 2.0, AttributeModifier.Operation.MULTIPLY_TOTAL);

    /**
     * All three health boosts share this UUID, so an attribute can hold only one of them at a
     * time. With 20 base health, FOUR gives 80, THREE gives 60 and TWO gives 40.
     */
    public static final UUID ZA_MULTIPLAYER_MOB_HEALTH_BOOST_UUID = UUID.fromString("83b2dd30-320a-4b8f-a9ee-290074acbe0f");
    public static final AttributeModifier ZA_HEALTH_BOOST_FOUR = new AttributeModifier(ZA_MULTIPLAYER_MOB_HEALTH_BOOST_UUID, "Player 4 Up", 3.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final AttributeModifier ZA_HEALTH_BOOST_THREE = new AttributeModifier(ZA_MULTIPLAYER_MOB_HEALTH_BOOST_UUID, "Player 3 Up", 2.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final AttributeModifier ZA_HEALTH_BOOST_TWO = new AttributeModifier(ZA_MULTIPLAYER_MOB_HEALTH_BOOST_UUID, "Player 2 Up", 1.0, AttributeModifier.Operation.MULTIPLY_TOTAL);
}
