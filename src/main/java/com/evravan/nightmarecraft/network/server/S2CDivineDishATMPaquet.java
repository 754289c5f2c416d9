/*
 * Copies a DivineDishATMTileEntity's synced int values and its block position from server to
 * client, where they are written back into the tile at that position. The array has one slot per
 * Acceptables constant in both constructors, so encode and decode agree on its length without
 * sending it.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.network.SimplePacket;
import com.evravan.nightmarecraft.tileentities.DivineDishATMTileEntity;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CDivineDishATMPaquet implements SimplePacket
{
	private int[] toSync;
	private BlockPos pos;

	public S2CDivineDishATMPaquet()
	{
		this.toSync = new int[DivineDishATMTileEntity.Acceptables.values().length];
	}

	public S2CDivineDishATMPaquet(DivineDishATMTileEntity tile)
	{
		this.toSync = new int[DivineDishATMTileEntity.Acceptables.values().length];
		this.pos    = tile.func_174877_v();

		// Slot i takes value i from the tile's getToSync() source.
		for (int i = 0; i < toSync.length; i++)
		{
			this.toSync[i] = tile.getToSync().func_221476_a(i);
		}
	}

	@Override
	public void encode(PacketBuffer buf)
	{
		for (int i = 0; i < toSync.length; i++)
		{
			buf.writeInt(this.toSync[i]);
		}

		buf.func_179255_a(pos);
	}

	@Override
	public void decode(PacketBuffer buffer)
	{
		for (int i = 0; i < this.toSync.length; i++)
		{
			this.toSync[i] = buffer.readInt();
		}

		this.pos = buffer.func_179259_c();
	}

	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx)
	{
		ctx.get().enqueueWork(() -> {
			World world = Minecraft.func_71410_x().field_71441_e;
			if (world != null)
			{
				TileEntity te = world.func_175625_s(pos);

				// Nothing happens if the client has no world loaded or the block there is no
				// longer this tile type.
				if (te instanceof DivineDishATMTileEntity)
				{
					// An index with no matching constant falls back to DIVINE_DISH_1.
					for (int i = 0; i < this.toSync.length; i++)
					{
						((DivineDishATMTileEntity) te).setValue(DivineDishATMTileEntity.Acceptables.fromIndex(i).orElse(DivineDishATMTileEntity.Acceptables.DIVINE_DISH_1), this.toSync[i]);
					}
				}
			}
		});
		ctx.get().setPacketHandled(true);
	}
}
