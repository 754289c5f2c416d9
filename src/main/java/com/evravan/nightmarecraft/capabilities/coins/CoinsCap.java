/*
 * Static helpers that look up a player's ICoins capability through CoinsProvider.COINS_CAPABILITY.
 * Each change is followed by syncToClient, which sends a PacketCoins with the current total. When
 * the capability is absent, the result is 0, and the sync still runs.
 */
package com.evravan.nightmarecraft.capabilities.coins;

import com.evravan.nightmarecraft.network.PacketCoins;
import com.evravan.nightmarecraft.network.PacketHandler;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Direction;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fml.network.PacketDistributor;

public class CoinsCap
{
	/**
	 * A null side is passed to every capability lookup.
	 */
	public static final Direction DEFAULT_FACING = null;
	
	private CoinsCap() { }

	public static LazyOptional<ICoins> getPlayerCoins(PlayerEntity player)
	{
		return player.getCapability(CoinsProvider.COINS_CAPABILITY, DEFAULT_FACING);
	}
	
	public static int addOneCoin(PlayerEntity player)
	{
		// The result is whatever addOneCoin returns, or 0 if the capability is absent.
		int result = getPlayerCoins(player).map(iCoins -> iCoins.addOneCoin()).orElse(0);
		
		syncToClient(player);
		
		return result;
	}
	
	public static int removeOneCoin(PlayerEntity player)
	{
		int result = getPlayerCoins(player).map(iCoins -> iCoins.removeOneCoin()).orElse(0);
		
		syncToClient(player);
		
		return result;
	}
	
	public static int addCoins(PlayerEntity player, int quantity)
	{
		int result = getPlayerCoins(player).map(iCoins -> iCoins.addSpecificCoins(quantity)).orElse(0);
		
		syncToClient(player);
		
		return result;
	}
	
	public static int removeCoins(PlayerEntity player, int quantity)
	{
		int result = getPlayerCoins(player).map(iCoins -> iCoins.removeSpecificCoins(quantity)).orElse(0);
		
		syncToClient(player);
		
		return result;
	}
	
	public static int getCoins(PlayerEntity player)
	{
		// A null player gives 0 here, which makes syncToClient's total lookup safe.
		if (player != null)
		{
			return getPlayerCoins(player).map(iCoins -> iCoins.getCoins()).orElse(0);
		}
		else
		{
			return 0;
		}
	}
	
	public static void setCoins(PlayerEntity player, int quantity)
	{
		getPlayerCoins(player).ifPresent(iCoins -> iCoins.setCoins(quantity));
		
		syncToClient(player);
	}
	
	public static void syncToClient(PlayerEntity player)
	{
		// Only server players are sent the packet; on a client player this does nothing.
		if(player instanceof ServerPlayerEntity)
		{
			PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) player), new PacketCoins(player.func_110124_au(), getCoins(player)));
		}
	}
	
	
}
