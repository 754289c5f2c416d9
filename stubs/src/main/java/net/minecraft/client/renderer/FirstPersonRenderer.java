// Stand-in for Minecraft 1.16.5: FirstPersonRenderer, the items held in first person and their equip progress.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

public class FirstPersonRenderer {
	/** mc */
	private final Minecraft field_78455_a;
	/** itemStackMainHand */
	private ItemStack field_187467_d;
	/** itemStackOffHand */
	private ItemStack field_187468_e;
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

	/** renderItemSide: hands the stack to the item renderer */
	public void func_228397_a_(net.minecraft.entity.LivingEntity livingEntityIn, ItemStack itemStackIn, net.minecraft.client.renderer.model.ItemCameraTransforms.TransformType transformTypeIn, boolean leftHand, com.mojang.blaze3d.matrix.MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn) {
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
		boolean requipMain = this.field_187467_d == null || net.minecraftforge.client.ForgeHooksClient.shouldCauseReequipAnimation(this.field_187467_d, mainStack, player.field_71071_by.field_70461_c);
		boolean requipOff = this.field_187468_e == null || net.minecraftforge.client.ForgeHooksClient.shouldCauseReequipAnimation(this.field_187468_e, offStack, -1);
		if (!requipMain) {
			this.field_187467_d = mainStack;
		}
		if (!requipOff) {
			this.field_187468_e = offStack;
		}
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
