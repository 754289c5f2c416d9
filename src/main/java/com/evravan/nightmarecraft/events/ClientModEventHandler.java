/*
 * Sets up everything the client needs to draw and present the mod: entity renderers, tile-entity
 * renderers, container screens, block render layers, armor models, HUD overlay listeners, item
 * model property getters, block tint handlers, particle factories and extra models. clientSetup is
 * the main path: it first calls registerEntityRenders, then binds tile-entity renderers and screen
 * factories, sets render layers and armor models, adds event-bus listeners, queues the item
 * property getters through enqueueWork, sets rail layers and ends with replaceIsters. colorBlock,
 * onRegisterParticle and onModelRegister carry @SubscribeEvent and each answer their own event. No
 * mutable state is kept here; the static constants ARCHANGLES_MIGHT_ARROW_RL, INJECTED_MODELS and
 * blockingPredicate are set during class initialisation, so they are ready before any static
 * method of the class runs.
 */
package com.evravan.nightmarecraft.events;

import com.evravan.nightmarecraft.blocks.ArcadeMachineBlock;
import com.evravan.nightmarecraft.blocks.DivineDishATMBlock;
import com.evravan.nightmarecraft.blocks.PinballMachineBlock;
import com.evravan.nightmarecraft.client.GooSpriteUploader;
import com.evravan.nightmarecraft.client.gui.screen.CookerScreen;
import com.evravan.nightmarecraft.client.gui.screen.CrafterScreen;
import com.evravan.nightmarecraft.client.gui.screen.TimerScreen;
import com.evravan.nightmarecraft.client.gui.screen.VendorScreen;
import com.evravan.nightmarecraft.client.gui.screen.inventory.DepositBoxScreen;
import com.evravan.nightmarecraft.client.gui.screen.inventory.DivineDishATMScreen;
import com.evravan.nightmarecraft.client.gui.screen.inventory.EnchanterScreen;
import com.evravan.nightmarecraft.client.hud.AmmoOverlay;
import com.evravan.nightmarecraft.client.hud.DeathmatchMiniScoreboardOverlay;
import com.evravan.nightmarecraft.client.hud.DeathmatchScoreboardOverlay;
import com.evravan.nightmarecraft.client.hud.HUDOverlay;
import com.evravan.nightmarecraft.client.hud.RegenerationOverlay;
import com.evravan.nightmarecraft.client.hud.TimedTextOverlay;
import com.evravan.nightmarecraft.client.model.SimpleAnimatedGeoModel;
import com.evravan.nightmarecraft.client.model.armor.FlipperModel;
import com.evravan.nightmarecraft.client.model.armor.FlipperModelInWater;
import com.evravan.nightmarecraft.client.model.armor.HolyArmorModel;
import com.evravan.nightmarecraft.client.model.block.GeoBlockModel;
import com.evravan.nightmarecraft.client.model.block.MechanicalComposterModel;
import com.evravan.nightmarecraft.client.model.item.replacements.ReplacedGeoItemModel;
import com.evravan.nightmarecraft.client.model.item.replacements.ReplacedItemModelAnimations;
import com.evravan.nightmarecraft.client.model.passive.MerPeopleModel;
import com.evravan.nightmarecraft.client.renderer.EnchanterBlockEntityRenderer;
import com.evravan.nightmarecraft.client.renderer.block.AnimalSpawnerRenderer;
import com.evravan.nightmarecraft.client.renderer.block.CampingMattressTier1Renderer;
import com.evravan.nightmarecraft.client.renderer.block.CampingMattressTier2Renderer;
import com.evravan.nightmarecraft.client.renderer.block.DivineDishATMRenderer;
import com.evravan.nightmarecraft.client.renderer.block.DivineDishBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.EMPBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.FallingBombRenderer;
import com.evravan.nightmarecraft.client.renderer.block.FireDragonHeadBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.GeoBlockEntityRenderer;
import com.evravan.nightmarecraft.client.renderer.block.GeoBlockTileEntityRenderer;
import com.evravan.nightmarecraft.client.renderer.block.IceDragonHeadBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.KittenBasketTileRenderer;
import com.evravan.nightmarecraft.client.renderer.block.LargeTrapBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.MechanicalComposterRenderer;
import com.evravan.nightmarecraft.client.renderer.block.MediumTrapBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.MoneyTreeTileEntityRenderer;
import com.evravan.nightmarecraft.client.renderer.block.NeutronBombRenderer;
import com.evravan.nightmarecraft.client.renderer.block.OverflowHopperRender;
import com.evravan.nightmarecraft.client.renderer.block.ProxyMineBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.SandwormHeadBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.SharkLaserHeadBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.SkeletonCyclopsHeadBlueBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.SkeletonCyclopsHeadRedBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.SmallTrapBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.ThunderDragonHeadBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.TimerRender;
import com.evravan.nightmarecraft.client.renderer.block.UltraFireDragonHeadBlockRenderer;
import com.evravan.nightmarecraft.client.renderer.block.multiblock.CookerRenderer;
import com.evravan.nightmarecraft.client.renderer.block.multiblock.CrafterRenderer;
import com.evravan.nightmarecraft.client.renderer.block.multiblock.SorterRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.BaseNCCreatureRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.boss.ZombieBossRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.boss.skeleton.SkeletonAnvilRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.boss.skeleton.SkeletonBossRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.boss.skeleton.SkeletonMinionMaceRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.boss.skeleton.SkeletonMinionScytheRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.AgentRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.AngryHogRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.BigPiranhaRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.BoarRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.BrachiosaurusRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.ChieftanRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.CrocodileRender;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.DarkKnightsRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.DeathKnightsRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.DemonGoatRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.DesertSpiderRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.DireWereWolfRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.EnderManT1Renderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.EnderManT2Renderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.EyeEvilTotemRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.FrozenSpiderRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.GarbageRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.GiantRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.GiantSpiderRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.KillerSquidRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.KillerWhaleRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.LaserSharkRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.MikeRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.MiniSpiderRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.MinotaurRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.RhynoRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.SabertoothTigerRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.SharkRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.SkeletonCyclopsRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.SmallPiranhaRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.TrexRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.TriceratopsRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.UnderlingsRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.VampirePirateRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.VelociraptorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.WereWolfRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.YetiRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.dragon.FireDragonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.dragon.IceDragonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.dragon.ThunderDragonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.dragon.UltraFireDragonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.pirateskeletons.CapePirateSkeletonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.pirateskeletons.CaptainPirateSkeletonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.pirateskeletons.SmallPirateSkeletonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.pirateskeletons.TentaclesPirateSkeletonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.skeletons.CorruptedDogSkeletonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.skeletons.CorruptedFourArmsSkeletonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.skeletons.CorruptedTallSkeletonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.skeletons.DogSkeletonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.skeletons.FourArmsSkeletonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.skeletons.TallSkeletonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.worm.WormBodyRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.hostile.worm.WormHeadRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.AlexandraRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.BannedGoodsVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.GuardRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.KingRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.LauRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.SheriffDeputyRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.ZANPCRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.AngelVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.ArmorVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.BankTellerRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.CaptainRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.CropsVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.DegbertVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.DepositBoxVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.EgirlVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.ExplosivesAmmunitionVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.GemVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.GeneralDuncanRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.GoatLadyVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.GunVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.HunterVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.KennedyVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.LuckyCatCafeVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.MapVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.MattressVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.PeoplesBankVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.PotionVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.RealtyVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.ReceptionistRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.SheriffRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.ShroomVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.ToolmakerVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.WeaponsmithVendorRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.enchantmentvendor.EnchantmentVendorRenderTier1;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.enchantmentvendor.EnchantmentVendorRenderTier2;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.enchantmentvendor.EnchantmentVendorRenderTier3;
import com.evravan.nightmarecraft.client.renderer.entity.npc.vendor.enchantmentvendor.EnchantmentVendorRenderTier4;
import com.evravan.nightmarecraft.client.renderer.entity.other.GooRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.other.MagicCircleRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.other.PulsarRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.other.SceneEntityRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.other.YohohohoBottleRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.BabySealRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.BearCubRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.BearRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.BlueWhaleRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.ButterflyRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.CentaurRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.DoeRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.FairyRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.FawnRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.GiraffeRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.GryphonRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.HippoRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.KittenRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.KoifishRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.LeprechaunBoozeRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.LeprechaunRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.MountainGoatRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.OstrichRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.PegasusRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.PhoenixRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.RamRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.SeagullRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.StagRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.UnicornRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.ZebraRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.merpeople.MerPeopleKissRenderer;
import com.evravan.nightmarecraft.client.renderer.entity.passive.merpeople.MerPeopleRenderer;
import com.evravan.nightmarecraft.client.renderer.item.BigNetEntityRenderer;
import com.evravan.nightmarecraft.client.renderer.item.ThrowNetEntityRenderer;
import com.evravan.nightmarecraft.client.renderer.item.replacements.ReplacedGeoItemRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.FireBallRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.GiantSpiderSpitRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.IcicleRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.KillerSquidInkRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.MeteoriteRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.ThunderBallRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.UltraFireBallRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.YetiSnowBallRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.ZombieLordProjectileVomitRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.arrows.BombArrowProjRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.arrows.FireArrowProjRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.arrows.IceArrowProjRenderer;
import com.evravan.nightmarecraft.client.renderer.projectile.arrows.MegaBombArrowProjRenderer;
import com.evravan.nightmarecraft.containers.CookerContainer;
import com.evravan.nightmarecraft.containers.CrafterContainer;
import com.evravan.nightmarecraft.containers.DepositBoxContainer;
import com.evravan.nightmarecraft.containers.DivineDishATMContainer;
import com.evravan.nightmarecraft.containers.EnchanterContainer;
import com.evravan.nightmarecraft.containers.TimerContainer;
import com.evravan.nightmarecraft.containers.VendorContainer;
import com.evravan.nightmarecraft.deathmatch.client.renderer.block.DMChestRenderer;
import com.evravan.nightmarecraft.deathmatch.client.screen.DMChestScreen;
import com.evravan.nightmarecraft.deathmatch.container.DMChestContainer;
import com.evravan.nightmarecraft.init.ModBlocks;
import com.evravan.nightmarecraft.init.ModContainerTypes;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.renderer.projectiles.RocketRenderer;
import com.evravan.nightmarecraft.machines.MachineRegistry;
import com.evravan.nightmarecraft.machines.compactor.CompactorContainer;
import com.evravan.nightmarecraft.machines.compactor.CompactorScreen;
import com.evravan.nightmarecraft.mixin.client.ItemAccess;
import com.evravan.nightmarecraft.particles.AOEBlastParticle;
import com.evravan.nightmarecraft.particles.ButterflyParticle;
import com.evravan.nightmarecraft.particles.ParticlesType;
import com.evravan.nightmarecraft.rails.RailRegistry;
import com.evravan.nightmarecraft.tileentities.DivineDishATMTileEntity;
import com.evravan.nightmarecraft.tileentities.GeoBlockEntity;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.StemBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.client.gui.screen.inventory.ChestScreen;
import net.minecraft.client.particle.FireworkParticle;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.entity.ChickenRenderer;
import net.minecraft.client.renderer.entity.CowRenderer;
import net.minecraft.client.renderer.entity.MooshroomRenderer;
import net.minecraft.client.renderer.entity.PigRenderer;
import net.minecraft.client.renderer.entity.SheepRenderer;
import net.minecraft.client.renderer.tileentity.ChestTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.ItemStackTileEntityRenderer;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ChestContainer;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.Item;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.resources.IReloadableResourceManager;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;

public class ClientModEventHandler {

	@SuppressWarnings("deprecation")
	public static void itemColours(ColorHandlerEvent.Item event)
	{

	}

	/**
	 * Reads nothing from the event: it casts the global resource manager to
	 * IReloadableResourceManager and passes GooSpriteUploader.gooSprites to func_219534_a on it.
	 * If the resource manager were of another type, the cast would throw ClassCastException before
	 * anything is registered.
	 */
	public static void blockColors(ColorHandlerEvent.Block e) {
		((IReloadableResourceManager) Minecraft.func_71410_x().func_195551_G())
				.func_219534_a(GooSpriteUploader.gooSprites);
	}

	/**
	 * Locates nightmarecraft:entity/bomb_arrow; it is public and is also the only entry of
	 * INJECTED_MODELS, which is how onModelRegister ends up passing it to
	 * ModelLoader.addSpecialModel.
	 */
	public static final ResourceLocation ARCHANGLES_MIGHT_ARROW_RL = new ResourceLocation("nightmarecraft",
			"entity/bomb_arrow");

	/**
	 * Every location in this array is handed to ModelLoader.addSpecialModel by onModelRegister, so
	 * adding a location here is all that is needed to load another extra model.
	 * ARCHANGLES_MIGHT_ARROW_RL must stay declared above this field, because static fields are
	 * initialised in textual order and the array reads it when it is built.
	 */
	private static final ResourceLocation[] INJECTED_MODELS = new ResourceLocation[] { ARCHANGLES_MIGHT_ARROW_RL };

	/**
	 * Runs the registrations in a fixed order: entity renderers, tile-entity renderers, screen
	 * factories, render layers, armor models, event-bus listeners, queued item properties, rail
	 * layers and finally the item renderer replacement. Almost every step calls .get() on a
	 * registry object, so the matching registry entries must already be populated when this method
	 * runs. Apart from the enqueueWork block, everything here happens inline on the calling
	 * thread, in source order.
	 */
	public static void clientSetup(FMLClientSetupEvent event) {

		// Entity renderers are registered before anything else here; registerEntityRenders is
		// public and takes no arguments, so it can also be called on its own.
		registerEntityRenders();
		// Each bindTileEntityRenderer call pairs one tile-entity type with a factory that receives
		// the renderer dispatcher; a constructor reference works wherever the renderer's
		// constructor takes only that dispatcher, and a lambda is used wherever extra arguments
		// are needed.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.MONEY_TREE.get(),
				MoneyTreeTileEntityRenderer::new);

		// The mod's TROLL_CHEST tile-entity type is drawn with the vanilla
		// ChestTileEntityRenderer, and its container opens the vanilla ChestScreen registered
		// further down.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.TROLL_CHEST.get(),
				ChestTileEntityRenderer::new);
		// The ENCHANTING_TABLE tile-entity type gets EnchanterBlockEntityRenderer here, while its
		// container type, also named ENCHANTING_TABLE, is paired with EnchanterScreen among the
		// screen factories below.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.ENCHANTING_TABLE.get(),
				EnchanterBlockEntityRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.NEUTRON_BOMB.get(),
				NeutronBombRenderer::new);
		// GRYPHON_STICK and, further down, SHOP_BANNERS both use GeoBlockTileEntityRenderer, which
		// is a different class from the GeoBlockEntityRenderer used for the shrooms, the ATM, the
		// pinball and the arcade machines.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.GRYPHON_STICK.get(),
				GeoBlockTileEntityRenderer::new);

		// The animal spawner tile entity has its own renderer, while the sixteen tiered spawner
		// blocks are given a render layer further down.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.ANIMAL_SPAWNER.get(),
				AnimalSpawnerRenderer::new);
		// Each of the eight mob head blocks that follow, the dragon heads, the sandworm head, the
		// laser shark head and both skeleton cyclops heads, is bound to its own dedicated renderer
		// class.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.FIRE_DRAGON_HEAD.get(),
				FireDragonHeadBlockRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.ICE_DRAGON_HEAD.get(),
				IceDragonHeadBlockRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.SANDWORM_HEAD.get(),
				SandwormHeadBlockRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.SHARK_LASER_HEAD.get(),
				SharkLaserHeadBlockRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.SKELETON_CYCLOPS_HEAD_BLUE.get(),
				SkeletonCyclopsHeadBlueBlockRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.SKELETON_CYCLOPS_HEAD_RED.get(),
				SkeletonCyclopsHeadRedBlockRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.THUNDER_DRAGON_HEAD.get(),
				ThunderDragonHeadBlockRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.ULTRA_FIRE_DRAGON_HEAD.get(),
				UltraFireDragonHeadBlockRenderer::new);
		// The three multiblock controllers, crafter, cooker and sorter, each get their own
		// renderer; their master and slave blocks are given render layers further down, and their
		// container screens come from MachineRegistry types.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.CRAFTER_CONTROLER.get(),
				CrafterRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.COOKER_CONTROLER.get(),
				CookerRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.SORTER_CONTROLER.get(),
				SorterRenderer::new);
		// The proxy mine, overflow hopper, timer and kitten basket tile entities each have a
		// renderer of their own; the timer's container screen is registered through
		// MachineRegistry.TIMER_CONTAINER below.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.PROXY_MINE.get(),
				ProxyMineBlockRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.OVERFLOW_HOPPER.get(),
				OverflowHopperRender::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.TIMER.get(), TimerRender::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.KITTEN_BASKET.get(),
				KittenBasketTileRenderer::new);
		// Small, medium and large trap tile entities use three separate renderer classes rather
		// than one shared renderer.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.SMALL_TRAP_TE.get(),
				SmallTrapBlockRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.MEDIUM_TRAP_TE.get(),
				MediumTrapBlockRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.LARGE_TRAP_TE.get(),
				LargeTrapBlockRenderer::new);
		// The two camping mattress tiers are separate tile-entity types, each with its own
		// renderer class.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.CAMPING_MATTRESS_TIER1.get(),
				CampingMattressTier1Renderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.CAMPING_MATTRESS_TIER2.get(),
				CampingMattressTier2Renderer::new);
		// The divine dish recipe block renders through DivineDishBlockRenderer, which is a
		// separate class from the ATM renderers bound further down.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.DIVINE_DISH_RECIPE_BLOCK.get(),
				DivineDishBlockRenderer::new);
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.SHOP_BANNERS.get(),
				GeoBlockTileEntityRenderer::new);
		// The EMP block fits on one line because EMPBlockRenderer can be built from a constructor
		// reference taking only the dispatcher.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.EMP_BLOCK.get(), EMPBlockRenderer::new);
		// MechanicalComposterRenderer takes a model as its second argument, so a lambda supplies a
		// fresh MechanicalComposterModel each time the factory runs; a plain constructor reference
		// would not match the single-argument factory.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.MECHANICAL_COMPOSTER.get(),
				dispatcher -> new MechanicalComposterRenderer(dispatcher, new MechanicalComposterModel()));

		// Each of the seven shroom types gets its own lambda that creates a GeoBlockEntityRenderer
		// with a new GeoBlockModel, so no model instance is shared between renderers; the diamond
		// operators let each lambda infer its tile-entity type from the registry entry being
		// bound.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.SHERPA_SHROOM.get(),
				tileEntityRendererDispatcher -> new GeoBlockEntityRenderer<>(tileEntityRendererDispatcher, new GeoBlockModel<>()));
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.LOVE_SHROOM.get(),
				tileEntityRendererDispatcher -> new GeoBlockEntityRenderer<>(tileEntityRendererDispatcher, new GeoBlockModel<>()));
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.UNICORN_SHROOM.get(), tileEntityRendererDispatcher -> new GeoBlockEntityRenderer<>(
				tileEntityRendererDispatcher, new GeoBlockModel<>()));
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.DIABEETUS_SHROOM.get(), tileEntityRendererDispatcher -> new GeoBlockEntityRenderer<>(
				tileEntityRendererDispatcher, new GeoBlockModel<>()));
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.HONEY_BADGER_SHROOM.get(), tileEntityRendererDispatcher -> new GeoBlockEntityRenderer<>(
				tileEntityRendererDispatcher, new GeoBlockModel<>()));
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.MAGIC_SHROOM.get(),
				tileEntityRendererDispatcher -> new GeoBlockEntityRenderer<>(tileEntityRendererDispatcher, new GeoBlockModel<>()));
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.POT_OF_GOLD_SHROOM.get(), tileEntityRendererDispatcher -> new GeoBlockEntityRenderer<>(
				tileEntityRendererDispatcher, new GeoBlockModel<>()));

		// The deathmatch chest tile entity uses DMChestRenderer, and its container opens
		// DMChestScreen, registered with the other screen factories below.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.DM_CHEST.get(), DMChestRenderer::new);

		// Only the lower half of the ATM renders the model
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.DIVINE_DISH_ATM.get(), dispatcher -> new GeoBlockEntityRenderer<DivineDishATMTileEntity>(dispatcher,
				new GeoBlockModel<>()) {
			// Overrides the render entry point of GeoBlockEntityRenderer and, when it draws,
			// forwards every argument unchanged to super.render, so lighting, overlay and colour
			// values reach the parent untouched.
			@Override
			public void render(GeoModel model, DivineDishATMTileEntity animatable, float partialTicks, RenderType type,
					MatrixStack matrixStackIn, @Nullable IRenderTypeBuffer renderTypeBuffer,
					@Nullable IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green,
					float blue, float alpha) {

				// The HALF property is read through func_195044_w and func_177229_b on the tile
				// entity; for any value other than DoubleBlockHalf.LOWER the method returns
				// without drawing anything.
				if (animatable.func_195044_w().func_177229_b(DivineDishATMBlock.HALF) == DoubleBlockHalf.LOWER) {
					super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn,
							packedOverlayIn, red, green, blue, alpha);
				}
			}
		});

		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.DIVINE_DISH_ATM.get(), DivineDishATMRenderer::new);

		// Like the ATM renderer above, this anonymous subclass decides on every call whether to
		// draw, but it keys on PinballMachineBlock.TYPE rather than on a block half.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.PINBALL_MACHINE.get(), dispatcher -> new GeoBlockEntityRenderer<GeoBlockEntity>(dispatcher,
				new GeoBlockModel<>()) {
			@Override
			public void render(GeoModel model, GeoBlockEntity animatable, float partialTicks, RenderType type,
					MatrixStack matrixStackIn, @Nullable IRenderTypeBuffer renderTypeBuffer,
					@Nullable IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green,
					float blue, float alpha) {

				// Draws only when TYPE equals 1, so with any other TYPE value this renderer leaves
				// the block undrawn. The value returned by func_177229_b is unboxed for the
				// comparison with the int literal 1.
				if (animatable.func_195044_w().func_177229_b(PinballMachineBlock.TYPE) == 1) {
					// A 180-degree rotation built from Vector3f.field_229181_d_ is applied to
					// matrixStackIn before the parent render; this call and func_227865_b_ after
					// super.render are kept as a matched pair around that rotation.
					matrixStackIn.func_227860_a_();
					matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180F));
					super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn,
							packedOverlayIn, red, green, blue, alpha);
					// Closes the pair opened before the rotation; both calls sit inside the if, so
					// a machine whose TYPE is not 1 leaves matrixStackIn untouched.
					matrixStackIn.func_227865_b_();
				}
			}
		});

		// Combines the two patterns above: it draws only the LOWER half, as the ATM renderer does,
		// and applies the same 180-degree rotation as the pinball renderer does.
		ClientRegistry.bindTileEntityRenderer(ModTileEntityTypes.ARCADE_MACHINE.get(), dispatcher -> new GeoBlockEntityRenderer<GeoBlockEntity>(dispatcher,
				new GeoBlockModel<>()) {
			@Override
			public void render(GeoModel model, GeoBlockEntity animatable, float partialTicks, RenderType type,
					MatrixStack matrixStackIn, @Nullable IRenderTypeBuffer renderTypeBuffer,
					@Nullable IVertexBuilder vertexBuilder, int packedLightIn, int packedOverlayIn, float red, float green,
					float blue, float alpha) {

				// A block whose ArcadeMachineBlock.HALF is anything but LOWER skips the whole
				// branch, including the rotation, so only one half of the machine ever draws the
				// model.
				if (animatable.func_195044_w().func_177229_b(ArcadeMachineBlock.HALF) == DoubleBlockHalf.LOWER) {
					matrixStackIn.func_227860_a_();
					matrixStackIn.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180F));
					super.render(model, animatable, partialTicks, type, matrixStackIn, renderTypeBuffer, vertexBuilder, packedLightIn,
							packedOverlayIn, red, green, blue, alpha);
					// Matches the func_227860_a_ call made before the rotation, and runs only
					// after super.render has finished with the rotated stack.
					matrixStackIn.func_227865_b_();
				}
			}
		});

		// Each ScreenManager.func_216911_a call links a container type to a factory that takes the
		// container, the player inventory and the title; the explicit parameter types on every
		// lambda fix the container and screen types for that registration.
		ScreenManager.func_216911_a(ModContainerTypes.TROLL_CHEST.get(),
				(ChestContainer container, PlayerInventory inv, ITextComponent title) -> new ChestScreen(container, inv, title));
		// The compactor, crafter, cooker and timer container types come from MachineRegistry,
		// while the other screens are keyed on ModContainerTypes entries; a screen must be
		// registered against the same registry object that the server side uses to open it.
		ScreenManager.func_216911_a(MachineRegistry.COMPACTOR_CONTAINER.get(),
				(CompactorContainer container, PlayerInventory inv, ITextComponent title) -> new CompactorScreen(container, inv, title));
		ScreenManager.func_216911_a(ModContainerTypes.DEPOSIT_BOX.get(),
				(DepositBoxContainer container, PlayerInventory inv, ITextComponent title) -> new DepositBoxScreen(container, inv, title));
		ScreenManager.func_216911_a(ModContainerTypes.VENDOR_CONTAINER.get(),
				(VendorContainer container, PlayerInventory inv, ITextComponent title) -> new VendorScreen(container, inv, title));
		ScreenManager.func_216911_a(ModContainerTypes.DM_CHEST_CONTAINER.get(),
				(DMChestContainer container, PlayerInventory inv, ITextComponent title) -> new DMChestScreen(container, inv, title));
		ScreenManager.func_216911_a(MachineRegistry.CRAFTER_CONTAINER.get(),
				(CrafterContainer container, PlayerInventory inv, ITextComponent title) -> new CrafterScreen(container, inv, title));
		ScreenManager.func_216911_a(MachineRegistry.COOKER_CONTAINER.get(),
				(CookerContainer container, PlayerInventory inv, ITextComponent title) -> new CookerScreen(container, inv, title));
		// Registered with an anonymous IScreenFactory instead of a lambda, but the effect is the
		// same: create returns a new DivineDishATMScreen for every container that is opened.
		ScreenManager.func_216911_a(ModContainerTypes.DIVINE_DISH_ATM_CONTAINER.get(),
				new ScreenManager.IScreenFactory<DivineDishATMContainer, DivineDishATMScreen>() {
					@Override
					public DivineDishATMScreen create(DivineDishATMContainer container, PlayerInventory playerInventory,
							ITextComponent title) {
						return new DivineDishATMScreen(container, playerInventory, title);
					}
				});

		ScreenManager.func_216911_a(MachineRegistry.TIMER_CONTAINER.get(),
				(TimerContainer container, PlayerInventory inv, ITextComponent title) -> new TimerScreen(container, inv, title));
		ScreenManager.func_216911_a(ModContainerTypes.ENCHANTING_TABLE.get(),
				(EnchanterContainer container, PlayerInventory inv, ITextComponent title) -> new EnchanterScreen(container, inv, title));
		// func_228643_e_ and func_228645_f_ are two different RenderType layers. The shrooms, the
		// grave robber TNT tiers, the crafter parts, the spawners, the basket, the nest, the
		// saplings, the crop blocks, the shop banners and the rails all use func_228643_e_, while
		// the cooker and sorter master and slave blocks use func_228645_f_.
		RenderTypeLookup.setRenderLayer(ModBlocks.HUMBLE_PIE_SHROOM.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.HUBBLE_SHROOM.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.STEVE_ERKEL_SHROOM.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.TOAD_SHROOM.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.MOTIVATION_SHROOM.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.NYAN_CAT_SHROOM.get(), RenderType.func_228643_e_());
		// The four grave robber TNT tiers are separate blocks, so each one needs its own
		// setRenderLayer call even though all of them get the same layer.
		RenderTypeLookup.setRenderLayer(ModBlocks.GRAVE_ROBBER_TNT_TIER_1.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.GRAVE_ROBBER_TNT_TIER_2.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.GRAVE_ROBBER_TNT_TIER_3.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.GRAVE_ROBBER_TNT_TIER_4.get(), RenderType.func_228643_e_());

		// The crafter's master and slave blocks share func_228643_e_, which sets them apart from
		// the cooker and sorter pairs just below.
		RenderTypeLookup.setRenderLayer(ModBlocks.CRAFTER_MASTER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.CRAFTER_SLAVE.get(), RenderType.func_228643_e_());

		// Both parts of the cooker, and likewise of the sorter, are given func_228645_f_, so
		// within each multiblock the master and slave blocks are drawn on the same layer.
		RenderTypeLookup.setRenderLayer(ModBlocks.COOKER_MASTER.get(), RenderType.func_228645_f_());
		RenderTypeLookup.setRenderLayer(ModBlocks.COOKER_SLAVE.get(), RenderType.func_228645_f_());

		RenderTypeLookup.setRenderLayer(ModBlocks.SORTER_MASTER.get(), RenderType.func_228645_f_());
		RenderTypeLookup.setRenderLayer(ModBlocks.SORTER_SLAVE.get(), RenderType.func_228645_f_());
		// Sixteen spawner blocks, four animals with four tiers each, are given func_228643_e_ one
		// by one; adding a new tier means adding another line here.
		RenderTypeLookup.setRenderLayer(ModBlocks.PIG_TIER_1_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.PIG_TIER_2_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.PIG_TIER_3_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.PIG_TIER_4_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.COW_TIER_1_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.COW_TIER_2_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.COW_TIER_3_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.COW_TIER_4_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.CHICKEN_TIER_1_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.CHICKEN_TIER_2_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.CHICKEN_TIER_3_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.CHICKEN_TIER_4_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.SHEEP_TIER_1_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.SHEEP_TIER_2_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.SHEEP_TIER_3_SPAWNER.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.SHEEP_TIER_4_SPAWNER.get(), RenderType.func_228643_e_());
		// The kitten basket, the gryphon nest and the three money saplings all use func_228643_e_
		// as well.
		RenderTypeLookup.setRenderLayer(ModBlocks.KITTEN_BASKET.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.GRYPHON_NEST.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.GOLD_MONEY_SAPLING.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.DIAMOND_MONEY_SAPLING.get(), RenderType.func_228643_e_());
		RenderTypeLookup.setRenderLayer(ModBlocks.EMERALD_MONEY_SAPLING.get(), RenderType.func_228643_e_());
		// CROP_BLOCKS and SHOP_BANNERS are suppliers of block collections, and every block they
		// yield at this moment is set to func_228643_e_. The loops run once, so the layer only
		// reaches blocks that are present when clientSetup runs, and an empty collection sets
		// nothing.
		for (Block block : ModBlocks.CROP_BLOCKS.get()) {
			RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());
		}
		for (Block block : ModBlocks.SHOP_BANNERS.get()) {
			RenderTypeLookup.setRenderLayer(block, RenderType.func_228643_e_());

		}

		// Each holy armor piece gets its own HolyArmorModel instance rather than sharing one.
		ModItems.HOLY_HELMET.get().setArmorModel(new HolyArmorModel());
		ModItems.HOLY_CHESTPLATE.get().setArmorModel(new HolyArmorModel());
		ModItems.HOLY_GREAVES.get().setArmorModel(new HolyArmorModel());
		ModItems.HOLY_BOOTS.get().setArmorModel(new HolyArmorModel());

		// The HOBY set also uses HolyArmorModel, again with one new instance per piece.
		ModItems.HOBY_HELMET.get().setArmorModel(new HolyArmorModel());
		ModItems.HOBY_CHESTPLATE.get().setArmorModel(new HolyArmorModel());
		ModItems.HOBY_GREAVES.get().setArmorModel(new HolyArmorModel());
		ModItems.HOBY_BOOTS.get().setArmorModel(new HolyArmorModel());

		// FLIPPER holds two models: the armor model set through setArmorModel, and
		// FlipperModelInWater stored directly in its swimming_model field.
		ModItems.FLIPPER.get().setArmorModel(new FlipperModel());
		ModItems.FLIPPER.get().swimming_model = new FlipperModelInWater();

		// TimedTextOverlay::renderText is added at the default priority, while the three listeners
		// below use EventPriority.LOW, so for the same event the bus calls them after the
		// normal-priority listeners.
		MinecraftForge.EVENT_BUS.addListener(TimedTextOverlay::renderText);

		MinecraftForge.EVENT_BUS.addListener(EventPriority.LOW, HUDOverlay::renderHUD);
		MinecraftForge.EVENT_BUS.addListener(EventPriority.LOW, HUDOverlay::renderBossBars);
		MinecraftForge.EVENT_BUS.addListener(EventPriority.LOW, RegenerationOverlay::renderHUD);

		// Registering a Class with the Forge event bus subscribes that class's static
		// @SubscribeEvent methods, so the ammo overlay and the two deathmatch scoreboard overlays
		// handle their own events without any instance being created.
		MinecraftForge.EVENT_BUS.register(AmmoOverlay.class);
		MinecraftForge.EVENT_BUS.register(DeathmatchScoreboardOverlay.class);
		MinecraftForge.EVENT_BUS.register(DeathmatchMiniScoreboardOverlay.class);

		// The item property getters are queued with event.enqueueWork instead of being registered
		// inline, and Forge runs queued work on the main thread. blockingPredicate is declared
		// further down, but static initialisation finishes before clientSetup can run, so it is
		// already set when this work executes.
		event.enqueueWork(() -> {
			// The names blocking, pull, pulling and charged have no namespace, so they resolve to
			// the default minecraft namespace, which means item model overrides refer to them by
			// those plain names.
			ResourceLocation blocking = new ResourceLocation("blocking");

			// Five shield-like items share the one blockingPredicate instance, and its value of 0,
			// 1 or 2 is what their model overrides can select on.
			ItemModelsProperties.func_239418_a_(ModItems.IRON_SHIELD.get(), blocking, blockingPredicate);
			ItemModelsProperties.func_239418_a_(ModItems.DIAMOND_SHIELD.get(), blocking, blockingPredicate);
			ItemModelsProperties.func_239418_a_(ModItems.DRAGON_SHIELD.get(), blocking, blockingPredicate);
			ItemModelsProperties.func_239418_a_(ModItems.HOLY_SHIELD.get(), blocking, blockingPredicate);
			ItemModelsProperties.func_239418_a_(ModItems.HEAVENS_GATE.get(), blocking, blockingPredicate);

			ResourceLocation pull = new ResourceLocation("pull");
			ResourceLocation pulling = new ResourceLocation("pulling");
			ResourceLocation charged = new ResourceLocation("charged");

			// Every item in ModItems.BOWS gets its own pair of pull and pulling getters; an empty
			// BOWS collection registers nothing and leaves those items without these properties.
			for (Item bow : ModItems.BOWS.get()) {
				ItemModelsProperties.func_239418_a_(bow, pull, (stack, world, living) -> {
					// Without an entity there is no use state to read, so pull is 0.
					if (living == null) {
						return 0.0F;
					}
					// Pull is 0 unless the entity's func_184607_cu() is this exact stack object,
					// compared by reference. Otherwise it is stack.func_77988_m() minus
					// living.func_184605_cv(), divided by 20: with 100 and 90 the difference is 10
					// and pull is 0.5; a difference of 20 gives 1.0, and larger differences keep
					// rising past 1.0 because nothing clamps the value.
					return living.func_184607_cu() != stack ? 0.0F
							: (float) (stack.func_77988_m() - living.func_184605_cv()) / 20.0F;
				});

				// Pulling is 1 only when the entity is non-null, func_184587_cr() is true and its
				// func_184607_cu() is this same stack. The && operators short-circuit, so a null
				// entity never reaches the method calls.
				ItemModelsProperties.func_239418_a_(bow, pulling,
						(stack, world, living) -> living != null && living.func_184587_cr()
								&& living.func_184607_cu() == stack ? 1.0F : 0.0F);
			}

			// Every item in ModItems.CROSSBOWS gets pull, pulling and charged getters; these sit
			// inside the same queued work, so they are registered at the same point as the bow
			// getters.
			for (Item crossbow : ModItems.CROSSBOWS.get()) {
				ItemModelsProperties.func_239418_a_(crossbow, pull, (stack, world, living) -> {
					if (living == null) {
						return 0.0F;
					}
					// When CrossbowItem.func_220012_d(stack) is true, pull is 0. Otherwise the
					// same difference as for bows is divided by CrossbowItem.func_220026_e(stack)
					// instead of 20: a difference of 10 over a divisor of 25 gives 0.4. The cast
					// to float makes this a floating-point division, so a divisor of 0 yields
					// infinity or NaN rather than an exception. This getter does not compare the
					// stack with func_184607_cu().
					return CrossbowItem.func_220012_d(stack) ? 0.0F
							: (float) (stack.func_77988_m() - living.func_184605_cv()) / CrossbowItem.func_220026_e(stack);
				});

				// Pulling needs the same three conditions as for bows plus func_220012_d(stack)
				// being false, while charged needs it true, so a crossbow's pulling and charged
				// values are never both 1.
				ItemModelsProperties.func_239418_a_(crossbow, pulling, (stack, world, living) -> {
					return living != null && living.func_184587_cr()
							&& living.func_184607_cu() == stack
							&& !CrossbowItem.func_220012_d(stack) ? 1.0F : 0.0F;
				});

				// Charged depends only on a non-null entity and on
				// CrossbowItem.func_220012_d(stack); it ignores whether the entity is using this
				// particular stack.
				ItemModelsProperties.func_239418_a_(crossbow, charged,
						(stack, world, living) -> living != null && CrossbowItem.func_220012_d(stack) ? 1.0F : 0.0F);
			}
		});

		// Register rail render layer
		RailRegistry.railBlocks().forEach((rail) -> RenderTypeLookup.setRenderLayer(rail, RenderType.func_228643_e_()));

		// Runs inline, so the item renderers are replaced before the work queued through
		// enqueueWork above has executed.
		replaceIsters();

	}

	/**
	 * Passes fifteen distinct vanilla Items entries to makeVanillaGeckoItem; each call builds a
	 * separate renderer and model for that one item, so the order of the calls has no effect.
	 */
	private static void replaceIsters() {
		makeVanillaGeckoItem(Items.field_151035_b);
		makeVanillaGeckoItem(Items.field_151046_w);
		makeVanillaGeckoItem(Items.field_234756_kK_);
		makeVanillaGeckoItem(Items.field_151037_a);
		makeVanillaGeckoItem(Items.field_151047_v);
		makeVanillaGeckoItem(Items.field_234755_kJ_);
		makeVanillaGeckoItem(Items.field_151036_c);
		makeVanillaGeckoItem(Items.field_151056_x);
		makeVanillaGeckoItem(Items.field_234757_kL_);
		makeVanillaGeckoItem(Items.field_151019_K);
		makeVanillaGeckoItem(Items.field_151012_L);
		makeVanillaGeckoItem(Items.field_234758_kU_);
		makeVanillaGeckoItem(Items.field_151040_l);
		makeVanillaGeckoItem(Items.field_151048_u);
		makeVanillaGeckoItem(Items.field_234754_kI_);
	}

	/**
	 * Builds a ReplacedGeoItemRenderer from a ReplacedGeoItemModel for the item and a
	 * ReplacedItemModelAnimations, then installs it through replaceIster. The renderer is created
	 * once here, and that single instance serves every stack of the item.
	 */
	private static void makeVanillaGeckoItem(Item item) {
		// The supplier () -> item captures the method parameter, so each animations object stays
		// tied to the item it was built for, even though the same lambda text is used for all
		// fifteen items.
		ReplacedGeoItemRenderer<IAnimatable> replacedRenderer = new ReplacedGeoItemRenderer<>(new ReplacedGeoItemModel(item),
				new ReplacedItemModelAnimations(() -> item));

		replaceIster(item, replacedRenderer);
	}

	/**
	 * The cast requires the Item object to implement ItemAccess at runtime; otherwise it throws
	 * ClassCastException. setIster receives a supplier that returns the same captured renderer on
	 * every call rather than building a new one.
	 */
	private static void replaceIster(Item item, ItemStackTileEntityRenderer renderer) {
		((ItemAccess) item).setIster(() -> renderer);
	}

	// 2 while blocking with a firearm in either hand, 1 while blocking, 0 otherwise
	private static final IItemPropertyGetter blockingPredicate = (stack, world, livingEntity) -> {
		// A null entity yields 0, which matches how the bow and crossbow getters handle a missing
		// entity.
		if (livingEntity == null) {
			return 0.0F;
		}

		// Both hands are checked: func_184614_ca() and func_184592_cb() each give a stack, and the
		// item from its func_77973_b() is tested with instanceof FirearmItem. A subclass of
		// FirearmItem counts as a gun, and a gun in either hand is enough.
		boolean holdingGun = livingEntity.func_184614_ca().func_77973_b() instanceof FirearmItem || livingEntity.func_184592_cb().func_77973_b() instanceof FirearmItem;

		// The blocking condition needs func_184587_cr() to be true and func_184607_cu() to be this
		// very stack; only then does holdingGun choose between 2 and 1. Holding a gun without that
		// condition still gives 0. The int result is widened to float on return.
		int blockingState = (livingEntity.func_184587_cr() && livingEntity.func_184607_cu() == stack) ? holdingGun ? 2 : 1 : 0;

		return blockingState;
	};

	/**
	 * Registers two tint handlers with event.getBlockColors().func_186722_a, each covering six
	 * stem blocks; a handler's colour applies to every tintIndex of the blocks listed after it.
	 */
	@SubscribeEvent
	public static void colorBlock(ColorHandlerEvent.Block event) {
		// blocks
		event.getBlockColors().func_186722_a((state, world, pos, tintIndex) -> {
			// Attached stems get the fixed colour 0xE0C71C whatever their state, world, position
			// or tint index; this is the same colour the growing-stem formula below gives for a
			// value of 7.
			return 0xE0C71C;
		}, ModBlocks.ATTACHED_FRANKEN_MELON_STEM.get(), ModBlocks.ATTACHED_FRANKEN_PUMPKIN_STEM.get(), ModBlocks.ATTACHED_MELONZILLA_STEM.get(),
				ModBlocks.ATTACHED_PUMPKINZILLA_STEM.get(), ModBlocks.ATTACHED_SUPER_MELON_STEM.get(),
				ModBlocks.ATTACHED_SUPER_PUMPKIN_STEM.get());

		event.getBlockColors().func_186722_a((state, world, pos, tintIndex) -> {
			// The colour packs three channels from the stem's StemBlock.field_176484_a value v:
			// red is v*32, green is 255 - v*8 and blue is v*4. For v = 0 this gives 0x00FF00; for
			// v = 3 it gives red 96, green 231 and blue 12, so 0x60E70C; for v = 7 it gives
			// 0xE0C71C. Each channel fits in one byte for v from 0 to 7, while v = 8 would make
			// red 256 and carry into the bits above.
			return (state.func_177229_b(StemBlock.field_176484_a) * 32) << 16 | (255 - state.func_177229_b(StemBlock.field_176484_a) * 8) << 8
					| (state.func_177229_b(StemBlock.field_176484_a) * 4);
		}, ModBlocks.FRANKEN_MELON_STEM.get(), ModBlocks.FRANKEN_PUMPKIN_STEM.get(), ModBlocks.MELONZILLA_STEM.get(), ModBlocks.PUMPKINZILLA_STEM.get(),
				ModBlocks.SUPER_MELON_STEM.get(), ModBlocks.SUPER_PUMPKIN_STEM.get());
	}

	/**
	 * Registers three particle factories through func_215234_a on the field_71452_i member of the
	 * Minecraft object; the butterfly and AOE blast particles use the mod's own factories.
	 */
	@SubscribeEvent
	public static void onRegisterParticle(ParticleFactoryRegisterEvent event) {
		Minecraft mc = Minecraft.func_71410_x();

		mc.field_71452_i.func_215234_a(ParticlesType.butterfly, ButterflyParticle.Factory::new);
		mc.field_71452_i.func_215234_a(ParticlesType.aoeBlast, AOEBlastParticle.Factory::new);
		// Fairy particles reuse the vanilla FireworkParticle.SparkFactory rather than a factory
		// class of the mod.
		mc.field_71452_i.func_215234_a(ParticlesType.fairy, FireworkParticle.SparkFactory::new);
	}

	/**
	 * Pairs every mod entity type with a renderer factory that receives the render manager.
	 * Several types share a renderer class: tiers 2 to 4 of chicken, cow, pig and sheep use the
	 * vanilla renderers, fifteen types besides KILLER_SQUID_INK, such as WHALE_PART and
	 * CROCODILE_HEAD_PART, use KillerSquidInkRenderer, and some vendors and guards reuse another
	 * vendor's renderer.
	 */
	public static void registerEntityRenders() {
		// Both rocket renderers get a fresh ItemStack of the matching rocket item and a consumer
		// that does nothing with the stack it receives.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.FGM_148_JAVELIN_ROCKET.get(),
				manager -> new RocketRenderer(manager, new ItemStack(ModItems.FGM_148_JAVELIN_ROCKET.get()),
						(stack) -> { }));
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.RPG_7_ROCKET.get(),
				manager -> new RocketRenderer(manager, new ItemStack(ModItems.RPG_7_ROCKET.get()), (stack) -> { }));
		// The four arrow renderers are built through lambdas that pass only the render manager,
		// which has the same effect as a constructor reference.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BOMB_ARROW.get(),
				renderManagerIn -> new BombArrowProjRenderer(renderManagerIn));
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MEGA_BOMB_ARROW.get(),
				renderManagerIn -> new MegaBombArrowProjRenderer(renderManagerIn));
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.FIRE_ARROW.get(),
				renderManagerIn -> new FireArrowProjRenderer(renderManagerIn));
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ICE_ARROW.get(),
				renderManagerIn -> new IceArrowProjRenderer(renderManagerIn));
		// The icicle and the three ball projectiles are bound through constructor references, each
		// to its own renderer class.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ICICLE.get(), IcicleRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.THUNDER_BALL.get(), ThunderBallRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.FIRE_BALL.get(), FireBallRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ULTRAFIRE_BALL.get(), UltraFireBallRenderer::new);
		// EXTRA_POTENT_TNT and GRAVE_ROBBER_TNT share FallingBombRenderer.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.EXTRA_POTENT_TNT.get(), FallingBombRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GRAVE_ROBBER_TNT.get(), FallingBombRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ANGRY_HOG.get(), AngryHogRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ARMOR_VENDOR.get(), ArmorVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.TOOLMAKER_VENDOR.get(), ToolmakerVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.WEAPONSMITH_VENDOR.get(), WeaponsmithVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GUN_VENDOR.get(), GunVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MAP_VENDOR.get(), MapVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.POTION_VENDOR.get(), PotionVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KENNEDY_VENDOR.get(), KennedyVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PEOPLES_BANK_VENDOR.get(), PeoplesBankVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.LUCKY_CAT_CAFE_VENDOR.get(), LuckyCatCafeVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MATTRESS_VENDOR.get(), MattressVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.EXPLOSIVES_AMMUNITION_VENDOR.get(), ExplosivesAmmunitionVendorRenderer::new);
		// BASE_CAMP_VENDOR is drawn by GunVendorRenderer, the same renderer class used for
		// GUN_VENDOR.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BASE_CAMP_VENDOR.get(), GunVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GOAT_LADY.get(), GoatLadyVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.RECEPTIONIST.get(), ReceptionistRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BANK_TELLER.get(), BankTellerRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SHERIFF.get(), SheriffRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GENERAL_DUNCAN.get(),
				GeneralDuncanRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CAPTAIN.get(), CaptainRenderer::new);
		// The deposit box vendor and both DEPOSIT_BOX_GUARD types share DepositBoxVendorRenderer.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.DEPOSIT_BOX_VENDOR.get(), DepositBoxVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.DEPOSIT_BOX_GUARD_2.get(), DepositBoxVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.DEPOSIT_BOX_GUARD_3.get(), DepositBoxVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.DEGBERT_VENDOR.get(), DegbertVendorRenderer::new);
		// Each of the four enchanted-book vendor tiers has its own renderer class, from
		// EnchantmentVendorRenderTier1 to EnchantmentVendorRenderTier4.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.TIER_1_ENCHANTED_BOOK_VENDOR.get(),
				EnchantmentVendorRenderTier1::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.TIER_2_ENCHANTED_BOOK_VENDOR.get(),
				EnchantmentVendorRenderTier2::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.TIER_3_ENCHANTED_BOOK_VENDOR.get(),
				EnchantmentVendorRenderTier3::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.TIER_4_ENCHANTED_BOOK_VENDOR.get(),
				EnchantmentVendorRenderTier4::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GEM_VENDOR.get(), GemVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.REALTY_VENDOR.get(), RealtyVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SHROOM_VENDOR.get(), ShroomVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CROPS_VENDOR.get(), CropsVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SHERIFF_DEPUTY.get(), SheriffDeputyRenderer::new);
		// ANGEL_VENDOR and ANGEL_VENDOR_UZI share AngelVendorRenderer.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ANGEL_VENDOR.get(), AngelVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ANGEL_VENDOR_UZI.get(), AngelVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.HUNTER_VENDOR.get(), HunterVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BANNED_GOODS_VENDOR.get(),
				BannedGoodsVendorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.VELOCIRAPTOR.get(), VelociraptorRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.EGIRL_VENDOR.get(), EgirlVendorRenderer::new);
		// ANIMAL_WHISPERER has no renderer class of its own: a BaseNCCreatureRenderer is built
		// around a SimpleAnimatedGeoModel that is given the geometry file, the texture and the
		// animation file in that order, all under the nightmarecraft namespace. Renaming or moving
		// any of these resources means changing the matching path here.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ANIMAL_WHISPERER.get(), manager -> new BaseNCCreatureRenderer<>(manager,
				new SimpleAnimatedGeoModel<>(new ResourceLocation("nightmarecraft", "geo/vendors/animal_whisperer.geo.json"),
						new ResourceLocation("nightmarecraft", "textures/entity/vendors/animal_whisperer.png"),
						new ResourceLocation("nightmarecraft", "animations/animation.animal_whisperer.json"))));
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.TRICERATOPS.get(), TriceratopsRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KITTEN.get(), KittenRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MIKE.get(), MikeRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BIG_PIRANHA.get(), BigPiranhaRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SMALL_PIRANHA.get(), SmallPiranhaRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GUARD.get(), GuardRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KING.get(), KingRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ALEXANDRA.get(), AlexandraRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.LAU.get(), LauRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ZA_NPC.get(), ZANPCRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BLUE_WHALE.get(), BlueWhaleRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.STAG.get(), StagRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.FAWN.get(), FawnRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.DOE.get(), DoeRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BEARCUB.get(), BearCubRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BEAR.get(), BearRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SKELETON_CYCLOPS.get(),
				SkeletonCyclopsRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.DESERT_SPIDER.get(), DesertSpiderRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MINI_SPIDER.get(), MiniSpiderRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.FROZEN_SPIDER.get(), FrozenSpiderRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.UNDERLING.get(), UnderlingsRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CHIEFTAN.get(), ChieftanRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.VAMPIRE_PIRATE.get(), VampirePirateRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BABYSEAL.get(), BabySealRenderer::new);
		// MERPEOPLE and CRYING_MERMAID both use MerPeopleModel.MERPEOPLE, while MERMAN_SOLDIER
		// differs only in passing MerPeopleModel.MERMAN_SOLDIER; all three are built with the same
		// MerPeopleRenderer class.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MERPEOPLE.get(), manager -> new MerPeopleRenderer(manager, MerPeopleModel.MERPEOPLE));
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CRYING_MERMAID.get(), manager -> new MerPeopleRenderer(manager, MerPeopleModel.MERPEOPLE));
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MERMAN_SOLDIER.get(), manager -> new MerPeopleRenderer(manager, MerPeopleModel.MERMAN_SOLDIER));
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MER_PEOPLE_KISS.get(), MerPeopleKissRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GIRAFFE.get(), GiraffeRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.OSTRICH.get(), OstrichRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.HIPPO.get(), HippoRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.RAM.get(), RamRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MOUNTAINGOAT.get(),
				MountainGoatRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CROCODILE.get(), CrocodileRender::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BUTTERFLY.get(), ButterflyRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SEAGULL.get(), SeagullRenderer::new);

		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MINOTAUR.get(), MinotaurRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ENDERMAN_T1.get(), EnderManT1Renderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ENDERMAN_T2.get(), EnderManT2Renderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SHARK.get(), SharkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.LASER_SHARK.get(), LaserSharkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BOAR.get(), BoarRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.RHYNO.get(), RhynoRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GRYPHON.get(), GryphonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PEGASUS.get(), PegasusRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ZEBRA.get(), ZebraRenderer::new);

		// The thunder, fire and ultra fire dragons are registered here, and the ice dragon is
		// registered further down in the same way.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.THUNDERDRAGON.get(),
				ThunderDragonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.FIREDRAGON.get(), FireDragonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ULTRAFIREDRAGON.get(),
				UltraFireDragonRenderer::new);

		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.YETI.get(), YetiRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.WEREWOLF.get(), WereWolfRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SABERTOOTH_TIGER.get(),
				SabertoothTigerRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.DARK_KNIGHTS.get(), DarkKnightsRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.DEATH_KNIGHTS.get(),
				DeathKnightsRenderer::new);
		// Arachnid
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GIANT_SPIDER.get(), GiantSpiderRenderer::new);

		// Snowball
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.YETI_SNOWBALL.get(), YetiSnowBallRenderer::new);

		// Meteorite
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.METEOR.get(), MeteoriteRenderer::new);

		// magecircle
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MAGIC_CIRCLE.get(), MagicCircleRenderer::new);
		// Spit
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GIANT_SPIDER_SPIT.get(),
				GiantSpiderSpitRenderer::new);
		// The worm head and the worm body are separate entity types with separate renderers.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.WORM_HEAD.get(), WormHeadRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.WORM_BODY.get(), WormBodyRenderer::new);
		// Six skeleton types, three plain and three corrupted variants, are each bound to a
		// renderer class of their own.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.FOURARMS_SKELETON_ENTITY.get(),
				FourArmsSkeletonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.DOG_SKELETON_ENTITY.get(),
				DogSkeletonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.TALL_SKELETON_ENTITY.get(),
				TallSkeletonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CORRUPTED_FOURARMS_SKELETON_ENTITY.get(),
				CorruptedFourArmsSkeletonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CORRUPTED_DOG_SKELETON_ENTITY.get(),
				CorruptedDogSkeletonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CORRUPTED_TALL_SKELETON_ENTITY.get(),
				CorruptedTallSkeletonRenderer::new);

		// The bottle and the four pirate skeleton types each have a dedicated renderer.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.YOHOHOHO_BOTTLE.get(),
				YohohohoBottleRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CAPTAIN_PIRATE_SKELETON.get(),
				CaptainPirateSkeletonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CAPE_PIRATE_SKELETON.get(),
				CapePirateSkeletonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SMALL_PIRATE_SKELETON.get(),
				SmallPirateSkeletonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.TENTACLES_PIRATE_SKELETON.get(),
				TentaclesPirateSkeletonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.AGENT.get(), AgentRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GIANT.get(), GiantRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PULSAR.get(), PulsarRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GARBAGE.get(), GarbageRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.TREX.get(), TrexRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ZOMBIE_BOSS.get(), ZombieBossRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ZOMBIE_LORD_VOMIT.get(),
				ZombieLordProjectileVomitRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.EYE_EVIL_TOTEM.get(),
				EyeEvilTotemRenderer::new);
		// The skeleton boss, its two minion types and the anvil are separate entity types, each
		// with its own renderer.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SKELETON_BOSS.get(), SkeletonBossRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SKELETON_MINION_MACE.get(),
				SkeletonMinionMaceRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SKELETON_MINION_SCYTHE.get(),
				SkeletonMinionScytheRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SKELETON_ANVIL.get(),
				SkeletonAnvilRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.DEMON_GOAT.get(), DemonGoatRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.LEPRECHAUN.get(), LeprechaunRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.LEPRECHAUN_BOOZE.get(),
				LeprechaunBoozeRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.ICEDRAGON.get(), IceDragonRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.DIRE_WEREWOLF.get(), DireWereWolfRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BRACHIOSAURE.get(),
				BrachiosaurusRenderer::new);
		// FAIRY and SPRITE share FairyRenderer.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.FAIRY.get(), FairyRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SPRITE.get(), FairyRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KILLER_SQUID.get(), KillerSquidRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KILLER_SQUID_INK.get(),
				KillerSquidInkRenderer::new);

		// INVINCIBLE_MOOSHROOM uses the vanilla MooshroomRenderer directly.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.INVINCIBLE_MOOSHROOM.get(),
				MooshroomRenderer::new);

		// Tiers 2 to 4 of chicken, cow, pig and sheep reuse the vanilla renderers; these
		// constructor references compile because those constructors take only the render manager.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CHICKEN2.get(), ChickenRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CHICKEN3.get(), ChickenRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CHICKEN4.get(), ChickenRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.COW2.get(), CowRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.COW3.get(), CowRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.COW4.get(), CowRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PIG2.get(), PigRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PIG3.get(), PigRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PIG4.get(), PigRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SHEEP2.get(), SheepRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SHEEP3.get(), SheepRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SHEEP4.get(), SheepRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KOIFISH.get(), KoifishRenderer::new);
		// This type and the part types that follow are all drawn by KillerSquidInkRenderer, the
		// same class used for KILLER_SQUID_INK.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KILLER_SQUID_PART.get(),
				KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.WHALE_PART.get(), KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PHOENIX.get(), PhoenixRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SHARK_PART.get(), KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SEAL_PART.get(), KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GIRAFFE_BODY_PART.get(),
				KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GIRAFFE_NECK_PART.get(),
				KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CROCODILE_BODY_PART.get(),
				KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CROCODILE_HEAD_PART.get(),
				KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CROCODILE_TAIL_PART.get(),
				KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KILLER_WHALE_HEAD.get(),
				KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KILLER_WHALE_TAIL_1.get(),
				KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KILLER_WHALE_TAIL_2.get(),
				KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BRACHIOSAURUS_NECK.get(),
				KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.CENTAUR.get(), CentaurRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.KILLER_WHALE.get(), KillerWhaleRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.UNICORN.get(), UnicornRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.MERMAID_TAIL_PART.get(),
				KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.PHOENIX_PART.get(), KillerSquidInkRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.GOO.get(), GooRenderer::new);
		// SceneEntityRenderer is given null as its second constructor argument.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.SCENE_ENTITY.get(),
				renderManager -> new SceneEntityRenderer(renderManager, null));

		// The thrown net and the big net use two separate renderer classes.
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.THROW_NET.get(),
				ThrowNetEntityRenderer::new);
		RenderingRegistry.registerEntityRenderingHandler(ModEntityTypes.BIG_NET.get(), BigNetEntityRenderer::new);
	}

	/**
	 * Loops over INJECTED_MODELS and registers each location with ModelLoader.addSpecialModel, so
	 * those models are loaded even when no block or item model refers to them; an empty array
	 * would register nothing.
	 */
	@SubscribeEvent
	public static void onModelRegister(ModelRegistryEvent event) {
		for (ResourceLocation modelRl : ClientModEventHandler.INJECTED_MODELS) {
			ModelLoader.addSpecialModel(modelRl);
		}

	}
}
