package com.evravan.nightmarecraft.datagen.data.builders;

import com.evravan.nightmarecraft.crafting.DisabledRecipe;
import com.google.gson.JsonObject;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.criterion.ImpossibleTrigger;
import net.minecraft.data.IFinishedRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Builds a recipe entry whose serializer is DisabledRecipe.DISABLED, together with an advancement
 * that can never be earned.
 */
public class DisabledRecipeBuilder {
    private final Advancement.Builder advancementBuilder = Advancement.Builder.func_200278_a();
    private static final Logger LOGGER = LogManager.getLogger();
    private final ResourceLocation path;

    public DisabledRecipeBuilder(ResourceLocation path) {
        this.path = path;
    }

    
    /**
     * Creates a new builder for a disabled recipe.
     */
    public static DisabledRecipeBuilder disableRecipe(IItemProvider resultIn) {
        // The recipe location is the registry name of the item behind the provider.
        return disableRecipe(resultIn.func_199767_j().getRegistryName());
    }

    /**
     * Creates a new builder for a disabled recipe.
     */
    public static DisabledRecipeBuilder disableRecipe(String path) {
        // The string is parsed into a ResourceLocation, so it must be a valid lowercase location.
        return disableRecipe(new ResourceLocation(path));
    }

    /**
     * Creates a new builder for a disabled recipe.
     */
    public static DisabledRecipeBuilder disableRecipe(ResourceLocation path) {
        return new DisabledRecipeBuilder(path);
    }

    /**
     * 
     * @param consumerIn Writes the JSON data for the recipe.
     */
    public void build(Consumer<IFinishedRecipe> consumerIn) {
        // The builder's own path is also the recipe id, so that path shows up twice in the
        // advancement id.
        build(consumerIn, this.path);
    }

    /**
     * 
     * @param consumerIn Writes the JSON data for the recipe.
     * @param recipeId The location used to registry name of the recipe.  Must be lowercase.
     */
    public void build(Consumer<IFinishedRecipe> consumerIn, ResourceLocation recipeId) {
        // ImpossibleTrigger never fires in normal play, so the advancement from this builder is
        // never granted.
        this.advancementBuilder.func_200275_a("impossible", new ImpossibleTrigger.Instance());
        // The advancement id is recipeId's func_110624_b, then "recipes/", this.path's
        // func_110623_a, "/", and recipeId's func_110623_a.
        consumerIn.accept(new DisabledRecipeBuilder.Result(recipeId, this.advancementBuilder, new ResourceLocation(recipeId.func_110624_b(), "recipes/" + this.path.func_110623_a() + "/" + recipeId.func_110623_a())));
    }

    public static class Result implements IFinishedRecipe {
        private final ResourceLocation id; 
        private final Advancement.Builder advancementBuilder;
        private final ResourceLocation advancementId;

        public Result(ResourceLocation idIn, Advancement.Builder advancementBuilderIn, ResourceLocation advancementIdIn) {
            this.id = idIn;
            this.advancementBuilder = advancementBuilderIn;
            this.advancementId = advancementIdIn;
        }

        /**
         * Adds no fields; the recipe is marked only by its serializer type.
         */
        public void func_218610_a(JsonObject json) {
        }

        public IRecipeSerializer<?> func_218609_c() {
            return DisabledRecipe.DISABLED;
        }

        /**
         * Gets the ID for the recipe.
         */
        public ResourceLocation func_200442_b() {
            return this.id;
        }

        /**
         * Gets the JSON for the advancement that unlocks this recipe. Null if there is no advancement.
         */
        @Nullable
        public JsonObject func_200440_c() {
            return this.advancementBuilder.func_200273_b();
        }

        /**
         * Gets the ID for the advancement associated with this recipe. Should not be null if {@link #func_200440_c()} is not
         * null.
         */
        @Nullable
        public ResourceLocation func_200443_d() {
            return this.advancementId;
        }
    }
}
