package com.evravan.nightmarecraft.entity_interactions;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * Pairs a name with an ItemStack test. Only the item-based req factories attach a sample stack, so
 * getItem returns null for requirements built from a bare predicate.
 */
public class Requirement implements Predicate<ItemStack> {

	public final String name;	
	
	private final Predicate<ItemStack> predicate;
	private ItemStack item;

	private Requirement(String name, Predicate<ItemStack> predicate)
	{
		this.name = name;
		this.predicate = predicate;
	}

	/**
	 * @param name - This requirement's name
	 * @param predicate - The predicate representing this requirement
	 * @return a new requirement
	 */
	public static Requirement req(String name, Predicate<ItemStack> predicate)
	{
		return new Requirement(name, predicate);
	}

	/**
	 * @param name - This requirement's name
	 * @param item - The item needed to fulfil this requirement
	 * @param enchantments - A list of enchantments that must be present
	 * @return a new requirement
	 */
	public static Requirement req(String name, Item item, Enchantment... enchantments)
	{
		Predicate<ItemStack> p = stack -> stack.func_77973_b() == item;

		ItemStack theItem = new ItemStack(item);
		
		// With no enchantments the test stays a plain item check and the sample stack is left
		// unenchanted.
		if(enchantments.length > 0) {
			p = p.and(enchantments(enchantments));
			
			for(Enchantment enchantment : enchantments) {
				theItem.func_77966_a(enchantment, 1);
			}
		}
		
		return new Requirement(name, p).setItem(theItem);
	}

	/**
	 * @param name - This requirement's name
	 * @param item - The item needed to fulfil this requirement
	 * @param predicate - Additional ItemStack test
	 * @return a new requirement
	 */
	public static Requirement req(String name, Item item, Predicate<ItemStack> predicate)
	{		
		Predicate<ItemStack> p = stack -> stack.func_77973_b() == item;
		// The extra predicate runs only once the item matches, because and() short-circuits.
		p = p.and(predicate);
		return new Requirement(name, p).setItem(new ItemStack(item));
	}

	/**
	 * @param name - This requirement's name
	 * @param item - The item needed to fulfil this requirement
	 * @param minCount - amount of the specified item needed
	 * @return a new requirement
	 */
	public static Requirement req(String name, Item item, int minCount)
	{
		// minCount is a lower bound. With minCount 3, a stack of 5 passes and a stack of 2 fails.
		// The sample stack is built with minCount as its size.
		return new Requirement(name, stack -> stack.func_77973_b().equals(item) && stack.func_190916_E() >= minCount).setItem(new ItemStack(item, minCount));
	}

	/**
	 * @param enchantments - A list of enchantments that must be present
	 * @return a predicate enchantment check
	 */
	public static Predicate<ItemStack> enchantments(Enchantment... enchantments)
	{
		// Only the key set is compared, so any enchantment level passes and extra enchantments on
		// the stack are allowed. An empty list always passes.
		return stack -> EnchantmentHelper.func_82781_a(stack).keySet().containsAll(Arrays.asList(enchantments));
	}

	@Override
	public boolean test(ItemStack stack)
	{
		return predicate.test(stack);
	}

	/**
	 * Returns this so factories can chain it. A later call replaces the earlier stack.
	 */
	public Requirement setItem(ItemStack item) {
		this.item = item;
		return this;
	}
	
	public ItemStack getItem() {
		return this.item;
	}
}
