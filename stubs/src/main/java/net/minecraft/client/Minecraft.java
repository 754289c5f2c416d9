// Stand-in for Minecraft 1.16.5: Minecraft, the client singleton with its player, world, options and handlers.
package net.minecraft.client;

import java.io.File;
import java.util.function.Function;

import net.minecraft.client.audio.MusicTicker;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.gui.screen.DeathScreen;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.toasts.ToastGui;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.WorldRenderer;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.model.ModelManager;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.PotionSpriteUploader;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.shader.Framebuffer;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.EmptyProfiler;
import net.minecraft.profiler.IProfiler;
import net.minecraft.resources.ClasspathResourceManager;
import net.minecraft.resources.IReloadableResourceManager;
import net.minecraft.resources.ResourcePackType;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.network.NetworkEvent;

public class Minecraft {
	private static Minecraft instance;

	/** IS_RUNNING_ON_MAC */
	public static final boolean field_142025_a = System.getProperty("os.name", "").toLowerCase().contains("mac");

	/** player */
	public ClientPlayerEntity field_71439_g;
	/** world */
	public ClientWorld field_71441_e;
	/** gameSettings */
	public final GameSettings field_71474_y;
	/** fontRenderer */
	public final FontRenderer field_71466_p;
	/** ingameGUI */
	public final IngameGui field_71456_v;
	/** gameRenderer */
	public final GameRenderer field_71460_t;
	/** currentScreen */
	public Screen field_71462_r;
	/** particles */
	public final ParticleManager field_71452_i;
	/** objectMouseOver */
	public RayTraceResult field_71476_x;
	/** pointedEntity */
	public Entity field_147125_j;
	/** playerController */
	public PlayerController field_71442_b;
	/** textureManager */
	public final TextureManager field_71446_o;
	/** gameDir */
	public final File field_71412_D;
	/** worldRenderer */
	public final WorldRenderer field_71438_f;
	/** mouseHelper */
	public final MouseHelper field_71417_B;
	/** keyboardListener */
	public final KeyboardListener field_195559_v;
	/** skipRenderWorld */
	public boolean field_71454_w;

	private final MainWindow mainWindow;
	private final ModelManager modelManager;
	private final ItemRenderer itemRenderer;
	private final EntityRendererManager renderManager;
	private final TileEntityRendererDispatcher tileEntityRendererDispatcher;
	private final BlockRendererDispatcher blockRendererDispatcher;
	private final SoundHandler soundHandler;
	private final MusicTicker musicTicker;
	private final RenderTypeBuffers renderTypeBuffers;
	private final Framebuffer framebuffer;
	private final ToastGui toastGui;
	private final PotionSpriteUploader potionSpriteUploader;
	private final BlockColors blockColors;
	private final ItemColors itemColors;
	private final AtlasTexture blocksAtlas;
	private final IReloadableResourceManager resourceManager = new ClasspathResourceManager(ResourcePackType.CLIENT_RESOURCES);
	private ClientPlayNetHandler connection;
	private Entity renderViewEntity;
	private boolean gameFocused = true;
	private boolean paused;
	private boolean integratedServerRunning = true;
	private float renderPartialTicks;

	public Minecraft() {
		this(new File("."));
	}

	public Minecraft(File gameDir) {
		instance = this;
		this.field_71412_D = gameDir;
		this.field_71474_y = new GameSettings(this, gameDir);
		this.field_71446_o = new TextureManager();
		this.field_71466_p = new FontRenderer();
		this.mainWindow = new MainWindow(854, 480);
		this.field_71456_v = new IngameGui(this);
		this.field_71460_t = new GameRenderer(this);
		this.field_71452_i = new ParticleManager();
		this.field_71438_f = new WorldRenderer(this);
		this.field_71417_B = new MouseHelper(this);
		this.field_195559_v = new KeyboardListener(this);
		this.modelManager = new ModelManager();
		this.itemRenderer = new ItemRenderer(this.modelManager);
		this.renderManager = new EntityRendererManager(this.field_71446_o, this.itemRenderer, this.field_71466_p, this.field_71474_y);
		this.tileEntityRendererDispatcher = TileEntityRendererDispatcher.field_147556_a;
		this.blockRendererDispatcher = new BlockRendererDispatcher(this.modelManager);
		this.soundHandler = new SoundHandler();
		this.musicTicker = new MusicTicker(this);
		this.renderTypeBuffers = new RenderTypeBuffers();
		this.framebuffer = new Framebuffer(854, 480, true, field_142025_a);
		this.toastGui = new ToastGui(this);
		this.potionSpriteUploader = new PotionSpriteUploader(this.field_71446_o);
		this.blockColors = new BlockColors();
		this.itemColors = new ItemColors();
		this.blocksAtlas = new AtlasTexture(AtlasTexture.field_110575_b);
	}

	/** getInstance: the one client; made on first use */
	public static Minecraft func_71410_x() {
		if (instance == null) {
			new Minecraft();
		}
		return instance;
	}

	public static Minecraft getInstance() {
		return func_71410_x();
	}

	/** isFabulousGraphicsEnabled */
	public static boolean func_238218_y_() {
		return false;
	}

	/** getMainWindow */
	public MainWindow func_228018_at_() {
		return mainWindow;
	}

	/** getTextureManager */
	public TextureManager func_110434_K() {
		return field_71446_o;
	}

	/** getItemRenderer */
	public ItemRenderer func_175599_af() {
		return itemRenderer;
	}

	/** getModelManager */
	public ModelManager func_209506_al() {
		return modelManager;
	}

	/** getFirstPersonRenderer */
	public FirstPersonRenderer func_175597_ag() {
		return field_71460_t.func_228385_a_();
	}

	/** getRenderManager */
	public EntityRendererManager func_175598_ae() {
		return renderManager;
	}

	public TileEntityRendererDispatcher getTileEntityRendererDispatcher() {
		return tileEntityRendererDispatcher;
	}

	/** getBlockRendererDispatcher */
	public BlockRendererDispatcher func_175602_ab() {
		return blockRendererDispatcher;
	}

	/** getSoundHandler */
	public SoundHandler func_147118_V() {
		return soundHandler;
	}

	/** getMusicTicker */
	public MusicTicker func_181535_r() {
		return musicTicker;
	}

	/** getRenderTypeBuffers */
	public RenderTypeBuffers func_228019_au_() {
		return renderTypeBuffers;
	}

	/** getFramebuffer */
	public Framebuffer func_147110_a() {
		return framebuffer;
	}

	/** getToastGui */
	public ToastGui func_193033_an() {
		return toastGui;
	}

	/** getPotionSpriteUploader */
	public PotionSpriteUploader func_213248_ap() {
		return potionSpriteUploader;
	}

	public BlockColors getBlockColors() {
		return blockColors;
	}

	public ItemColors getItemColors() {
		return itemColors;
	}

	/** getAtlasSpriteGetter */
	public Function<ResourceLocation, TextureAtlasSprite> func_228015_a_(ResourceLocation atlas) {
		return blocksAtlas::func_195424_a;
	}

	/** getResourceManager */
	public IReloadableResourceManager func_195551_G() {
		return resourceManager;
	}

	/** getProfiler */
	public IProfiler func_213239_aq() {
		return EmptyProfiler.field_219910_a;
	}

	/** getConnection */
	public ClientPlayNetHandler func_147114_u() {
		return connection;
	}

	public void setConnection(ClientPlayNetHandler connection) {
		this.connection = connection;
	}

	/** isGameFocused */
	public boolean func_195544_aj() {
		return gameFocused;
	}

	public void setGameFocused(boolean focused) {
		this.gameFocused = focused;
	}

	/** isGamePaused */
	public boolean func_147113_T() {
		return paused;
	}

	/** getRenderPartialTicks */
	public float func_184121_ak() {
		return renderPartialTicks;
	}

	/** getRenderViewEntity: the player unless another entity was set */
	public Entity func_175606_aa() {
		return renderViewEntity != null ? renderViewEntity : field_71439_g;
	}

	/** setRenderViewEntity */
	public void func_175607_a(Entity entity) {
		this.renderViewEntity = entity;
	}

	/** isEntityGlowing */
	public boolean func_238206_b_(Entity entity) {
		return false;
	}

	/** isIntegratedServerRunning */
	public boolean func_71387_A() {
		return integratedServerRunning;
	}

	/** isConnectedToRealms */
	public boolean func_181540_al() {
		return false;
	}

	/**
	 * displayGuiScreen: no screen for a dead player in a world is the death screen; a new screen frees the mouse and lets
	 * go of every key binding (unPressAllKeys), then is initialised with the window's scaled size; with no screen the
	 * mouse is grabbed again
	 */
	public void func_147108_a(Screen screen) {
		if (screen == null && this.field_71441_e != null && this.field_71439_g != null && this.field_71439_g.func_233643_dh_()) screen = new DeathScreen(null, false);
		if (this.field_71462_r != null && this.field_71462_r != screen) {
			this.field_71462_r.func_231164_f_();
		}
		this.field_71462_r = screen;
		if (screen != null) {
			this.field_71417_B.func_198032_j();
			KeyBinding.func_74506_a();
			screen.func_231158_b_(this, mainWindow.func_198107_o(), mainWindow.func_198087_p());
		} else {
			this.field_71417_B.func_198034_i();
		}
	}

	/** unloadWorld */
	public void func_213254_o() {
		func_213231_b(null);
	}

	/** unloadWorld(Screen) */
	public void func_213231_b(Screen screen) {
		this.field_71441_e = null;
		this.field_71439_g = null;
		this.field_71442_b = null;
		this.integratedServerRunning = false;
		func_147108_a(screen);
	}

	/**
	 * runGameLoop: what the client does each server tick: its tick, then one frame (the world, the HUD and the screen),
	 * between the render tick events
	 */
	public void func_195542_b(boolean renderWorldIn) {
		this.func_71407_l();
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.START, this.renderPartialTicks));
		this.field_71460_t.func_195458_a(this.renderPartialTicks, System.nanoTime(), renderWorldIn);
		MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent(TickEvent.Phase.END, this.renderPartialTicks));
	}

	/**
	 * runTick: one client tick: the work packets enqueued and what the server sent, then between the Forge client tick
	 * events, with no screen open and the player dead, no screen shown again (the death screen), the screen, the
	 * crosshair's target (getMouseOver) and, with no screen open, the key binds, first person hands, the world (its
	 * entities, then its time), particles and sounds
	 */
	public void func_71407_l() {
		NetworkEvent.Context.runClientWork();
		if (this.connection != null) {
			this.connection.tick();
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (this.field_71462_r == null && this.field_71439_g != null && this.field_71439_g.func_233643_dh_()) this.func_147108_a(null);
		if (this.field_71462_r != null) {
			this.field_71462_r.func_231023_e_();
		}
		this.field_71460_t.func_78473_a(1.0F);
		if (this.field_71462_r == null && this.field_71439_g != null) {
			this.processKeyBinds();
		}
		this.field_71460_t.func_228385_a_().func_78441_a();
		if (this.field_71441_e != null && !this.paused) {
			this.field_71441_e.func_217419_f();
			this.field_71441_e.func_72835_b(() -> true);
		}
		this.field_71452_i.func_78868_a();
		this.soundHandler.func_215289_a(this.paused);
		this.ticks++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	private int ticks;

	public int getTicks() {
		return ticks;
	}

	/**
	 * processKeyBinds (MCP name; mixin target), each client tick with no screen open: each drop press drops from the
	 * selected stack (drop, the whole stack with control held) of a player who is not a spectator, and the arm swings if
	 * something was dropped; then, while the player's hand is active, letting go of the use key stops the use
	 * (onStoppedUsingItem) and the attack and use presses are dropped; otherwise each attack press clicks and each use
	 * press right-clicks.
	 */
	private void processKeyBinds() {
		GameSettings settings = this.field_71474_y;
		while (settings.field_74316_C.func_151468_f()) {
			if (!this.field_71439_g.func_175149_v() && this.field_71439_g.func_225609_n_(Screen.func_231172_r_())) this.field_71439_g.func_184609_a(Hand.MAIN_HAND);
		}
		if (this.field_71439_g.func_184587_cr()) {
			if (!settings.field_74313_G.func_151470_d()) this.field_71442_b.func_78766_c(this.field_71439_g);
			while (settings.field_74312_F.func_151468_f()) {
			}
			while (settings.field_74313_G.func_151468_f()) {
			}
		} else {
			while (settings.field_74312_F.func_151468_f()) this.clickMouse();
			while (settings.field_74313_G.func_151468_f()) this.func_147121_ag();
		}
	}

	/**
	 * clickMouse (reached through the mod's invoker): Forge's ClickInputEvent; unless it is cancelled, the entity under the
	 * crosshair is attacked (attackEntity); the arm swings unless the event says not to.
	 */
	private void clickMouse() {
		InputEvent.ClickInputEvent event = ForgeHooksClient.onClickInput(0, this.field_71474_y.field_74312_F, Hand.MAIN_HAND);
		if (!event.isCanceled() && this.field_71476_x.func_216346_c() == RayTraceResult.Type.ENTITY) this.field_71442_b.func_78764_a(this.field_71439_g, ((EntityRayTraceResult) this.field_71476_x).func_216348_a());
		if (event.shouldSwingHand()) this.field_71439_g.func_184609_a(Hand.MAIN_HAND);
	}

	/**
	 * rightClickMouse: for each hand, Forge's ClickInputEvent (cancelled: the click ends, the arm swinging unless the event
	 * says not to); on an entity under the crosshair the interaction at the hit, then the plain one; on a block under it the
	 * use on that block (func_217292_a), where a FAIL ends the click too; otherwise, or when none takes, the held item's use
	 * (processRightClick). A use that takes ends the click (a success swings the arm).
	 */
	private void func_147121_ag() {
		for (Hand hand : Hand.values()) {
			InputEvent.ClickInputEvent event = ForgeHooksClient.onClickInput(1, this.field_71474_y.field_74313_G, hand);
			if (event.isCanceled()) {
				if (event.shouldSwingHand()) this.field_71439_g.func_184609_a(hand);
				return;
			}
			if (this.field_71476_x.func_216346_c() == RayTraceResult.Type.ENTITY) {
				EntityRayTraceResult hit = (EntityRayTraceResult) this.field_71476_x;
				ActionResultType result = this.field_71442_b.func_187102_a(this.field_71439_g, hit.func_216348_a(), hit, hand);
				if (!result.func_226246_a_()) result = this.field_71442_b.func_187097_a(this.field_71439_g, hit.func_216348_a(), hand);
				if (result.func_226246_a_()) {
					if (result == ActionResultType.SUCCESS && event.shouldSwingHand()) this.field_71439_g.func_184609_a(hand);
					return;
				}
			} else if (this.field_71476_x.func_216346_c() == RayTraceResult.Type.BLOCK) {
				ActionResultType result = this.field_71442_b.func_217292_a(this.field_71439_g, this.field_71441_e, hand, (BlockRayTraceResult) this.field_71476_x);
				if (result.func_226246_a_()) {
					if (result == ActionResultType.SUCCESS && event.shouldSwingHand()) this.field_71439_g.func_184609_a(hand);
					return;
				}
				if (result == ActionResultType.FAIL) return;
			}
			if (!this.field_71439_g.func_184586_b(hand).func_190926_b()) {
				ActionResultType result = this.field_71442_b.func_187101_a(this.field_71439_g, this.field_71441_e, hand);
				if (result.func_226246_a_()) {
					if (result == ActionResultType.SUCCESS) this.field_71439_g.func_184609_a(hand);
					return;
				}
			}
		}
	}
}
