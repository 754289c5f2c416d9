/*
 * Wraps the game's Advancement.Builder in a fluent API where each method adds to the one wrapped
 * builder and returns this. Building ends with build, which adds a fallback criterion when none
 * exist, creates the Advancement under the stored id and hands it to the consumer. Title and
 * description are translation keys built lazily from the id, with '/' turned into '.'. The
 * criterion helpers key each criterion by the registry path of the item, block or entity type
 * involved, so two criteria for the same path on one builder share a key.
 */
package com.evravan.nightmarecraft.datagen.data.advancements;

import com.evravan.nightmarecraft.advancements.TradeItemTrigger;
import com.evravan.nightmarecraft.ducks.AdvancementRewardsBuilderDuck;

import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.FrameType;
import net.minecraft.advancements.ICriterionInstance;
import net.minecraft.advancements.IRequirementsStrategy;
import net.minecraft.advancements.criterion.ConsumeItemTrigger;
import net.minecraft.advancements.criterion.EntityPredicate;
import net.minecraft.advancements.criterion.ImpossibleTrigger;
import net.minecraft.advancements.criterion.InventoryChangeTrigger;
import net.minecraft.advancements.criterion.ItemPredicate;
import net.minecraft.advancements.criterion.KilledTrigger;
import net.minecraft.advancements.criterion.PlacedBlockTrigger;
import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.tags.ITag;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.util.Lazy;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class NmcAdvancementBuilder {
    private final Advancement.Builder builder = Advancement.Builder.func_200278_a();

    private ResourceLocation id;
    /**
     * These are Lazy because field initializers run before the constructor assigns id, so
     * computing them eagerly would read a null id. Each value is computed once, on its first get.
     * For example, if id.func_110623_a() returns "cakes/tier_1", name is "cakes.tier_1" and the
     * title key becomes "advancements.nightmarecraft.cakes.tier_1.title".
     */
    private final Lazy<String> name = Lazy.of(() -> id.func_110623_a().replace('/','.'));
    private final Lazy<TranslationTextComponent> title = Lazy.of(() -> new TranslationTextComponent("advancements.nightmarecraft." + name.get() + ".title"));
    private final Lazy<TranslationTextComponent> desc = Lazy.of(() -> new TranslationTextComponent("advancements.nightmarecraft." + name.get() + ".description"));

    public NmcAdvancementBuilder(ResourceLocation id) {
        this.id = id;
    }

    /**
     * A static factory so callers can start a chain with a static import instead of new.
     */
    public static NmcAdvancementBuilder nmcAdvBuilder(ResourceLocation id) { return new NmcAdvancementBuilder(id); }

    /**
     * Supplies the criterion keys for the item, block and entity helpers below.
     */
    private static String getRegPath(IForgeRegistryEntry<?> entry) {
        return entry.getRegistryName().func_110623_a();
    }

    /**
     * Lets a caller configure the wrapped builder directly for anything the helpers lack; the
     * consumer runs immediately, not at build time.
     */
    public NmcAdvancementBuilder apply(Consumer<Advancement.Builder> builderConsumer) {
        builderConsumer.accept(builder);
        return this;
    }

    public NmcAdvancementBuilder parent(Advancement advancement) {
        builder.func_203905_a(advancement);
        return this;
    }

    public NmcAdvancementBuilder noDisplay() {
        return this;
    }

    public NmcAdvancementBuilder rootDisplay(IItemProvider item, ResourceLocation background) {
        // Differs from display only by passing a background and setting all three booleans to
        // false, where display passes true, true, false.
        builder.func_203902_a(item, title.get(), desc.get(), background, FrameType.TASK, false, false, false);
        return this;
    }

    public NmcAdvancementBuilder display(IItemProvider item) {
        return display(item, FrameType.TASK);
    }

    /**
     * The one-argument overload calls this with FrameType.TASK.
     */
    public NmcAdvancementBuilder display(IItemProvider item, FrameType frameType) {
        builder.func_203902_a(item, title.get(), desc.get(), null, frameType, true, true, false);
        return this;
    }

    public NmcAdvancementBuilder criterion(String key, ICriterionInstance criterion) {
        builder.func_200275_a(key, criterion);
        return this;
    }

    public NmcAdvancementBuilder itemCriterion(IItemProvider item) {
        builder.func_200275_a(getRegPath(item.func_199767_j()), InventoryChangeTrigger.Instance.func_203922_a(item));
        return this;
    }

    public NmcAdvancementBuilder itemCriterion(ITag.INamedTag<Item> itemTag) {
        builder.func_200275_a(itemTag.func_230234_a_().func_110623_a(), InventoryChangeTrigger.Instance.func_203923_a(ItemPredicate.Builder.func_200309_a().func_200307_a(itemTag).func_200310_b()));
        return this;
    }

    public NmcAdvancementBuilder blockPlaceCriterion(Block block) {
        builder.func_200275_a(getRegPath(block), PlacedBlockTrigger.Instance.func_203934_a(block));
        return this;
    }

    public NmcAdvancementBuilder killCriterion(EntityType<?> entityType) {
        builder.func_200275_a(getRegPath(entityType), KilledTrigger.Instance.func_203928_a(EntityPredicate.Builder.func_203996_a().func_203998_a(entityType)));
        return this;
    }

    public NmcAdvancementBuilder killAnyOfCriterion(EntityType<?> entityType) {
        // Unlike killCriterion, this also sets the requirements strategy to field_223215_b_ on
        // every call. That call is made on the whole builder, not on this one criterion, and
        // repeating it sets the same value again.
        builder.func_200275_a(getRegPath(entityType), KilledTrigger.Instance.func_203928_a(EntityPredicate.Builder.func_203996_a().func_203998_a(entityType))).func_200270_a(IRequirementsStrategy.field_223215_b_);
        return this;
    }

    public NmcAdvancementBuilder consumeCriterion(IItemProvider item) {
        builder.func_200275_a(getRegPath(item.func_199767_j()), ConsumeItemTrigger.Instance.func_203913_a(item));
        return this;
    }

    public NmcAdvancementBuilder tradeCriterion(IItemProvider item) {
        // Uses the project's TradeItemTrigger with the same key scheme as consumeCriterion, so a
        // trade and a consume criterion for one item on a single builder would collide.
        builder.func_200275_a(getRegPath(item.func_199767_j()), TradeItemTrigger.Instance.forItem(item));
        return this;
    }

    public NmcAdvancementBuilder impossibleCriterion() {
        // The key "impossible" is the same one build uses as its fallback, so once this is set
        // build adds nothing more.
        builder.func_200275_a("impossible", new ImpossibleTrigger.Instance());
        return this;
    }

    public NmcAdvancementBuilder rewards(ResourceLocation lootTable) {
        // The new AdvancementRewards.Builder is cast to AdvancementRewardsBuilderDuck to reach
        // addLootTable; the cast throws ClassCastException unless the runtime class implements
        // that interface.
        builder.func_200271_a(((AdvancementRewardsBuilderDuck)(new AdvancementRewards.Builder())).addLootTable(lootTable));
        return this;
    }

    public Advancement build(Consumer<Advancement> advancementConsumer) {
        // if there are no criterion, it's broken, set it to impossible
        if (builder.func_200277_c().isEmpty()) {
            builder.func_200275_a("impossible", new ImpossibleTrigger.Instance());
        }

        // The consumer receives the advancement before it is returned, and the returned value is
        // what callers pass to parent on later builders.
        Advancement advancement = builder.func_192056_a(id);
        advancementConsumer.accept(advancement);
        return advancement;
    }
}
