package com.evravan.nightmarecraft;

import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.client.gui.screen.inventory.BuyStationScreen;
import com.evravan.nightmarecraft.client.hud.CoinsOverlay;
import com.evravan.nightmarecraft.client.renderer.block.BuyStationRenderer;
import com.evravan.nightmarecraft.commands.NMCZACommand;
import com.evravan.nightmarecraft.datagen.NMCZADataGenerators;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.gun.BulletFilledShotgun;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem.Properties.DualWieldType;
import com.evravan.nightmarecraft.items.firearms.gun.FlamethrowerItem;
import com.evravan.nightmarecraft.items.firearms.gun.Minigun;
import com.evravan.nightmarecraft.items.firearms.gun.RocketLauncherItem;
import com.evravan.nightmarecraft.items.firearms.gun.Shotgun;
import com.evravan.nightmarecraft.items.firearms.misc.FirearmConfig;
import com.evravan.nightmarecraft.nmc_za.NMCZABlocks;
import com.evravan.nightmarecraft.nmc_za.NMCZAClientEventHandler;
import com.evravan.nightmarecraft.nmc_za.NMCZAContainerTypes;
import com.evravan.nightmarecraft.nmc_za.NMCZAEventHandler;
import com.evravan.nightmarecraft.nmc_za.NMCZAItems;
import com.evravan.nightmarecraft.nmc_za.NMCZATileEntityTypes;

import net.minecraft.block.Block;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Mod proxy that layers this mode's registrations, setup steps and commands on top of CommonProxy,
 * always calling the base version first.
 */
public class NMCZAProxy extends CommonProxy {
	public final static double MOB_AGGRO_RANGE = 120D;

	public NMCZAProxy() {
		super();
	}

	@Override
	public void init() {
		// The base registrations must come first; everything below only adds to them.
		super.init();

		// Registry events and data generation go on the mod bus. Gameplay event handlers go on the
		// Forge bus. Putting a listener on the wrong bus means it never fires.
		final IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		final IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;

		// Register object registries
		modEventBus.addGenericListener(Block.class, NMCZABlocks::register);
		// Two listeners share the Item registry event. Forge fires the Block registry before the
		// Item registry, so the blocks already exist when their block items are built.
		modEventBus.addGenericListener(Item.class, NMCZAItems::register);
		modEventBus.addGenericListener(Item.class, NMCZABlocks::registerBlockItems);
		modEventBus.addGenericListener(TileEntityType.class, NMCZATileEntityTypes::register);
		// Registering a class rather than an instance subscribes only its static event methods.
		modEventBus.register(NMCZADataGenerators.class);
		modEventBus.addGenericListener(ContainerType.class, NMCZAContainerTypes::registerContainers);

		// Static handlers only, as with the data generator class above.
		forgeEventBus.register(NMCZAEventHandler.class);

		// Only the physical client registers the overlay, so a dedicated server never registers
		// the HUD class.
		if (FMLEnvironment.dist == Dist.CLIENT) {
			forgeEventBus.register(CoinsOverlay.class);
		}
	}

	@Override
	protected void commonSetup(FMLCommonSetupEvent event) {
		super.commonSetup(event);

		// Runs after the base capabilities are registered during common setup.
		ModCapabilities.regNMCZA();
	}

	@Override
	protected void clientSetup(FMLClientSetupEvent event) {
		super.clientSetup(event);

		final IEventBus forgeEventBus = MinecraftForge.EVENT_BUS;

		// Client setup runs only on the physical client, so this handler is never registered on a
		// dedicated server.
		forgeEventBus.register(NMCZAClientEventHandler.class);

		// BUY_STATION must already be set by the tile entity registry event above, which Forge
		// fires before client setup.
		ClientRegistry.bindTileEntityRenderer(NMCZATileEntityTypes.BUY_STATION, BuyStationRenderer::new);

		// Pairs the buy station container type with the BuyStationScreen constructor. The
		// container type comes from the ContainerType registry listener in init.
		ScreenManager.func_216911_a(NMCZAContainerTypes.BUY_STATION_CONTAINER_TYPE, BuyStationScreen::new);
	}

	@Override
	protected void registerCommands(RegisterCommandsEvent event) {
		super.registerCommands(event);

		// The instance is not kept; it is constructed only for what it does with the dispatcher.
		new NMCZACommand(event.getDispatcher());
	}

	/**
	 * Only assigns the ModItems fields and registers nothing itself. Config-backed stats are
	 * passed as suppliers, so FirearmConfig is read when a stat is asked for, not while this
	 * method runs. Literal stats are fixed.
	 */
	public static void setupNMCZAGuns() {
		// Firearms
		ModItems.AK47 = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.AK47_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.AK47_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.AK47_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.AK47_RANGE.get().intValue())
				.fireRate(2f)
				.maxAmmo(30)
				.reloadTime(30)
				.movementSpeedReduction(.01f)
				.meleeDamage(6f)
				.ammoType(AmmoType.ASSAULT_RIFLE));

		ModItems.M4A1 = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.M4A1_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.M4A1_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.M4A1_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.M4A1_RANGE.get().intValue())
				.fireRate(1.5f)
				.maxAmmo(30)
				.reloadTime(29)
				.movementSpeedReduction(0.01f)
				.meleeDamage(7f)
				.ammoType(AmmoType.ASSAULT_RIFLE));

		ModItems.FAMAS = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.FAMAS_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.FAMAS_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.FAMAS_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.FAMAS_RANGE.get().intValue())
				.fireRate(1.0f)
				.maxAmmo(25)
				.reloadTime(33)
				.movementSpeedReduction(0.015f)
				.meleeDamage(50f)
				.ammoType(AmmoType.ASSAULT_RIFLE));

		// 6 * 5 = 30, the same reload time as the AK47. All four pistols use it.
		ModItems.GLOCK = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.GLOCK_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.GLOCK_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.GLOCK_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.GLOCK_RANGE.get().intValue())
				.fireRate(2.0f)
				.maxAmmo(17)
				.reloadTime(6 * 5)
				.movementSpeedReduction(0.0075f)
				.meleeDamage(3.5f)
				.ammoType(AmmoType.PISTOL)
				.dualWield(DualWieldType.PISTOL)
				.manual());

		ModItems.ENFORCER = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.ENFORCER_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.ENFORCER_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.ENFORCER_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.ENFORCER_RANGE.get().intValue())
				.fireRate(2.0f)
				.maxAmmo(8)
				.reloadTime(6 * 5)
				.movementSpeedReduction(0.0075f)
				.meleeDamage(50f)
				.ammoType(AmmoType.PISTOL)
				.dualWield(DualWieldType.PISTOL)
				.manual());

		ModItems.DEAGLE = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.DEAGLE_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.DEAGLE_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.DEAGLE_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.DEAGLE_RANGE.get().intValue())
				.fireRate(2.0f)
				.maxAmmo(9)
				.reloadTime(6 * 5)
				.movementSpeedReduction(0.00775f)
				.meleeDamage(3.5f)
				.ammoType(AmmoType.PISTOL)
				.dualWield(DualWieldType.PISTOL)
				.manual());

		ModItems.SIX_SHOOTER = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.SIX_SHOOTER_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.SIX_SHOOTER_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.SIX_SHOOTER_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.SIX_SHOOTER_RANGE.get().intValue())
				.fireRate(2.0f)
				.maxAmmo(6)
				.reloadTime(6 * 5)
				.movementSpeedReduction(0.008f)
				.meleeDamage(3.5f)
				.ammoType(AmmoType.PISTOL)
				.dualWield(DualWieldType.PISTOL)
				.manual());

		// The rocket item is passed as a supplier, so ModItems.RPG_7_ROCKET is read when needed
		// rather than now. The last argument is 1 * 8 = 8. Ammo type is EMPTY here, as for the
		// other weapons that take an item supplier.
		ModItems.RPG_7 = new RocketLauncherItem(
				new FirearmItem.Properties()
						.distance(150)
						.fireRate(50)
						.reloadTime(50)
						.ammoType(AmmoType.EMPTY)
						.manual(),
				() -> ModItems.RPG_7_ROCKET, ModEntityTypes.RPG_7_ROCKET, 1 * 8);

		// Same shape as the RPG-7, but with a longer distance, and the last argument is 2 * 8 =
		// 16.
		ModItems.FGM_148_JAVELIN = new RocketLauncherItem(
				new FirearmItem.Properties()
						.distance(200)
						.reloadTime(50)
						.fireRate(50)
						.ammoType(AmmoType.EMPTY)
						.manual(),
				() -> ModItems.FGM_148_JAVELIN_ROCKET, ModEntityTypes.FGM_148_JAVELIN_ROCKET, 2 * 8);

		ModItems.P90 = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.P90_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.P90_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.P90_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.P90_RANGE.get().intValue())
				.fireRate(1.0f)
				.maxAmmo(45)
				.reloadTime(30)
				.movementSpeedReduction(0.009f)
				.meleeDamage(50f)
				.ammoType(AmmoType.SMG)
				.dualWield(DualWieldType.SMG));

		ModItems.MP5 = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.MP5_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.MP5_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.MP5_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.MP5_RANGE.get().intValue())
				.fireRate(1.5f)
				.maxAmmo(45)
				.reloadTime(25)
				.movementSpeedReduction(0.01f)
				.meleeDamage(4f)
				.ammoType(AmmoType.SMG)
				.dualWield(DualWieldType.SMG));

		ModItems.UZI = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.UZI_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.UZI_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.UZI_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.UZI_RANGE.get().intValue())
				.fireRate(0.75f)
				.maxAmmo(60)
				.reloadTime(25)
				.movementSpeedReduction(0.0085f)
				.meleeDamage(4f)
				.ammoType(AmmoType.SMG)
				.dualWield(DualWieldType.SMG));

		ModItems.M110 = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.M110_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.M110_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.M110_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.M110_RANGE.get().intValue())
				.fireRate(8f)
				.maxAmmo(6)
				.reloadTime(30)
				.movementSpeedReduction(0.015f)
				.meleeDamage(7f)
				.ammoType(AmmoType.SNIPER));

		ModItems.MODEL95 = new FirearmItem(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.MODEL95_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.MODEL95_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.MODEL95_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.MODEL95_RANGE.get().intValue())
				.fireRate(20f)
				.maxAmmo(1)
				.reloadTime(20)
				.movementSpeedReduction(0.02f)
				.meleeDamage(7f)
				.ammoType(AmmoType.SNIPER));

		// maxAmmo is 256 * 5 = 1280 with a fireRate of 0. The magazine item is read through a
		// supplier, like the rocket items.
		ModItems.MINIGUN = new Minigun(
				new FirearmItem.Properties()
						.inaccuracy(() -> FirearmConfig.MINIGUN_INACCURACY.get().floatValue())
						.recoil(() -> FirearmConfig.MINIGUN_RECOIL.get().floatValue())
						.damage(() -> FirearmConfig.MINIGUN_DAMAGE.get().floatValue())
						.distance(() -> FirearmConfig.MINIGUN_RANGE.get().intValue())
						.fireRate(0.0f)
						.maxAmmo(256 * 5)
						.reloadTime(60)
						.movementSpeedReduction(0.0225f)
						.ammoType(AmmoType.EMPTY),
				() -> ModItems.MINIGUN_MAGAZINE);

		// The trailing 7 * 2 = 14 is the same for all four shotguns. The double barrel's maxAmmo
		// of 2 is the smallest shotgun capacity.
		ModItems.DOUBLE_BARREL = new Shotgun(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.DOUBLE_BARREL_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.DOUBLE_BARREL_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.DOUBLE_BARREL_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.DOUBLE_BARREL_RANGE.get().intValue())
				.fireRate(3.0f)
				.maxAmmo(2)
				.reloadTime(6 * 5)
				.movementSpeedReduction(0.012f)
				.meleeDamage(6f)
				.ammoType(AmmoType.SHOTGUN)
				.twoHanded()
				.manual(), 7 * 2);

		// Same stats layout and trailing 14 as the double barrel, but built as BulletFilledShotgun
		// instead of Shotgun.
		ModItems.REMINGTON = new BulletFilledShotgun(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.REMINGTON_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.REMINGTON_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.REMINGTON_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.REMINGTON_RANGE.get().intValue())
				.fireRate(7f)
				.maxAmmo(8)
				.reloadTime(20)
				.movementSpeedReduction(0.013f)
				.meleeDamage(50f)
				.ammoType(AmmoType.SHOTGUN)
				.twoHanded()
				.manual(), 7 * 2);

		ModItems.BENELLI_M4 = new BulletFilledShotgun(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.BENELLI_M4_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.BENELLI_M4_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.BENELLI_M4_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.BENELLI_M4_RANGE.get().intValue())
				.fireRate(6f)
				.maxAmmo(8)
				.reloadTime(20)
				.movementSpeedReduction(0.0125f)
				.meleeDamage(6f)
				.ammoType(AmmoType.SHOTGUN)
				.twoHanded()
				.manual(), 7 * 2);

		ModItems.LORD_OF_LIGHT = new Shotgun(new FirearmItem.Properties()
				.inaccuracy(() -> FirearmConfig.LORD_OF_LIGHT_INACCURACY.get().floatValue())
				.recoil(() -> FirearmConfig.LORD_OF_LIGHT_RECOIL.get().floatValue())
				.damage(() -> FirearmConfig.LORD_OF_LIGHT_DAMAGE.get().floatValue())
				.distance(() -> FirearmConfig.LORD_OF_LIGHT_RANGE.get().intValue())
				.fireRate(7f)
				.maxAmmo(12)
				.reloadTime(35)
				.movementSpeedReduction(0.013f)
				.meleeDamage(6f)
				.ammoType(AmmoType.SHOTGUN)
				.twoHanded()
				.manual(), 7 * 2);

		// Damage, distance and inaccuracy are literals here, so FirearmConfig has no effect on
		// this weapon. Fuel comes from the tank item through a supplier, and melee is turned off.
		ModItems.FLAMETHROWER = new FlamethrowerItem(new FirearmItem.Properties()
				.damage(12f)
				.distance(60)
				.cantAim()
				.inaccuracy(0.001f)
				.recoil(0)
				.fireRate(1f)
				.maxAmmo(100)
				.reloadTime(60)
				.movementSpeedReduction(0.015f)
				.ammoType(AmmoType.EMPTY)
				.cannotMelee(), () -> ModItems.FLAMETHROWER_TANK);
	}
}
