/*
 * Item requirement: a player's stacks of the item are filtered by an optional predicate and by
 * enchantment requirements, their count is compared with reqCount, and award gives a new stack of
 * that count carrying each required enchantment at its level. Display text is built from the
 * item's translation key plus one segment per enchantment.
 */
package com.evravan.nightmarecraft.missions.req_checker;

import com.evravan.nightmarecraft.util.Helpers;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.IFormattableTextComponent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class ItemReq extends PlayerReq {

    public final Item item;
    public final int reqCount;
    /**
     * Own copy of the caller's collection, so later changes to it do not affect this requirement.
     */
    private final List<EnchantReq> enchantReqs = new ArrayList<>();
    private Predicate<ItemStack> lambdaReq;

    public ItemReq(Item item, EnchantReq ... enchantReqs){
        this(item, Arrays.asList(enchantReqs));
    }

    public ItemReq(Item item, Collection<EnchantReq> enchantReqs) {
        this.item = item;
        // Constructors without a count require a single item.
        this.reqCount = 1;

        this.enchantReqs.addAll(Lists.newArrayList(enchantReqs));
    }

    public ItemReq(Item item, int reqCount, EnchantReq ... enchantReqs) {
        this(item, reqCount, Arrays.asList(enchantReqs));
    }

    public ItemReq(Item item, int reqCount, Collection<EnchantReq> enchantReqs) {
        this.item = item;
        this.reqCount = reqCount;

        this.enchantReqs.addAll(Lists.newArrayList(enchantReqs));
    }

    public boolean doesItemMatch(ItemStack itemStack) {
        if (!this.item.equals(itemStack.func_77973_b()))
            return false;

        // The optional predicate runs after the item check, so it only sees stacks of this item.
        if (lambdaReq != null && !lambdaReq.test(itemStack))
            return false;

        // An empty enchantReqs list matches every stack.
        if (!enchantReqs.stream().allMatch(enchantReq -> enchantReq.check(itemStack) == null))
            return false;

        return true;
    }

    public List<ItemStack> getMatchedStacks(ServerPlayerEntity player) {
        return Helpers.getItemStacks(player, item).stream()
                .filter(this::doesItemMatch)
                .collect(Collectors.toList());
    }

    @Override
    public ITextComponent check(ServerPlayerEntity player) {
        List<ItemStack> itemStacks = getMatchedStacks(player);

        int itemCount = Helpers.getItemStacksCount(itemStacks);

        // With 3 matching against 5 required, the result is built from the item name and the text
        // " 3/5"; the cast relies on getItemName building a TranslationTextComponent.
        if (itemCount < reqCount) {
            return ((IFormattableTextComponent) getItemName()).func_230529_a_(new StringTextComponent(" " + itemCount + "/" + reqCount));
        }
        return null;
    }

    @Override
    public void award(ServerPlayerEntity player) {
        Helpers.giveItem(player, getItemstack());
    }

    public ItemStack getItemstack() {
        ItemStack itemStack = new ItemStack(item, reqCount);
        for (EnchantReq enchantReq : enchantReqs) {
            itemStack.func_77966_a(enchantReq.enchantment, enchantReq.reqLevel);
        }
        return itemStack;
    }

    /**
     * Replaces any earlier predicate and returns this for chaining; null drops the check.
     */
    public ItemReq setLambdaReq(Predicate<ItemStack> lambdaReq) {
        this.lambdaReq = lambdaReq;
        return this;
    }

    public ITextComponent getItemName() {
        TranslationTextComponent itemName = new TranslationTextComponent(item.func_77658_a());

        for (EnchantReq enchantReq : enchantReqs) {
            // Each enchantment adds a ", with " segment built from the enchantment and its
            // required level.
            itemName.func_230529_a_(new StringTextComponent(", with ")
                    .func_230529_a_(enchantReq.enchantment.func_200305_d(enchantReq.reqLevel)));
        }
        return itemName;
    }

    @Nullable
    @Override
    public ITextComponent getName() {
        ITextComponent itemName = getItemName();
        // The count prefix, such as "5 ", appears only when reqCount exceeds 1; getItemName is
        // built twice, the first copy used only through func_150256_b.
        return new StringTextComponent((reqCount > 1 ? reqCount + " " : ""))
                .func_230530_a_(itemName.func_150256_b())
                .func_230529_a_(getItemName());
    }

}
