/*
 * Forge event describing a seagull taking food from another entity: it carries the seagull, the
 * entity that held the food and the food stack, all fixed at construction. Because isCancelable
 * returns true, listeners on the event bus may cancel it.
 */
package com.evravan.nightmarecraft.missions.events;

import com.evravan.nightmarecraft.entities.passive.SeagullEntity;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class SeagullStealFoodEvent extends Event {

    private final SeagullEntity seagull;
    private final Entity previousFoodOwner;
    private final ItemStack food;

    public SeagullStealFoodEvent(SeagullEntity seagull, Entity previousFoodOwner, ItemStack food) {
        this.seagull = seagull;
        this.previousFoodOwner = previousFoodOwner;
        this.food = food;
    }

    public SeagullEntity getSeagull() {
        return seagull;
    }

    public Entity getPreviousFoodOwner() {
        return previousFoodOwner;
    }

    public ItemStack getFood() {
        return food;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
