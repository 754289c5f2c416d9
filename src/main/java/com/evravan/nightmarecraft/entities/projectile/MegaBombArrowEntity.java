/*
 * Defines a stronger bomb arrow that behaves like the bomb arrow it extends, except that each
 * explosion also leaves an area effect cloud at the arrow's position. The pickup stack is this
 * arrow's own item.
 */
package com.evravan.nightmarecraft.entities.projectile;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;

public class MegaBombArrowEntity extends BombArrowEntity {
    public MegaBombArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
        super(type, world);
    }

    public MegaBombArrowEntity(World worldIn, LivingEntity shooter) {
        super(ModEntityTypes.MEGA_BOMB_ARROW.get(), shooter, worldIn);
    }

    public MegaBombArrowEntity(World worldIn, double x, double y, double z) {
        super(ModEntityTypes.MEGA_BOMB_ARROW.get(), x, y, z, worldIn);
    }

    @Override
    protected ItemStack func_184550_j() {
        return new ItemStack(ModItems.MEGA_BOMB_ARROW.get());
    }

    @Override
    protected void explode() {
        // The base explosion runs first, then the cloud is added at the same position.
        super.explode();
        // spawn lingering area effect cloud
        spawnLingeringCloud();
    }

    private void spawnLingeringCloud() {
        AreaEffectCloudEntity cloudentity = new AreaEffectCloudEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
        // Starting radius of 4, with 1 and 5 passed as the radius-on-use change and wait time.
        cloudentity.func_184483_a(4.0F);
        cloudentity.func_184495_b(1);
        cloudentity.func_184485_d(5);
        cloudentity.func_195059_a(ParticleTypes.field_197601_L);
        // The cloud's current duration is cut to a fifth by integer division, so a 600-tick
        // duration becomes 120.
        cloudentity.func_184486_b(cloudentity.func_184489_o() / 5);
        // Sets the per-tick radius change to radius divided by the shortened duration, 4 / 120 ≈
        // 0.033, a positive value.
        cloudentity.func_184487_c(cloudentity.func_184490_j() / cloudentity.func_184489_o());
        this.field_70170_p.func_217376_c(cloudentity);
    }
}
