/*
 * A loot function that adds up to a set number of random enchantments to a dropped item.
 * func_215859_a first decides how many rolls to make. On each roll it filters the enchantment
 * registry against the picks made so far, chooses one candidate at random with equal odds and
 * passes it to applyEnchant. applyEnchant sets the level either from the enchantment's own values
 * or by drawing from level_weights. Builder and the static build method create instances for data
 * generation. Serializer writes and reads the same two settings, so the constructor, the builders
 * and the JSON keys have to stay in step.
 */
package com.evravan.nightmarecraft.datagen.data.loottables.functions;

import com.evravan.nightmarecraft.init.ModCustomLootObjects;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.registry.Registry;

public class EnchantMultipleRandomly extends LootFunction
{
    public static final String REG_NAME = "enchant_multiple_randomly";

    /**
     * Candidate pool for the current roll. It is rebuilt from the registry on each roll and
     * cleared after a pick, so it is empty between calls.
     */
    private List<Enchantment> enchantments;
    /**
     * Enchantments chosen so far in the current call. The candidate filter reads this list, so
     * later rolls skip earlier picks and anything that clashes with them.
     */
    private List<Enchantment> applied_enchantments = new ArrayList<>();
    /**
     * Levels that applyEnchant draws from by picking an index with equal odds, so a value listed
     * twice is twice as likely. When the list is empty, the enchantment's own values set the
     * level.
     */
    private List<Integer> level_weights = new ArrayList<>();

    /**
     * Upper bound on rolls per item. Any value of 1 or less, including 0 or a negative, gives
     * exactly one roll.
     */
    private final int max_enchantments_number;

    private EnchantMultipleRandomly(ILootCondition[] cond, int max, List<Integer> level_w)
    {
        super(cond);
        enchantments = new ArrayList<>();
        max_enchantments_number = max;
        // The given list is copied in, so later additions to the caller's list, such as the
        // Builder's level_w, don't reach this instance.
        level_weights.addAll(level_w);
    }

    @Override
    public LootFunctionType func_230425_b_() {
        return ModCustomLootObjects.ENCHANT_MULTIPLE_RANDOMLY;
    }
    
    /**
     * Applies enchantments randomly limiting to the max number and levels defined in level_weights
     */
    @Override
    public ItemStack func_215859_a(ItemStack stack, LootContext context)
    {
        // This one Random decides the roll count, every pick and every level draw.
        Random random = context.func_216032_b();
        ItemStack enchanted_item = stack;
        // Computed once from the incoming stack. It stays true on later rolls even after
        // applyEnchant swaps the stack for an Items.field_151134_bR stack.
        boolean flag = enchanted_item.func_77973_b() == net.minecraft.item.Items.field_151122_aG;
        int max = 1;
    	
        // nextInt(n) + 1 gives 1..n. With max_enchantments_number 3, the item gets one, two or
        // three rolls with equal odds.
        if (max_enchantments_number > 1)
        {
        	max = random.nextInt(max_enchantments_number) + 1;
        }
        
        // Without this clear, picks from an earlier drop would still exclude candidates in this
        // one.
        applied_enchantments.clear();
        
        for (int i = 0; i < max; i++)
        {
            // An effectively final copy, so the filter lambda can test against the stack as it
            // stands at the start of this roll.
            ItemStack item = enchanted_item;
            enchantments = Registry.field_212628_q.func_201756_e().filter(Enchantment::func_230310_i_).filter((ench) -> {
            	boolean is_compatile = true;

        		// A candidate that shares field_77351_y with any earlier pick is rejected
        		// outright. Otherwise every earlier pick must accept it through func_191560_c.
        		// With no picks yet the loop doesn't run and is_compatile stays true.
        		for (int j = 0; j < applied_enchantments.size(); j++)
        		{
        	        if (ench.field_77351_y == applied_enchantments.get(j).field_77351_y)
        	        {
            	        is_compatile = false;
        	        }
        	        else
        	        {
            	        is_compatile &= applied_enchantments.get(j).func_191560_c(ench);
        	        }
        		}
        		
                // && binds before ||, so when flag is set, every enchantment that passed
                // func_230310_i_ is kept. In that case neither func_92089_a nor is_compatile is
                // consulted.
                return flag || ench.func_92089_a(item) && is_compatile;
            }).collect(Collectors.toList());

            // When no candidate is left, the rolls stop early and the stack keeps what was applied
            // so far, so fewer than max enchantments may be added.
            if (enchantments.isEmpty())
            {
                return enchanted_item;
            }
            
            // The list is known to be non-empty here, so nextInt always gets a positive bound.
            Enchantment enchantment = enchantments.get(random.nextInt(enchantments.size()));
            
            enchantments.clear();

            // Recorded even when applyEnchant returns the stack unchanged, so the pick still
            // narrows later rolls.
            applied_enchantments.add(enchantment);

            // Reassigned because applyEnchant may return a new stack instead of changing the one
            // it was given.
            enchanted_item = applyEnchant(enchanted_item, enchantment, random);
        }
        return enchanted_item;
    }

    private ItemStack applyEnchant(ItemStack item, Enchantment enchantment, Random rand)
    {
    	// A stack that fails func_77616_k is returned as it is, with no level chosen and no random
    	// number drawn.
    	if (!item.func_77973_b().func_77616_k(item))
    	{
    		return item;
    	}
    	
    	if (this.level_weights.isEmpty())
    	{
    		// The level comes from MathHelper.func_76136_a, given the enchantment's func_77319_d
    		// and func_77325_b values.
    		int i = MathHelper.func_76136_a(rand, enchantment.func_77319_d(), enchantment.func_77325_b());
            
            if (item.func_77973_b() == Items.field_151122_aG)
            {
                // An Items.field_151122_aG stack is not modified. It is replaced by a fresh
                // Items.field_151134_bR stack that carries the enchantment through
                // EnchantedBookItem.
                item = new ItemStack(Items.field_151134_bR);
                EnchantedBookItem.func_92115_a(item, new EnchantmentData(enchantment, i));
            }
            else
            {
                // Any other item takes the enchantment on the same stack.
                item.func_77966_a(enchantment, i);
            }
    	}
    	else
    	{
    		// Starting above any level forces at least one draw. Draws above func_77325_b are
    		// thrown away. When the list has no value that high or lower, func_77325_b is used
    		// without drawing.
    		int i = Integer.MAX_VALUE;
    		
    		// Example with weights [1, 1, 2, 5] and func_77325_b of 3: a draw of 5 is thrown away
    		// and drawn again, so 1 ends up with odds 2/3 and 2 with odds 1/3. With weights [4, 5]
    		// no value qualifies, so i becomes 3 and the loop below never runs.
    		if (this.level_weights.stream().noneMatch(w -> w <= enchantment.func_77325_b()))
    		{
    			i = enchantment.func_77325_b();
    		}
    		
    		while (i > enchantment.func_77325_b())
    		{
    			i = this.level_weights.get(rand.nextInt(level_weights.size())).intValue();
    		}
            
            // Same book handling as the branch above, using the drawn level.
            if (item.func_77973_b() == Items.field_151122_aG)
            {
                item = new ItemStack(Items.field_151134_bR);
                EnchantedBookItem.func_92115_a(item, new EnchantmentData(enchantment, i));
            }
            else
            {
                item.func_77966_a(enchantment, i);
            }
    	}
    	
        return item;
    }

    /**
     * The lambda receives the loot conditions gathered by the builder that func_215860_a returns.
     */
    public static LootFunction.Builder<?> build(int max, List<Integer> level_w)
    {
        return func_215860_a((cond) -> new EnchantMultipleRandomly(cond, max, level_w));
    }

    /**
     * A builder that keeps max and the level list in fields. By default it gives one roll and no
     * level list.
     */
    public static class Builder extends LootFunction.Builder<EnchantMultipleRandomly.Builder>
    {
    	private int max_ench = 1;
    	private List<Integer> level_w = new ArrayList<>();

        protected EnchantMultipleRandomly.Builder func_212826_d_()
        {
            return this;
        }
        
        /**
         * Sets only the roll count. level_w keeps whatever earlier calls added.
         */
        public EnchantMultipleRandomly.Builder builder(int max)
        {
        	max_ench = max;
        	return this;
        }

        public EnchantMultipleRandomly.Builder builder(int max, List<Integer> level_weights)
        {
        	max_ench = max;
        	// Appends rather than replaces, so two calls join both lists together.
        	level_w.addAll(level_weights);
            return this;
        }

        public ILootFunction func_216052_b()
        {
            // Conditions come from func_216053_g. The constructor copies level_w rather than
            // keeping the builder's list.
            return new EnchantMultipleRandomly(this.func_216053_g(), max_ench, level_w);
        }
    }

    public static class Serializer extends LootFunction.Serializer<EnchantMultipleRandomly>
    {
        
        public void func_230424_a_(JsonObject json_obj, EnchantMultipleRandomly ench_rand_func, JsonSerializationContext json_ser_context)
        {
            super.func_230424_a_(json_obj, ench_rand_func, json_ser_context);
            
        	JsonArray jsonarray = new JsonArray();

        	// These property names must match the ones func_186530_b reads back.
        	json_obj.addProperty("max", ench_rand_func.max_enchantments_number);
        	
            for (Integer i : ench_rand_func.level_weights)
            {
                jsonarray.add(new JsonPrimitive(i));
            }

            json_obj.add("max_level_weights", jsonarray);
        }

        public EnchantMultipleRandomly func_186530_b(JsonObject object, JsonDeserializationContext deserializationContext, ILootCondition[] conditionsIn)
        {
        	List<Integer> list = new ArrayList<>();
        	int max = 1;
        	
        	// Both properties are optional. Without them the result is one roll and an empty level
        	// list, the same defaults the Builder uses.
        	if (object.has("max_level_weights"))
        	{
                for (JsonElement jsonelement : JSONUtils.func_151214_t(object, "max_level_weights")) {
                    Integer lvl = JSONUtils.func_151215_f(jsonelement, "max_level_weights"); 
                    list.add(lvl);
                }
        	}
        	
        	if (object.has("max"))
        	{
        		max = JSONUtils.func_151203_m(object, "max");
        	}
        	
            return new EnchantMultipleRandomly(conditionsIn, max, list);
        }
    }
}
