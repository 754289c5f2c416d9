/*
 * Lets a rider steer a flying mount. The client sends one FlyAction, written as its enum ordinal.
 * The server applies it with act to the entity the sender rides, provided that entity implements
 * IFlyControllable, is tamed and saddled, and both it and the player are alive.
 */
package com.evravan.nightmarecraft.network.server;

import com.evravan.nightmarecraft.network.SimplePacket;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class C2SFlyControllingPacket implements SimplePacket {

	public enum FlyAction {
		LAUNCH, UP, DOWN;
	}

	private FlyAction action;

	public C2SFlyControllingPacket() {}

	public C2SFlyControllingPacket(FlyAction action) {
		this.action = action;
	}


	@Override
	public void encode(PacketBuffer buf) {
		buf.func_179249_a(this.action);
	}

	@Override
	public void decode(PacketBuffer buf) {
		this.action = buf.func_179257_a(FlyAction.class);
	}


	@Override
	public void consume(Supplier<NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			ServerPlayerEntity player = ctx.get().getSender();
			if (player == null)
				return;

			Entity ride = player.func_184187_bx();

			// canControl runs first, so a null ride or an entity without the interface fails
			// before the cast.
			if (IFlyControllable.canControl(ride) && ride.func_70089_S() && player.func_70089_S() && ((IFlyControllable)ride).isEntityTamed())
				act((IFlyControllable)ride, action);
		});

		ctx.get().setPacketHandled(true);
	}

	/**
	 * LAUNCH turns flying on and sets vertical motion 2. UP sets 2 only while already flying, so
	 * it cannot start flight. DOWN sets -2 whether flying or not.
	 */
	public static FlyAction act(IFlyControllable ride, FlyAction action) {
		switch (action) {
			case LAUNCH:
				ride.setEntityFlying(true);
				ride.setVerticalMotion(2);
				break;
			case UP:
				if (ride.isEntityFlying())
					ride.setVerticalMotion(2);
				break;
			case DOWN:
				ride.setVerticalMotion(-2);
				break;
		}

		return action;
	}

	public static interface IFlyControllable {
		/**
		 * Gives false for null or for an entity without the interface; otherwise the default
		 * requires the entity to be both tamed and saddled.
		 */
		public static boolean canControl(Entity entity) {
			return entity instanceof IFlyControllable && ((IFlyControllable)entity).canControl();
		}

		public default boolean canControl() {
			return isEntityTamed() && isEntitySaddled();
		}

		public boolean isEntityFlying();

		public boolean isEntityTamed();

		public boolean isEntitySaddled();

		public void setEntityFlying(boolean flag);

		public void setVerticalMotion(float motion);
	}
}
