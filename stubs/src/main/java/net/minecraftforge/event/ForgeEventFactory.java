// Stand-in for Minecraft Forge 1.16.5: ForgeEventFactory, the host's calls that fire Forge events and return what listeners decided.
package net.minecraftforge.event;

import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Optional;
import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.resources.DataPackRegistries;
import net.minecraft.resources.IFutureReloadListener;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.entity.EntityMobGriefingEvent;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import net.minecraftforge.event.entity.living.EntityTeleportEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingDestroyBlockEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.ArrowNockEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.event.world.SaplingGrowTreeEvent;
import net.minecraftforge.eventbus.api.Event;

public class ForgeEventFactory {
	/** Fires LivingExperienceDropEvent for a dying entity's experience; the (possibly changed) experience, or 0 if it is cancelled. */
	public static int getExperienceDrop(LivingEntity entity, PlayerEntity attackingPlayer, int originalExperience) {
		LivingExperienceDropEvent event = new LivingExperienceDropEvent(entity, attackingPlayer, originalExperience);
		if (MinecraftForge.EVENT_BUS.post(event)) return 0;
		return event.getDroppedExperience();
	}

	/** Fires AttachCapabilitiesEvent for provider; the dispatcher of what was attached, or null if nothing was. */
	public static <T> CapabilityDispatcher gatherCapabilities(Class<? extends T> type, T provider, ICapabilityProvider parent) {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent(type, provider);
		MinecraftForge.EVENT_BUS.post(event);
		List<Runnable> listeners = event.getListeners();
		return event.getCapabilities().size() > 0 || parent != null ? new CapabilityDispatcher(event.getCapabilities(), listeners, parent) : null;
	}

	/** Whether entity may change the world: the event's result, else the mobGriefing game rule. */
	public static boolean getMobGriefingEvent(World world, Entity entity) {
		EntityMobGriefingEvent event = new EntityMobGriefingEvent(entity);
		MinecraftForge.EVENT_BUS.post(event);
		Event.Result result = event.getResult();
		return result == Event.Result.DEFAULT ? world.func_82736_K().func_223586_b(GameRules.field_223599_b) : result == Event.Result.ALLOW;
	}

	/** True if a listener canceled the taming. */
	public static boolean onAnimalTame(AnimalEntity animal, PlayerEntity tamer) {
		return MinecraftForge.EVENT_BUS.post(new AnimalTameEvent(animal, tamer));
	}

	/** The action a listener set, or null to let the bow go on normally. */
	public static ActionResult<ItemStack> onArrowNock(ItemStack item, World world, PlayerEntity player, Hand hand, boolean hasAmmo) {
		ArrowNockEvent event = new ArrowNockEvent(player, item, hand, world, hasAmmo);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return ActionResult.func_226251_d_(item);
		}
		return event.getAction();
	}

	/** The (possibly changed) charge, or -1 if a listener canceled the shot. */
	public static int onArrowLoose(ItemStack stack, World world, PlayerEntity player, int charge, boolean hasAmmo) {
		ArrowLooseEvent event = new ArrowLooseEvent(player, stack, world, charge, hasAmmo);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return -1;
		}
		return event.getCharge();
	}

	/** True if a listener canceled the placement. */
	public static boolean onBlockPlace(Entity entity, BlockSnapshot blockSnapshot, Direction direction) {
		BlockState placedAgainst = blockSnapshot.getWorld().func_180495_p(blockSnapshot.getPos().func_177972_a(direction.func_176734_d()));
		return MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(blockSnapshot, placedAgainst, entity));
	}

	/** True if a listener canceled the strike. */
	public static boolean onEntityStruckByLightning(Entity entity, LightningBoltEntity bolt) {
		return MinecraftForge.EVENT_BUS.post(new EntityStruckByLightningEvent(entity, bolt));
	}

	public static EntityTeleportEvent.TeleportCommand onEntityTeleportCommand(Entity entity, double targetX, double targetY, double targetZ) {
		EntityTeleportEvent.TeleportCommand event = new EntityTeleportEvent.TeleportCommand(entity, targetX, targetY, targetZ);
		MinecraftForge.EVENT_BUS.post(event);
		return event;
	}

	/** True if a listener canceled the explosion. */
	public static boolean onExplosionStart(World world, Explosion explosion) {
		return MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(world, explosion));
	}

	/** Lets listeners remove entries from the explosion's block list and from list (the entities it hits). */
	public static void onExplosionDetonate(World world, Explosion explosion, List<Entity> list, double diameter) {
		MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(world, explosion, explosion.func_180343_e(), list));
	}

	/** The result a listener set, or null for the normal checks. */
	public static PlayerEntity.SleepResult onPlayerSleepInBed(PlayerEntity player, Optional<BlockPos> pos) {
		PlayerSleepInBedEvent event = new PlayerSleepInBedEvent(player, pos);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResultStatus();
	}

	/** False if a listener denied the growth. */
	public static boolean saplingGrowTree(IWorld world, Random rand, BlockPos pos) {
		SaplingGrowTreeEvent event = new SaplingGrowTreeEvent(world, rand, pos);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() != Event.Result.DENY;
	}

	/** The state the fluid places at pos (a listener may change it). */
	public static BlockState fireFluidPlaceBlockEvent(IWorld world, BlockPos pos, BlockPos liquidPos, BlockState state) {
		BlockEvent.FluidPlaceBlockEvent event = new BlockEvent.FluidPlaceBlockEvent(world, pos, liquidPos, state, world.func_180495_p(pos));
		MinecraftForge.EVENT_BUS.post(event);
		return event.getNewState();
	}

	/** False if a listener canceled it. */
	public static boolean onEntityDestroyBlock(LivingEntity entity, BlockPos pos, BlockState state) {
		return !MinecraftForge.EVENT_BUS.post(new LivingDestroyBlockEvent(entity, pos, state));
	}

	/** Fires AddReloadListenerEvent; the listeners added (Forge's loot modifier loader, the mods' ones), to run after the host's own on each (re)load. */
	public static List<IFutureReloadListener> onResourceReload(DataPackRegistries dataPackRegistries) {
		AddReloadListenerEvent event = new AddReloadListenerEvent(dataPackRegistries);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getListeners();
	}

	/** Fires RegisterCommandsEvent with the server's dispatcher. */
	public static void onCommandRegister(CommandDispatcher<CommandSource> dispatcher) {
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}
}
