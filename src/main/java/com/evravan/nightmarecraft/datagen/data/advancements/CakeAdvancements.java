/*
 * Generates the cake advancement tree and hands each built advancement to the consumer given to
 * accept. A root advancement anchors the tree. The public create walks a cake's numbered tiers,
 * the private create makes a trade-then-eat pair for one item, and createSingle makes one such
 * pair for a cake with no tiers. Each pair returns its trade advancement, so tiers chain through
 * their trade steps while each eat advancement hangs off its own trade step. Parents are built
 * before their children because a child needs the Advancement its parent returns.
 */
package com.evravan.nightmarecraft.datagen.data.advancements;

import static com.evravan.nightmarecraft.datagen.data.advancements.NmcAdvancementBuilder.nmcAdvBuilder;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.PlayerCakeHelper.CAKE;

import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class CakeAdvancements implements Consumer<Consumer<Advancement>> {
    private static final ResourceLocation BG_TEXTURE = new ResourceLocation("textures/gui/advancements/backgrounds/end.png");

    @Override
    public void accept(Consumer<Advancement> advancementConsumer) {
        Advancement root = nmcAdvBuilder(ModAdvancements.CAKES_ROOT)
                .rootDisplay(Items.field_222070_lD, BG_TEXTURE)
                .consumeCriterion(Items.field_151034_e)
                .build(advancementConsumer);

        // Each tier count must match the registered "<name>_cake_tier_<n>" items. For example,
        // UNBREAKABLE with 4 gives eight advancements: trade 1 under root, eat 1 under trade 1,
        // trade 2 under trade 1, and so on down to eat 4.
        create(advancementConsumer, root, CAKE.UNBREAKABLE.name, 4);
        create(advancementConsumer, root, CAKE.HOLY_SHIELD.name, 4);
        create(advancementConsumer, root, CAKE.FORTITUDE.name, 3);
        create(advancementConsumer, root, CAKE.UNDYING_LEGACY.name, 3);
        create(advancementConsumer, root, CAKE.SUPREMACY.name, 4);

        // The home cake gets only an eat advancement, placed directly under root with no trade
        // step.
        nmcAdvBuilder(ModAdvancements.cakeEat(CAKE.HOME.name))
                .parent(root)
                .display(ModItems.HOME_CAKE.get())
                .consumeCriterion(ModItems.HOME_CAKE.get())
                .build(advancementConsumer);

        createSingle(advancementConsumer, root, ModItems.MAGNETOSPHERE_CAKE.get(), CAKE.MAGNETOSPHERE.name);
        // These three pass literal names instead of a CAKE constant; the name is used only to form
        // the ids from cakeTrade and cakeEat.
        createSingle(advancementConsumer, root, ModItems.MAGNETOSPHERE_2X_CAKE.get(), "magnetosphere_2x");
        createSingle(advancementConsumer, root, ModItems.BLACK_HOLE_CAKE.get(), "black_hole");
        createSingle(advancementConsumer, root, ModItems.ZERO_GRAVITY_CAKE.get(), "zero_gravity");
    }

    public void create(Consumer<Advancement> advancementConsumer, Advancement root, String name, int tiers) {
        Advancement parent = root;
        // parent is replaced on each pass by the previous tier's trade advancement, so tier i+1
        // attaches under tier i.
        for (int i = 1; i <= tiers; i++) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("nightmarecraft", name + "_cake_tier_" + i));

            // A null lookup stops generation with an exception whose message names the cake and
            // tier as "<name>_<i> is missing?".
            if (item == null) {
                throw new RuntimeException(name + "_" + i + " is missing?");
            }

            parent = create(advancementConsumer, parent, item, ModAdvancements.cakeTrade(name, i), ModAdvancements.cakeEat(name, i));
        }
    }

    private void createSingle(Consumer<Advancement> advancementConsumer, Advancement root, Item item, String name) {
        create(advancementConsumer, root, item, ModAdvancements.cakeTrade(name), ModAdvancements.cakeEat(name));
    }

    /**
     * Creates two advancements in a chain of tradeAdv -> eatAdv
     */
    private Advancement create(Consumer<Advancement> advancementConsumer, Advancement root, Item item, ResourceLocation tradeId, ResourceLocation eatId) {
        Advancement parent = root;

        parent = nmcAdvBuilder(tradeId)
                .parent(parent)
                .display(item)
                .tradeCriterion(item)
                .build(advancementConsumer);

        nmcAdvBuilder(eatId)
                .parent(parent)
                .display(item)
                .consumeCriterion(item)
                .build(advancementConsumer);

        // Returning the trade advancement rather than the eat one is what lets the next tier
        // branch from the trade step.
        return parent;
    }
}
