/*
 * Applies one of three client actions, sent as two ints (action and index), to the
 * DivineDishATMContainer the sender has open, and only at that container's position. COLLECT
 * credits the tile's stored amount for the chosen acceptable as coins of the matching
 * CoinCapability type, zeroes it and tells the player. INSERT treats index as an item count and
 * feeds that many items from the container's slot 0 into the tile. SELECT first empties slot 0
 * into slots 0 to 35, then fills it with the chosen acceptable's input.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.NightmareCraft;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability;
import com.evravan.nightmarecraft.capabilities.coin_system.CoinCapability.Type;
import com.evravan.nightmarecraft.containers.DivineDishATMContainer;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.tileentities.DivineDishATMTileEntity;
import com.evravan.nightmarecraft.tileentities.DivineDishATMTileEntity.Acceptables;
import com.evravan.nightmarecraft.util.PlayerCakeHelper;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Util;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkEvent;

public class C2SDivineDishATMActionPacket implements SimplePacket {

	/**
	 * Action codes, but consume compares action against the literals 0, 1 and 2, so these values
	 * have to stay equal to those.
	 */
	public static final int INSERT = 0;
	public static final int COLLECT = 1;
	public static final int SELECT = 2;

	private int action = 0;
	/**
	 * For COLLECT and SELECT this is an index into Acceptables, and for INSERT it is the number of
	 * items requested.
	 */
	private int index = 0;

	public C2SDivineDishATMActionPacket() {}

	public C2SDivineDishATMActionPacket(int action, int index) {
		this.action = action;
		this.index = index;
	}

	public void encode(PacketBuffer buffer) {
		buffer.writeInt(this.action);
		buffer.writeInt(this.index);
	}

	public void decode(PacketBuffer buffer) {
		this.action = buffer.readInt();
		this.index = buffer.readInt();
	}

	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayerEntity sender = ctx.get().getSender();
			if (sender != null && sender.field_71070_bA instanceof DivineDishATMContainer) {
				DivineDishATMContainer container = (DivineDishATMContainer) sender.field_71070_bA;
				BlockPos pos = container.pos;

				ServerWorld world = sender.func_71121_q();

				if (this.action == 1) {
					TileEntity te = world.func_175625_s(pos);

					if (te instanceof DivineDishATMTileEntity)
						try {
							// An unknown index or an output without a coin type gives empty
							// Optionals, and then nothing happens. A missing map entry throws when
							// unboxed to int, and that exception is logged by the catch below.
							Acceptables.fromIndex(this.index).ifPresent(acceptable -> Type.fromItem(acceptable.getOutput()).ifPresent(type -> {
								Map<Acceptables, Integer> acceptables = ((DivineDishATMTileEntity)te).getAcceptables();
								int count = acceptables.get(acceptable);

								CoinCapability.add(sender, type, count);

								// Zeroing after the credit means a second collect right after the
								// first gives 0 coins.
								acceptables.put(acceptable, 0);
								sender.func_145747_a(
									new StringTextComponent("Collected " + count + " " + acceptable.getOutput().func_200296_o().getString() + "(s)")
										.func_240699_a_(acceptable.getColour()), Util.field_240973_b_);
							}));
						} catch (Exception e) {
							NightmareCraft.LOGGER.error("Invalid Access from player " + sender);
						}
				} else if (this.action == 0) {
					TileEntity te = world.func_175625_s(pos);
					if (!(te instanceof DivineDishATMTileEntity))
						return;

					DivineDishATMTileEntity atm = (DivineDishATMTileEntity)te;
					// AtomicInteger lets the lambda below lower the count, which a captured plain
					// local cannot be.
					AtomicInteger count = new AtomicInteger(index);
					if (count.get() <= 0)
						return;

					try {
						ItemStack stack = container.handler.getStackInSlot(0);
						Acceptables.fromInput(stack.func_77973_b()).ifPresent(acceptable -> {
							// The player's supremacy has to be at least the acceptable's,
							// otherwise nothing moves.
							if (PlayerCakeHelper.getSupremacySideSafe(sender) >= acceptable.getSupremacy()) {
								// Capped by the slot's size. For example, asking for 10 with 4
								// items in the slot feeds 4, and the tile is offered 4 *
								// getOutputCount.
								count.set(Math.min(stack.func_190916_E(), count.get()));

								// The slot shrinks only when add accepts the amount, so a refused
								// add leaves the items in place.
								if (atm.add(acceptable, count.get() * acceptable.getOutputCount()))
									stack.func_190918_g(count.get());
							}
						});
					} catch (Exception e) {
						NightmareCraft.LOGGER.error("Invalid Access from player " + sender);
					}
				} else if (this.action == 2) {
					Acceptables.fromIndex(index).ifPresent(acceptable -> {
						ItemStack stack = container.handler.getStackInSlot(0);
						if (!stack.func_190926_b()) {
							// Merges the slot's stack into container slots 0 to 35, searching from
							// the end. If nothing can move it stops; a partly moved stack is
							// written back smaller.
							if (!container.func_75135_a(stack, 0, 36, true))
								return;
							container.handler.setStackInSlot(0, stack);
						}

						// New input stacks are added only when slot 0 ended up empty, so a
						// leftover stack is never mixed with the chosen one.
						if (container.handler.getStackInSlot(0).func_190926_b())
							container.addStacks(acceptable.getInput());
					});
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}
}
