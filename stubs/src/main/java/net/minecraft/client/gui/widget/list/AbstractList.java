// Stand-in for Minecraft 1.16.5: AbstractList, a scrolling list of entries with one selected.
package net.minecraft.client.gui.widget.list;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FocusableGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.IRenderable;

public abstract class AbstractList<E extends AbstractList.AbstractListEntry<E>> extends FocusableGui implements IRenderable {
	/** minecraft */
	protected final Minecraft field_230668_b_;
	/** itemHeight */
	protected final int field_230669_c_;
	/** width */
	protected int field_230670_d_;
	/** height */
	protected int field_230671_e_;
	/** y0 */
	protected int field_230672_i_;
	/** y1 */
	protected int field_230673_j_;
	/** x1 */
	protected int field_230674_k_;
	/** x0 */
	protected int field_230675_l_;
	/**
	 * A plain list: Minecraft's entry list sets each entry's owning list on every add, but here
	 * only addEntry sets it, so entries from replaceEntries keep none.
	 */
	private final List<E> children = new ArrayList<>();
	private double scrollAmount;
	private boolean renderSelection = true;
	private boolean renderHeader;
	private boolean renderBackground = true;
	private boolean renderTopAndBottom = true;
	private E selected;

	public AbstractList(Minecraft mcIn, int width, int height, int top, int bottom, int itemHeight) {
		this.field_230668_b_ = mcIn;
		this.field_230670_d_ = width;
		this.field_230671_e_ = height;
		this.field_230672_i_ = top;
		this.field_230673_j_ = bottom;
		this.field_230669_c_ = itemHeight;
		this.field_230675_l_ = 0;
		this.field_230674_k_ = width;
	}

	/** getRowWidth */
	public int func_230949_c_() {
		return 220;
	}

	/** getScrollbarPosition */
	protected int func_230952_d_() {
		return this.field_230670_d_ / 2 + 124;
	}

	/** getSelected */
	public E func_230958_g_() {
		return this.selected;
	}

	/** setSelected */
	public void func_241215_a_(E entry) {
		this.selected = entry;
	}

	/** setRenderBackground */
	public void func_244605_b(boolean value) {
		this.renderBackground = value;
	}

	/** setRenderTopAndBottom */
	public void func_244606_c(boolean value) {
		this.renderTopAndBottom = value;
	}

	/** setRenderSelection */
	public void func_230943_a_(boolean value) {
		this.renderSelection = value;
	}

	@Override
	public final List<E> func_231039_at__() {
		return this.children;
	}

	/** clearEntries */
	protected final void func_230963_j_() {
		this.children.clear();
	}

	/** replaceEntries */
	protected void func_230942_a_(Collection<E> entries) {
		this.children.clear();
		this.children.addAll(entries);
	}

	/** getEntry */
	protected E func_230953_d_(int index) {
		return this.children.get(index);
	}

	/** addEntry */
	public int func_230513_b_(E entry) {
		this.children.add(entry);
		entry.field_230666_a_ = this;
		return this.children.size() - 1;
	}

	/** getItemCount */
	protected int func_230965_k_() {
		return this.children.size();
	}

	/** isSelectedItem */
	protected boolean func_230957_f_(int index) {
		return this.selected != null && this.selected.equals(this.children.get(index));
	}

	/** remove */
	protected E func_230964_j_(int index) {
		E entry = this.children.remove(index);
		if (entry == this.selected) {
			this.selected = null;
		}
		return entry;
	}

	/** removeEntry */
	protected boolean func_230956_e_(E entry) {
		boolean removed = this.children.remove(entry);
		if (removed && entry == this.selected) {
			this.selected = null;
		}
		return removed;
	}

	/** setLeftPos */
	public void func_230959_g_(int left) {
		this.field_230675_l_ = left;
		this.field_230674_k_ = left + this.field_230670_d_;
	}

	/** updateSize */
	public void func_230940_a_(int width, int height, int top, int bottom) {
		this.field_230670_d_ = width;
		this.field_230671_e_ = height;
		this.field_230672_i_ = top;
		this.field_230673_j_ = bottom;
		this.field_230675_l_ = 0;
		this.field_230674_k_ = width;
	}

	/** getScrollAmount */
	public double func_230966_l_() {
		return this.scrollAmount;
	}

	/** setScrollAmount */
	public void func_230932_a_(double value) {
		// Minecraft also caps the amount at the list's maximum scroll; this stub only keeps it
		// from going below zero.
		this.scrollAmount = Math.max(0.0D, value);
	}

	/** getRowLeft */
	protected int func_230968_n_() {
		return this.field_230675_l_ + this.field_230670_d_ / 2 - this.func_230949_c_() / 2 + 2;
	}

	/** getRowTop */
	protected int func_230962_i_(int index) {
		return this.field_230672_i_ + 4 - (int) this.scrollAmount + index * this.field_230669_c_;
	}

	/** getEntryAtPosition */
	protected final E func_230933_a_(double mouseX, double mouseY) {
		int half = this.func_230949_c_() / 2;
		int center = this.field_230675_l_ + this.field_230670_d_ / 2;
		int row = (int) Math.floor((mouseY - (double) this.field_230672_i_ + this.scrollAmount - 4) / this.field_230669_c_);
		return mouseX < this.func_230952_d_() && mouseX >= center - half && mouseX <= center + half && row >= 0 && mouseY >= this.field_230672_i_ && mouseY <= this.field_230673_j_ && row < this.func_230965_k_() ? this.children.get(row) : null;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		int left = this.func_230968_n_();
		int width = this.func_230949_c_();
		for (int i = 0; i < this.children.size(); i++) {
			int top = this.func_230962_i_(i);
			E entry = this.children.get(i);
			boolean over = entry == this.func_230933_a_(mouseX, mouseY);
			entry.func_230432_a_(matrixStack, i, top, left, width, this.field_230669_c_ - 4, mouseX, mouseY, over, partialTicks);
		}
	}

	@Override
	public boolean func_231044_a_(double mouseX, double mouseY, int button) {
		E entry = this.func_230933_a_(mouseX, mouseY);
		if (entry != null && entry.func_231044_a_(mouseX, mouseY, button)) {
			this.func_231035_a_(entry);
			this.func_231037_b__(true);
			return true;
		}
		return false;
	}

	@Override
	public boolean func_231047_b_(double mouseX, double mouseY) {
		return mouseY >= this.field_230672_i_ && mouseY <= this.field_230673_j_ && mouseX >= this.field_230675_l_ && mouseX <= this.field_230674_k_;
	}

	public abstract static class AbstractListEntry<E extends AbstractList.AbstractListEntry<E>> implements IGuiEventListener {
		/** list */
		protected AbstractList<E> field_230666_a_;

		/** render */
		public abstract void func_230432_a_(MatrixStack matrixStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks);

		@Override
		public boolean func_231047_b_(double mouseX, double mouseY) {
			return java.util.Objects.equals(this.field_230666_a_.func_230933_a_(mouseX, mouseY), this);
		}
	}
}
