/*
 * Checks that removing an entry from a filtered list by its visible index removes the entry shown
 * at that index and nothing else. Entry is a list row that draws nothing and only carries a name,
 * and names joins the visible entries' names for compact comparisons. RemoveFiltered adds three
 * entries, filters to names starting with s, removes visible index 1 and clears the filter to see
 * the full set.
 */
package com.evravan.nightmarecraft.client.gui.elements;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.list.AbstractList;

/** Entries removed from a filtered list by their visible index: the entry shown there goes, and only it. */
class FilterableListClientTest {

	@Test
	void removingAVisibleEntryWhileFilteredRemovesThatEntryOnly() {
		GameStart.client().run(RemoveFiltered.class.getName());
	}

	/**
	 * Rendering is left empty because only the name matters to the comparisons.
	 */
	static class Entry extends AbstractList.AbstractListEntry<Entry> {
		final String name;

		Entry(String name) {
			this.name = name;
		}

		@Override
		public void func_230432_a_(MatrixStack matrixStack, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean isMouseOver, float partialTicks) {
		}
	}

	/**
	 * Lists only the entries the filter lets through, in order and separated by commas.
	 */
	static String names(FilterableList<Entry> list) {
		return list.func_231039_at__().stream().map(e -> e.name).collect(Collectors.joining(","));
	}

	public static class RemoveFiltered implements Runnable {
		@Override
		public void run() {
			FilterableList<Entry> list = new FilterableList<>(Minecraft.func_71410_x(), 100, 150, 30, 180, 15);
			for (String name : Arrays.asList("caves", "surface", "sea")) list.func_230513_b_(new Entry(name));
			list.setFilter(e -> e.name.startsWith("s"));
			assertEquals("surface,sea", names(list));
			// Under the filter, visible index 1 is sea; in the full list index 1 would be surface,
			// so a removal by full index would take the wrong entry.
			assertEquals("sea", list.func_230964_j_(1).name);
			assertEquals("surface", names(list));
			list.setFilter(e -> true);
			// Clearing the filter shows that caves, hidden during the removal, survived it.
			assertEquals("caves,surface", names(list), "only the removed entry is gone once the filter is cleared");
		}
	}
}
