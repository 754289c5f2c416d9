/*
 * Defines a very large ground monster whose attack state is held in five boolean data parameters.
 * The goals added in func_184651_r change those flags through setStomp, setTail and setMegaStomp,
 * and isDoingStuff reports whether any of them is set. predicateAttack turns the set flag into a
 * one-shot clip on an attack controller, which runs beside a walk/idle controller. Eight
 * SubHitboxEntity parts come from createHitboxes, are positioned by index in updateHitboxPos from
 * the look vector, and are managed by a SubHitboxManager whose update runs inside func_70636_d.
 */
package com.evravan.nightmarecraft.entities.hostile;

import com.evravan.nightmarecraft.entities.IDontBurn;
import com.evravan.nightmarecraft.entities.NCMonsterEntity;
import com.evravan.nightmarecraft.entities.controller.BetterGroundPathNavigator;
import com.evravan.nightmarecraft.entities.goals.brachiosaurus.BrachiosaurusGoCloseGoal;
import com.evravan.nightmarecraft.entities.goals.brachiosaurus.BrachiosaurusMegaStompGoal;
import com.evravan.nightmarecraft.entities.goals.brachiosaurus.BrachiosaurusRandomWalkGoal;
import com.evravan.nightmarecraft.entities.goals.brachiosaurus.BrachiosaurusStompGoal;
import com.evravan.nightmarecraft.entities.goals.brachiosaurus.BrachiosaurusTailGoal;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.passive.SubHitboxEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.util.IComplexHitboxEntity;
import com.evravan.nightmarecraft.util.SubHitboxManager;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BrachiosaurusEntity extends NCMonsterEntity implements IDontBurn, IComplexHitboxEntity {
    /**
     * Left and right variants are separate flags so predicateAttack can choose a mirrored clip;
     * the setters raise one side at a time but lower both together.
     */
    protected static final DataParameter<Boolean> TAIL_WHIP_LEFT = EntityDataManager.func_187226_a(BrachiosaurusEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> TAIL_WHIP_RIGHT = EntityDataManager.func_187226_a(BrachiosaurusEntity.class, DataSerializers.field_187198_h);

    protected static final DataParameter<Boolean> STOMP_LEFT = EntityDataManager.func_187226_a(BrachiosaurusEntity.class, DataSerializers.field_187198_h);
    protected static final DataParameter<Boolean> STOMP_RIGHT = EntityDataManager.func_187226_a(BrachiosaurusEntity.class, DataSerializers.field_187198_h);

    protected static final DataParameter<Boolean> MEGA_STOMP = EntityDataManager.func_187226_a(BrachiosaurusEntity.class, DataSerializers.field_187198_h);

    /**
     * Holds the GeckoLib animation state handed out by getFactory; the hitbox manager below is
     * bound to this entity and indexes the list from createHitboxes.
     */
    private AnimationFactory factory = new AnimationFactory(this);
    private SubHitboxManager hitbox = new SubHitboxManager(this);

    public BrachiosaurusEntity(EntityType<? extends NCMonsterEntity> type, World worldIn) {
        super(type, worldIn);

        // Replaces the navigator with BetterGroupPathNavigator only after super has run, so all
        // later path requests for this mob go through the custom navigator.
        this.field_70699_by = new BetterGroundPathNavigator(this, worldIn);
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        // Starts from the MobEntity defaults and overrides five attributes; the 20000 and 1000
        // values are far above the demon goat's 1000 and 6 for the same two keys.
        return MobEntity.func_233666_p_()
            .func_233815_a_(Attributes.field_233818_a_, 20000.0)
            .func_233815_a_(Attributes.field_233821_d_, 0.17f)
            .func_233815_a_(Attributes.field_233823_f_, 1000.0)
            .func_233815_a_(Attributes.field_233820_c_, 1.0)
            .func_233815_a_(Attributes.field_233819_b_, 30.0);
    }

    @Override
    protected void func_70088_a() {
        // Each flag needs a registered default before it can be read or set. All start false, so
        // predicateAttack returns STOP until a goal raises one.
        this.field_70180_af.func_187214_a(TAIL_WHIP_LEFT, false);
        this.field_70180_af.func_187214_a(TAIL_WHIP_RIGHT, false);
        this.field_70180_af.func_187214_a(STOMP_LEFT, false);
        this.field_70180_af.func_187214_a(STOMP_RIGHT, false);
        this.field_70180_af.func_187214_a(MEGA_STOMP, false);
        super.func_70088_a();
    }

    @Override
    protected int func_70693_a(PlayerEntity player) {
        return 5000;
    }

    @Override
    protected void func_184651_r() {
        // Every goal here uses priority 1, so none outranks another by number. super is called
        // last, which puts any goals the superclass adds after these.
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(1, new SwimGoal(this));

        this.field_70714_bg.func_75776_a(1, new BrachiosaurusRandomWalkGoal(this, 1.2f, 10));
        this.field_70714_bg.func_75776_a(1, new BrachiosaurusGoCloseGoal(this, 1.2f));
        this.field_70714_bg.func_75776_a(1, new BrachiosaurusMegaStompGoal(this));
        this.field_70714_bg.func_75776_a(1, new BrachiosaurusStompGoal(this));
        this.field_70714_bg.func_75776_a(1, new BrachiosaurusTailGoal(this));
        
        super.func_184651_r();
    }

    protected <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Loops the walk clip while EntityHelper.isMoving accepts the limb swing amount and the
        // idle clip otherwise. It always returns CONTINUE, so this controller never stops.
        if (EntityHelper.isMoving(event.getLimbSwingAmount())) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.walk", true));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.idle", true));
        }
        return PlayState.CONTINUE;
    }

    private <E extends IAnimatable> PlayState predicateAttack(AnimationEvent<E> event) {
        // Flags are checked in a fixed order: tail left, tail right, stomp left, stomp right, mega
        // stomp. If two are set at once, the earlier one wins, and every clip plays once without
        // looping. With nothing set, the controller's animation cache is cleared and the
        // controller stops.
        if (this.field_70180_af.func_187225_a(TAIL_WHIP_LEFT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.tailwhipleft", false));
            return PlayState.CONTINUE;
        }
        if (this.field_70180_af.func_187225_a(TAIL_WHIP_RIGHT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.tailwhipright", false));
            return PlayState.CONTINUE;
        }
        if (this.field_70180_af.func_187225_a(STOMP_LEFT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.stompleft", false));
            return PlayState.CONTINUE;
        }
        if (this.field_70180_af.func_187225_a(STOMP_RIGHT)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.stompright", false));
            return PlayState.CONTINUE;
        }
        if (this.field_70180_af.func_187225_a(MEGA_STOMP)) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.brachiosaurus.bigstomp", false));
            return PlayState.CONTINUE;
        }
        event.getController().clearAnimationCache();
        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Two controllers with zero transition ticks run side by side, so an attack clip plays on
        // top of the walk or idle loop instead of replacing it.
        data.addAnimationController(new AnimationController<>(this, "movementController", 0, this::predicate));
        data.addAnimationController(new AnimationController<>(this, "attackController", 0, this::predicateAttack));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();

        // Superclass logic runs first, then the sub-hitbox manager updates on every call.
        this.hitbox.update();
        if (!this.field_70170_p.func_201670_d()) {
            
        }
    }

    public void setStomp(boolean flag, EntityHelper.SIDE side) {
        // With flag false, both sides are cleared and side is ignored. With true, only the chosen
        // side is raised and the other keeps its value. Any side that is not LEFT, null included,
        // selects the right flag.
        if (!flag) {
            this.field_70180_af.func_187227_b(STOMP_LEFT, false);
            this.field_70180_af.func_187227_b(STOMP_RIGHT, false);
        } else {
            this.field_70180_af.func_187227_b(side == EntityHelper.SIDE.LEFT ? STOMP_LEFT : STOMP_RIGHT, true);
        }
    }

    public void setTail(boolean flag, EntityHelper.SIDE side) {
        if (!flag) {
            this.field_70180_af.func_187227_b(TAIL_WHIP_LEFT, false);
            this.field_70180_af.func_187227_b(TAIL_WHIP_RIGHT, false);
        } else {
            this.field_70180_af.func_187227_b(side == EntityHelper.SIDE.LEFT ? TAIL_WHIP_LEFT : TAIL_WHIP_RIGHT, true);
        }
    }

    /**
     * Unlike the other setters, this takes no side and writes flag directly, so the same call both
     * raises and clears it.
     */
    public void setMegaStomp(boolean flag) {
        this.field_70180_af.func_187227_b(MEGA_STOMP, flag);
    }

    public boolean isDoingStuff() {
        // ORs all five flags, so the result is true for any combination the setters leave raised.
        return this.field_70180_af.func_187225_a(STOMP_LEFT) || this.field_70180_af.func_187225_a(STOMP_RIGHT) || this.field_70180_af.func_187225_a(TAIL_WHIP_LEFT) || this.field_70180_af.func_187225_a(TAIL_WHIP_RIGHT) || this.field_70180_af.func_187225_a(MEGA_STOMP);
    }

    @Override
    public List<SubHitboxEntity> createHitboxes() {
        // Builds eight boxes in two groups of four, all of type BRACHIOSAURUS_NECK.
        // updateHitboxPos addresses them by index, 0–3 for the first group and 4–7 for the second,
        // so list order matters.
        List<SubHitboxEntity> boxes = new ArrayList<>();

        for (int i = 0; i < 4; i++) {
            boxes.add(new SubHitboxEntity(ModEntityTypes.BRACHIOSAURUS_NECK.get(), this.field_70170_p));
        }
        for (int i = 0; i < 4; i++) {
            boxes.add(new SubHitboxEntity(ModEntityTypes.BRACHIOSAURUS_NECK.get(), this.field_70170_p));
        }

        return boxes;
    }

    @Override
    public void updateHitboxPos() {
        Vector3d look = this.func_70040_Z();

        // The first four boxes go forward along the scaled look vector by 3.2 + 1.2·i at height 6
        // + 2i. For example, i = 2 gives 5.6 out and 10 up. Only the x and z of the scaled vector
        // are used.
        for (int i = 0; i < 4; i++) {
            Vector3d pos = look.func_186678_a(3.2 + i*1.2);
            this.hitbox.setPos(i, pos.field_72450_a, 6 + i*2, pos.field_72449_c);
        }
        for (int i = 0; i < 4; i++) {
            // The second four go the other way by negating x and z, at distance 4.5 + 2.3·i and
            // height 2 − i/8. For example, i = 3 gives 11.4 back and 1.625 up. Writing 8.0f forces
            // float division; with integer division every height here would be 2.
            Vector3d pos = look.func_186678_a(4.5 + i*2.3);
            this.hitbox.setPos(i + 4, -pos.field_72450_a, 2.0f - i/8.0f, -pos.field_72449_c);
        }
    }

    @Override
    public AxisAlignedBB func_184177_bl() {
        // The current box is expanded by grow = 10 along each axis; changing grow widens or
        // narrows the returned box evenly.
        float grow = 10.0f;
        return this.func_174813_aQ().func_72314_b(grow, grow, grow);
    }
}
