/*
 * Gives the shopkeep a client-only, player-shaped model. The constructor forwards modelSize and
 * smallArmsIn unchanged to PlayerModel and adds nothing else.
 */
package com.evravan.nightmarecraft.client.model.npc;

import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class ShopkeepModel<T extends LivingEntity> extends PlayerModel<T> {
  public ShopkeepModel(float modelSize, boolean smallArmsIn) {
    super(modelSize, smallArmsIn);
  }
}
