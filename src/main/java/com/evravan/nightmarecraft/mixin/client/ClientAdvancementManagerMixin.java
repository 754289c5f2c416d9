/*
 * After the client applies an advancement packet, asks StoryTrackerController to update. This
 * happens only when the packet's boolean flag is true, so other packets leave the tracker alone.
 */
package com.evravan.nightmarecraft.mixin.client;

import com.evravan.nightmarecraft.missions.story_tracker.StoryTrackerController;

import net.minecraft.client.multiplayer.ClientAdvancementManager;
import net.minecraft.network.play.server.SAdvancementInfoPacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientAdvancementManager.class)
public class ClientAdvancementManagerMixin {
    /**
     * TAIL places the update after the manager has fully processed the packet, so the tracker sees
     * the new state.
     */
    @Inject(method = "read", at = @At("TAIL"))
    public void onAdvancementPacket(SAdvancementInfoPacket packet, CallbackInfo callbackInfo) {
        if(packet.func_192602_d()) {
            StoryTrackerController.update();
        }
    }
}
