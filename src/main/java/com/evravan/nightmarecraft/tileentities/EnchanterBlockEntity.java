package com.evravan.nightmarecraft.tileentities;

import com.evravan.nightmarecraft.containers.EnchanterContainer;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

/**
 * Tile entity of the mod's enchanting table. It opens the EnchanterContainer for the table's
 * position, and keeps the floating book's state for EnchanterBlockEntityRenderer: the book opens
 * and turns toward the nearest player within three blocks, closes and idles when nobody is near,
 * and leafs through its pages while open. Every value has a previous-tick copy for interpolation.
 */
public class EnchanterBlockEntity extends TileEntity implements ITickableTileEntity, INamedContainerProvider {
	private static final double PLAYER_RANGE_SQ = 3.0D * 3.0D;
	private static final float TWO_PI = (float) (Math.PI * 2.0D);
	private static final Random RANDOM = new Random();

	public int ticks;
	/** How far the book is open, 0 closed to 1 open. */
	public float bookOpen;
	public float bookOpenPrev;
	/** Page position; the fraction is how far the current page is turned. */
	public float pageFlip;
	public float pageFlipPrev;
	/** Angle (radians) the book faces, and the one it turns toward. */
	public float bookRotation;
	public float bookRotationPrev;
	public float targetRotation;
	private float pageTarget;

	public EnchanterBlockEntity() {
		super(ModTileEntityTypes.ENCHANTING_TABLE.get());
	}

	@Override
	public void func_73660_a() {
		this.bookOpenPrev = this.bookOpen;
		this.bookRotationPrev = this.bookRotation;
		this.pageFlipPrev = this.pageFlip;
		this.ticks++;

		double cx = this.field_174879_c.func_177958_n() + 0.5D;
		double cy = this.field_174879_c.func_177956_o() + 0.5D;
		double cz = this.field_174879_c.func_177952_p() + 0.5D;
		PlayerEntity nearest = null;
		double best = PLAYER_RANGE_SQ;
		for (PlayerEntity player : this.field_145850_b.func_217369_A()) {
			double d = player.func_70092_e(cx, cy, cz);
			if (d <= best) {
				best = d;
				nearest = player;
			}
		}

		if (nearest != null) {
			this.targetRotation = (float) MathHelper.func_181159_b(nearest.func_226281_cx_() - cz, nearest.func_226277_ct_() - cx);
			this.bookOpen = Math.min(1.0F, this.bookOpen + 0.1F);
			// Now and then pick a new page to leaf to.
			if (RANDOM.nextInt(40) == 0) {
				this.pageTarget = this.pageFlip + RANDOM.nextInt(4) - RANDOM.nextInt(4);
			}
		} else {
			this.targetRotation += 0.02F;
			this.bookOpen = Math.max(0.0F, this.bookOpen - 0.1F);
			this.pageTarget = this.pageFlip;
		}

		// Turn the short way round, a share of the remaining angle each tick.
		float delta = this.targetRotation - this.bookRotation;
		while (delta >= (float) Math.PI) {
			delta -= TWO_PI;
		}
		while (delta < (float) -Math.PI) {
			delta += TWO_PI;
		}
		this.bookRotation += delta * 0.4F;
		while (this.bookRotation >= (float) Math.PI) {
			this.bookRotation -= TWO_PI;
			this.bookRotationPrev -= TWO_PI;
		}
		while (this.bookRotation < (float) -Math.PI) {
			this.bookRotation += TWO_PI;
			this.bookRotationPrev += TWO_PI;
		}

		float pageStep = MathHelper.func_76131_a((this.pageTarget - this.pageFlip) * 0.4F, -0.2F, 0.2F);
		this.pageFlip += pageStep;
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new TranslationTextComponent("block.nightmarecraft.enchanting_table");
	}

	@Nullable
	@Override
	public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
		return new EnchanterContainer(id, inventory, IWorldPosCallable.func_221488_a(this.field_145850_b, this.field_174879_c));
	}
}
