/*
 * Raises drops from blocks whose state is a StemGrownBlock by a configured multiplier, as a global
 * loot modifier. doApply scales each dropped stack, splits anything at or above the stack limit
 * into extra full stacks appended at the end, and gives small stacks only a random chance of a
 * bonus. The nested Serializer reads and writes the multiplier as the JSON property "multiplier"
 * beside the usual conditions.
 */
package com.evravan.nightmarecraft.loot_modifiers;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.block.StemGrownBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.loot.GlobalLootModifierSerializer;
import net.minecraftforge.common.loot.LootModifier;

public class StemCropLootModifier extends LootModifier {
    private final float multiplier;

    public StemCropLootModifier(ILootCondition[] conditionsIn, float multiplier) {
        super(conditionsIn);

        this.multiplier = multiplier;
    }

    @Override
    @Nonnull
    public List<ItemStack> doApply(List<ItemStack> generatedLoot, LootContext context) {
        ServerWorld world = context.func_202879_g();

        if (context.func_216031_c(LootParameters.field_216287_g).func_177230_c() instanceof StemGrownBlock) {
            // Stacks smaller than this only get a dice roll: multiplier 1.5 gives round(1 / 0.5) =
            // 2 and 1.25 gives 4. A multiplier of exactly 1 divides by zero, and Math.round turns
            // the infinity into Integer.MAX_VALUE.
            int inverseMultiplier = Math.round(1.0f / (multiplier - 1F));
            List<ItemStack> extraStacks = new ArrayList<>();

            generatedLoot.forEach(stack -> {
                int count = stack.func_190916_E();
                // With multiplier 1.5 and a limit of 64, a stack of 50 gives 75; the loop below
                // splits off one full 64 stack and leaves 11 for this stack.
                int newCount = Math.round(count * multiplier);

                // If the count of the ItemStack with the multiplier is larger than the defined stackable max, create as many itemstacks
                // with the defined max in the stack as possible.
                while (newCount / (float) stack.func_77976_d() >= 1) {
                    ItemStack maxStack = stack.func_77946_l();
                    maxStack.func_190920_e(stack.func_77976_d());
                    extraStacks.add(maxStack);

                    newCount -= stack.func_77976_d();
                }

                // Small counts only get the bonus by chance.
                if (count < inverseMultiplier && world.func_201674_k().nextInt(inverseMultiplier) == 0) {
                    // Growing by count doubles the stack, with a 1 in inverseMultiplier chance;
                    // when the roll fails the stack keeps its size.
                    stack.func_190917_f(count);
                } else if (count >= inverseMultiplier) {
                    stack.func_190920_e(newCount);
                }
            });
            // Full stacks are gathered separately and appended after the loop because adding to
            // generatedLoot inside its own forEach would change the list being iterated.
            generatedLoot.addAll(extraStacks);
        }

        return generatedLoot;
    }

    public static class Serializer extends GlobalLootModifierSerializer<StemCropLootModifier> {
        @Override
        public StemCropLootModifier read(ResourceLocation name, JsonObject object, ILootCondition[] conditionsIn) {
            return new StemCropLootModifier(conditionsIn, object.getAsJsonPrimitive("multiplier").getAsFloat());
        }

        @Override
        public JsonObject write(StemCropLootModifier instance) {
            JsonObject obj = this.makeConditions(instance.conditions);

            obj.addProperty("multiplier", instance.multiplier);

            return obj;
        }
    }
}
