/*
 * While active, drops invincible mooshrooms from a random spot near the affected entity and
 * deletes them once they pass a landing check. Each periodic call may spawn one cow and then
 * sweeps the cows list, which lives on the effect object and so is shared by every entity the
 * effect is on. finish deletes whatever cows remain. The nested entity class rejects every damage
 * call, passes on interaction, refuses shearing and returns false from func_70877_b.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.init.ModEntityTypes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.MooshroomEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class CowPieFungusEffect extends ShroomEffect {

    /**
     * Used only to pick the horizontal offset of each cow.
     */
    private Random rand = new Random();
    private List<LivingEntity> cows = new ArrayList<>(0);

    public CowPieFungusEffect(int liquidColorIn) {
        super(liquidColorIn);
    }

    @Override
    public boolean func_76397_a(int pDuration, int pAmplifier) {
        // Returns true only for durations that are multiples of 5, such as 100, 95 and 90.
        return pDuration % 5 == 0;
    }

    @Override
    public void func_76394_a(LivingEntity pLivingEntity, int pAmplifier) {
        if (!pLivingEntity.func_70089_S()) {
            return;
        }

        // nextInt(10) gives 0 to 9, so after subtracting 5 the x and z offsets span -5 to 4, while
        // y is always 5 above the entity.
        BlockPos pos = new BlockPos(pLivingEntity.func_226277_ct_() + rand.nextInt(10)-5, pLivingEntity.func_226278_cu_()+5, pLivingEntity.func_226281_cx_() + rand.nextInt(10)-5);

        // A cow is spawned only when the chosen block fails the func_200132_m check; otherwise
        // this call spawns nothing but still runs the sweep below.
        if (!pLivingEntity.func_130014_f_().func_180495_p(pos).func_200132_m()) {
            LivingEntity cow = ModEntityTypes.INVINCIBLE_MOOSHROOM.get().func_200721_a(pLivingEntity.func_130014_f_());
            cow.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            // The cow gets a 1200-duration field_204839_B effect before it is added to the world.
            cow.func_195064_c(new EffectInstance(Effects.field_204839_B, 1200));
            pLivingEntity.func_130014_f_().func_217376_c(cow);
            cows.add(cow);
        }

        // Cows that have landed (or hit water) are removed
        Iterator<LivingEntity> iterator = cows.iterator();
        while (iterator.hasNext()) {
            LivingEntity cow = iterator.next();
            if (cow.func_233570_aj_() || cow.func_70090_H()) {
                cow.func_70106_y();
                iterator.remove();
            }
        }
    }

    @Override
    public void finish(LivingEntity entity) {
        // Removes every tracked cow, including ones spawned for other entities sharing this effect
        // object, then empties the list.
        for (LivingEntity cow : cows) {
            cow.func_70106_y();
        }
        cows.clear();
    }

    public static class InvincibleMooshroomEntity extends MooshroomEntity {

        public InvincibleMooshroomEntity(EntityType<? extends InvincibleMooshroomEntity> type, World worldIn) {
            super(type, worldIn);
            // Set in the constructor so every instance carries the flag from the moment it is
            // created.
            this.func_184224_h(true);
        }

        @Override
        public boolean func_70097_a(DamageSource source, float amount) {
            // Returning false for every source and amount means no damage call is ever accepted.
            return false;
        }

        @Override
        public ActionResultType func_230254_b_(PlayerEntity playerIn, Hand hand) {
            return ActionResultType.PASS;
        }

        @Override
        public boolean isShearable(@Nonnull ItemStack item, World world, BlockPos pos) {
            return false;
        }

        @Override
        public boolean func_70877_b(ItemStack stack) {
            return false;
        }
    }
}
