/*
 * Exposes CreeperEntity's explode method to other code as $explode, called through a cast to this
 * interface.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.entity.monster.CreeperEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(CreeperEntity.class)
public interface CreeperEntityAccessor {

    @Invoker("explode")
    void $explode();

}
