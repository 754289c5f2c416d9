/*
 * Runs three steps in one started game. Registered checks two data serializers, the
 * enableUndergroundRegen rule and two trigger ids. Then the player's netherite coins are set to
 * 999 and to 1000 by command, with a check after each. The coin commands act in the game, and the
 * nested Runnables read the result from the first listed player.
 */
package com.evravan.nightmarecraft.advancements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.entities.npc.GuardEntity;
import com.evravan.nightmarecraft.entities.npc.BountyData;
import com.evravan.nightmarecraft.init.ModGameRules;
import com.evravan.nightmarecraft.network.ModDataSerializers;
import com.evravan.nightmarecraft.util.Helpers;

import host.boot.Game;
import io.netty.buffer.Unpooled;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.IDataSerializer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * The mod's data serializers are registered and carry their values over the wire, the enableUndergroundRegen
 * game rule exists (off), and the money trigger grants the cash advancement once a coin total reaches 1000.
 */
class DataSerializersGameRuleTriggersTest {

	@Test
	void serializersGameRuleAndMoneyTrigger() {
		Game game = GameStart.game();
		game.run(Registered.class.getName());
		// The current count is taken from the command's reply by dropping every non-digit, then
		// topped up to 999; a reply of 250, for example, gives 749 more.
		int netherite = Integer.parseInt(game.command("/nightmarecraft coins get netherite").replaceAll("\\D", ""));
		game.command("/nightmarecraft coins give netherite " + (999 - netherite));
		game.run(NoCashYet.class.getName());
		// One more coin moves the total from 999 to 1000, the threshold the cash advancement
		// needs.
		game.command("/nightmarecraft coins give netherite 1");
		game.run(Cash.class.getName());
	}

	static ServerPlayerEntity player() {
		return ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayers().get(0);
	}

	@SuppressWarnings("unchecked")
	static <T> T roundTrip(IDataSerializer<T> serializer, T value) {
		// The serializer is turned into its id and the id back into a serializer; the unchecked
		// cast holds because the next line asserts that the result is the same instance.
		IDataSerializer<T> found = (IDataSerializer<T>) DataSerializers.func_187190_a(DataSerializers.func_187188_b(serializer));
		assertSame(serializer, found, "registered, so the client can look it up by id");
		PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
		// Writing to and reading from the same fresh buffer shows that the value survives the
		// round trip without a client.
		found.func_187160_a(buf, value);
		return found.func_187159_a(buf);
	}

	public static class Registered implements Runnable {
		@Override
		public void run() {
			assertEquals(GuardEntity.Type.HOLY, roundTrip(ModDataSerializers.GUARD_TYPE, GuardEntity.Type.HOLY));
			assertEquals(3, roundTrip(ModDataSerializers.BOUNTY_DATA, new BountyData(3)).getLevel());

			// The rule is read from the player's world and must default to off.
			assertFalse(player().func_71121_q().func_82736_K().func_223586_b(ModGameRules.enableUndergroundRegen));

			assertSame(Triggers.MONEY, CriteriaTriggers.func_192119_a(new ResourceLocation("nightmarecraft", "money")));
			assertSame(Triggers.TRADE_ITEM, CriteriaTriggers.func_192119_a(new ResourceLocation("nightmarecraft", "trade_item")));
		}
	}

	public static class NoCashYet implements Runnable {
		@Override
		public void run() {
			assertEquals(999, CoinCapability.get(player(), CoinCapability.Type.NETHERITE));
			assertFalse(Helpers.hasNMCAdvancement(player(), "money/cash"), "999 is below the 1000 threshold");
		}
	}

	public static class Cash implements Runnable {
		@Override
		public void run() {
			assertTrue(Helpers.hasNMCAdvancement(player(), "money/cash"), "a total of 1000 reaches the threshold");
			// Reaching 1000 must not also grant the next money advancement.
			assertFalse(Helpers.hasNMCAdvancement(player(), "money/millionare"));
		}
	}
}
