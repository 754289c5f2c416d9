/*
 * Turns a main-hand sword hit into a chain of strikes for a player holding a ChainLightningEffect.
 * The attack handler reads the effect's tier, strikes the first target, then hands one already-hit
 * list to a recursive search that jumps to nearby living entities. The isRemote flag is read once
 * in the handler and passed down unchanged, so on one side every strike only calls
 * PointToPointLightning and on the other it only deals damage.
 */
package com.evravan.nightmarecraft.effect;

import com.evravan.nightmarecraft.client.PointToPointLightning;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Sword hits jump on to living entities near the target for a limited number of hops, and each one
 * is hit at most once per swing.
 */
public class ChainLightningEffect extends Effect {

    /**
     * Read back only through getChainLightning, where subtracting one turns it into the index into
     * damageAmounts.
     */
    private final int tier;
    /**
     * Indexed by tier minus one: tier 1 deals 5, tier 2 300, tier 3 3000 and tier 4 40000 per
     * strike.
     */
    private static final int[] damageAmounts = {5, 300, 3000, 40000};

    public ChainLightningEffect(int tier) {
        super(EffectType.BENEFICIAL, 6943743);
        this.tier = tier;
    }

    @SubscribeEvent
    public static void handleChainLightningPotion(AttackEntityEvent event) {
        Entity t = event.getTarget();
        if (!(t instanceof LivingEntity)) {
            return;
        }
        LivingEntity target = (LivingEntity) t;
        PlayerEntity player = event.getPlayer();

        // An entity with no chain effect reads 0, giving amp -1 and an early return; tier 3 gives
        // amp 2 and 3000 damage per strike.
        int amp = getChainLightning(player) - 1;
        if (amp < 0) {
            return;
        }

        // Only a SwordItem in the main hand starts the chain; a sword in the off hand does not
        // count.
        if (!(player.func_184586_b(Hand.MAIN_HAND).func_77973_b() instanceof SwordItem)) {
            return;
        }

        List<LivingEntity> alreadyZapped = new ArrayList<>();
        // Seeding the list with the attacker keeps the recursion from ever striking the player who
        // swung.
        alreadyZapped.add(player);

        if (player.field_70170_p.field_72995_K) {
            renderSkyLightning(target);
        } else {
            target.func_70097_a(DamageSource.field_180137_b, damageAmounts[amp]);
        }
        // The first target is added after its own strike so the search around it skips it.
        alreadyZapped.add(target);

        doChainLightning(target, amp, alreadyZapped, 0, player.field_70170_p.field_72995_K);
    }

    private static void doChainLightning(LivingEntity bouncePoint, int amp, List<LivingEntity> alreadyZapped, int depth, boolean isRemote) {
        // The search box reaches 3 blocks along each axis from the bounce point, a cube 6 blocks
        // wide.
        int range = 3;
        int chainLength = 4;
        // The first target is depth 0, so at most four further hops follow it; the call at depth 4
        // returns without searching.
        if (depth >= chainLength) {
            return;
        }
        AxisAlignedBB box = new AxisAlignedBB(bouncePoint.func_226277_ct_() + range, bouncePoint.func_226278_cu_() + range, bouncePoint.func_226281_cx_() + range, bouncePoint.func_226277_ct_() - range, bouncePoint.func_226278_cu_() - range, bouncePoint.func_226281_cx_() - range);
        List<LivingEntity> possibleTargets = bouncePoint.func_130014_f_().func_217357_a(LivingEntity.class, box);

        // The search is depth-first: the first unhit entity found starts its own branch before the
        // rest of this loop, and anything that branch reaches is skipped when the loop resumes.
        for (LivingEntity target: possibleTargets) {
            // alreadyZapped is one list shared by every call, so no entity is hit twice; the
            // recursion ends at chainLength hops or once no new entities are in range.
            if (alreadyZapped.contains(target)) {
                continue;
            }
            if (isRemote) {
                PointToPointLightning.renderLightningBoltBetweenEntities(bouncePoint, target);
            } else {
                // Every hop deals the same damageAmounts[amp] as the first strike; damage does not
                // fall off with depth.
                target.func_70097_a(DamageSource.field_180137_b, damageAmounts[amp]);
            }
            alreadyZapped.add(target);
            doChainLightning(target, amp, alreadyZapped, depth + 1, isRemote);
        }
    }

    private static boolean hasChainLightning(LivingEntity entity) {
        return entity.func_70651_bq().stream().anyMatch(effectInstance ->
            effectInstance.func_188419_a() instanceof ChainLightningEffect
        );
    }

    /**
     * Returns the tier of the first ChainLightningEffect among the active effects, or 0 when there
     * is none; with several active, the collection's iteration order decides which one counts.
     */
    private static int getChainLightning(LivingEntity entity) {
        return entity.func_70651_bq().stream()
                .filter(effectInstance -> effectInstance.func_188419_a() instanceof ChainLightningEffect)
                .map(EffectInstance::func_188419_a)
                .map(ChainLightningEffect.class::cast)
                .map(minersFrenzyEffect -> minersFrenzyEffect.tier)
                .findFirst()
                .orElse(0);
    }

    /**
     * Draws four joined segments through the target's block position offset by 8, 6, 4 and 2 with
     * func_177981_b, each starting where the last ended, with the final one ending at
     * fromEntityCenter(target).
     */
    private static void renderSkyLightning(Entity target) {
        PointToPointLightning.renderLightningBolt(Vector3d.func_237491_b_(target.func_233580_cy_().func_177981_b(8)), Vector3d.func_237491_b_(target.func_233580_cy_().func_177981_b(6)));
        PointToPointLightning.renderLightningBolt(Vector3d.func_237491_b_(target.func_233580_cy_().func_177981_b(6)), Vector3d.func_237491_b_(target.func_233580_cy_().func_177981_b(4)));
        PointToPointLightning.renderLightningBolt(Vector3d.func_237491_b_(target.func_233580_cy_().func_177981_b(4)), Vector3d.func_237491_b_(target.func_233580_cy_().func_177981_b(2)));
        PointToPointLightning.renderLightningBolt(Vector3d.func_237491_b_(target.func_233580_cy_().func_177981_b(2)), PointToPointLightning.fromEntityCenter(target));
    }

    @Override
    public boolean func_188408_i() {
        return true;
    }
}
