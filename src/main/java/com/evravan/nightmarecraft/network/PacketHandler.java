/*
 * Sets up the single network channel for the mod and gives every packet class its message index on
 * it. A packet class is registered through one of two reg overloads, each building an encoder, a
 * decoder that makes a fresh instance and fills it from the buffer, and a handler.
 * registerMessages calls the SimplePacket overload once per class in a fixed order, and each call
 * takes the next value of the shared NEXT_INDEX counter. That order is what ties an index to a
 * class, so both sides of a connection must run the same list in the same order for an index sent
 * by one side to decode as the same class on the other.
 */
package com.evravan.nightmarecraft.network;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.deathmatch.network.DMChestActionPacket;
import com.evravan.nightmarecraft.deathmatch.network.DMChestTierUpdatePacket;
import com.evravan.nightmarecraft.items.firearms.network.PacketAim;
import com.evravan.nightmarecraft.items.firearms.network.PacketFiring;
import com.evravan.nightmarecraft.items.firearms.network.PacketFlashlight;
import com.evravan.nightmarecraft.items.firearms.network.PacketGunMeleeAnimation;
import com.evravan.nightmarecraft.items.firearms.network.PacketReload;
import com.evravan.nightmarecraft.items.firearms.network.PacketShoot;
import com.evravan.nightmarecraft.network.client.FirearmPropertiesVariantPacket;
import com.evravan.nightmarecraft.network.client.OpenDialogueChoiceGuiPacket;
import com.evravan.nightmarecraft.network.client.S2CAttachEntityToEntityPacket;
import com.evravan.nightmarecraft.network.client.S2CCameraPanPacket;
import com.evravan.nightmarecraft.network.client.S2CClearChatPacket;
import com.evravan.nightmarecraft.network.client.S2CDialoguePacket;
import com.evravan.nightmarecraft.network.client.S2CFreezePlayerPacket;
import com.evravan.nightmarecraft.network.client.S2CGenericBooleanPacket;
import com.evravan.nightmarecraft.network.client.S2CGenericPacket;
import com.evravan.nightmarecraft.network.client.S2CHomeTpPackage;
import com.evravan.nightmarecraft.network.client.S2CMissionPacket;
import com.evravan.nightmarecraft.network.client.S2CNMCMessagePacket;
import com.evravan.nightmarecraft.network.client.S2CNMCPlayVideoPacket;
import com.evravan.nightmarecraft.network.client.S2COpenDMConnectGUIPacket;
import com.evravan.nightmarecraft.network.client.S2CPlayStoppableSound;
import com.evravan.nightmarecraft.network.client.S2CPlayVoiceOverPacket;
import com.evravan.nightmarecraft.network.client.S2CRefreshVendorScreenPacket;
import com.evravan.nightmarecraft.network.client.S2CReloadRenderers;
import com.evravan.nightmarecraft.network.client.S2CScreenPulseOverlayPacket;
import com.evravan.nightmarecraft.network.client.S2CSetEntityBooleanPacket;
import com.evravan.nightmarecraft.network.client.S2CSetMusicPacket;
import com.evravan.nightmarecraft.network.client.S2CShakePacket;
import com.evravan.nightmarecraft.network.client.S2CStopStoppableSound;
import com.evravan.nightmarecraft.network.client.S2CSyncCapPacket;
import com.evravan.nightmarecraft.network.client.S2CSyncProxyEntityPacket;
import com.evravan.nightmarecraft.network.client.S2CTempSoundReductionPacket;
import com.evravan.nightmarecraft.network.client.S2CTimedFadeOverlay;
import com.evravan.nightmarecraft.network.client.S2CTimedTextOverlay;
import com.evravan.nightmarecraft.network.client.S2CUnloadShaderPacket;
import com.evravan.nightmarecraft.network.client.S2CUpdateEntityPosPacket;
import com.evravan.nightmarecraft.network.client.S2CUpdateHeightmapPacket;
import com.evravan.nightmarecraft.network.client.S2CUpdateNBTPacket;
import com.evravan.nightmarecraft.network.client.SpawnPainterGetSpawnListsResponsePacket;
import com.evravan.nightmarecraft.network.client.UpdateAmmoPacket;
import com.evravan.nightmarecraft.network.client.UpdateCoinsPacket;
import com.evravan.nightmarecraft.network.client.UpdateDeathmatchScoreboardPacket;
import com.evravan.nightmarecraft.network.client.UpdateDeathmatchStartPacket;
import com.evravan.nightmarecraft.network.client.UpdateHolyShieldPacket;
import com.evravan.nightmarecraft.network.client.UpdateInteractionsPacket;
import com.evravan.nightmarecraft.network.client.UpdateSpawnListsPacket;
import com.evravan.nightmarecraft.network.server.ButtonPaquetPacket;
import com.evravan.nightmarecraft.network.server.C2SCastleTpPressedPackage;
import com.evravan.nightmarecraft.network.server.C2SDivineDishATMActionPacket;
import com.evravan.nightmarecraft.network.server.C2SFlyControllingPacket;
import com.evravan.nightmarecraft.network.server.C2SHomeTpPressedPackage;
import com.evravan.nightmarecraft.network.server.C2SNMCMessagePacket;
import com.evravan.nightmarecraft.network.server.C2SRequestTradesPacket;
import com.evravan.nightmarecraft.network.server.DialogueChoiceGuiResponsePacket;
import com.evravan.nightmarecraft.network.server.ExecuteVendorTradePacket;
import com.evravan.nightmarecraft.network.server.PacketLaserParticles;
import com.evravan.nightmarecraft.network.server.S2CDivineDishATMPaquet;
import com.evravan.nightmarecraft.network.server.SpawnPainterGetSpawnListsPacket;
import com.evravan.nightmarecraft.network.server.SpawnPainterSetModePacket;
import com.evravan.nightmarecraft.network.server.SpawnPainterSetSpawnListPacket;
import com.evravan.nightmarecraft.network.server.ToggleEnhancementActivePacket;
import com.evravan.nightmarecraft.network.server.multiblock.MultiblockInventoryPacket;
import com.evravan.nightmarecraft.network.server.multiblock.MultiblockMasterPacket;
import com.evravan.nightmarecraft.network.server.multiblock.cooker.CookerActionPacket;
import com.evravan.nightmarecraft.network.server.multiblock.cooker.CookerKillPacket;
import com.evravan.nightmarecraft.network.server.multiblock.cooker.CookerSpawnerPacket;

import java.io.IOException;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.network.INetHandler;
import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class PacketHandler {

	/**
	 * Both sides report this string when they connect, and both acceptance predicates on the
	 * channel compare against it, so a peer reporting any other version string is refused.
	 */
	private static final String VERSION = "1.0";

	/**
	 * Shared counter handed out as the message index by both reg overloads and then incremented;
	 * it is never reset, so the indices depend only on the order of reg calls.
	 */
	private static int NEXT_INDEX = 0;

	/**
	 * The lambdas are the version supplier, the client-side acceptance test and the server-side
	 * acceptance test, in that order; both tests need an exact match with VERSION.
	 */
	public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(new ResourceLocation("nightmarecraft", "main"), () -> VERSION, v -> VERSION.equals(v), v -> VERSION.equals(v));

	/**
	 * Registers a class that reads and writes itself through its own IPacket methods and takes an
	 * explicit handler. The class must have an accessible no-argument constructor, because the
	 * decoder builds each incoming instance with newInstance before filling it.
	 */
	private static <P extends IPacket<? extends INetHandler>> void reg(Class<P> packetClass, BiConsumer<P, Supplier<NetworkEvent.Context>> consumer) {

		PacketHandler.INSTANCE.registerMessage(PacketHandler.NEXT_INDEX++, packetClass, (packet, buffer) -> {
			try {
				// An IOException from writing is logged with the class name and not rethrown, so
				// whatever was written before the failure is what goes out.
				packet.func_148840_b(buffer);
			} catch (IOException e) {
				NightmareCraft.LOGGER.error("Error writing packet data " + packetClass.getName(), e);
			}
		}, buffer -> {
			// Starts at null so that, if construction fails, the decoder hands null to the channel
			// instead of throwing; if only the read fails, the partly filled instance is returned.
			P packet = null;
			try {
				packet = packetClass.newInstance();
				packet.func_148837_a(buffer);
			} catch (InstantiationException | IllegalAccessException e) {
				NightmareCraft.LOGGER.error("Error instantiating packet " + packetClass.getName(), e);
			} catch (IOException e) {
				NightmareCraft.LOGGER.error("Error handling packet " + packetClass.getName(), e);
			}
			return packet;
		}, consumer);
	}

	/**
	 * Registers a class that implements SimplePacket: encode and consume come straight from the
	 * interface, and the decoder builds an empty instance with newInstance and calls decode on it.
	 * Every packet class shown here keeps a public no-argument constructor for this.
	 */
	private static <T extends SimplePacket> void reg(Class<T> packetClass) {

		PacketHandler.INSTANCE.registerMessage(PacketHandler.NEXT_INDEX++, packetClass, SimplePacket::encode, buffer -> {
			SimplePacket packet = null;
			try {
				packet = packetClass.newInstance();
				packet.decode(buffer);
			} catch (InstantiationException | IllegalAccessException e) {
				NightmareCraft.LOGGER.error("Error instantiating packet " + packetClass.getName(), e);
			}
			// Class.cast accepts null, so a failed construction reaches the handler as null
			// instead of raising a ClassCastException.
			return packetClass.cast(packet);
		}, SimplePacket::consume);
	}

	/**
	 * Runs every reg call in sequence; each call passes one argument, so each resolves to the
	 * SimplePacket overload. On a single call, the first class here gets index 0 and the last gets
	 * 73, since there are 74 calls in total.
	 */
	@SuppressWarnings("CodeBlock2Expr")
	public static void registerMessages() {
		// Adding a class anywhere but the end shifts the index of every class after it, which is
		// harmless only while both sides run the same build.
		reg(C2SRequestTradesPacket.class);
		reg(C2SFlyControllingPacket.class);
		reg(C2SHomeTpPressedPackage.class);
		reg(C2SCastleTpPressedPackage.class);
		reg(UpdateAttackYawPacket.class);
		reg(PacketCoins.class);
		reg(PlayerMotionPacket.class);
		reg(PacketOpenBookScreen.class);
		reg(SpawnPainterSetSpawnListPacket.class);
		reg(SpawnPainterGetSpawnListsPacket.class);
		reg(PacketLaserParticles.class);
		reg(SpawnPainterSetModePacket.class);
		reg(SpawnParticlePacket.class);
		reg(C2SNMCMessagePacket.class);
		reg(ExecuteVendorTradePacket.class);
		reg(DialogueChoiceGuiResponsePacket.class);
		reg(ToggleEnhancementActivePacket.class);
		reg(DMChestActionPacket.class);
		reg(MultiblockMasterPacket.class);
		reg(MultiblockInventoryPacket.class);
		reg(CookerSpawnerPacket.class);
		reg(CookerKillPacket.class);
		reg(CookerActionPacket.class);
		reg(C2SDivineDishATMActionPacket.class);

		reg(ButtonPaquetPacket.class);
		reg(S2CDivineDishATMPaquet.class);

		reg(S2CPlayStoppableSound.class);
		reg(S2CStopStoppableSound.class);

		reg(S2CReloadRenderers.class);
		reg(S2CUnloadShaderPacket.class);
		reg(S2CTimedTextOverlay.class);
		reg(S2CFreezePlayerPacket.class);
        
        reg(PacketShoot.class);
        reg(PacketReload.class);
        reg(PacketAim.class);
        reg(PacketOpenScreen.class);
        reg(PacketGunMeleeAnimation.class);
        reg(PacketFiring.class);
        reg(PacketFlashlight.class);
        reg(UpdateAmmoPacket.class);
		reg(UpdateSpawnListsPacket.class);
		reg(UpdateHolyShieldPacket.class);
		reg(SpawnPainterGetSpawnListsResponsePacket.class);
		reg(S2CSyncProxyEntityPacket.class);
		reg(S2CSyncCapPacket.class);
		reg(S2CUpdateHeightmapPacket.class);
		reg(S2CUpdateNBTPacket.class);

		reg(S2CTimedFadeOverlay.class);
		reg(S2CClearChatPacket.class);
		reg(S2CDialoguePacket.class);
		reg(S2CPlayVoiceOverPacket.class);
		reg(S2CMissionPacket.class);
		reg(S2CHomeTpPackage.class);
		reg(S2CSetEntityBooleanPacket.class);
		reg(S2CNMCMessagePacket.class);
		reg(S2CShakePacket.class);
		reg(UpdateCoinsPacket.class);

		reg(UpdateInteractionsPacket.class);
		reg(S2CRefreshVendorScreenPacket.class);
		reg(S2CAttachEntityToEntityPacket.class);
		reg(OpenDialogueChoiceGuiPacket.class);
		reg(S2CNMCPlayVideoPacket.class);
		reg(S2CGenericPacket.class);
		reg(S2CGenericBooleanPacket.class);
		reg(FirearmPropertiesVariantPacket.class);
		reg(UpdateDeathmatchScoreboardPacket.class);
		reg(UpdateDeathmatchStartPacket.class);
		reg(DMChestTierUpdatePacket.class);
		reg(S2COpenDMConnectGUIPacket.class);

		reg(S2CCameraPanPacket.class);
		reg(S2CTempSoundReductionPacket.class);
		reg(S2CUpdateEntityPosPacket.class);

		reg(S2CScreenPulseOverlayPacket.class);
		// Last registration, so with NEXT_INDEX starting at 0 this class takes index 73.
		reg(S2CSetMusicPacket.class);

	}
}
