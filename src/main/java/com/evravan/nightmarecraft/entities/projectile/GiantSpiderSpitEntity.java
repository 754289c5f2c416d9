/*
 * Spider spit built as a one-health monster so it moves and collides like a mob. On the server it
 * bursts when it runs into a block or touches any entity other than its shooter. A burst can leave
 * a shrinking potion cloud and deals the set damage to the touched entity. It then sets its own
 * health to 0, so the spit dies and is removed after 5 ticks. The client only draws particles and
 * can read the synced RENDER flag through shouldRender; damage and spread survive saving, the
 * shooter does not.
 */
package com.evravan.nightmarecraft.entities.projectile;

import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

public class GiantSpiderSpitEntity extends MonsterEntity {
    /**
     * Null means no owner: the spit bursts on every entity and damage uses a fixed source.
     */
    private LivingEntity shooter;
    /**
     * Stays 0 unless setDamage is called, and at 0 no damage is dealt.
     */
    private float damage = 0f;
    private boolean shouldSpread = true;
    private static final DataParameter<Boolean> RENDER = EntityDataManager.func_187226_a(GiantSpiderSpitEntity.class, DataSerializers.field_187198_h);

    public GiantSpiderSpitEntity(EntityType<? extends GiantSpiderSpitEntity> type, World worldIn) {
        super(type, worldIn);
    }

    public static AttributeModifierMap.MutableAttribute setCustomAttributes() {
        // Only max health is set, to 1.
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 1d);
    }

    @Override
    protected void func_70088_a() {
        // RENDER defaults to false until setRender changes it.
        this.field_70180_af.func_187214_a(RENDER, false);
        super.func_70088_a();
    }

    public void setRender(boolean flag) {
        this.field_70180_af.func_187227_b(RENDER, flag);
    }

    public boolean shouldRender() {
        return this.field_70180_af.func_187225_a(RENDER);
    }

    public void setShooter(LivingEntity shooter) {
        this.shooter = shooter;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public void setShouldSpread(boolean shouldSpread) {
        this.shouldSpread = shouldSpread;
    }

    @Override
    public boolean func_190530_aW() {
        return true;
    }

    @Override
    public void func_70636_d() {
        // Fall distance is reset every tick, so it never builds up.
        this.field_70143_R = 0.0F;
        if (!this.field_70170_p.field_72995_K) {
            // A horizontal or vertical block collision bursts it with no target entity.
            if (this.field_70123_F || this.field_70124_G) {
                explode(null);
            }
        } else {
            float red = 0f;
            float green = 255f;
            float blue = 0f;
            // Colour values are passed unscaled: red 0, green 255, blue 0, with scale 1.
            RedstoneParticleData particle = new RedstoneParticleData(red, green, blue, 1.0f);
            for (int i = 0; i < 30; i++) {
                // Each of the 30 particles sits within ±0.25 of the centre on each axis and gets a
                // random speed from 0 to 1 per axis.
                this.field_70170_p.func_195594_a(particle, this.func_226277_ct_() + this.field_70146_Z.nextFloat() / 2 - 0.25d, this.func_226278_cu_() + this.field_70146_Z.nextFloat() / 2 - 0.25d, this.func_226281_cx_() + this.field_70146_Z.nextFloat() / 2 - 0.25d, this.field_70146_Z.nextDouble(), this.field_70146_Z.nextDouble(), this.field_70146_Z.nextDouble());
            }
        }
        super.func_70636_d();
    }

    @Override
    protected void func_82167_n(Entity entityIn) {
        // On the server, any touched entity except the shooter bursts the spit; the client keeps
        // the default push.
        if (!this.field_70170_p.field_72995_K) {
            if (shooter == null) {
                explode(entityIn);
            } else {
                if (!this.shooter.equals(entityIn)) {
                    explode(entityIn);
                }
            }
        } else {
            super.func_82167_n(entityIn);
        }
    }

    private void explode(Entity entityIn) {
        // The alive check limits the burst to once, since it ends at health 0. Touching another
        // spit is ignored, so spits never burst each other.
        if (this.func_70089_S() && !(entityIn instanceof GiantSpiderSpitEntity)) {
            if (shouldSpread) {
                AreaEffectCloudEntity areaeffectcloudentity = new AreaEffectCloudEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
                areaeffectcloudentity.func_184481_a(this);
                areaeffectcloudentity.func_184483_a(2.5F);
                areaeffectcloudentity.func_184486_b(20);
                areaeffectcloudentity.func_184495_b(-0.5F);
                areaeffectcloudentity.func_184485_d(10);
                // The radius shrinks by 2.5 / 20 = 0.125 per tick, reaching zero over the 20-tick
                // duration, after a wait of 10. Each application also takes 0.5 off the radius.
                areaeffectcloudentity.func_184487_c(-areaeffectcloudentity.func_184490_j() / (float)areaeffectcloudentity.func_184489_o());
                // The cloud carries a single effect lasting 80 ticks at amplifier 2.
                areaeffectcloudentity.func_184484_a(new Potion(new EffectInstance[]{new EffectInstance(Effects.field_76436_u, 80, 2)}));
                this.field_70170_p.func_217376_c(areaeffectcloudentity);
            }
            if (this.damage > 0 && entityIn != null) {
                // Without a shooter the damage uses a fixed source instead of a mob source.
                DamageSource source = shooter == null ? DamageSource.field_76377_j : DamageSource.func_76358_a(shooter);
                entityIn.func_70097_a(source, damage);
            }
            if (this.func_110143_aJ() > 0) {
                this.func_213293_j(0, 0, 0);
            }
            this.func_70606_j(0);
        }
    }

    protected void func_70609_aI() {
        // Removes the spit once the death counter reaches 5, so it disappears 5 ticks after the
        // burst.
        ++this.field_70725_aQ;
        if (this.field_70725_aQ >= 5) {
            this.func_70106_y();
        }
    }

    public void func_213281_b(CompoundNBT compound) {
        // The shooter is not saved, so a reloaded spit bursts on any entity, its own spider
        // included.
        compound.func_74776_a("damage", this.damage);
        compound.func_74757_a("spread", this.shouldSpread);
        super.func_213281_b(compound);
    }

    public void func_70037_a(CompoundNBT compound) {
        this.damage = compound.func_74760_g("damage");
        this.shouldSpread = compound.func_74767_n("spread");
        super.func_70037_a(compound);
    }

    protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        // Every sound hook returns null, so the spit makes no sound.
        return null;
    }

    public SoundEvent func_184615_bR() {
        return null;
    }

    protected SoundEvent func_184588_d(int heightIn) {
        return null;
    }

    protected SoundEvent func_184184_Z() {
        return null;
    }

    protected SoundEvent func_184181_aa() {
        return null;
    }
}
