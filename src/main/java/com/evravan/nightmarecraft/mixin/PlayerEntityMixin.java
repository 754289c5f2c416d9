/*
 * Adds player state and rules on top of the living-entity hooks. CAN_BASH is a boolean in the
 * entity data manager, registered as false in registerData; together with the plain lastHitTime
 * field it is exposed through the duck interface and saved under can_bash and last_hit. When
 * dropInventory reaches its dropAllItems call, extra stacks from
 * MixinEventHandler.setUndyingLegacyInv are dropped first. While the ROT_OF_MOLD effect is active,
 * eating is intercepted so the food is used up without the normal handling.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.ducks.PlayerEntityDuck;
import com.evravan.nightmarecraft.events.MixinEventHandler;
import com.evravan.nightmarecraft.init.ModEffects;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Effect;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerEntity.class)
abstract class PlayerEntityMixin extends LivingEntity implements PlayerEntityDuck
{
    private static final DataParameter<Boolean> CAN_BASH = EntityDataManager.func_187226_a(PlayerEntity.class, DataSerializers.field_187198_h);

    @Shadow
    @Nullable
    public abstract ItemEntity func_146097_a(ItemStack droppedItem, boolean dropAround, boolean traceItem);

    @Shadow
    public abstract void func_71029_a(Stat<?> stat);

    /**
     * Kept outside the entity data manager, unlike CAN_BASH; its value only moves through the
     * setter, the getter and the NBT hooks.
     */
    protected long lastHitTime;

    protected PlayerEntityMixin(EntityType<? extends LivingEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    @Inject(method = "dropInventory", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerInventory;dropAllItems()V"), cancellable = true)
    private void handleUndyingLegacy(CallbackInfo ci)
    {
        // Runs just before the inventory's own dropAllItems call and does not cancel it, so these
        // stacks are dropped in addition to the regular inventory; the cast assumes a server-side
        // player.
        List<ItemStack> extraDrops = MixinEventHandler.setUndyingLegacyInv((ServerPlayerEntity) (Object) this);
        extraDrops.forEach(stack -> this.func_146097_a(stack, true, false));
    }

    @Override
    public void setCanBash(boolean bash)
    {
        this.func_184212_Q().func_187227_b(CAN_BASH, bash);
    }

    @Override
    public boolean canBash()
    {
        return func_184212_Q().func_187225_a(CAN_BASH);
    }

    @Inject(method = "writeAdditional", at = @At("RETURN"))
    private void $writeExtraNBT(CompoundNBT compound, CallbackInfo ci)
    {
        compound.func_74757_a("can_bash", canBash());
        compound.func_74772_a("last_hit", this.lastHitTime);
    }

    @Inject(method = "readAdditional", at = @At("RETURN"))
    private void $readAdditional(CompoundNBT compound, CallbackInfo ci)
    {
        // The loaded value goes through setCanBash into the data parameter rather than into a
        // field.
        setCanBash(compound.func_74767_n("can_bash"));
        this.lastHitTime = (compound.func_74763_f("last_hit"));
    }

    @Inject(method = "registerData", at = @At("RETURN"))
    private void $registerDataParams(CallbackInfo ci)
    {
        // Registered at the end of registerData; canBash and setCanBash depend on this entry
        // existing.
        this.func_184212_Q().func_187214_a(CAN_BASH, false);
    }

    @Inject(method = "onFoodEaten", at = @At("HEAD"), cancellable = true)
    private void noFoodHeal(World world, ItemStack food, CallbackInfoReturnable<ItemStack> cir)
    {
        PlayerEntity player = (PlayerEntity)(Object)this;
        // With ROT_OF_MOLD active, the stat, the sound and the criteria trigger still happen, but
        // vanilla handling is cancelled. The stack is shrunk by one outside creative mode and no
        // food is applied by this method.
        if (player.func_70644_a((Effect)ModEffects.ROT_OF_MOLD.get()))
        {
            this.func_71029_a(Stats.field_75929_E.func_199076_b(food.func_77973_b()));
            // Volume is 0.5, and pitch is nextFloat() in [0, 1) scaled by 0.1 plus 0.9, so it
            // falls between 0.9 and just under 1.0.
            world.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_187739_dZ, SoundCategory.PLAYERS, 0.5F, world.field_73012_v.nextFloat() * 0.1F + 0.9F);

            if (player instanceof ServerPlayerEntity)
            {
                CriteriaTriggers.field_193138_y.func_193148_a((ServerPlayerEntity)player, food);
            }
            if (!player.field_71075_bZ.field_75098_d)
            {
                food.func_190918_g(1);
            }
            // The same stack object is returned, so callers see the shrink already applied;
            // without the effect, the method body runs as normal.
            cir.setReturnValue(food);
        }
    }

    @Override
    public void setLastHitTime(long lastHit)
    {
        this.lastHitTime = lastHit;
    }

    @Override
    public long getLastHitTime()
    {
        return this.lastHitTime;
    }
}
