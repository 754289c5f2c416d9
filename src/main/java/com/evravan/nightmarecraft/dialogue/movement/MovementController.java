/*
 * Freezes or unfreezes a player's movement and looking separately, routing the request by side.
 * When isRemote is true the state goes straight to ClientHelper; otherwise an
 * S2CFreezePlayerPacket is sent to that player. The collection overload repeats this for each
 * player.
 */
package com.evravan.nightmarecraft.dialogue.movement;

import com.evravan.nightmarecraft.network.client.S2CFreezePlayerPacket;
import com.evravan.nightmarecraft.util.ClientHelper;
import com.evravan.nightmarecraft.util.PacketUtil;

import java.util.Collection;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class MovementController
{

    public static void setPlayerFrozen(PlayerEntity player, boolean freezeMoveState, boolean freezeLookState)
    {
        boolean isRemote = player.field_70170_p.func_201670_d();

        if (isRemote)
        {
            ClientHelper.setPlayerFrozen(freezeMoveState, freezeLookState);
        }
        else
        {
            // The cast means a caller whose isRemote is false must pass a ServerPlayerEntity, or a
            // ClassCastException follows.
            syncToPlayer((ServerPlayerEntity)player, freezeMoveState, freezeLookState);
        }
    }

    public static void setPlayerFrozen(Collection<ServerPlayerEntity> players, boolean freezeMoveState, boolean freezeLookState)
    {
        for(ServerPlayerEntity player : players)
        {
            setPlayerFrozen(player, freezeMoveState, freezeLookState);
        }
    }

    public static void syncToPlayer(ServerPlayerEntity player, boolean freezeMoveState, boolean freezeLookState)
    {
        PacketUtil.sendToClient(player, new S2CFreezePlayerPacket(freezeMoveState, freezeLookState));
    }
 
    public static void tick() {
    }

}
