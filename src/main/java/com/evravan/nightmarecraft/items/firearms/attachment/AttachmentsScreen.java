/*
 * Client screen for the attachments container. It draws a background texture chosen by the gun,
 * the gun itself enlarged in the panel, the player inventory label, and a hover label naming each
 * empty attachment slot. Rendering runs the superclass pass first and then the tooltip pass, where
 * the slot label is added after the usual item tooltip.
 */
package com.evravan.nightmarecraft.items.firearms.attachment;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentsContainer.AttachmentSlot;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class AttachmentsScreen extends ContainerScreen<AttachmentsContainer> {

    private static final ResourceLocation ATTACHMENTS_GUI = new ResourceLocation("nightmarecraft:textures/gui/container/attachments.png");
    /**
     * The bayonet variant matches the AK47's extra fourth attachment slot.
     */
    private static final ResourceLocation ATTACHMENTS_WITH_BAYONET_GUI = new ResourceLocation("nightmarecraft:textures/gui/container/attachments_bayonet.png");

    public AttachmentsScreen(AttachmentsContainer screenContainer, PlayerInventory inv, ITextComponent titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
        this.func_230459_a_(matrixStack, mouseX, mouseY);
    }

    @Override
    protected void func_230459_a_(MatrixStack matrixStack, int x, int y) {
        super.func_230459_a_(matrixStack, x, y);

        // The slot label shows only while the cursor carries nothing and the hovered slot is
        // empty, so it never overlaps an item tooltip or a dragged stack.
        if (this.field_230706_i_ != null && (this.field_230706_i_.field_71439_g != null && this.field_230706_i_.field_71439_g.field_71071_by.func_70445_o().func_190926_b()) && this.field_147006_u != null && !this.field_147006_u.func_75216_d()) {
            if (this.field_147006_u instanceof AttachmentSlot) {
                this.func_238652_a_(matrixStack, new StringTextComponent(((AttachmentSlot)this.field_147006_u).getTooltip()), x, y);
            }
        }
    }

    @Override
    protected void func_230451_b_(MatrixStack matrixStack, int x, int y) {
        // Only the player inventory title is drawn; the container title passed to the constructor
        // is not shown.
        this.field_230712_o_.func_243248_b(matrixStack, this.field_213127_e.func_145748_c_(), (float)this.field_238744_r_, (float)this.field_238745_s_, 4210752);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void func_230450_a_(MatrixStack stack, float partialTicks, int x, int y) {
        if (this.field_230706_i_ == null) return;

        this.field_230706_i_.func_110434_K().func_110577_a(this.field_147002_h.getGun().func_77973_b() == ModItems.AK47.get() ? ATTACHMENTS_WITH_BAYONET_GUI : ATTACHMENTS_GUI);
        // Centers the panel; for example, a 400-wide screen with a 176-wide panel gives rx 112.
        int rx = (this.field_230708_k_ - this.field_146999_f) / 2;
        int ry = (this.field_230709_l_ - this.field_147000_g) / 2;
        this.func_238474_b_(stack, rx, ry, 0, 0, this.field_146999_f, this.field_147000_g);
        ItemStack itemStack = this.field_147002_h.getGun();
        RenderSystem.pushMatrix();
        // Scaling multiplies the draw coordinates by 2.5, so they are divided by 2.5 first: rx 112
        // gives (112 + 123) / 2.5 = 94, drawn at 235 on screen, and push/pop keeps the scale from
        // leaking into later drawing.
        RenderSystem.scalef(2.5F, 2.5F, 2.5F);
        this.field_230707_j_.func_175042_a(itemStack, (int)((rx + 123) / 2.5F), (int)((ry + 31) / 2.5F));
        RenderSystem.popMatrix();
    }
}
