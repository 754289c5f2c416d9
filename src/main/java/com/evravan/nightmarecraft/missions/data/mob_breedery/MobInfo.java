/*
 * Holds a mutable recipe for spawning a mob: its type, equipment sets, random names, attribute
 * multipliers, tag, chance, weight, per-difficulty spawn and group counts, and an optional rider
 * chain. Setters return this so calls can be chained. createMob builds the entity through
 * MissionHelper, applies equipment, attributes and a name with applyToMob, and runs the caller's
 * action. It then builds each rider the same way and mounts it on the mob below. copy rebuilds
 * equipment, names and riders recursively.
 */
package com.evravan.nightmarecraft.missions.data.mob_breedery;

import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.RangedInt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.server.ServerWorld;

/**
 * Mutable class that stores information about a mob-to-be-spawned
 * and can create it using createMob()
 */
public class MobInfo {
    private final EntityType<? extends MobEntity> mobType;
    private final List<SetItemsInfo> equipment = new ArrayList<>();
    private final List<ITextComponent> names = new ArrayList<>();
    /**
     * Every slot named by any added equipment. When assertEmptySlots is set, applyToMob fills
     * these slots first, so a failed roll leaves Items.field_190931_a there instead of what the
     * mob held before.
     */
    private final Set<EquipmentSlotType> takenSlots = new HashSet<>();
    /**
     * Per-attribute factor, applied in applyToMob as a MULTIPLY_TOTAL modifier.
     */
    private final Map<Attribute, Double> attributesMultipliers = new HashMap<>();
    /**
     * Starts as the entity type's name string; setTag ignores empty strings.
     */
    private String tag;
    /**
     * Stored as given with no clamping, unlike the ItemInfo and SetItemsInfo chances.
     */
    private double chance = 1f;
    private double weight = 1f;
    /**
     * Each difficulty starts at RangedInt(1). The three-value setters change only EASY, NORMAL and
     * HARD, so PEACEFUL keeps 1 unless it is set directly.
     */
    private final Map<Difficulty, RangedInt> spawnCount = Helpers.make(new HashMap<>(), map -> {
        map.put(Difficulty.PEACEFUL, new RangedInt(1));
        map.put(Difficulty.EASY, new RangedInt(1));
        map.put(Difficulty.NORMAL, new RangedInt(1));
        map.put(Difficulty.HARD, new RangedInt(1));
    });
    private final Map<Difficulty, RangedInt> groupCount = Helpers.make(new HashMap<>(), map -> {
        map.put(Difficulty.PEACEFUL, new RangedInt(1));
        map.put(Difficulty.EASY, new RangedInt(1));
        map.put(Difficulty.NORMAL, new RangedInt(1));
        map.put(Difficulty.HARD, new RangedInt(1));
    });
    private double spawnOffset = 0;
    private boolean dropsLoot = true;
    private boolean assertEmptySlots = true;
    /**
     * Next mob in a chain that rides this one; null means there is no rider.
     */
    private MobInfo rider = null;

    @SafeVarargs
    public MobInfo(EntityType<? extends MobEntity> mobType, EntityType<? extends MobEntity>... riders) {
        this.mobType = mobType;
        this.tag = Helpers.getEntityTypeNameString(mobType);

        // Links riders into a chain: for new MobInfo(A, B, C), A's rider is B and B's rider is C,
        // and each rider starts with default settings.
        MobInfo info = this;
        for (EntityType<? extends MobEntity> rider : riders) {
            MobInfo riderInfo = new MobInfo(rider);
            info.setRider(riderInfo);
            info = riderInfo;
        }
    }

    public MobInfo addEquipment(SetItemsInfo itemsInfo) {
        equipment.add(itemsInfo);
        // takenSlots is filled from the set's items at this moment, so items added to the set
        // later are not recorded.
        for (ItemInfo itemInfo : itemsInfo.getItemsInfo()) {
            takenSlots.add(itemInfo.getSlot());
        }
        return this;
    }

    public MobInfo addEquipment(ItemInfo itemInfo) {
        return addEquipment(new SetItemsInfo(itemInfo));
    }

    public MobInfo addEquipment(EquipmentSlotType slot, ItemStack itemStack) {
        return addEquipment(new SetItemsInfo(new ItemInfo(slot, itemStack)));
    }

    public MobInfo addEquipment(EquipmentSlotType slot, Item item) {
        return addEquipment(new SetItemsInfo(new ItemInfo(slot, item)));
    }

    public MobEntity applyToMob(MobEntity mob) {
        // With the default of true, every taken slot is first given a new stack of
        // Items.field_190931_a.
        if (assertEmptySlots) {
            for (EquipmentSlotType slot : takenSlots) {
                mob.func_184201_a(slot, new ItemStack(Items.field_190931_a));
            }
        }
        for (SetItemsInfo itemsInfo : equipment) {
            // A chance c keeps the set when Math.random() is at most c. With c at 0.3, a roll of
            // 0.5 skips the set and a roll of 0.2 keeps it; 1.0 always keeps it.
            if (itemsInfo.getChance() < Math.random()) {
                continue;
            }

            // Each item in a kept set rolls again on its own chance, and items for the same slot
            // overwrite earlier ones in list order.
            for (ItemInfo itemInfo : itemsInfo.getItemsInfo()) {
                if (itemInfo.getChance() < Math.random()) {
                    continue;
                }
                mob.func_184201_a(itemInfo.getSlot(), itemInfo.createItem());
            }
        }

        for (Map.Entry<Attribute, Double> attributeDoubleEntry : this.attributesMultipliers.entrySet()) {
            ModifiableAttributeInstance attributeInstance = mob.func_110148_a(attributeDoubleEntry.getKey());
            // Attributes the mob does not have return null and are skipped.
            if (attributeInstance != null) {
                // The modifier name is "breedery_modifier_" plus the attribute's func_233754_c_
                // value, so each attribute gets one name.
                attributeInstance.func_233769_c_(new AttributeModifier("breedery_modifier_" + attributeDoubleEntry.getKey().func_233754_c_(), attributeDoubleEntry.getValue(), AttributeModifier.Operation.MULTIPLY_TOTAL));
            }
        }

        // The name is drawn at random from names on each call, so mobs from one MobInfo can have
        // different names.
        mob.func_200203_b(getName());
        return mob;
    }

    public EntityType<? extends MobEntity> getMobType() {
        return mobType;
    }

    public MobEntity createMob(ServerWorld world, Vector3d pos, boolean pushOut, Consumer<MobEntity> afterSpawnAction) {
        // The rotation arguments are 0, 0, and pushOut is passed through unchanged.
        MobEntity mob = MissionHelper.createMobEntity(getMobType(), world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, 0, 0, pushOut);
        applyToMob(mob);
        // The action runs on this mob before any rider exists, and then on every rider as it is
        // built.
        afterSpawnAction.accept(mob);

        // Stops a MobInfo that is its own rider from recursing; riders spawn at the same pos.
        if ((rider != null) && (rider != this)) {
            MobEntity riderMob = rider.createMob(world, pos, pushOut, afterSpawnAction);
            // The rider calls func_184220_m with the mob below it; the bottom mob is the one
            // returned.
            riderMob.func_184220_m(mob);
        }

        return mob;
    }

    public ITextComponent getName() {
        return Helpers.getRandomFromList(names);
    }

    public MobInfo addName(ITextComponent name) {
        names.add(name);
        return this;
    }

    public MobInfo addName(String name) {
        names.add(new TranslationTextComponent(name));
        return this;
    }

    public String getTag() {
        return tag;
    }

    public MobInfo setTag(String tag) {
        // An empty string keeps the current tag.
        if (tag.length() > 0) {
            this.tag = tag;
        }
        return this;
    }

    public double getChance() {
        return chance;
    }

    public MobInfo setChance(double chance) {
        this.chance = chance;
        return this;
    }

    public RangedInt getSpawnCount(Difficulty difficulty) {
        // All four difficulties are in the map from the start.
        return spawnCount.get(difficulty);
    }

    public MobInfo setSpawnCount(int spawnCount) {
        RangedInt range = new RangedInt(spawnCount);
        return setSpawnCount(range, range, range);
    }

    public MobInfo setSpawnCount(RangedInt spawnCount) {
        return setSpawnCount(spawnCount, spawnCount, spawnCount);
    }

    public MobInfo setSpawnCount(int easySpawnCount, int normalSpawnCount, int hardSpawnCount) {
        return setSpawnCount(new RangedInt(easySpawnCount), new RangedInt(normalSpawnCount), new RangedInt(hardSpawnCount));
    }

    public MobInfo setSpawnCount(RangedInt easySpawnCount, RangedInt normalSpawnCount, RangedInt hardSpawnCount) {
        setSpawnCount(Difficulty.EASY, easySpawnCount);
        setSpawnCount(Difficulty.NORMAL, normalSpawnCount);
        return setSpawnCount(Difficulty.HARD, hardSpawnCount);
    }

    public MobInfo setSpawnCount(Difficulty difficulty, int spawnCount) {
        return setSpawnCount(difficulty, new RangedInt(spawnCount));
    }

    public MobInfo setSpawnCount(Difficulty difficulty, RangedInt spawnCount) {
        this.spawnCount.put(difficulty, spawnCount);
        return this;
    }

    public RangedInt getGroupCount(Difficulty difficulty) {
        return groupCount.get(difficulty);
    }

    public MobInfo setGroupCount(int spawnCount) {
        RangedInt range = new RangedInt(spawnCount);
        return setGroupCount(range, range, range);
    }

    public MobInfo setGroupCount(int easyGroupCount, int normalGroupCount, int hardGroupCount) {
        return setGroupCount(new RangedInt(easyGroupCount), new RangedInt(normalGroupCount), new RangedInt(hardGroupCount));
    }

    public MobInfo setGroupCount(RangedInt easyGroupCount, RangedInt normalGroupCount, RangedInt hardGroupCount) {
        setGroupCount(Difficulty.EASY, easyGroupCount);
        setGroupCount(Difficulty.NORMAL, normalGroupCount);
        return setGroupCount(Difficulty.HARD, hardGroupCount);
    }

    public MobInfo setGroupCount(Difficulty difficulty, int groupCount) {
        return setGroupCount(difficulty, new RangedInt(groupCount));
    }

    public MobInfo setGroupCount(Difficulty difficulty, RangedInt groupCount) {
        this.groupCount.put(difficulty, groupCount);
        return this;
    }

    public double getSpawnOffset() {
        return spawnOffset;
    }

    public MobInfo setSpawnOffset(double spawnOffset) {
        this.spawnOffset = spawnOffset;
        return this;
    }

    public double getWeight() {
        return weight;
    }

    public MobInfo setWeight(double weight) {
        // Negative weights become 0; for example, -2 gives 0.
        this.weight = Math.max(0, weight);
        return this;
    }

    public boolean isDropsLoot() {
        return dropsLoot;
    }

    public MobInfo setDropsLoot(boolean dropsLoot) {
        this.dropsLoot = dropsLoot;
        return this;
    }

    public MobInfo setRider(MobInfo rider) {
        this.rider = rider;
        return this;
    }

    public MobInfo getRider() {
        return rider;
    }

    public int getRiderChainCount() {
        // Counts the links above this mob, not the mob itself: A built with riders B and C gives
        // 2.
        int count = 0;
        MobInfo riderInfo = rider;
        while (riderInfo != null) {
            riderInfo = riderInfo.rider;
            count++;
        }
        return count;
    }

    public MobInfo setAssertEmptySlots(boolean assertEmptySlots) {
        this.assertEmptySlots = assertEmptySlots;
        return this;
    }

    public MobInfo addAirHands() {
        // Adds two single-item sets, which also puts both hands in takenSlots.
        addEquipment(EquipmentSlotType.MAINHAND, Items.field_190931_a);
        addEquipment(EquipmentSlotType.OFFHAND, Items.field_190931_a);
        return this;
    }

    public MobInfo setAttributeMultiplier(Map<Attribute, Double> attributesMultipliers) {
        // Merges into the existing map, and any key already present is overwritten.
        this.attributesMultipliers.putAll(attributesMultipliers);
        return this;
    }

    public MobInfo setAttributeMultiplier(Attribute attribute, double multiplier) {
        this.attributesMultipliers.put(attribute, multiplier);
        return this;
    }

    public MobInfo copy() {
        // spawnCount and groupCount pass the same RangedInt objects, and only for EASY, NORMAL and
        // HARD, so the copy's PEACEFUL entries stay at the default 1.
        MobInfo mobInfo = new MobInfo(mobType)
                .setChance(chance)
                .setWeight(weight)
                .setSpawnCount(spawnCount.get(Difficulty.EASY), spawnCount.get(Difficulty.NORMAL), spawnCount.get(Difficulty.HARD))
                .setGroupCount(groupCount.get(Difficulty.EASY), groupCount.get(Difficulty.NORMAL), groupCount.get(Difficulty.HARD))
                .setSpawnOffset(spawnOffset)
                .setDropsLoot(dropsLoot)
                .setAssertEmptySlots(assertEmptySlots)
                .setTag(tag)
                .setAttributeMultiplier(attributesMultipliers);

        for (ITextComponent name : names) {
            // Each name goes through func_230532_e_ before it is added.
            mobInfo.addName(name.func_230532_e_());
        }

        for (SetItemsInfo setItemsInfo : equipment) {
            // addEquipment rebuilds takenSlots in the copy from each copied set.
            mobInfo.addEquipment(setItemsInfo.copy());
        }

        if (this.rider != null) {
            // Riders are copied recursively down the whole chain.
            mobInfo.setRider(this.rider.copy());
        }


        return mobInfo;
    }

    @Override
    public String toString() {
        return "MobInfo{" +
                "mobType=" + mobType +
                ", equipment=" + equipment +
                ", names=" + names +
                '}';
    }
}
