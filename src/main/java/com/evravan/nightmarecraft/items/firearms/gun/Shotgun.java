/*
 * Fires one shotgun blast as several pellets spread over three distance bands, and decides whether
 * the player may fire at all. The public shoot updates the stack's NBT counters and ammo, may
 * alert nearby monsters, and applies recoil. On the server it then calls shootWithRange once per
 * band. Each band makes two passes through the private shoot: a first pass from the player's eyes,
 * then one pellet from each endpoint of that pass. A shared map links the two passes so that an
 * entity hit by a pellet in the first pass is skipped by the matching pellet in the second.
 */
package com.evravan.nightmarecraft.items.firearms.gun;

import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.init.FirearmPropertiesMap;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.util.RayTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

public class Shotgun extends FirearmItem {
    /**
     * Number of pellets traced in the first pass of each range band.
     */
    public final int bulletsPerShell;

    public Shotgun(FirearmPropertiesMap properties, int bulletsPerShell) {
        super(properties);
        this.bulletsPerShell = bulletsPerShell;
    }

    /**
     * Stack hook for enchantability, returning false for every stack.
     */
    @Override
    public boolean func_77616_k(ItemStack stack) {
        return false;
    }

    @Override
    public void shoot(World world, PlayerEntity player, ItemStack stack) {
        float accuracy = getSpread(stack, player, false);
        float thisRecoil = getRecoil(stack, player, true);
        CompoundNBT compound = stack.func_196082_o();

        // Firing clears the "reload" flag stored on the stack.
        compound.func_74768_a("reload", 0);
        if (!world.func_201670_d()) {
            ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;

            LazyOptional<IItemHandler> silencerInv = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY);

            // a silencer in slot 2 lowers the chance of alerting nearby monsters
            float volume = AttachmentItem.isType(silencerInv.orElseThrow(NullPointerException::new).getStackInSlot(2),
                    AttachmentItem.AttachmentTypes.SILENCER) ? 0.5f : 3;

            // Outside creative mode the roll is nextInt(40 - volume*10): 1 in 10 unsilenced
            // (volume 3), 1 in 35 with a silencer (volume 0.5); on success, monsters within 25
            // blocks of the player's box target the player.
            if (!serverPlayer.field_71075_bZ.field_75098_d && field_77697_d.nextInt((int) (40 - (volume * 10))) == 0)
                for (MonsterEntity enemy : world.func_225317_b(MonsterEntity.class, serverPlayer
                        .func_174813_aQ().func_186662_g(25))) enemy.func_70624_b(serverPlayer);

            // fireCounter grows by the fire rate per shot and canShoot refuses while it is 1 or
            // more.
            compound.func_74768_a("fireCounter", compound.func_74762_e("fireCounter") + getFireRate());
            compound.func_74757_a("firing", true);
            if (!serverPlayer.field_71075_bZ.field_75098_d)
                compound.func_74768_a("ammo", compound.func_74762_e("ammo") - 1);
            // Splits the weapon's range into sixths: with distance 60 the bands end at 5–15, 30–40
            // and 45–60 blocks.
            float distance = this.distance / 6;
            this.shootWithRange(world, player, stack, accuracy, distance * 0.5f, distance * 1.5f);
            this.shootWithRange(world, player, stack, accuracy, distance * 3f, distance * 4f);
            this.shootWithRange(world, player, stack, accuracy, distance * 4.5f, distance * 6f);
        }

        // Runs on both sides: pitch is lowered by the recoil, and yaw moves the same amount in a
        // random direction.
        player.field_70125_A -= thisRecoil;
        player.field_70177_z += thisRecoil * (field_77697_d.nextBoolean() ? 1 : -1);
    }

    /**
     * The excluded map is created fresh per band, so exclusions never carry from one band to the
     * next.
     */
    private void shootWithRange(World world, PlayerEntity player, ItemStack stack, float accuracy, float shortDistance, float maxDistance) {
        HashMap<Integer, List<Entity>> excluded = new HashMap<>();
        // First pass from eye height with a fixed tight spread of 0.0075; index -1 makes it record
        // each pellet's hits under its pellet number.
        Vector3d[] dests = this.shoot(world, player, stack, player.func_213303_ch()
                .func_72441_c(0, player.func_70047_e(), 0), maxDistance, 0.0075f, this.bulletsPerShell, excluded, -1);
        // Second pass: one pellet per first-pass endpoint, traced for shortDistance - maxDistance
        // with the weapon's own spread; passing i skips entities pellet i already hit.
        for (int i = 0; i < dests.length; i++)
            this.shoot(world, player, stack, dests[i], shortDistance - maxDistance, accuracy, 1, excluded, i);
    }

    /**
     * Returns each pellet's end point: the last entity it hit, else the block it hit, else the end
     * of its path.
     */
    private Vector3d[] shoot(World world, PlayerEntity player, ItemStack stack, Vector3d from,
                        float distance, float accuracy, int bulletsPerShell, HashMap<Integer, List<Entity>> hitEntities, int index) {
        Vector3d[] dest = new Vector3d[bulletsPerShell];
        for (int count = 0; count < bulletsPerShell; count++) {
            // The spread compounds per pellet, so with 0.0075 pellet 0 uses 0.009375 and pellet 1
            // about 0.0117; later pellets scatter wider.
            accuracy *= 1.25f;
            // Each axis gets an offset in [-accuracy, accuracy) added to the look vector.
            double randomX = (2 * field_77697_d.nextDouble() - 1.0) * accuracy;
            double randomY = (2 * field_77697_d.nextDouble() - 1.0) * accuracy;
            double randomZ = (2 * field_77697_d.nextDouble() - 1.0) * accuracy;
            Vector3d direction = player.func_70040_Z().func_72441_c(randomX, randomY, randomZ);
            RayTrace rayTrace = new RayTrace(from, direction);
            // Sample points every 0.2 along the path; each is tested with a 0.2-wide box for
            // entities other than the shooter.
            ArrayList<Vector3d> vecs = rayTrace.traverse(distance, 0.2);
            dest[count] = rayTrace.getPostion(distance);

            List<Entity> innerHits = new ArrayList<>();

            boolean hit = false;
            // Only the first pass creates the per-pellet hit list; the second pass only reads it
            // by index.
            if (index == -1) hitEntities.put(count, new ArrayList<>());
            for (int i = 0; i < vecs.size(); i++) {
                Vector3d vec = vecs.get(i);
                for (Entity entity : world.func_72839_b(player, new AxisAlignedBB(
                        vec.func_72441_c(-0.1, -0.1, -0.1),
                        vec.func_72441_c(0.1, 0.1, 0.1)))) {

                    // Skips entities this pellet has already hit, anything not living, and in the
                    // second pass anything the matching first-pass pellet hit.
                    if (innerHits.contains(entity) || !(entity instanceof LivingEntity) ||
                            (index != -1 && hitEntities.get(index).contains(entity))) continue;

                    LivingEntity livingEntity = (LivingEntity) entity;

                    // Confirms the hit by intersecting the entity's box, grown by 0.1, with the
                    // segment from the start to the last sample point.
                    Optional<Vector3d> possEntityHitPos = livingEntity.func_174813_aQ().func_186662_g(0.1f).
                            func_216365_b(from, vecs.get(vecs.size() - 1));
                    if (possEntityHitPos.isPresent()) {
                        Vector3d entityHitPos = possEntityHitPos.get();

                        BlockRayTraceResult blockResult = world.func_217299_a(new RayTraceContext(
                                from, from.func_178787_e(direction.func_186678_a(distance)),
                                RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null));
                        BlockRayTraceResult fluidResult = null;
                        // An entity counts only if it is no farther than the first solid block on
                        // the full path, so a pellet can pass through several entities but not
                        // through walls.
                        if (entityHitPos.func_72438_d(from) <= blockResult.func_216347_e().func_72438_d(from)) {
                            createParticles(world, from, entityHitPos);
                            this.onEntityHit(livingEntity, player, stack, false);
                            fluidResult = world.func_217299_a(new RayTraceContext(
                                    from, entityHitPos,
                                    RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null));

                            innerHits.add(entity);
                            if (index == -1) hitEntities.get(count).add(entity);
                            dest[count] = entityHitPos;

                        } else if (!hit) {
                            dest[count] = blockResult.func_216347_e();
                            createParticles(world, from, blockResult.func_216347_e());
                            this.onBlockHit(blockResult, player);
                            fluidResult = world.func_217299_a(new RayTraceContext(
                                    from, blockResult.func_216347_e(),
                                    RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null));
                        }

                        // Only the pellet's first hit makes a water splash, using a fluid trace up
                        // to that hit.
                        if (!hit) spawnWaterSplash(world, fluidResult);

                        hit = true;
                    }
                }
            }
            // No entity was hit, so a plain block trace decides between a block impact and a trail
            // to the full-length end point.
            if (!hit) {
                BlockRayTraceResult blockResult = world.func_217299_a(new RayTraceContext(
                        from, from.func_178787_e(direction.func_186678_a(distance)),
                        RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, null));
                if (blockResult.func_216346_c() == RayTraceResult.Type.BLOCK) {
                    dest[count] = blockResult.func_216347_e();
                    createParticles(world, from, blockResult.func_216347_e());
                    this.onBlockHit(blockResult, player);
                    spawnWaterSplash(world, world.func_217299_a(new RayTraceContext(
                            from, blockResult.func_216347_e(),
                            RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.ANY, null)));
                } else createParticles(world, from, from.func_178787_e(direction.func_186678_a(distance)));
            }
        }
        return dest;
    }

    @Override
    public boolean canShoot(ItemStack stack, PlayerEntity player, boolean ignoreAmmo) {
        CompoundNBT compound = stack.func_196082_o();
        // Anti-grief regions veto first and show the player a status message.
        if (!AntiGriefSavedData.get(player.field_70170_p).canShoot(player)) {
            player.func_146105_b(new TranslationTextComponent(
                    "item.nightmarecraft.generic.no_shooting_in_area"), true);
            return false;
        }
        // Also refuses spectators, an empty magazine unless in creative mode or ignoreAmmo is set,
        // a pending fire cooldown, an active melee, and a two-handed gun while the off hand holds
        // anything.
        return !player.func_175149_v() &&
                (compound.func_74762_e("ammo") > 0 || player.field_71075_bZ.field_75098_d || ignoreAmmo) &&
                compound.func_74762_e("fireCounter") < 1 && compound.func_74762_e("melee") == 0 &&
                (!twoHanded || player.func_184592_cb().func_190926_b());
    }
}
