// Stand-in for Minecraft 1.16.5 with Forge: FirstPersonRenderer, the items held in first person and their equip progress; draws each hand's stack.
package net.minecraft.client.renderer;

import com.google.common.base.MoreObjects;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.common.MinecraftForge;

public class FirstPersonRenderer {
	/** mc */
	private final Minecraft field_78455_a;
	/** itemStackMainHand */
	private ItemStack field_187467_d = ItemStack.field_190927_a;
	/** itemStackOffHand */
	private ItemStack field_187468_e = ItemStack.field_190927_a;
	/** equippedProgressMainHand */
	private float field_187469_f;
	/** prevEquippedProgressMainHand */
	private float field_187470_g;
	/** equippedProgressOffHand */
	private float field_187471_h;
	/** prevEquippedProgressOffHand */
	private float field_187472_i;

	public FirstPersonRenderer(Minecraft mcIn) {
		this.field_78455_a = mcIn;
	}

	/**
	 * renderItemInFirstPerson: the hands to draw (a shootable item in use shows its own hand only; a charged crossbow hides
	 * the other hand), then for each Forge's RenderHandEvent and, unless it is cancelled, that hand's stack
	 */
	public void func_228396_a_(float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer.Impl bufferIn, ClientPlayerEntity playerEntityIn, int combinedLightIn) {
		float swing = playerEntityIn.func_70678_g(partialTicks);
		Hand swingingHand = MoreObjects.firstNonNull(playerEntityIn.field_184622_au, Hand.MAIN_HAND);
		float pitch = MathHelper.func_219799_g(partialTicks, playerEntityIn.field_70127_C, playerEntityIn.field_70125_A);
		boolean main = true;
		boolean off = true;
		if (playerEntityIn.func_184587_cr()) {
			if (playerEntityIn.func_184607_cu().func_77973_b() instanceof ShootableItem) {
				main = playerEntityIn.func_184600_cs() == Hand.MAIN_HAND;
				off = !main;
			}
			off &= playerEntityIn.func_184600_cs() != Hand.MAIN_HAND || !isChargedCrossbow(playerEntityIn.func_184592_cb());
		} else {
			off &= !isChargedCrossbow(playerEntityIn.func_184614_ca());
			if (isChargedCrossbow(playerEntityIn.func_184592_cb())) {
				main = !playerEntityIn.func_184614_ca().func_190926_b();
				off = !main;
			}
		}
		// The matrix stack is not turned by the player's arm pitch and yaw lag before the hands
		// are drawn, as it is in the game.
		for (Hand hand : Hand.values()) {
			boolean isMain = hand == Hand.MAIN_HAND;
			ItemStack stack = isMain ? this.field_187467_d : this.field_187468_e;
			float handSwing = hand == swingingHand ? swing : 0.0F;
			float equip = 1.0F - (isMain ? MathHelper.func_219799_g(partialTicks, this.field_187470_g, this.field_187469_f) : MathHelper.func_219799_g(partialTicks, this.field_187472_i, this.field_187471_h));
			if ((isMain ? main : off) && !MinecraftForge.EVENT_BUS.post(new RenderHandEvent(hand, matrixStackIn, bufferIn, combinedLightIn, partialTicks, pitch, handSwing, equip, stack))) {
				this.func_228405_a_(playerEntityIn, partialTicks, pitch, hand, handSwing, stack, equip, matrixStackIn, bufferIn, combinedLightIn);
			}
		}
		bufferIn.func_228461_a_();
	}

	private static boolean isChargedCrossbow(ItemStack stack) {
		return stack.func_77973_b() instanceof CrossbowItem && CrossbowItem.func_220012_d(stack);
	}

	/** renderItemInFirstPerson (one hand): a held stack, other than a filled map, through renderItemSide on the hand's side */
	private void func_228405_a_(AbstractClientPlayerEntity player, float partialTicks, float pitch, Hand handIn, float swingProgress, ItemStack stack, float equippedProgress, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn) {
		HandSide side = handIn == Hand.MAIN_HAND ? player.func_184591_cq() : player.func_184591_cq().func_188468_a();
		matrixStackIn.func_227860_a_();
		// Only the stack is drawn, with no swing, equip or pitch transform applied; an empty hand
		// and a filled map draw nothing here, where the game draws the arm or the map.
		if (!stack.func_190926_b() && stack.func_77973_b() != Items.field_151098_aY) {
			boolean right = side == HandSide.RIGHT;
			this.func_228397_a_(player, stack, right ? ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND : ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND, !right, matrixStackIn, bufferIn, combinedLightIn);
		}
		matrixStackIn.func_227865_b_();
	}

	/** renderItemSide: hands the stack to the item renderer */
	public void func_228397_a_(net.minecraft.entity.LivingEntity livingEntityIn, ItemStack itemStackIn, net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType transformTypeIn, boolean leftHand, com.mojang.blaze3d.matrix.MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn) {
		// There is no empty-stack check here, whereas the game skips empty stacks before calling
		// the item renderer.
		this.field_78455_a.func_175599_af().func_229109_a_(livingEntityIn, itemStackIn, transformTypeIn, leftHand, matrixStackIn, bufferIn, livingEntityIn == null ? null : livingEntityIn.field_70170_p, combinedLightIn, net.minecraft.client.renderer.texture.OverlayTexture.field_229196_a_);
	}

	/** tick: each hand's equip progress moves toward 1 while it holds the same item, toward 0 when the item changed */
	public void func_78441_a() {
		this.tick();
	}

	/** tick (MCP name; mixin target) */
	public void tick() {
		this.field_187470_g = this.field_187469_f;
		this.field_187472_i = this.field_187471_h;
		net.minecraft.client.entity.player.ClientPlayerEntity player = this.field_78455_a.field_71439_g;
		if (player == null) {
			return;
		}
		ItemStack mainStack = player.func_184614_ca();
		ItemStack offStack = player.func_184592_cb();
		boolean requipMain = net.minecraftforge.client.ForgeHooksClient.shouldCauseReequipAnimation(this.field_187467_d, mainStack, player.field_71071_by.field_70461_c);
		boolean requipOff = net.minecraftforge.client.ForgeHooksClient.shouldCauseReequipAnimation(this.field_187468_e, offStack, -1);
		if (!requipMain) {
			this.field_187467_d = mainStack;
		}
		if (!requipOff) {
			this.field_187468_e = offStack;
		}
		// The main hand aims for 1 here; the game aims for the cube of the attack cooldown, so the
		// item dips after a swing, and it handles boat rowing separately.
		this.field_187469_f += net.minecraft.util.math.MathHelper.func_76131_a((requipMain ? 0.0F : 1.0F) - this.field_187469_f, -0.4F, 0.4F);
		this.field_187471_h += net.minecraft.util.math.MathHelper.func_76131_a((requipOff ? 0.0F : 1.0F) - this.field_187471_h, -0.4F, 0.4F);
		if (this.field_187469_f < 0.1F) {
			this.field_187467_d = mainStack;
		}
		if (this.field_187471_h < 0.1F) {
			this.field_187468_e = offStack;
		}
	}

	public float getEquippedProgressMainHand() {
		return this.field_187469_f;
	}

	public float getEquippedProgressOffHand() {
		return this.field_187471_h;
	}

	/** resetEquippedProgress */
	public void func_187460_a(net.minecraft.util.Hand hand) {
		if (hand == net.minecraft.util.Hand.MAIN_HAND) {
			this.field_187469_f = 0.0F;
		} else {
			this.field_187471_h = 0.0F;
		}
	}
}
