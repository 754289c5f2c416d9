/*
 * This rebuilds the sheep's whole goal list and then cancels the original registerGoals, so none
 * of its own registration runs. Temptation is split into two TemptGoals, one for each item,
 * matching the breeding items accepted in SheepEntityMixin.
 */
package com.evravan.nightmarecraft.mixin;

import net.minecraft.entity.ai.goal.BreedGoal;
import net.minecraft.entity.ai.goal.EatGrassGoal;
import net.minecraft.entity.ai.goal.FollowParentGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.PanicGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.IItemProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SheepEntity.class)
public class SheepRegisterGoalsMixin {
    @Shadow
    private EatGrassGoal field_146087_bs;

    @Inject(method = "Lnet/minecraft/entity/passive/SheepEntity;registerGoals()V", at = @At("HEAD"), cancellable = true)
    private void registerGoals(CallbackInfo ci) {
        SheepEntity sheep = (SheepEntity) (Object) this;

        // field_146087_bs must be assigned before it is added at priority 5, so that the field and
        // the registered goal are the same instance.
        this.field_146087_bs = new EatGrassGoal(sheep);
        sheep.field_70714_bg.func_75776_a(0, new SwimGoal(sheep));
        sheep.field_70714_bg.func_75776_a(1, new PanicGoal(sheep, 1.25D));
        sheep.field_70714_bg.func_75776_a(2, new BreedGoal(sheep, 1.0D));
        sheep.field_70714_bg.func_75776_a(3, new TemptGoal(sheep, 1.1D, Ingredient.func_199804_a(new IItemProvider[]{Items.field_151174_bG}), false));
        // Both TemptGoals share priority 3, and in the goal selector lower numbers take
        // precedence.
        sheep.field_70714_bg.func_75776_a(3, new TemptGoal(sheep, 1.1D, Ingredient.func_199804_a(new IItemProvider[]{Items.field_151015_O}), false));
        sheep.field_70714_bg.func_75776_a(4, new FollowParentGoal(sheep, 1.1D));
        sheep.field_70714_bg.func_75776_a(5, this.field_146087_bs);
        sheep.field_70714_bg.func_75776_a(6, new WaterAvoidingRandomWalkingGoal(sheep, 1.0D));
        sheep.field_70714_bg.func_75776_a(7, new LookAtGoal(sheep, PlayerEntity.class, 6.0F));
        sheep.field_70714_bg.func_75776_a(8, new LookRandomlyGoal(sheep));

        // The cancel is needed, because otherwise the original method would run afterward and
        // register a second set of goals.
        ci.cancel();
    }
}
