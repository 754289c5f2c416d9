/*
 * Ties zone gameplay into server events. On each world tick it ticks that world's ZoneManager, and
 * it registers living entities with the manager as they join a zombie-apocalypse map. It attaches
 * the zone capability to living entities, zone key items and zone tile entities, so a zone id can
 * be read from each of them. When a zoned mob dies, it unregisters the mob and drops the mob's
 * stored items. If that death clears the zone, it may award a key carrying the zone id, launch a
 * firework and start the next zone.
 */
package com.evravan.nightmarecraft.game_maker;

import com.evravan.nightmarecraft.game_maker.capabilities.IZoneEntity;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.world.data.MapType;
import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.FireworkRocketEntity;
import net.minecraft.item.DyeColor;
import net.minecraft.item.FireworkRocketItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Holds only static event subscribers; the private constructor keeps it from being instantiated.
 */
public class ZoneHandler {
	private ZoneHandler() {}

	/**
	 * Runs once per world tick, in the END phase only, and only when field_72995_K is false. The
	 * ServerWorld cast relies on that guard. The first call for a world also builds and loads its
	 * ZoneManager.
	 */
	@SubscribeEvent
	public static void onGameTick(final TickEvent.WorldTickEvent evt) {
		if (evt.phase != TickEvent.Phase.END || evt.world.field_72995_K)
			return;
		ZoneManager.getForWorld((ServerWorld) evt.world).tick();
	}

	@SubscribeEvent
	public static void onEntityJoinWorld(final EntityJoinWorldEvent evt) {
		final World world = evt.getWorld();
		// Only ZOMBIE_APOCALYPSE maps register mobs; registerMob ignores entities whose capability
		// has no zone id.
		if (!world.field_72995_K && Helpers.getMapType(world) == MapType.ZOMBIE_APOCALYPSE)
			if (evt.getEntity() instanceof LivingEntity)
				ZoneManager.getForWorld((ServerWorld) world).registerMob(evt.getEntity());
	}

	/**
	 * Every living entity gets the capability, which lets onLivingDeath and registerMob read a
	 * zone id from any mob.
	 */
	@SubscribeEvent
	public static void attachCapToEntity(final AttachCapabilitiesEvent<Entity> evt) {
		if (evt.getObject() instanceof LivingEntity) {
			evt.addCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY_NAME, new ZoneEntityCapability());
			if (evt.getObject() instanceof PlayerEntity) {
			}
		}
	}

	/**
	 * Only ZONE_KEY stacks get the capability, so the key dropped on clearance can be tagged with
	 * the cleared zone's id.
	 */
	@SubscribeEvent
	public static void attachCapToItem(final AttachCapabilitiesEvent<ItemStack> evt) {
		if (evt.getObject().func_77973_b() == ModItems.ZONE_KEY.get())
			evt.addCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY_NAME, new ZoneEntityCapability());
	}

	@SubscribeEvent
	public static void attachCapToTileEntity(final AttachCapabilitiesEvent<TileEntity> evt) {
		if (evt.getObject() instanceof ZoneBaseTileEntity || evt.getObject() instanceof ZoneChestTileEntity)
			evt.addCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY_NAME, new ZoneEntityCapability());
	}

	/**
	 * Player deaths and client-side worlds are ignored. For other deaths, the zone id comes from
	 * the dying entity's capability, and entities without one are skipped.
	 */
	@SubscribeEvent
	public static void onLivingDeath(final LivingDeathEvent evt) {
		if (!evt.getEntityLiving().field_70170_p.field_72995_K && Helpers.getMapType(evt.getEntityLiving().field_70170_p) == MapType.ZOMBIE_APOCALYPSE) {
			if (evt.getEntityLiving() instanceof PlayerEntity)
				return;
			final LazyOptional<IZoneEntity> optCap = evt.getEntity().getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);
			optCap.ifPresent(zoneEntity -> {
				if (zoneEntity.getZoneId() != null && !zoneEntity.getZoneId().isEmpty()) {
					final ZoneManager zoneManager = ZoneManager.getForWorld((ServerWorld) evt.getEntityLiving().field_70170_p);
					zoneManager.removeMob(zoneEntity.getZoneId(), evt.getEntityLiving());
					// Each stored drop is spawned at the entity via func_70099_a with a 0.8
					// offset.
					if (zoneEntity.getDrops() != null && !zoneEntity.getDrops().isEmpty()) {
						zoneEntity.getDrops().forEach(itemStack -> evt.getEntityLiving().func_70099_a(itemStack, 0.8f).func_174873_u());
					}
					// Completion is checked after removeMob, so the mob that just died no longer
					// counts toward the zone.
					if (zoneManager.isZoneComplete(zoneEntity.getZoneId())) {
						final Zone zone = zoneManager.getZone(zoneEntity.getZoneId());
						if (zone != null) {
							if (zone.awardKeyOnClearance()) {
								final ItemStack key = new ItemStack(ModItems.ZONE_KEY.get());
								evt.getEntityLiving().func_70099_a(key, 0.8f).func_174873_u();
								evt.getEntityLiving().func_184185_a(SoundEvents.field_187802_ec, 1.0f, Helpers.getRandomPitch());
								final LazyOptional<IZoneEntity> itemCap = key.getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);
								// The zone id is written to the key stack's capability after the
								// stack is handed to func_70099_a.
								itemCap.ifPresent(itemEntity -> itemEntity.setZoneId(zoneEntity.getZoneId()));
								//shoot firework
								final ItemStack fireworkStar = makeFirework(DyeColor.YELLOW, 1);
								final World world = evt.getEntityLiving().field_70170_p;
								final FireworkRocketEntity firework = new FireworkRocketEntity(world, evt.getEntityLiving().func_226277_ct_(), evt.getEntityLiving().func_226278_cu_(), evt.getEntityLiving().func_226281_cx_(), fireworkStar);
								world.func_217376_c(firework);
								world.func_72960_a(firework, (byte) 17);
								firework.func_70106_y();
							}
							// The next zone is started through Zone.start directly rather than
							// ZoneManager.startZone, so it is not added to startedZones or
							// recorded in ZoneSavedData. getZone also builds a default zone if
							// this id is unknown.
							final List<Block> nextZoneId = zone.triggerZoneOnClearance();
							if (nextZoneId != null && !nextZoneId.isEmpty()) {
								zoneManager.getZone(nextZoneId).start();
							}
						}
					}
				}
			});
		}
	}

	/**
	 * Builds a one-item rocket whose Fireworks tag holds a single BURST explosion in the given
	 * colour. The star stack only serves as a place to build the Explosion tag, which is then
	 * copied into the rocket's Explosions list.
	 */
	private static ItemStack makeFirework(final DyeColor color, final int flightTime) {
		final ItemStack firework = new ItemStack(Items.field_196152_dE, 1);
		final ItemStack star = new ItemStack(Items.field_196153_dF);
		final CompoundNBT starTag = star.func_190925_c("Explosion");
		final List<Integer> colors = Lists.newArrayList();
		colors.add(color.func_196060_f());
		starTag.func_197646_b("Colors", colors);
		starTag.func_74774_a("Type", (byte) FireworkRocketItem.Shape.BURST.func_196071_a());
		final CompoundNBT rocketTag = firework.func_190925_c("Fireworks");
		final ListNBT explosions = new ListNBT();
		// The tag is read back from the star; the null and empty checks mean Explosions is only
		// set when that tag exists.
		final CompoundNBT explosionTag = star.func_179543_a("Explosion");
		if (explosionTag != null)
			explosions.add(explosionTag);
		// flightTime is narrowed to a byte, so values above 127 wrap around.
		rocketTag.func_74774_a("Flight", (byte) flightTime);
		if (!explosions.isEmpty())
			rocketTag.func_218657_a("Explosions", explosions);
		return firework;
	}
}
