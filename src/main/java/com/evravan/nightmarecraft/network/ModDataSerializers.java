/*
 * Defines custom serializers for synced entity data and registers them through init. BOUNTY_DATA
 * sends only the bounty level, and GUARD_TYPE uses the generic enum serializer for
 * GuardEntity.Type.
 */
package com.evravan.nightmarecraft.network;

import com.evravan.nightmarecraft.entities.npc.BountyData;
import com.evravan.nightmarecraft.entities.npc.GuardEntity;
import com.evravan.nightmarecraft.util.EnumDataSerializer;

import net.minecraft.network.PacketBuffer;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.IDataSerializer;

public class ModDataSerializers
{
	/**
	 * Bounty data.
	 */
	public static final IDataSerializer<BountyData> BOUNTY_DATA = new IDataSerializer<BountyData>() {
		@Override
		public void func_187160_a(PacketBuffer buf, BountyData value)
		{
			// Writes only the level with func_150787_b; func_187159_a reads it back with
			// func_150792_a, so these two calls must stay paired.
			buf.func_150787_b(value.getLevel());
		}

		@Override
		public BountyData func_187159_a(PacketBuffer buf)
		{
			return new BountyData(buf.func_150792_a());
		}

		@Override
		public BountyData func_192717_a(BountyData value)
		{
			// Returns the same instance rather than building a new one.
			return value;
		}
	};

	/**
	 * Guard type.
	 */
	public static final IDataSerializer<GuardEntity.Type> GUARD_TYPE = new EnumDataSerializer<>(GuardEntity.Type.class);

	public static void init()
	{
		reg(BOUNTY_DATA);
		reg(GUARD_TYPE);
	}

	private static void reg(IDataSerializer<?> dataSerializer)
	{
		DataSerializers.func_187189_a(dataSerializer);
	}
}
