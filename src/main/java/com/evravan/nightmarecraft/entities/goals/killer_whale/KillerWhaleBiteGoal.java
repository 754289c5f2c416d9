/*
 * Makes the killer whale bite its target once the target is within distance squared 100 (10
 * blocks). On each func_75246_d call it stops navigation, turns to look at the target, and counts
 * calls while func_70685_l holds. On the 19th such call it deals the whale's attribute damage,
 * wears down a player's armor by a fraction that depends on the item, and then clears the target
 * and the bite flag. func_75251_c resets the counter so every bite waits the full count.
 */
package com.evravan.nightmarecraft.entities.goals.killer_whale;

import com.evravan.nightmarecraft.entities.hostile.KillerWhaleEntity;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;

public class KillerWhaleBiteGoal extends Goal
{
    private final KillerWhaleEntity killerWhale;

    private int tickCounter = 0;

    public KillerWhaleBiteGoal(KillerWhaleEntity killerWhale)
    {
        this.killerWhale = killerWhale;
    }

    @Override
    public boolean func_75250_a()
    {
        final LivingEntity target = this.killerWhale.func_70638_az();

        return target != null && target.func_70089_S() && target.func_70068_e(this.killerWhale) <= 100.0D;
    }

    @Override
    public boolean func_75253_b()
    {
        // The base class re-evaluates func_75250_a, so the bite stops once the target is cleared,
        // dies or moves past 10 blocks.
        return super.func_75253_b();
    }

    @Override
    public void func_75249_e()
    {
        this.killerWhale.func_70661_as().func_75499_g();
        this.killerWhale.func_70671_ap().func_75651_a(this.killerWhale.func_70638_az(), 90.0F, 90.0F);
        this.killerWhale.setBite(true);
    }

    @Override
    public void func_75251_c()
    {
        this.killerWhale.func_70624_b(null);
        // Without this reset, a later bite could fire on its first call because the old count
        // would carry over.
        this.tickCounter = 0;
        this.killerWhale.setBite(false);
    }

    @Override
    public void func_75246_d()
    {
        final LivingEntity target = this.killerWhale.func_70638_az();
        this.killerWhale.func_70661_as().func_75499_g();
        this.killerWhale.func_70671_ap().func_75651_a(target, 90.0F, 90.0F);
        if (!this.killerWhale.func_70685_l(target))
        {
            // A target that fails func_70685_l is dropped without advancing the count.
            this.killerWhale.func_70624_b((LivingEntity) null);
        } else {
            this.tickCounter++;
            // Clearing the target after the hit makes the continue check fail, which leads to
            // func_75251_c resetting tickCounter.
            if (this.tickCounter >= 19) {
                target.func_70097_a(DamageSource.func_76358_a(this.killerWhale), (float) this.killerWhale.func_233637_b_(Attributes.field_233823_f_));

                if (target instanceof PlayerEntity) {
                    PlayerEntity player = (PlayerEntity) target;
                    player.func_184209_aF().forEach((itemStack -> {
                        int dmg;
                        Item item = itemStack.func_77973_b();
                        // Items in this first check lose half their remaining durability; items in
                        // the next check lose 30%; HOLY pieces lose 2%; any other item is left
                        // alone.
                        if (item != Items.field_151028_Y && item != Items.field_151030_Z &&
                            item != Items.field_151165_aa && item != Items.field_151167_ab) {

                            if (item == Items.field_151161_ac || item == Items.field_151163_ad ||
                                    item == Items.field_151173_ae || item == Items.field_151175_af) {
                                dmg = itemStack.func_77958_k() - itemStack.func_77952_i();
                                // Multiplying before dividing keeps precision: with 15 remaining,
                                // 45/10 gives 4, whereas 3*(15/10) would give 3.
                                itemStack.func_196085_b(itemStack.func_77952_i() + 3*dmg/10);
                            } else {
                                if (item == ModItems.HOLY_HELMET.get() || item == ModItems.HOLY_CHESTPLATE.get() ||
                                        item == ModItems.HOLY_GREAVES.get() || item == ModItems.HOLY_BOOTS.get()) {
                                    dmg = itemStack.func_77958_k() - itemStack.func_77952_i();
                                    // Integer division means HOLY pieces with fewer than 50 points
                                    // remaining take no wear; with 300 remaining they take 6.
                                    itemStack.func_196085_b(itemStack.func_77952_i() + dmg/50);
                                }
                            }
                        } else {
                            dmg = itemStack.func_77958_k() - itemStack.func_77952_i();
                            // With 300 remaining this adds 150; with only 1 remaining it adds
                            // nothing because 1/2 is 0.
                            itemStack.func_196085_b(itemStack.func_77952_i() + dmg/2);
                        }
                    }));
                }
                this.killerWhale.func_70624_b((LivingEntity) null);
                this.killerWhale.setBite(false);
            }
        }
        super.func_75246_d();
    }
}
