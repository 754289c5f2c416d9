package com.evravan.nightmarecraft.missions.conditions;

import com.evravan.nightmarecraft.missions.Condition;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/**
 * Check if the hp value has certain numerical value or percentage and compares it
 * with the sent int.
 * It will only return true if there are enough targets that match
 * 
 */
public class HpCondition extends Condition {

    /**
     * Stored as given, not copied: checkTags adds resolved mission creatures to it, so the
     * collection must be mutable and the caller sees those additions.
     */
    private final Collection<LivingEntity> targets;
    private final Collection<String> tags = new HashSet<>();
    /**
     * Tags already resolved into targets. They are removed from tags after each pass, so each
     * creature is looked up and added only once.
     */
    private final Collection<String> cacheSet = new HashSet<>();
    private final float hpTarget;
    private final Type type;
    private final Operator operator;
    private final boolean checkType;
    private int reqCount;
    private boolean dynamicReqCount = false;

    /**
     * Constructor
     * @param targets  			  Targets
     * @param hpTarget 			  Hp target [value|percentage]
     * @param type     			  Type [value|percentage]
     * @param operator 			  Operator [e.g. less than, equals...]
     * @param checkType 	 	  Check type [e.g. true if hp is below]
     * @param reqCount 	      Number of matching targets required
     */
    public HpCondition(Collection<LivingEntity> targets, float hpTarget, Type type, Operator operator, boolean checkType, int reqCount) {
        this.targets = targets;
        this.hpTarget = hpTarget;
        this.type = type;
        this.operator = operator;
        this.checkType = checkType;
        this.reqCount = reqCount;
    }

    /**
     * Constructor
     * @param targets     Targets
     * @param hpTarget 		Hp target [value|percentage]
     * @param type     		Type [value|percentage]
     * @param operator 		Operator [e.g. less than, equals...]
     * @param checkType 	Check type [e.g. true if hp is below]
     */
    public HpCondition(Collection<LivingEntity> targets, float hpTarget, Type type, Operator operator, boolean checkType) {
        // The required count is fixed at the size at construction time. Targets added later from
        // tags raise it only when setDynamicReqCount(true) is set.
        this(targets, hpTarget, type, operator, checkType, targets.size());
    }

    /**
     * Constructor
     * @param target  		Target
     * @param hpTarget		Hp target [value|percentage]
     * @param type				Type [value|percentage]
     * @param operator		Operator [e.g. less than, equals...]
     * @param checkType		Check type [e.g. true if hp is below]
     */
    public HpCondition(LivingEntity target, float hpTarget, Type type, Operator operator, boolean checkType) {
        this(Sets.newHashSet(target), hpTarget, type, operator, checkType, 1);
    }

    /**
     * Constructor
     * @param tag Tag of entity assigned to a mission creature
     * @param hpTarget Hp target [value|percentage]
     * @param type Type [value|percentage]
     * @param operator Operator [e.g. less than, equals...]
     * @param checkType Check type [e.g. true if hp is below]
     */
    public HpCondition(String tag, float hpTarget, Type type, Operator operator, boolean checkType) {
        // Starts from an empty mutable set. The target appears only once the mission resolves the
        // tag, and until then isTrue returns false.
        this(new HashSet(), hpTarget, type, operator, checkType, 1);
        this.tags.add(tag);
    }

    /**
     * Add tags for targets identification
     * @param tags Tags
     * @return HpCondition
     */
    public HpCondition addTags(Set<String> tags) {
			this.tags.addAll(tags);
			return this;
    }

    /**
     * Add tag for target identification
     * @param tag Tag
     * @return HpCondition
     */
    public HpCondition addTag(String tag) {
			this.tags.add(tag);
			return this;
    }

    @Override
    public boolean isTrue() {
        this.checkTags();

        // Re-read on every call, so targets resolved from tags also raise the requirement and
        // every target must match.
        if (this.dynamicReqCount) this.reqCount = targets.size();

        int matches = 0;

        for (LivingEntity livingEntity : this.targets) {
            boolean matched = false;
            float hp = livingEntity.func_110143_aJ();

            switch (this.type) {
                case VALUE:
                    matched = HpCondition.checkOperation(this.operator, hp, this.hpTarget);
                    break;

                case PERCENTAGE:
                    // A ratio, not a percent: hp 10 with func_110138_aP() of 20 gives 0.5, so
                    // hpTarget should be 0.5 rather than 50.
                    matched = HpCondition.checkOperation(this.operator, hp / livingEntity.func_110138_aP(), this.hpTarget);
                    break;
            }

            // With checkType false, a target counts when the comparison fails, which inverts the
            // operator.
            if (matched == this.checkType) {
                matches++;

                // Returns as soon as the requirement is met. With no targets the loop never runs,
                // and the result is false even when reqCount is 0.
                if (matches >= this.reqCount) return true;
            }
        }

        return false;
    }

    /**
     * Type of checks that can be performed
     */
    public static enum Type {
        VALUE, PERCENTAGE;
    }

    /**
     * Math operations as operators
     */
    public static enum Operator {
        LESS, LESS_OR_EQUALS, EQUALS, MORE_OR_EQUALS, MORE
    }

    /**
     * Check operation between two numbers
     * @param operator Operator type
     * @param a        number a
     * @param b        number b
     * @return boolean
     */
    public static boolean checkOperation(Operator operator, float a, float b) {
        switch (operator) {
            case LESS:
                if (a < b) return true;
                break;
            case LESS_OR_EQUALS:
                if (a <= b) return true;
                break;
            case EQUALS:
                if (a == b) return true;
                break;
            case MORE_OR_EQUALS:
                if (a >= b) return true;
                break;
            case MORE:
                if (a > b) return true;
                break;
        }

        return false;
    }

    /**
     * Resolve entity tags
     */
    public void checkTags() {
        for (String tag : this.tags) {
            MobEntity entity = this.getMission().getMissionCreature(tag);
            if (entity != null) {
                targets.add(entity);
                cacheSet.add(tag);
            }
        }
        // Removal runs after the loop because removing from tags while iterating it would throw
        // ConcurrentModificationException. cacheSet is never cleared, so later passes repeat the
        // removal.
        for (String tag : cacheSet) tags.remove(tag);
    }

    /**
     * Set dynamic req count
     * @param dynamicReqCount Dynamic req count
     * @return HpCondition
     */
    public HpCondition setDynamicReqCount(boolean dynamicReqCount) {
        this.dynamicReqCount = dynamicReqCount;
        return this;
    }
}
