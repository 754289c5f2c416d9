/*
 * Draws the player's own arms in first person around a held firearm, and sets the third-person arm
 * pose for players holding one. onHandRender handles the main-hand pass. It runs inside
 * revertBobbing, which switches the view-bobbing option off while the stack is flagged as aiming
 * and cancels the bob already applied. It then reads the melee, aiming, fireCounter and reload
 * tags of the stack to pick either a fixed left-arm pose or a per-gun animation list. Each chosen
 * pose goes through renderArm, which adjusts it for the handedness setting and applies it with
 * transferStack before drawing one arm.
 */
package com.evravan.nightmarecraft.items.firearms.event;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Animation;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.ModifiedGunModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Perspective;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.ak47.AK47Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.benelli_m4.BenelliM4Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.double_barrel.DoubleBarrelModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.flamethrower.FlamethrowerModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.glock.GlockModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.minigun.MinigunModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.model95.Model95Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.mp5.MP5Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.remington.RemingtonModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.uzi.UZIModel;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Keeps no fields; every method is static and works only on its arguments and the shared client
 * instance.
 */
public class HandRenderer {
	/**
	 *  Handles the rendering animations of the player's arms while a firearm is held.
	 * 
	 * @param event - RenderHandEvent
	 */
	@SubscribeEvent
	public static void onHandRender(RenderHandEvent event){
		ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		// Nothing is drawn when there is no client player.
		if(player != null) {

			ItemStack itemStack = player.func_184614_ca();
			
			// Only the main-hand pass is handled, so the arms are drawn from this pass alone, and
			// only when the main-hand item is a FirearmItem.
			if(event.getHand() == Hand.MAIN_HAND && itemStack.func_77973_b() instanceof FirearmItem) {
				float partialTicks = event.getPartialTicks();
				
				// The whole drawing runs as a callback so the bobbing option is switched and
				// restored around it; pop is false here, so revertBobbing adds no stack calls of
				// its own.
				revertBobbing(event.getMatrixStack(), event.getPartialTicks(), false, itemStack, () -> {
					PlayerRenderer renderer = (PlayerRenderer) Minecraft.func_71410_x().func_175598_ae().func_78713_a(player);
					CompoundNBT compound = itemStack.func_196082_o();
					FirearmItem gun = (FirearmItem) itemStack.func_77973_b();
					
					// Idle, firing and reload arms are drawn only when no melee animation is
					// running and the stack is not aiming; while aiming with melee at zero,
					// nothing is drawn here.
					if(compound.func_74762_e("melee") == 0 && !compound.func_74767_n("aiming")) {
						MatrixStack stack = event.getMatrixStack();
						// Opened here and closed at the end of the branch, so the base offset and
						// the two rotations below reach only the arms drawn in this branch.
						stack.func_227860_a_();
			
						stack.func_227861_a_(0.0D, -0.46F, -0.32F);
						stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-85));
						stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180));

						// renderOffhand starts true only when the same offhand check used for the
						// animated left arm passes; later steps can only turn it off.
						boolean renderOffhand = player.func_184592_cb().func_190926_b();

						// While fireCounter is non-zero, a firing animation is layered on top; the
						// time passed is fireCounter / 20 in integer division, so a counter of 45
						// gives 2 and any counter under 20 gives 0.
						if(compound.func_74762_e("fireCounter") != 0) {
							ArrayList<Animation> rightAnimations = new ArrayList<>();
							ArrayList<Animation> leftAnimations = new ArrayList<>();
							
							if(gun == ModItems.REMINGTON.get()) leftAnimations = RemingtonModel.LEFT_HAND_ANIMATION_FP;
							
							if(!rightAnimations.isEmpty()) {
								renderArm(event, player, renderer,
									HandSide.RIGHT, ModifiedGunModel.getPerspectiveInBetween(rightAnimations, compound.func_74762_e("fireCounter") / 20, partialTicks));
							}
							
							if(!leftAnimations.isEmpty() && player.func_184592_cb().func_190926_b()) {
								renderArm(event, player, renderer,
									HandSide.LEFT, ModifiedGunModel.getPerspectiveInBetween(leftAnimations, compound.func_74762_e("fireCounter") / 20, partialTicks));
								// Once the animated left arm has been drawn, the static left arm
								// below is skipped so it is not drawn twice.
								renderOffhand = false;
							}
						}
						
						// With reload at zero, the left arm gets a fixed pose built from a base
						// translation plus per-gun changes.
						if(compound.func_74762_e("reload") == 0) {
							Perspective perspective = new Perspective();
							
							if(FirearmItem.canDualWield(itemStack)) {
								renderOffhand = false;
							}

							perspective.translation.func_195904_b(-0.5F, -0.08F, 0.15F);

							// The Javelin never gets the static left arm.
							if (gun == ModItems.FGM_148_JAVELIN.get()) {
								renderOffhand = false;
							}
							else if (gun == ModItems.MINIGUN.get()) {
								perspective.translation.func_195904_b(-0.175F, -0.325F, -0.275F);
							}
							else if (gun == ModItems.FLAMETHROWER.get()) {
								// These values are the negation of the base translation set above;
								// the extra Perspective is then combined through add, whose
								// returned value replaces perspective.
								perspective.translation.func_195904_b(0.5F, 0.08F, -0.15F);
								perspective = perspective.add(new Perspective(
									new Vector3f(-9, 0, 0),
									new Vector3f(-.4F, -.025F, .225F),
									new Vector3f(1, 1, 1)
								));
							}
							
							// This rotation applies to every gun that reaches this point, and
							// transferStack applies it as the last of the three rotations.
							perspective.rotation.func_195904_b(0, 0, 35);

							if(renderOffhand) {
								renderArm(event, player, renderer, HandSide.LEFT, perspective);
							}
						}
						else {
							// During a reload, one animation list is chosen per gun and guns not
							// listed draw no arms; the Remington shares the Benelli M4 list.
							ArrayList<Animation> rightAnimations = new ArrayList<>();
							ArrayList<Animation> leftAnimations = new ArrayList<>();

							if(gun == ModItems.AK47.get()) rightAnimations = AK47Model.RIGHT_HAND_ANIMATION_FP;
							else if(gun == ModItems.UZI.get()) leftAnimations = UZIModel.LEFT_HAND_ANIMATION_FP;
							else if(gun == ModItems.MP5.get()) leftAnimations = MP5Model.LEFT_HAND_ANIMATION_FP;
							else if(gun == ModItems.MODEL95.get()) leftAnimations = Model95Model.LEFT_HAND_RELOAD_ANIMATION;
							else if(gun == ModItems.MINIGUN.get()) leftAnimations = MinigunModel.LEFT_HAND_RELOAD_ANIMATION;
							else if(gun == ModItems.REMINGTON.get() || gun == ModItems.BENELLI_M4.get()) leftAnimations = BenelliM4Model.LEFT_HAND_ANIMATION_FP;
							else if(gun == ModItems.DOUBLE_BARREL.get()) leftAnimations = DoubleBarrelModel.LEFT_HAND_ANIMATION_FP;
							else if(gun == ModItems.FLAMETHROWER.get()) leftAnimations = FlamethrowerModel.LEFT_HAND_ANIMATION_FP;

							if(!rightAnimations.isEmpty()) {
								// Unlike the firing case, the raw reload value is passed as the
								// animation time.
								renderArm(event, player, renderer,
									HandSide.RIGHT, ModifiedGunModel.getPerspectiveInBetween(rightAnimations, compound.func_74762_e("reload"), partialTicks));
							}
							
							if(!leftAnimations.isEmpty() && player.func_184592_cb().func_190926_b()) {
								renderArm(event, player, renderer,
									HandSide.LEFT, ModifiedGunModel.getPerspectiveInBetween(leftAnimations, compound.func_74762_e("reload"), partialTicks));
							}
						}
						
						stack.func_227865_b_();
					}
					else if(compound.func_74762_e("melee") != 0) {
						MatrixStack stack = event.getMatrixStack();
						stack.func_227860_a_();
						
						stack.func_227861_a_(0.0D, -0.46F, -0.32F);
						stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-85));
						stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180));
						
						ArrayList<Animation> animations = new ArrayList<>();
						
						if(gun == ModItems.GLOCK.get() || gun == ModItems.UZI.get()
								|| gun == ModItems.SIX_SHOOTER.get() || gun == ModItems.ENFORCER.get() || gun == ModItems.DEAGLE.get()) animations = GlockModel.MELEE_FP_HAND_ANIMATION;
	
						if(!animations.isEmpty()) {
							renderArm(event, player, renderer,
								HandSide.RIGHT, ModifiedGunModel.getPerspectiveInBetween(animations, compound.func_74762_e("melee"), partialTicks));
						}
	
						stack.func_227865_b_();
					}
				});
			}	
		}
	}

	/**
	 * Renders the players arm
	 * 
	 * @param event - RenderHandEvent, used to get parameters for the MatrixStack
	 * @param player - AbstractClientPlayerEntity, the player being render
	 * @param renderer - PlayerRenderer, registered player renderer
	 * @param handSide - HandSide, the side to be rendered
	 * @param perspective - The Perspective of the arm
	 */
	private static void renderArm(RenderHandEvent event, AbstractClientPlayerEntity player, PlayerRenderer renderer, HandSide handSide, Perspective perspective) {
		// The handedness setting is read on every call; when it is left, the perspective is
		// changed with the factors (1, 1, -1) on rotation and (-1, 1, 1) on translation before
		// use.
		boolean leftHanded = Minecraft.func_71410_x().field_71474_y.field_186715_A == HandSide.LEFT;
		if (leftHanded) {
			perspective.rotation.func_229192_b_(1, 1, -1);
			perspective.translation.func_229192_b_(-1, 1, 1);
		}

		MatrixStack stack = event.getMatrixStack();
		stack.func_227860_a_();

		// The perspective is applied after opening the stack, so it affects only this arm and is
		// dropped by the closing call.
		transferStack(stack, perspective);

		if (leftHanded) {
			// The side is swapped with func_188468_a under the same setting, so the arm chosen
			// below follows the same handedness as the perspective change.
			handSide = handSide.func_188468_a();
		}

		if (handSide == HandSide.LEFT) {
			renderer.func_229146_b_(stack, event.getBuffers(), event.getLight(), player);
		} else {
			renderer.func_229144_a_(stack, event.getBuffers(), event.getLight(), player);
		}

		stack.func_227865_b_();
	}
	
	/**
	 * Sets the arm pose of a player holding a firearm
	 * 
	 * @param event - RenderPlayerEvent.Pre
	 */
	@SubscribeEvent
	public static void onPlayerRender(RenderPlayerEvent.Pre event) {
		// Runs before each player render, for any player whose main-hand item is a FirearmItem;
		// that player's func_184591_cq value decides which one of the two model arm fields gets
		// the BOW_AND_ARROW pose.
		if(event.getPlayer().func_184614_ca().func_77973_b() instanceof FirearmItem) {
			PlayerModel<AbstractClientPlayerEntity> model = event.getRenderer().func_217764_d();

			if(event.getPlayer().func_184591_cq() == HandSide.RIGHT) {
				model.field_187076_m = BipedModel.ArmPose.BOW_AND_ARROW;
			}
			else {
				model.field_187075_l = BipedModel.ArmPose.BOW_AND_ARROW;
			}
		}
	}
	
	/**
	 * Applies the translation, rotation and scale of a perspective to the stack
	 * 
	 * @param stack
	 * @param perspective
	 */
	private static void transferStack(MatrixStack stack, Perspective perspective) {
		// Order matters: translation first, then rotations about the three axis constants in
		// sequence, then scale, each composing with what the stack already holds, so reordering
		// moves the arm.
		stack.func_227861_a_(perspective.translation.func_195899_a(), perspective.translation.func_195900_b(), perspective.translation.func_195902_c());
		stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(perspective.rotation.func_195899_a()));
		stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(perspective.rotation.func_195900_b()));
		stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(perspective.rotation.func_195902_c()));
		stack.func_227862_a_(perspective.scale.func_195899_a(), perspective.scale.func_195900_b(), perspective.scale.func_195902_c());
	}

	/**
	 * Disables view bobbing while aiming, undoes the bobbing already applied to the stack,
	 * runs the render and then restores the setting
	 * 
	 * @param matrixStackIn
	 * @param partialTicks
	 * @param pop
	 * @param stack
	 * @param render
	 */
	private static void revertBobbing(MatrixStack matrixStackIn, float partialTicks, boolean pop, ItemStack stack, Runnable render) {
		CompoundNBT compound = stack.func_196082_o();
		// The current option value is kept in bob and written back after the render, so the change
		// below lasts only while the callback runs.
		boolean bob = Minecraft.func_71410_x().field_71474_y.field_74336_f;
		Minecraft.func_71410_x().field_71474_y.field_74336_f = !compound.func_74767_n("aiming");
		// A correction is needed only when bobbing was on, is now off because the stack is aiming,
		// and the view entity is a PlayerEntity.
		boolean shouldRevert = bob && !Minecraft.func_71410_x().field_71474_y.field_74336_f && Minecraft.func_71410_x().func_175606_aa() instanceof PlayerEntity;

		if (shouldRevert) {
			if (pop)
				matrixStackIn.func_227860_a_();
			PlayerEntity playerentity = (PlayerEntity) Minecraft.func_71410_x().func_175606_aa();

			// f, f1 and f2 rebuild the bob phase and strength for this partial tick; for example,
			// with the two distance fields at 10 and 9 and partialTicks 0.5, f is 1 and f1 is -(10
			// + 0.5) = -10.5.
			float f = playerentity.field_70140_Q - playerentity.field_70141_P;
			float f1 = -(playerentity.field_70140_Q + f * partialTicks);
			float f2 = MathHelper.func_219799_g(partialTicks, playerentity.field_71107_bF, playerentity.field_71109_bG);
			// The translation and the two rotations use the bob amounts with their signs flipped,
			// cancelling the bob already on the stack before the arms are drawn.
			matrixStackIn.func_227861_a_(-(MathHelper.func_76126_a(f1 * (float) Math.PI) * f2 * 0.5F), -(-Math.abs(MathHelper.func_76134_b(f1 * (float) Math.PI) * f2)), 0.0D);
			matrixStackIn.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-MathHelper.func_76126_a(f1 * (float) Math.PI) * f2 * 3.0F));
			matrixStackIn.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-Math.abs(MathHelper.func_76134_b(f1 * (float) Math.PI - 0.2F) * f2) * 5.0F));
		}
		render.run();
		Minecraft.func_71410_x().field_71474_y.field_74336_f = bob;
		// The closing stack call runs only if the opening one above ran, keeping the stack
		// balanced.
		if (pop && shouldRevert)
			matrixStackIn.func_227865_b_();
	}
}
