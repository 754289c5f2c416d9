/*
 * Defines a rideable hippo whose riding is handled by the inherited boosted-ride logic, steered
 * only by a player holding a specific item. The hippo is drawn toward that item and the
 * TEMPTATION_ITEMS ingredient, and those items are its breeding food. Setting customizedTravel to
 * true makes func_213352_e pass through func_233622_a_, while func_230267_a__ goes back to the
 * inherited travel code. A GeckoLib predicate picks eat, idle, run or walk animations from the
 * eating counter, limb movement and riding state.
 */
package com.evravan.nightmarecraft.entities.passive.mountables;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.util.Helpers;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ILivingEntityData;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class HippoEntity extends AbstractMountableEntity {

    /**
     * Used both by the second TemptGoal and by func_70877_b, so the items that lure the hippo are
     * also the ones it accepts as breeding food.
     */
    private static final Ingredient TEMPTATION_ITEMS = Ingredient.func_199804_a(Items.field_151172_bF, Items.field_151174_bG, Items.field_185164_cV);

    AnimationFactory factory = new AnimationFactory(this);

    protected int tamingPoints;
    protected int eatingCounter;
    
    public HippoEntity(EntityType<? extends AbstractMountableEntity> type, World worldIn) {
        super(type, worldIn);
        this.field_70138_W = 1.0F;
    }

    @Override
    protected boolean customizedTravel() {
        return true;
    }

    @Override
    public void func_230267_a__(Vector3d travelVec) {
            // Calls the superclass version directly, skipping this class's override of
            // func_213352_e, which would send movement back through func_233622_a_.
            super.func_213352_e(travelVec);
    }

    // Movement goes through the boosted ride handling
    @Override
    public void func_213352_e(Vector3d travelVector) {
        // Passes this entity and field_234214_bx_ along with the travel vector.
        this.func_233622_a_(this, this.field_234214_bx_, travelVector);
    }

    @Override
    protected void func_184651_r() {
        this.field_70714_bg.func_75776_a(2, new WaterAvoidingRandomWalkingGoal(this, 1.0D));

        this.field_70714_bg.func_75776_a(3, new BreedGoal(this, 1.0D));

        // Two tempt goals share priority 4: one for the item a rider must hold to steer, one for
        // TEMPTATION_ITEMS.
        this.field_70714_bg.func_75776_a(4, new TemptGoal(this, 1.2D, Ingredient.func_199804_a(Items.field_151146_bM), false));
        this.field_70714_bg.func_75776_a(4, new TemptGoal(this, 1.2D, false, TEMPTATION_ITEMS));

        this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 6.0F));
        this.field_70714_bg.func_75776_a(7, new LookRandomlyGoal(this));

        super.func_184651_r();
    }

    @Override
    public boolean func_82171_bF() {
        // Only a player in the func_184179_bs slot who holds Items.field_151146_bM, checked
        // through Helpers.isHoldingItem, returns true. Any other entity, or no entity, returns
        // false.
        Entity entity = this.func_184179_bs();
        if (!(entity instanceof PlayerEntity)) {
            return false;
        } else {
            PlayerEntity playerentity = (PlayerEntity)entity;
            return Helpers.isHoldingItem(playerentity, Items.field_151146_bM);
        }
    }

    @Override
    public boolean func_184776_b() {
        return false;
    }

    @Override
    protected Item getSaddleItem() {
        return ModItems.HIPPO_SADDLE.get();
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        // Gives base values of 6500 and 0.15; the second one also feeds func_230265_N__.
        return MobEntity.func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 6500.0D).func_233815_a_(Attributes.field_233821_d_, (double)0.15F);
    }

    @Override
    public boolean func_70877_b(ItemStack stack) {
        return TEMPTATION_ITEMS.test(stack);
    }

    @OnlyIn(Dist.CLIENT)
    public Vector3d func_241205_ce_() {
        // Client only. The vector is built from 0.6 of func_70047_e in the middle slot and 0.4 of
        // func_213311_cf in the last slot.
        return new Vector3d(0.0D, (double)(0.6F * this.func_70047_e()), (double)(this.func_213311_cf() * 0.4F));
    }
    
    @Override
    public double func_70042_X() {
        // Scales the value from func_213302_cg by 0.880; a value of 2.0 gives 1.76.
        return this.func_213302_cg() * 0.880D;
    }

    @Override
    public float func_230265_N__() {
          // Scales the current value of the speed attribute by 0.425. The base of 0.15 gives about
          // 0.064.
          return (float)this.func_233637_b_(Attributes.field_233821_d_) * 0.425F;
    }

    @Override
    public ILivingEntityData func_213386_a(IServerWorld worldIn, DifficultyInstance difficultyIn, SpawnReason reason, @Nullable ILivingEntityData spawnDataIn, @Nullable CompoundNBT dataTag) {
        return super.func_213386_a(worldIn, difficultyIn, reason, spawnDataIn, dataTag);
    }

    @Nullable
    @Override
    public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
        // Always returns null, so this class supplies no offspring entity.
        return null;
    }

    @Override
    public void registerControllers(AnimationData animationData) {
        animationData.addAnimationController(new AnimationController(this, "movementController", 0.0f, this::predicate));

    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        if (Minecraft.func_71410_x().func_147113_T()) {
            return PlayState.STOP;
        }

        // Same branch order as the giraffe's predicate, but with no jump case. A still hippo
        // always idles.
        if (this.getEatingCounter() > 0) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.hippo.eat"));
            return PlayState.CONTINUE;
        }
        if (this.field_70721_aZ > -0.05f && this.field_70721_aZ < 0.05f) {
            // The same exclusive bounds of -0.05 and 0.05 decide between idle and movement.
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.hippo.idle", true));
            return PlayState.CONTINUE;
        }

        if(this.func_184207_aI() && this.isHorseSaddled()) {
            // Run is used only when func_184207_aI is true and the hippo is saddled. Neither run
            // nor walk passes a loop flag, unlike idle.
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.hippo.run"));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.hippo.walk"));
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
   }
}
