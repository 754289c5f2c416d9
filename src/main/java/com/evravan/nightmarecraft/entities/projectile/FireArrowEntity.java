/*
 * An arrow that counts as burning while out of water and sets struck mobs on fire. On any impact
 * it runs an explosion calculation that hurts nearby entities without breaking blocks, then lights
 * fire on about half of the affected air positions. A player-shot arrow uses a radius of 4.0; any
 * other shooter, or none, gets 1.523. It implements IAnimatable with no controllers and only
 * exposes its AnimationFactory.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.block.AbstractFireBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class FireArrowEntity extends AbstractArrowEntity implements IAnimatable {

    public FireArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public FireArrowEntity(World worldIn, LivingEntity shooter) {
        super(ModEntityTypes.FIRE_ARROW.get(), shooter, worldIn);
    }

    public FireArrowEntity(World worldIn, double x, double y, double z) {
        super(ModEntityTypes.FIRE_ARROW.get(), x, y, z, worldIn);
    }

    /**
     * Similar to setArrowHeading, it's point the throwable entity to a x, y, z direction.
     */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        // Spread is cut to 60% of the requested inaccuracy, so 1.0 becomes 0.6.
        super.func_70186_c(x, y, z, velocity, inaccuracy * 0.6F);
    }

    protected ItemStack func_184550_j() {
        // The stack returned when the arrow is picked up.
        return new ItemStack(ModItems.FIRE_ARROW.get());
    }

    protected void func_184548_a(LivingEntity living) {
        super.func_184548_a(living);
        // Clears the target's stuck-arrow count, then sets it burning for 5 seconds.
        living.field_70720_be = 0;
        living.func_70015_d(5);
    }

    public void func_70071_h_() {
        super.func_70071_h_();
        // Trail particles appear only on the client, and only while the arrow is still in flight.
        if (this.field_70170_p.field_72995_K && !this.field_70254_i) {
            this.field_70170_p.func_195594_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0D, 0.0D, 0.0D);
        }
    }

    public boolean func_70027_ad() {
        // Counts as burning whenever it is not in water.
        return !this.func_70090_H();
    }

    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    // When hitting an Entity or block
    protected void func_70227_a(RayTraceResult result) {
        // After the default hit handling, the server alone builds the explosion, with the shooter
        // as its source.
        super.func_70227_a(result);
        if (!this.field_70170_p.field_72995_K) {
            Explosion explosion = new Explosion(this.field_70170_p, this.func_234616_v_(), DamageSource.field_76372_a, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 1.523F, true, Explosion.Mode.NONE);
            if (this.func_234616_v_() instanceof PlayerEntity) {
                explosion = new Explosion(this.field_70170_p, this.func_234616_v_(), DamageSource.field_76372_a, null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 4.0F, true, Explosion.Mode.NONE);
            }

            // Only this phase is called: it damages entities and fills the affected block list,
            // and no block is broken.
            explosion.func_77278_a();

            for (BlockPos blockpos2 : explosion.func_180343_e()) {
                // Each affected position that holds air has a 1 in 2 chance of getting fire, in
                // the state AbstractFireBlock picks for that spot.
                if (this.field_70170_p.field_73012_v.nextInt(2) == 0 && this.field_70170_p.func_180495_p(blockpos2).func_196958_f()) {
                    this.field_70170_p.func_175656_a(blockpos2, AbstractFireBlock.func_235326_a_(this.field_70170_p, blockpos2));
                }
            }

            // Removed after its single impact, so nothing is left to pick up.
            this.func_70106_y();
        }

    }

    /**
     * The geckolib factory for this entity; registerControllers adds nothing to it.
     */
    private final AnimationFactory factory = new AnimationFactory(this);

    @Override
    public void registerControllers(AnimationData data) {

    }

    public AnimationFactory getFactory() {
        return this.factory;
    }
}
