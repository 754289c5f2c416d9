/*
 * A Forge global loot modifier that multiplies or transforms drops for an entity under Miners
 * Frenzy. doApply returns the original loot when it contains the item of the context's block
 * state. Otherwise it derives a level from the entity's frenzy tier. It rewrites only the first
 * stack, and only when that level exceeds the entity's Enchantments.field_185308_t level and the
 * stack's item qualifies. The nested Serializer builds instances from the conditions it is given.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.NightmareCraft;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nonnull;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;

public class MinersFrenzyLootModifier extends LootModifier
{
	public MinersFrenzyLootModifier(ILootCondition[] conditionsIn)
	{
		super(conditionsIn);
	}
	
	/**
	 * Items whose drops doApply may multiply; only the first stack's item is tested against this
	 * set.
	 */
	private static final Set<Item> FORTUNABLE = new HashSet<>();
	
	/**
	 * One generator shared by all instances, created in the static block below.
	 */
	static Random rand;
	
	static
	{
		FORTUNABLE.add(Items.field_151045_i);
		FORTUNABLE.add(Items.field_151044_h);
		FORTUNABLE.add(Items.field_151137_ax);
		FORTUNABLE.add(Items.field_196128_bn);
		FORTUNABLE.add(Items.field_151166_bC);
		FORTUNABLE.add(Items.field_151128_bU);
		FORTUNABLE.add(Items.field_151074_bl);
		
		rand = new Random();
	}
	
	@Override
	public @Nonnull
	List<ItemStack> doApply(List<ItemStack> originalLoot, LootContext context)
	{
		// Without field_216287_g in the context, this check is skipped and the loot goes straight
		// to the entity checks.
		if (context.func_216033_a(LootParameters.field_216287_g))
		{
			Item blockItem = context.func_216031_c(LootParameters.field_216287_g).func_177230_c().func_199767_j();
			
			// Silk-touch style drops (the block itself) are left untouched
			for (ItemStack itemStack : originalLoot)
			{
				if (blockItem.equals(itemStack.func_77973_b()))
				{
					return originalLoot;
				}
			}
		}
		
		List<ItemStack> newLoot = new ArrayList<>();
		
		// An absent or non-living entity returns the original loot, as does a level of 0 or empty
		// loot.
		Entity entity = context.func_216031_c(LootParameters.field_216281_a);
		
		if (entity instanceof LivingEntity)
		{
			// Level is tier plus one, so it is 1 to 4 for the four registered tiers, and 0 without frenzy.
			int level = ((LivingEntity) entity).func_70651_bq().stream().anyMatch(effectInstance -> effectInstance.func_188419_a() instanceof MinersFrenzyEffect) ? MinersFrenzyEffect.getMinersFrenzy(((LivingEntity) entity)) + 1 : 0;
			
			if (level > 0 && originalLoot.size() != 0)
			{
				// When func_185284_a gives at least the frenzy level for
				// Enchantments.field_185308_t, the loot is untouched. For example, level 2 with
				// that value at 3 returns originalLoot.
				if (level <= EnchantmentHelper.func_185284_a(Enchantments.field_185308_t, ((LivingEntity) entity)))
					return originalLoot;
				
				// Only the first stack is examined; when it is transformed, the other stacks in
				// originalLoot are left out of the result.
				ItemStack stack = originalLoot.get(0);
				
				if (FORTUNABLE.contains(stack.func_77973_b()))
				{
					// The pool holds two 1s, then 2 up to level plus one, and one entry is drawn
					// uniformly. At level 2 the pool is [1, 1, 2, 3], so the stack appears once
					// with chance 1/2 and twice or three times with chance 1/4 each. Each added
					// copy keeps the stack's full count.
					List<Integer> multipliers = new ArrayList<>();
					multipliers.add(1);
					multipliers.add(1);
					for (int i = 0; i < level; i++)
					{
						multipliers.add(i + 2);
					}
					
					NightmareCraft.LOGGER.debug(multipliers);
					int multi = multipliers.get(rand.nextInt(multipliers.size()));
					for (int i = 0; i < multi; i++)
					{
						newLoot.add(stack.func_77946_l());
					}
				}
				else if (stack.func_77973_b() == Items.field_221550_C)
				{
					// For Items.field_221550_C, level 1 keeps the stack, level 2 swaps it for
					// Items.field_151145_ak half the time, and level 3 or more always swaps it.
					if (level == 2 && rand.nextInt(2) == 0)
					{
						newLoot.add(new ItemStack(Items.field_151145_ak));
					}
					else if (level > 2)
					{
						newLoot.add(new ItemStack(Items.field_151145_ak));
					}
					else
					{
						newLoot.add(stack);
					}
				}
				else
				{
					return originalLoot;
				}
			}
			else
			{
				return originalLoot;
			}
		}
		else
		{
			return originalLoot;
		}
		
		return newLoot;
	}
	
	public static class Serializer extends GlobalLootModifierSerializer<MinersFrenzyLootModifier>
	{
		/**
		 * Holds the conditions from the most recent read call; write does not use this field.
		 */
		ILootCondition[] conditions;
		
		@Override
		public MinersFrenzyLootModifier read(ResourceLocation name, JsonObject object, ILootCondition[] conditionsIn)
		{
			conditions = conditionsIn;
			return new MinersFrenzyLootModifier(conditionsIn);
		}
		
		@Override
		public JsonObject write(MinersFrenzyLootModifier instance)
		{
			JsonObject json = new JsonObject();
			// Writes an empty conditions array, not the instance's own conditions.
			json.add("conditions", new JsonArray());
			return json;
		}
	}
}
