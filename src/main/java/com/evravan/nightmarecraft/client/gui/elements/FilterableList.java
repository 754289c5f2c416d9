package com.evravan.nightmarecraft.client.gui.elements;

import java.util.LinkedList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.widget.list.AbstractList;

/**
 * A list which supports being filtered by a supplied query
 * This list ignores all pushes / pops done with the underlying list object of this list
 */
public class FilterableList<E extends AbstractList.AbstractListEntry<E>> extends AbstractList<E> {
    /**
     * Every entry ever added through the overrides below, in insertion order. Filters run against
     * this list, not the visible one.
     */
    private final List<E> allElements = new LinkedList<>();
    private Consumer<E> selectedListener = null;

    public FilterableList(Minecraft mc, int width, int height, int top, int bottom, int item_heightIn) {
        super(mc, width, height, top, bottom, item_heightIn);
        this.func_244605_b(false);
        this.func_244606_c(false);
    }

    @Override
    public int func_230513_b_(E entry) {
        // Recorded before the parent adds it, so the entry survives later filtering.
        allElements.add(entry);
        return super.func_230513_b_(entry);
    }

    @Override
    protected boolean func_230956_e_(E entry) {
        allElements.remove(entry);
        return super.func_230956_e_(entry);
    }

    @Override
    protected E func_230964_j_(int index) {
        // The index is into the visible entries, so the entry shown there is the one removed.
        allElements.remove(this.func_230953_d_(index));
        return super.func_230964_j_(index);
    }

    /**
     * The listener is notified on every selection, including null when setFilter clears it.
     */
    @Override
    public void func_241215_a_(E entry) {
        super.func_241215_a_(entry);
        if (selectedListener != null) {
            selectedListener.accept(entry);
        }
    }

    // Some methods require the fields of their parents classes, which are protected in their respective parents.

    public int func_230949_c_() {
        return this.field_230670_d_;
    }

    protected int func_230952_d_() {
        return this.field_230674_k_ - 6;
    }

    public void setFilter(Predicate<E> filter) {
        // The filtered entries are handed to the parent; allElements itself is never changed by
        // filtering.
        List<E> filteredEntries = allElements.stream().filter(filter).collect(Collectors.toList());
        this.func_230942_a_(filteredEntries);

        // The selection is cleared when it was filtered out. With nothing selected this still
        // runs, so the listener receives null after every setFilter.
        if (!filteredEntries.contains(this.func_230958_g_())) {
            this.func_241215_a_(null);
        }
    }

    /**
     * Sets a listener to the elements that get selected
     */
    public void setSelectedListener(Consumer<E> selectedListener) {
        // Only one listener is kept: a new one replaces the old, and null stops notifications.
        this.selectedListener = selectedListener;
    }
}
