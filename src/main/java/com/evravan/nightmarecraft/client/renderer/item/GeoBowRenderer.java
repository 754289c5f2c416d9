/*
 * Renders bow-style items that are both ShootableItem and IAnimatable. While the local player
 * draws a BowBase, it first places and renders the ammo stack beside the bow, then lets
 * GeoItemItemRenderer draw the bow itself. Its texture depends on draw progress:
 * getTextureLocation reads currentItemStack, which the parent's render sets before it looks up
 * textures. That makes render the required entry point. Calling getTextureLocation before any
 * render reads an unset stack.
 */
package com.evravan.nightmarecraft.client.renderer.item;

import com.evravan.nightmarecraft.client.model.item.GeoItemModel;
import com.evravan.nightmarecraft.items.GeoArrowItem;
import com.evravan.nightmarecraft.items.equipment.BowBase;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ShootableItem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3f;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.model.AnimatedGeoModel;

public class GeoBowRenderer<T extends ShootableItem & IAnimatable> extends GeoItemItemRenderer<T> {
	
	/**
	 * These are keys for ItemModelsProperties getters; when a getter is missing (null), the step
	 * that needs it is skipped.
	 */
	public static final ResourceLocation PULL = new ResourceLocation("pull");
	public static final ResourceLocation PULLING = new ResourceLocation("pulling");
	public static final ResourceLocation CHARGED = new ResourceLocation("charged");
	
	public GeoBowRenderer() {
		super(new GeoItemModel());
	}

	public GeoBowRenderer(AnimatedGeoModel<T> modelProvider) {
		super(modelProvider);
	}
	
	@Override
	public void render(T animatable, MatrixStack stack, IRenderTypeBuffer bufferIn, int packedLightIn, ItemStack itemStack) {
		PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		
		// Ammo is drawn only for BowBase items, and only when the stack is the very object
		// reported for the local player, not just an equal stack.
		if(itemStack.func_77973_b() instanceof BowBase && player != null && player.func_184614_ca() == itemStack) {
			stack.func_227860_a_();
			IItemPropertyGetter pullingGetter = ItemModelsProperties.func_239417_a_(itemStack.func_77973_b(), PULLING);
			IItemPropertyGetter pullGetter = ItemModelsProperties.func_239417_a_(itemStack.func_77973_b(), PULL);
			
			if(pullingGetter != null && pullGetter != null) {
				// Needs an exact 1.0 from the pulling getter; any other value skips the ammo.
				boolean pulling = pullingGetter.call(itemStack, (ClientWorld) player.field_70170_p, player) == 1.0F;
				ItemStack ammo = player.func_213356_f(itemStack);
				
				if(pulling) {
					float pull = pullGetter.call(itemStack, (ClientWorld) player.field_70170_p, player);
					stack.func_227863_a_(Vector3f.field_229180_c_.func_229187_a_(90));
					
					//sets arrow position while bow is drawn
					if(ammo.func_77973_b() instanceof GeoArrowItem) {
						stack.func_227862_a_(1F, 1F, 1.6F);
						// Pull is capped at 1, so depth moves from -0.5 to -0.2. For example, pull
						// 0.5 gives -0.35.
						stack.func_227861_a_(0.35F, 0.5, -0.5F + 0.3F * Math.min(pull, 1F));
						stack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(70));
					} else {
						// Other ammo travels further: depth -0.5 + 0.5 * pull, so 0.5 gives -0.25
						// and a full draw gives 0.
						stack.func_227861_a_(0.35F, 0.39F, -0.5F + 0.5F * Math.min(pull, 1F));
						stack.func_227863_a_(Vector3f.field_229178_a_.func_229187_a_(105));
					}
					
					//renders arrows
					Minecraft.func_71410_x().func_175599_af().func_229110_a_(ammo, ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND, packedLightIn, OverlayTexture.field_229196_a_, stack, bufferIn);
				}
			}
			
			stack.func_227865_b_();
		}
		
		// The bow is drawn in every case, after any ammo, using the untouched stack.
		super.render(animatable, stack, bufferIn, packedLightIn, itemStack);
	}
	
	@SuppressWarnings("resource")
	@Override
	public ResourceLocation getTextureLocation(T instance) {
		IItemPropertyGetter pullGetter = ItemModelsProperties.func_239417_a_(instance, PULL);
		IItemPropertyGetter pullingGetter = ItemModelsProperties.func_239417_a_(instance, PULLING);
		IItemPropertyGetter chargedGetter = ItemModelsProperties.func_239417_a_(instance, CHARGED);
		float tempPull;
		// Stays 1 unless a charged crossbow or a pull of at least 0.4 raises it.
		int pullVal = 1;

		// A charged crossbow always takes the fullest stage, 4, and the pull reading is skipped.
		if (chargedGetter != null && CrossbowItem.func_220012_d(this.currentItemStack)) {
			pullVal = 4;
		} else {
			Entity entity = this.currentItemStack.func_234694_A_();
			
			if(entity instanceof LivingEntity && entity.field_70170_p instanceof ClientWorld && pullingGetter != null) {
				// The pull is read only while the pulling getter reports more than 0 and a pull
				// getter exists.
				if(pullingGetter.call(this.currentItemStack, (ClientWorld) entity.field_70170_p, (LivingEntity) entity) > 0 && pullGetter != null) {
					tempPull = pullGetter.call(this.currentItemStack, (ClientWorld) entity.field_70170_p, (LivingEntity) entity);
					
					// Thresholds map pull to stages. For example, 0.75 gives 3, 0.5 gives 2, and
					// 0.3 keeps 1.
					if(tempPull >= 0.9F) {
						pullVal = 4;
					} else if (tempPull >= 0.7F) {
						pullVal = 3;
					} else if (tempPull >= 0.4F) {
						pullVal = 2;
					}
				}
			}
		}
		
		//updates texture of bow if currently pulling
		ResourceLocation bowTexture = this.modelProvider.getTextureLocation(instance);
		
		// Keeps the namespace and rewrites the path, so "bow.png" at stage 3 becomes
		// "bow_pull_3.png". A matching file must exist for each stage 1 to 4.
		return new ResourceLocation(bowTexture.func_110624_b(), bowTexture.func_110623_a().replace(".png", "_pull_" + pullVal + ".png"));
	}

	

}
