/*
 * Gives every mob mission state: a mission flag, an optional player UUID that limits who can see a
 * mission mob, and an optional UUID of a target to keep chasing. isVisibleTo combines the flag and
 * the visibility UUID. The NBT hooks persist all three values, and restoring a target UUID also
 * installs a PersistentTargetGoal. The remaining methods expose the two shadowed goal selectors
 * and registerGoals, so callers can wipe, rebuild or extend a mob's AI.
 */
package com.evravan.nightmarecraft.mixin;

import com.evravan.nightmarecraft.ducks.MobEntityDuck;
import com.evravan.nightmarecraft.entities.goals.missions.PersistentTargetGoal;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MobEntity.class)
public abstract class MobEntityMixin extends LivingEntity implements MobEntityDuck
{
    private boolean missionEntity;

    @Shadow
    @Final
    public GoalSelector field_70714_bg;

    @Shadow
    @Final
    public GoalSelector field_70715_bh;

    @Shadow
    protected abstract void func_184651_r();

    @Nullable
    private UUID onlyVisibleToUUID;

    @Nullable
    private UUID persistentTargetUUID;

    private boolean clearDefaultAI;

    protected MobEntityMixin(EntityType<? extends LivingEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    @Override
    public boolean isMissionEntity()
    {
        return this.missionEntity;
    }

    @Override
    public void setMissionEntity(boolean b)
    {
        this.missionEntity = b;

        // Turning the flag on applies defaultSettings every time; turning it off leaves whatever
        // defaultSettings set in place.
        if (b)
        {
            defaultSettings();
        }
    }

    private void defaultSettings()
    {
        this.func_184224_h(true);
    }

    @Override
    public void setOnlyVisibleTo(@Nullable PlayerEntity player)
    {
        // Only the id is kept; passing null lifts the restriction, so a mission mob becomes
        // visible to everyone again.
        this.onlyVisibleToUUID = player == null ? null : player.func_146103_bH().getId();
    }

    @Override
    public boolean isVisibleTo(PlayerEntity player)
    {
        UUID uuid = player.func_146103_bH().getId();
        
        // Non-mission mobs are visible to all players, and so is a mission mob with no stored id;
        // otherwise only the player whose id matches sees it.
        return !this.missionEntity || (this.onlyVisibleToUUID == null || this.onlyVisibleToUUID.equals(uuid));
    }

    @Override
    public void resetDefaultAI()
    {
        // Goals are cleared first so the defaults are not added on top of the goals already
        // present; addDefaultAI, by contrast, registers without clearing.
        this.clearCurrentGoals();
        
        this.func_184651_r();
    }

    @Override
    public void addDefaultAI()
    {
        this.func_184651_r();
    }

    @Override
    public void clearDefaultAI()
    {
        // Only changeAI reads this flag, and changeAI runs inside the constructor.
        this.clearDefaultAI = true;
    }

    @Override
    public void clearCurrentGoals()
    {
        Helpers.clearMobAI((MobEntity)(Object)this);
    }

    @Override
    public void addGoal(int priority, Goal goal)
    {
        // Goals added here go to the first shadowed selector, while the persistent target goal
        // restored in readExtra goes to the second.
        this.field_70714_bg.func_75776_a(priority, goal);
    }

    @Override
    public UUID getOnlyVisibleTo()
    {
        return this.onlyVisibleToUUID;
    }

    @Inject(method = "readAdditional", at = @At("HEAD"))
    private void readExtra(CompoundNBT compound, CallbackInfo ci)
    {
        // Read unconditionally, while the two UUIDs are read only when present and otherwise keep
        // their current value.
        this.missionEntity = compound.func_74767_n("missionEntity");

        if (compound.func_74764_b("onlyVisibleToUUID"))
        {
            this.onlyVisibleToUUID = compound.func_186857_a("onlyVisibleToUUID");
        }

        if (compound.func_74764_b("persistentTargetUUID"))
        {
            this.persistentTargetUUID = compound.func_186857_a("persistentTargetUUID");

            // A target UUID loaded from NBT takes effect only through this priority-0 goal;
            // setPersistentTargetUUID just stores the id and adds no goal.
            this.field_70715_bh.func_75776_a(0, new PersistentTargetGoal((MobEntity)(Object)this, this.persistentTargetUUID));
        }
    }

    @Inject(method = "writeAdditional", at = @At("HEAD"))
    private void writeExtra(CompoundNBT compound, CallbackInfo ci)
    {
        compound.func_74757_a("missionEntity", this.missionEntity);

        // Absent ids are left out of the tag, which matches the presence checks in readExtra.
        if (this.onlyVisibleToUUID != null)
        {
            compound.func_186854_a("onlyVisibleToUUID", this.onlyVisibleToUUID);
        }

        if (this.persistentTargetUUID != null)
        {
            compound.func_186854_a("persistentTargetUUID", this.persistentTargetUUID);
        }
    }

    @Override
    public void setPersistentTargetUUID(UUID uuid)
    {
        this.persistentTargetUUID = uuid;
    }

    @Override
    public UUID getPersistentTargetUUID()
    {
        return this.persistentTargetUUID;
    }

    @Redirect(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/MobEntity;registerGoals()V"))
    private void changeAI(MobEntity mobEntity)
    {
        // Replaces the constructor's registerGoals call; when clearDefaultAI is set, the mob
        // starts with no default goals.
        if (!this.clearDefaultAI)
        {
            this.func_184651_r();
        }
    }
}
