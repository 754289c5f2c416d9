/*
 * Asks the server to run one vendor trade with a multiplier. The trade and the vendor travel as
 * the trade's int id and the vendor's name, and decode looks both up again. On the server thread
 * the trade runs only if all lookups succeeded, the multiplier is positive, the sender's open
 * VendorContainer holds this same VendorData, the vendor lists the trade and canTrade passes.
 * After that execute and onTrade are called, and the sender's client is told to refresh its vendor
 * screen.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.containers.VendorContainer;
import com.evravan.nightmarecraft.network.PacketHandler;
import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.network.client.S2CRefreshVendorScreenPacket;
import com.evravan.nightmarecraft.trade_system.VendorData;
import com.evravan.nightmarecraft.trade_system.trades.AbstractVendorTrade;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class ExecuteVendorTradePacket implements SimplePacket {

	private VendorData data;
	private AbstractVendorTrade trade;
	private int mul;

	public ExecuteVendorTradePacket() {
	}

	public ExecuteVendorTradePacket(VendorData data, AbstractVendorTrade trade) {
		// The multiplier defaults to 1.
		this(data, trade, 1);
	}

	public ExecuteVendorTradePacket(VendorData data, AbstractVendorTrade trade, int mul) {
		this.data = data;
		this.trade = trade;
		this.mul = mul;
	}

	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayerEntity player = ctx.get().getSender();
			// Catches decode lookups that gave null and multipliers below 1 before any other
			// check.
			if (player == null || trade == null || data == null || mul <= 0)
				return;
			// Only an affordable trade of the vendor whose menu the player has open.
			if (!(player.field_71070_bA instanceof VendorContainer) || ((VendorContainer) player.field_71070_bA).data != data
					|| data.items.values().stream().noneMatch(items -> items.contains(trade))
					|| !trade.canTrade(player, mul).result)
				return;

			// execute gets the same multiplier that canTrade just approved, and onTrade runs only
			// after the trade itself.
			trade.execute(player, mul);
			data.onTrade(player, trade);
			PacketHandler.INSTANCE.send(PacketDistributor.PLAYER.with(() -> {
				return ctx.get().getSender();
			}), new S2CRefreshVendorScreenPacket());
		});
		ctx.get().setPacketHandled(true);
	}

	public void encode(PacketBuffer buffer) {
		// Write order is trade id, vendor name, multiplier, and decode reads them in that same
		// order.
		buffer.writeInt(this.trade.getId());
		buffer.func_180714_a(this.data.getName());
		buffer.writeInt(this.mul);
	}

	public void decode(PacketBuffer buffer) {
		this.trade = AbstractVendorTrade.get(buffer.readInt());
		this.data = VendorData.get(buffer.func_218666_n());
		this.mul = buffer.readInt();
	}
}
