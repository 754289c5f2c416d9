/*
 * Keeps story items tied to the player who owns them and keeps a world-wide list of story
 * milestones, stored through the overworld's saved data. A bound item that is dropped as a
 * non-dummy, non-fake entity is stopped from spawning, and a copy is queued in the manager; every
 * 60 ticks the queue is pushed back into the owner's inventory. Unbound story items in inventories
 * get bound to their holder. Milestones live in a static list that this instance only reads and
 * writes at load and save, so init must run before it is used.
 */
package com.evravan.nightmarecraft.story;

import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.data.MapType;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.nbt.StringNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.util.Constants;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class StoryItemManager extends WorldSavedData
{
    private static final String NAME = "nightmarecraft_StoryItemManagerData";

    /**
     * Static and shared by every caller; each entry is a string tag of a milestone id, held
     * without duplicates by addMilestone.
     */
    private static ListNBT storyMilestones = new ListNBT();

    /**
     * Maps an advancement id to a one-time world change, here the removal of anti-grief regions,
     * run when that advancement is earned or replayed.
     */
    private static final Map<ResourceLocation, Consumer<PlayerEntity>> ADVANCEMENTS_EVENTS = Helpers.make(new HashMap<>(), map -> {
        map.put(ModAdvancements.UNLOCK_BASEMENT_DOOR, player -> AntiGriefSavedData.removeStartingHouseRegions());
        map.put(ModAdvancements.CLEARED_THE_SPIDER_CAVES, player -> AntiGriefSavedData.removeSpiderCavesRegions());
    });

    private static final Set<Item> STORY_ITEMS = new HashSet<>();

    public static boolean isStoryItem(Item item)
    {
        // The set is built on the first query rather than at class load, so the item suppliers are
        // only resolved when first needed; after that the size check skips the rebuild.
        if(STORY_ITEMS.size() == 0)
        {
            STORY_ITEMS.addAll(Sets.newHashSet(
                    ModItems.CASTLE_PATH_MAP.get(),
                    ModItems.HOME_CAKE.get(),
                    ModItems.SUPREMACY_CAKE_TIER_1.get(),
                    ModItems.SUPREMACY_CAKE_TIER_2.get(),
                    ModItems.SUPREMACY_CAKE_TIER_3.get(),
                    ModItems.SUPREMACY_CAKE_TIER_4.get(),
                    ModItems.LIGHTNING_SPARK.get(),
                    ModItems.ZOMBIE_LORD_MAP.get(),
                    ModItems.MAGENTA_COMPASS.get(),
                    ModItems.GOAT_PATH_MAP.get(),
                    ModItems.SOUL_OF_CONTAGION.get(),
                    ModItems.GOLDEN_TICKET.get(),
                    ModItems.SHIELD_VOUCHER.get(),
                    ModItems.CRIMSON_COMPASS.get(),
                    ModItems.OASIS_MAP.get(),
                    ModItems.EYE_OF_EVIL.get(),
                    ModItems.TO_THE_BEACH_MAP.get(),
                    ModItems.SHIPWRECK_MAP.get(),
                    ModItems.SPIDER_CAVE_MAP.get(),
                    ModItems.SPECIAL_MERFOLK_BEADS.get(),
                    ModItems.SPECIAL_BLOOD_VIAL.get()
            ));
        }

        return STORY_ITEMS.contains(item);
    }

    public static void executeAdvancementEvent(PlayerEntity player, ResourceLocation advancement)
    {
        // Advancements without an entry fall back to a no-op, so any id can be passed.
        ADVANCEMENTS_EVENTS.getOrDefault(advancement, (p) -> {}).accept(player);
    }

    /**
     * Replays every mapped action whose advancement the player already has, so region removal also
     * happens for progress made earlier.
     */
    public static void executeAdvancementEvents(PlayerEntity player)
    {
        for(Map.Entry<ResourceLocation, Consumer<PlayerEntity>> entry : ADVANCEMENTS_EVENTS.entrySet())
        {
            if(Helpers.hasAdvancement(player, entry.getKey()))
            {
                entry.getValue().accept(player);
            }
        }
    }

    /**
     * Copies of owned stacks whose drop was cancelled, waiting to be returned to their owner;
     * saved under "stacks".
     */
    private final List<ItemStack> stacks = new ArrayList<>();
    private static StoryItemManager INSTANCE;

    public StoryItemManager()
    {
        super(NAME);
    }

    public static void init()
    {
        // Cleared first because the list is static: if the world has no saved data yet, milestones
        // from a previous world would otherwise carry over.
        storyMilestones.clear();

        INSTANCE = ServerHelper.getServer()
                .func_71218_a(World.field_234918_g_)
                .func_217481_x()
                .func_215752_a(StoryItemManager::new, NAME);
    }

    /**
     * Milestones are global, so each call overwrites them with this one player's progress,
     * removing any advancement this player lacks.
     */
    public static void syncWithPlayer(ServerPlayerEntity player)
    {
        for(Advancement advancement : player.field_71133_b.func_191949_aK().func_195438_b())
        {
            setMilestone(advancement.func_192067_g(), Helpers.hasAdvancement(player, advancement.func_192067_g()));
        }
    }

    /**
     * Always reporting dirty makes the data save at every world save, so changes made through the
     * static milestone methods need no separate mark.
     */
    @Override public boolean func_76188_b()
    {
        return true;
    }

    public static StoryItemManager getManager()
    {
        return INSTANCE;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.WorldTickEvent event)
    {
        if(event.phase == TickEvent.Phase.END)
        {
            World world = event.world;

            if(Helpers.getMapType(world) != MapType.SURVIVAL) return;
            if(world.func_201670_d()) return;

            // For example, game times 0, 60 and 120 run the body, while 59 and 61 return here.
            if(world.func_82737_E() % 60L != 0L) return; // Only need to tick every 60 ticks.

            if(Helpers.getMapType(world) != MapType.SURVIVAL) return;

            StoryItemManager manager = StoryItemManager.getManager();

            List<ItemStack> toRemove = new ArrayList<>();
            List<? extends PlayerEntity> players = world.func_217369_A();

            if(manager == null) return;

            for(ItemStack stack : manager.stacks)
            {
                // A stack whose owner tag is gone can no longer be delivered, so it is dropped
                // from the queue.
                if(!StoryItemManager.isBound(stack))
                {
                    toRemove.add(stack);
                    continue;
                }

                // Only the first living owner with health above zero in this world is used; if the
                // owner is absent the stack stays queued for a later pass.
                players
                        .stream()
                        .filter(player -> player.func_70089_S() && player.func_110143_aJ() > 0.0 && StoryItemManager.isOwner(player, stack))
                        .findFirst()
                        .ifPresent(player -> {
                            ItemStack copy = stack.func_77946_l();
                            player.field_71071_by.func_70441_a(copy);

                            // An empty copy means the inventory took it all; otherwise the count
                            // left over is written back so only the rest is retried.
                            if(copy.func_190926_b())
                            {
                                toRemove.add(stack);
                            }
                            else
                            {
                                stack.func_190920_e(copy.func_190916_E());
                            }
                        });
            }

            if(!toRemove.isEmpty())
            {
                // Removed after the loop because changing the list while iterating over it would
                // throw.
                manager.stacks.removeAll(toRemove);
            }

            for(PlayerEntity player : players)
            {
                for(int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
                {
                    ItemStack stack = player.field_71071_by.func_70301_a(i);

                    // Binding here is what lets a later drop of the item be caught by
                    // onEntityJoinWorld.
                    if(StoryItemManager.isStoryItem(stack.func_77973_b()) && !StoryItemManager.isBound(stack))
                    {
                        StoryItemManager.bind(player, stack);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinWorldEvent event)
    {
        Entity entity = event.getEntity();

        if(entity instanceof ItemEntity)
        {
            ItemStack stack = ((ItemEntity)entity).func_92059_d();

            if(stack == null) return;

            // Dummy and fake stacks are left to spawn normally; dummies are claimed by whoever
            // picks them up.
            if(StoryItemManager.isBound(stack) && !StoryItemManager.isDummy(stack) && !StoryItemManager.isFake(stack))
            {
                event.setCanceled(true);

                World world = entity.field_70170_p;

                // Only the server queues the copy, so the client only sees the spawn being
                // cancelled.
                if(!world.func_201670_d())
                {
                    StoryItemManager manager = StoryItemManager.getManager();
                    manager.stacks.add(stack.func_77946_l());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onItemPickUp(EntityItemPickupEvent event)
    {
        ItemEntity entity = event.getItem();
        ItemStack stack = entity.func_92059_d();
        PlayerEntity player = event.getPlayer();

        // Only dummy stacks are rebound; a stack already owned by a player keeps its owner.
        if(!StoryItemManager.isDummy(stack)) return;

        StoryItemManager.bind(player, stack);
    }

    @Override
    public void func_76184_a(CompoundNBT compound)
    {
        this.stacks.clear();

        for(INBT compound2 : compound.func_150295_c("stacks", Constants.NBT.TAG_COMPOUND))
        {
            this.stacks.add(ItemStack.func_199557_a((CompoundNBT)compound2));
        }

        // Replaces the static milestone list with the saved one; entries that are not string tags
        // are skipped by the typed read.
        storyMilestones = compound.func_150295_c("storyMilestones", Constants.NBT.TAG_STRING);
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT compound)
    {
        ListNBT list = new ListNBT();
        // Each stack is written as its own compound, the form the load loop above reads back.
        this.stacks.forEach((stack) -> list.add(stack.func_77955_b(new CompoundNBT())));
        compound.func_218657_a("stacks", list);
        compound.func_218657_a("storyMilestones", storyMilestones);

        return compound;
    }

    public static ItemStack bind(@Nullable PlayerEntity player, Item item)
    {
        return StoryItemManager.bind(player, new ItemStack(item));
    }

    public static ItemStack bind(@Nullable PlayerEntity player, ItemStack stack)
    {
        // A null player writes the shared placeholder UUID from Util, which isDummy treats as an
        // unclaimed owner.
        stack.func_196082_o().func_186854_a("owner", player == null ? Util.field_240973_b_ : player.func_110124_au());

        return stack;
    }

    public static boolean isBound(ItemStack stack)
    {
        CompoundNBT compound = stack.func_77978_p();

        if(compound == null)
        {
            return false;
        }

        // Binding is judged by the owner key alone; the UUID it holds is not checked here.
        return compound.func_74764_b("owner");
    }

    public static boolean isDummy(ItemStack stack)
    {
        if(!StoryItemManager.isBound(stack))
        {
            return false;
        }

        // The tag is known to exist here because isBound returned true.
        return stack.func_196082_o().func_186857_a("owner").equals(Util.field_240973_b_);
    }

    public static boolean isOwner(PlayerEntity player, ItemStack stack)
    {
        if(!StoryItemManager.isBound(stack))
        {
            return false;
        }

        Optional<UUID> owner = StoryItemManager.getOwner(stack);

        // Dummy stacks yield no owner, so no player counts as the owner of a dummy.
        return owner.isPresent() && player.func_110124_au().equals(owner.get());
    }

    public static Optional<PlayerEntity> getOwner(World world, ItemStack stack)
    {
        if(StoryItemManager.isBound(stack) && !StoryItemManager.isDummy(stack))
        {
            // An owner who is not in this world gives an empty result, so the caller cannot tell
            // them apart from an unbound stack.
            return StoryItemManager.getOwner(stack).map(world::func_217371_b);
        }

        return Optional.empty();
    }

    public static Optional<UUID> getOwner(ItemStack stack)
    {
        if(StoryItemManager.isBound(stack) && !StoryItemManager.isDummy(stack))
        {
            return Optional.of(stack.func_196082_o().func_186857_a("owner"));
        }

        return Optional.empty();
    }

    public static ItemStack setFake(ItemStack stack)
    {
        // A fake stack that is bound can still spawn as an item entity, because onEntityJoinWorld
        // skips fake stacks.
        stack.func_196082_o().func_74757_a("fake", true);

        return stack;
    }

    public static boolean isFake(ItemStack stack)
    {
        CompoundNBT compound = stack.func_77978_p();

        if(compound == null)
        {
            return false;
        }

        // A tag without the "fake" key reads as false.
        return compound.func_74767_n("fake");
    }

    public static void setMilestone(ResourceLocation milestone, boolean value)
    {
        setMilestone(milestone.toString(), value);
    }

    public static void setMilestone(String milestone, boolean value)
    {
        if(value)
        {
            StoryItemManager.addMilestone(milestone);
        }
        else
        {
            StoryItemManager.removeMilestone(milestone);
        }
    }

    public static void addMilestone(ResourceLocation milestone)
    {
        StoryItemManager.addMilestone(milestone.toString());
    }

    public static void addMilestone(String milestone)
    {
        // Checked first so each milestone is stored at most once; removeMilestone deletes only the
        // first match, so a duplicate would outlive it.
        if(!storyMilestones.contains(StringNBT.func_229705_a_(milestone)))
        {
            storyMilestones.add(StringNBT.func_229705_a_(milestone));
        }
    }

    public static void removeMilestone(ResourceLocation milestone)
    {
        removeMilestone(milestone.toString());
    }

    public static void removeMilestone(String milestone)
    {
        storyMilestones.remove(StringNBT.func_229705_a_(milestone));
    }

    public static boolean milestoneReached(ResourceLocation milestone)
    {
        return milestoneReached(milestone.toString());
    }

    public static boolean milestoneReached(String milestone)
    {
        return storyMilestones.contains(StringNBT.func_229705_a_(milestone));
    }
}
