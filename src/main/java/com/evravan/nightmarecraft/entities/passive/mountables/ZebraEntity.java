/*
 * Defines a rideable mob with its own wandering, panic and looking goals, and health figures tied
 * to taming. A GeckoLib controller's predicate chooses the eating, idle or walking clip from the
 * eating counter and field_70721_aZ. Spawn setup delegates to the parent but hands back the
 * incoming spawn data, and breeding yields no child. The saddle item comes from the mod item
 * registry for every zebra, regardless of age.
 */
package com.evravan.nightmarecraft.entities.passive.mountables;

import com.evravan.nightmarecraft.init.ModItems;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ZebraEntity extends AbstractMountableEntity implements IAnimatable {
        /**
         * Animation state that GeckoLib reads through getFactory for the controller set up in
         * registerControllers.
         */
        AnimationFactory factory = new AnimationFactory(this);

        public ZebraEntity(EntityType<? extends AbstractMountableEntity> type, World worldIn) {
                super(type, worldIn);
                this.field_70138_W = 1.0F;
        }

        @Override
        protected void func_184651_r() {
                // These goals go in before the parent's. Lower numbers rank higher, so panic at
                // speed 1.25 (priority 1) takes over from wandering (2) and from looking (6, 7).
                this.field_70714_bg.func_75776_a(2, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
                this.field_70714_bg.func_75776_a(1, new PanicGoal(this, 1.25D));
                this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
                this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));
                super.func_184651_r();
        }

        public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
                return MobEntity.func_233666_p_()
                                .func_233815_a_(Attributes.field_233818_a_, 1500.0D)
                                .func_233815_a_(Attributes.field_233821_d_, 0.16F)
                                .func_233815_a_(Attributes.field_233830_m_, 0.45F);
        }

        @Override
        protected void func_70088_a() {
                super.func_70088_a();
        }

        @Override
        public double func_70042_X() {
                // Scales func_213302_cg() by 0.78, slightly below the unicorn's 0.83.
                return this.func_213302_cg() * 0.78D;
        }

        @Override
        public void setTamed(boolean tamed) {
                super.setTamed(tamed);
                // Tamed zebras get a cap of 30 and are healed to it. Untamed ones get a cap of 15,
                // and their current health is left as it is.
                if (tamed) {
                        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(30D);
                        this.func_70606_j(30F);
                } else {
                        this.func_110148_a(Attributes.field_233818_a_).func_111128_a(15D);
                }
        }

        /** BREEDING & CHILDREN **/

        @Nullable
        @Override
        public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn,
                        SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
                // The parent's return value is dropped, so callers get back the spawnDataIn they
                // passed, which may be null.
                super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);

                return spawnDataIn;
        }

        @Nullable
        @Override
        public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity otherParent) {
                // No child is made, whatever otherParent is.
                return null;
        }

        /** ANIMATIONS **/

        @Override
        public void registerControllers(AnimationData animationData) {
                // A transition length of 0 means clips switch at once when the predicate changes
                // its choice.
                animationData.addAnimationController(
                                new AnimationController(this, "movementController", 0, this::predicate));
        }

        private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {

                // Pause animation when pausing game
                if (Minecraft.func_71410_x().func_147113_T()) {
                        // Returning STOP while the game is paused freezes the clip. The check goes
                        // through the client game instance, so this predicate needs a client
                        // context.
                        return PlayState.STOP;
                }

                // Eating
                if (getEatingCounter() > 0) {
                        // Eating outranks movement: any counter above 0 plays the eating clip,
                        // even while walking.
                        event.getController()
                                        .setAnimation(new AnimationBuilder().addAnimation("animation.zeebraeating.new"));
                        return PlayState.CONTINUE;
                }

                // Stationary
                if (this.field_70721_aZ > -0.05f && this.field_70721_aZ < 0.05f) {
                        // A field_70721_aZ strictly between -0.05 and 0.05 counts as still. So
                        // 0.03 gives idle, while 0.05 or 0.2 falls through to walking.
                        event.getController().setAnimation(
                                        new AnimationBuilder().addAnimation("animation.zeebraidle.new", true));
                        return PlayState.CONTINUE;
                }

                // Walking
                event.getController().setAnimation(
                                new AnimationBuilder().addAnimation("animation.zeebrawalking.new", true));
                return PlayState.CONTINUE;
        }

        @Override
        public AnimationFactory getFactory() {
                return this.factory;
        }

        @Override
        protected Item getSaddleItem() {
                // Returns the same saddle item for babies and adults alike, unlike the unicorn,
                // which returns null for babies.
                return ModItems.ZEBRA_SADDLE.get();
        }
}
