// Stand-in for Minecraft 1.16.5: EntityRendererManager, the renderer registered per entity type (a plain one for each vanilla type) and the player renderers.
package net.minecraft.client.renderer.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.GameSettings;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;

public class EntityRendererManager {
	/** renderers */
	private final Map<EntityType<?>, EntityRenderer<?>> field_78729_o = new HashMap<>();
	/** skinMap */
	private final Map<String, PlayerRenderer> field_178636_l = new HashMap<>();
	/** playerRenderer */
	private final PlayerRenderer field_178637_m;
	/** textureManager */
	public final TextureManager field_78724_e;
	/** world */
	public World field_78722_g;
	/** pointedEntity */
	public Entity field_147941_i;
	/** info */
	public ActiveRenderInfo field_217783_c;
	/** options */
	public final GameSettings field_78733_k;
	private final FontRenderer textRenderer;
	private final ItemRenderer itemRenderer;
	private boolean renderShadow = true;
	private boolean debugBoundingBox;

	public EntityRendererManager(TextureManager textureManagerIn, ItemRenderer itemRendererIn, FontRenderer fontRendererIn, GameSettings gameSettingsIn) {
		this.field_78724_e = textureManagerIn;
		this.itemRenderer = itemRendererIn;
		this.textRenderer = fontRendererIn;
		this.field_78733_k = gameSettingsIn;
		this.field_178637_m = new PlayerRenderer(this);
		this.field_178636_l.put("default", this.field_178637_m);
		this.field_178636_l.put("slim", new PlayerRenderer(this, true));
		// registerRenderers: each vanilla type has its renderer; here a plain one that draws nothing but the name tag (a living one's by the mob rule)
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
			ResourceLocation name = type.getRegistryName();
			if (!name.func_110624_b().equals("minecraft")) continue;
			ResourceLocation texture = new ResourceLocation(name.func_110624_b(), "textures/entity/" + name.func_110623_a() + ".png");
			this.field_78729_o.put(type, new EntityRenderer<Entity>(this) {
				@Override
				public ResourceLocation func_110775_a(Entity entity) {
					return texture;
				}

				/** canRenderName: a living entity's as a mob renderer's, the living rule, and a name always shown or a custom name under the crosshair */
				@Override
				protected boolean func_225622_a_(Entity entity) {
					if (!(entity instanceof LivingEntity)) return super.func_225622_a_(entity);
					return LivingRenderer.canRenderLivingName((LivingEntity) entity) && MobRenderer.isNameShown(entity, EntityRendererManager.this);
				}
			});
		}
	}

	/** register */
	public <T extends Entity> void func_229087_a_(EntityType<T> entityTypeIn, EntityRenderer<? super T> entityRendererIn) {
		this.field_78729_o.put(entityTypeIn, entityRendererIn);
	}

	public <T extends Entity> void register(EntityType<T> entityTypeIn, EntityRenderer<? super T> entityRendererIn) {
		this.func_229087_a_(entityTypeIn, entityRendererIn);
	}

	/** getRenderer: the player renderer for client players, else the one kept for the entity's type */
	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> func_78713_a(T entityIn) {
		if (entityIn instanceof AbstractClientPlayerEntity) {
			String s = ((AbstractClientPlayerEntity) entityIn).func_175154_l();
			PlayerRenderer playerrenderer = this.field_178636_l.get(s);
			return (EntityRenderer<? super T>) (playerrenderer != null ? playerrenderer : this.field_178637_m);
		}
		return (EntityRenderer<? super T>) this.field_78729_o.get(entityIn.func_200600_R());
	}

	/** the renderer kept for a type, or null */
	public EntityRenderer<?> getRenderer(EntityType<?> type) {
		return this.field_78729_o.get(type);
	}

	public Map<EntityType<?>, EntityRenderer<?>> getRenderers() {
		return Collections.unmodifiableMap(this.field_78729_o);
	}

	public Map<String, PlayerRenderer> getSkinMap() {
		return Collections.unmodifiableMap(this.field_178636_l);
	}

	/** getCameraOrientation */
	public Quaternion func_229098_b_() {
		return this.field_217783_c == null ? new Quaternion(0.0F, 0.0F, 0.0F, 1.0F) : this.field_217783_c.func_227995_f_();
	}

	/** renderEntityStatic: hands the entity to its renderer */
	public <E extends Entity> void func_229084_a_(E entityIn, double xIn, double yIn, double zIn, float rotationYawIn, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		EntityRenderer<? super E> renderer = this.func_78713_a(entityIn);
		if (renderer != null) {
			matrixStackIn.func_227860_a_();
			matrixStackIn.func_227861_a_(xIn, yIn, zIn);
			renderer.func_225623_a_(entityIn, rotationYawIn, partialTicks, matrixStackIn, bufferIn, packedLightIn);
			matrixStackIn.func_227865_b_();
		}
	}

	/** cacheActiveRenderInfo */
	public void func_229088_a_(World worldIn, ActiveRenderInfo activeRenderInfoIn, Entity entityIn) {
		this.field_78722_g = worldIn;
		this.field_217783_c = activeRenderInfoIn;
		this.field_147941_i = entityIn;
	}

	/** setRenderShadow */
	public void func_178633_a(boolean renderShadowIn) {
		this.renderShadow = renderShadowIn;
	}

	/** setDebugBoundingBox */
	public void func_178629_b(boolean debugBoundingBoxIn) {
		this.debugBoundingBox = debugBoundingBoxIn;
	}

	/** isDebugBoundingBox */
	public boolean func_178634_b() {
		return this.debugBoundingBox;
	}

	/** getFontRenderer */
	public FontRenderer func_78716_a() {
		return this.textRenderer;
	}

	public ItemRenderer getItemRenderer() {
		return this.itemRenderer;
	}
}
