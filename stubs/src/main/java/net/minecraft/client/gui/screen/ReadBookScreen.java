// Stand-in for Minecraft 1.16.5: ReadBookScreen, shows the pages of a book.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.ItemStack;

public class ReadBookScreen extends Screen {
	/** bookInfo */
	private IBookInfo field_214166_c;
	/** currPage */
	private int field_214167_d;

	public ReadBookScreen(IBookInfo bookInfoIn) {
		super(null);
		this.field_214166_c = bookInfoIn;
	}

	public ReadBookScreen() {
		this(new IBookInfo() {
			@Override
			public int func_216918_a() {
				return 0;
			}
		});
	}

	/** getPageCount */
	public int getPageCount() {
		return field_214166_c.func_216918_a();
	}

	/** showPage */
	public boolean func_214160_a(int pageNum) {
		int clamped = Math.max(0, Math.min(pageNum, getPageCount() - 1));
		if (clamped != this.field_214167_d) {
			this.field_214167_d = clamped;
			return true;
		}
		return false;
	}

	public interface IBookInfo {
		/** getPageCount */
		int func_216918_a();
	}

	public static class WrittenBookInfo implements IBookInfo {
		private final List<String> pages;

		public WrittenBookInfo(ItemStack stack) {
			this.pages = func_216921_b(stack);
		}

		/** getPages: the stand-in reads no book NBT here */
		private static List<String> func_216921_b(ItemStack stack) {
			// Always empty here, even for a written book; Minecraft reads the pages from the
			// stack's tag.
			return stack == null ? Collections.<String>emptyList() : new ArrayList<String>();
		}

		@Override
		public int func_216918_a() {
			return this.pages.size();
		}
	}
}
