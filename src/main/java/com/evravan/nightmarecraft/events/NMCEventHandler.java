/*
 * Forge event subscribers. Each chunk gets the spawn-lists capability, attacks made with an empty
 * main hand are cancelled, and after a death in a SURVIVAL map the items PersistentData kept are
 * given back to the new player.
 */
package com.evravan.nightmarecraft.events;

import com.evravan.nightmarecraft.capabilities.spawn_lists.SpawnListsCapability;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;
import com.evravan.nightmarecraft.world.data.PersistentData;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class NMCEventHandler {
  @SubscribeEvent
  public static void attachCapToChunk(AttachCapabilitiesEvent<Chunk> event) {
    event.addCapability(
        SpawnListsCapability.RL, SpawnListsCapability.createProvider(event.getObject()));
  }

  @SubscribeEvent
  public static void onDamageEntityByHand(AttackEntityEvent event) {
    PlayerEntity attacker = event.getPlayer();

    // Attacks with an empty main hand are cancelled
    if (attacker.func_184614_ca().func_190926_b()) event.setCanceled(true);
  }

  @SubscribeEvent
  public static void getUndyingLegacyInv(PlayerEvent.Clone e) {
    // Only clones caused by death on SURVIVAL maps restore items. Those are the items
    // MixinEventHandler.setUndyingLegacyInv stored.
    if (e.isWasDeath()
        && Helpers.getMapType(e.getPlayer().field_70170_p) == MapType.SURVIVAL)
      PersistentData.getDefaultInstance()
          .transferPersistentInvToPlayer((ServerPlayerEntity) e.getPlayer());
  }
}
