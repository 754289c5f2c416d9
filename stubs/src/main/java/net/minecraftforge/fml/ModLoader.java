// Stand-in for Minecraft Forge 1.16.5: ModLoader, the host's part of loading a mod: construct it, fire the registry and lifecycle events on the mod buses.
package net.minecraftforge.fml;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.data.DataGenerator;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.event.lifecycle.GatherDataEvent;
import net.minecraftforge.fml.event.lifecycle.ModLifecycleEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import net.minecraftforge.registries.RegistryManager;

/**
 * Call order for a launcher: FMLEnvironment.dist / FMLPaths.setGameDir, then constructMod, fireRegistryEvents,
 * fireEntityAttributeCreation, fireCommonSetup, then fireClientSetup or fireDedicatedServerSetup (or fireGatherData
 * in a data run); server events go through ServerLifecycleHooks.
 */
public final class ModLoader {
	private static final List<ModContainer> MODS = new ArrayList<>();
	private static final List<Class<?>> HOLDER_CLASSES = new ArrayList<>();
	private static ModContainer forge;

	/** Vanilla classes whose static initialisers create (and may register) the game's own entries. */
	private static final String[] VANILLA_HOLDERS = { "net.minecraft.block.Blocks", "net.minecraft.item.Items",
			"net.minecraft.fluid.Fluids", "net.minecraft.potion.Effects", "net.minecraft.potion.Potions",
			"net.minecraft.util.SoundEvents", "net.minecraft.enchantment.Enchantments", "net.minecraft.entity.EntityType",
			"net.minecraft.tileentity.TileEntityType", "net.minecraft.inventory.container.ContainerType",
			"net.minecraft.item.crafting.IRecipeSerializer", "net.minecraft.particles.ParticleTypes",
			"net.minecraft.entity.ai.attributes.Attributes", "net.minecraft.world.gen.feature.Feature",
			"net.minecraft.world.gen.surfacebuilders.SurfaceBuilder" };

	private ModLoader() {
	}

	public static List<ModContainer> getMods() {
		return MODS;
	}

	private static synchronized ModContainer forge() {
		if (forge == null) {
			forge = new ModContainer("forge");
			ModLoadingContext.get().setActiveContainer(forge);
			ForgeMod.init(forge.getEventBus());
			CapabilityItemHandler.register();
			// Forge's own Forge-bus handler: the global loot modifiers reload with the server's data.
			MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, AddReloadListenerEvent.class, e -> e.addListener(new LootModifierManager()));
			MODS.add(0, forge);
		}
		return forge;
	}

	/**
	 * Constructs the @Mod class (through its no-argument constructor) as the active mod, then registers every class of
	 * modClasses that carries @Mod.EventBusSubscriber for this mod and this dist on its bus, remembers the
	 * @ObjectHolder classes and @CapabilityInject members, and loads the COMMON (and, on the client, CLIENT) configs from FMLPaths.CONFIGDIR.
	 * modClasses may hold any classes (all of the mod's, say); the rest are ignored. The active mod stays set.
	 */
	public static ModContainer constructMod(Class<?> modClass, Iterable<Class<?>> modClasses) {
		forge();
		Mod mod = modClass.getAnnotation(Mod.class);
		if (mod == null) {
			throw new IllegalArgumentException(modClass + " is not annotated @Mod");
		}
		ModContainer container = new ModContainer(mod.value());
		MODS.add(container);
		ModLoadingContext.get().setActiveContainer(container);
		try {
			container.setMod(modClass.getDeclaredConstructor().newInstance());
		} catch (InvocationTargetException e) {
			throw new RuntimeException("Constructing mod " + mod.value() + " failed", e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Constructing mod " + mod.value() + " failed", e);
		}
		for (Class<?> c : modClasses) {
			Mod.EventBusSubscriber sub;
			try {
				sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			} catch (LinkageError e) {
				continue;
			}
			if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(mod.value())) && Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) {
				sub.bus().bus().get().register(c);
			}
			if (c.isAnnotationPresent(ObjectHolder.class)) {
				HOLDER_CLASSES.add(c);
			}
		}
		CapabilityManager.INSTANCE.scan(modClasses);
		ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());
		if (FMLEnvironment.dist == Dist.CLIENT) {
			ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.CLIENT, FMLPaths.CONFIGDIR.get());
		}
		return container;
	}

	/** Posts event on every mod's event bus (Forge's own first), each with its mod active; then runs enqueued work. */
	public static void postModEvent(Event event) {
		ModContainer before = ModLoadingContext.get().getActiveContainer();
		for (ModContainer c : new ArrayList<>(MODS)) {
			ModLoadingContext.get().setActiveContainer(c);
			c.getEventBus().post(event);
		}
		ModLoadingContext.get().setActiveContainer(before);
		ModLifecycleEvent.runEnqueuedWork();
	}

	/**
	 * Initialises the vanilla holder classes, fires RegistryEvent.NewRegistry, then one RegistryEvent.Register per
	 * registry (blocks, items, then the rest by name, custom registries included), filling each registry's
	 * DeferredRegisters and @ObjectHolder fields.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void fireRegistryEvents() {
		forge();
		ClassLoader loader = MODS.size() > 1 && MODS.get(1).getMod() != null ? MODS.get(1).getMod().getClass().getClassLoader() : ModLoader.class.getClassLoader();
		for (String name : VANILLA_HOLDERS) {
			try {
				Class.forName(name, true, loader);
			} catch (ClassNotFoundException e) {
				// not in the stand-in
			}
		}
		postModEvent(new RegistryEvent.NewRegistry());
		for (IForgeRegistry<?> reg : RegistryManager.inEventOrder()) {
			postModEvent(new RegistryEvent.Register(reg.getRegistryName(), reg));
			applyObjectHolders(reg);
		}
	}

	/** Fires EntityAttributeCreationEvent and puts each map into GlobalEntityTypeAttributes. */
	public static void fireEntityAttributeCreation() {
		Map<EntityType<? extends LivingEntity>, AttributeModifierMap> map = new HashMap<>();
		postModEvent(new EntityAttributeCreationEvent(map));
		for (Map.Entry<EntityType<? extends LivingEntity>, AttributeModifierMap> e : map.entrySet()) {
			GlobalEntityTypeAttributes.put(e.getKey(), e.getValue());
		}
	}

	public static void fireCommonSetup() {
		postModEvent(new FMLCommonSetupEvent());
	}

	public static void fireClientSetup(Supplier<Minecraft> minecraft) {
		postModEvent(new FMLClientSetupEvent(minecraft));
	}

	public static void fireDedicatedServerSetup() {
		postModEvent(new FMLDedicatedServerSetupEvent());
	}

	/** Fires GatherDataEvent; the launcher then runs the generator (its providers write under its output folder). */
	public static void fireGatherData(DataGenerator generator, ExistingFileHelper helper, boolean includeServer, boolean includeClient) {
		postModEvent(new GatherDataEvent(generator, helper, includeServer, includeClient));
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static void applyObjectHolders(IForgeRegistry<?> reg) {
		for (Class<?> c : HOLDER_CLASSES) {
			String namespace = c.getAnnotation(ObjectHolder.class).value();
			for (Field f : c.getDeclaredFields()) {
				int mod = f.getModifiers();
				if (!Modifier.isStatic(mod) || !Modifier.isPublic(mod) || !f.getType().isAssignableFrom(reg.getRegistrySuperType()) && !reg.getRegistrySuperType().isAssignableFrom(f.getType())) {
					continue;
				}
				ObjectHolder own = f.getAnnotation(ObjectHolder.class);
				String name = own != null ? own.value() : f.getName().toLowerCase(Locale.ROOT);
				ResourceLocation key = name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(namespace, name);
				if (!reg.containsKey(key)) {
					continue;
				}
				Object value = ((IForgeRegistry) reg).getValue(key);
				if (f.getType().isInstance(value)) {
					StaticFields.set(f, value);
				}
			}
		}
	}
}
