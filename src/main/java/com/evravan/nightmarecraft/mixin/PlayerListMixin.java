/*
 * This overrides whether a player profile may send commands. Outside production every profile is
 * allowed. In production, names not in DEV_NAMES (compared lowercased) are refused, while listed
 * names fall through to the normal check.
 */
package com.evravan.nightmarecraft.mixin;

import com.google.common.collect.Sets;
import com.mojang.authlib.GameProfile;

import java.util.Set;

import net.minecraft.server.management.PlayerList;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerList.class)
public abstract class PlayerListMixin {
  private static final Set<String> DEV_NAMES = Sets.newHashSet("dev", "player_alpha", "player_bravo", "player_charlie", "player_delta");

  private static boolean isDev(final GameProfile gameProfile) {
    return !FMLEnvironment.production || DEV_NAMES.contains(gameProfile.getName().toLowerCase());
  }

  @Inject(method = "canSendCommands", at = @At("HEAD"), cancellable = true)
  private void onCanSendCommands(final GameProfile profile, final CallbackInfoReturnable<Boolean> ci) {
    // In production a listed name leaves the callback untouched, so the original method's own rule
    // decides.
    if (!FMLEnvironment.production || !PlayerListMixin.isDev(profile)) {
      ci.setReturnValue(PlayerListMixin.isDev(profile));
    }
  }
}
