/*
 * Runs the zombie-apocalypse mode by reacting to world, player and living-entity events. On world
 * load it sets six boolean game rules, a time value and a spawn point. A player's first join wipes
 * their inventory, ammo and coins and places them at that spawn, while every join forces adventure
 * mode. Dying players lose a tenth of their coins and leave blood goo or particles, and a zone mob
 * killed by a player pays each player in the server's list. Jumps, knockback and clicks on
 * blacklisted blocks are also changed, and startZA builds the dimension from a template and sends
 * a player there.
 */
package com.evravan.nightmarecraft.nmc_za;

import com.evravan.nightmarecraft.capabilities.ammo.AmmoType;
import com.evravan.nightmarecraft.capabilities.coins.CoinsCap;
import com.evravan.nightmarecraft.capabilities.coins.CoinsProvider;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.entities.other.GooEntity;
import com.evravan.nightmarecraft.game_maker.capabilities.IZoneEntity;
import com.evravan.nightmarecraft.game_maker.capabilities.ZoneEntityCapability;
import com.evravan.nightmarecraft.init.ModCapabilities;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.GooType;
import com.evravan.nightmarecraft.recipes.nmcza.TileEntityBlackListRecipe;
import com.evravan.nightmarecraft.registries.ModRegistries;
import com.evravan.nightmarecraft.util.DynamicDimensionHelper;
import com.evravan.nightmarecraft.util.ServerHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.RedstoneParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.GameRules;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.WorldEvent;

public class NMCZAEventHandler {
    /**
     * Key of the mode's dimension; startZA uses it both to create the world and to look that world
     * up for the teleport.
     */
    public static final RegistryKey<World> ZA_WORLD_KEY = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("nightmarecraft", "zombie_apocalypse"));
    /**
     * Marker string whose presence on a player means the first-join reset has already run.
     */
    private static final String NEW_GAME = "nmcza_newgame_started";

    private NMCZAEventHandler() {
    }

    /**
     * The cast assumes the event's world is a ServerWorld, so this handler must only receive
     * server-side loads; it runs on every load and reapplies the settings each time.
     */
    public static void worldLoad(WorldEvent.Load event) {
        ServerWorld world = (ServerWorld) event.getWorld();
        MinecraftServer server = world.func_73046_m();
        // Apply default gamerules
        (world.func_82736_K().<GameRules.BooleanValue>func_223585_a(GameRules.field_223599_b)).func_223570_a(true, server);
        (world.func_82736_K().<GameRules.BooleanValue>func_223585_a(GameRules.field_223607_j)).func_223570_a(false, server);
        (world.func_82736_K().<GameRules.BooleanValue>func_223585_a(GameRules.field_223601_d)).func_223570_a(false, server);
        (world.func_82736_K().<GameRules.BooleanValue>func_223585_a(GameRules.field_223602_e)).func_223570_a(false, server);
        (world.func_82736_K().<GameRules.BooleanValue>func_223585_a(GameRules.field_223600_c)).func_223570_a(true, server);
        (world.func_82736_K().<GameRules.BooleanValue>func_223585_a(GameRules.field_234896_G_)).func_223570_a(true, server);
        // First-join placement uses the same spawn coordinates; BlockPos floors the doubles, so
        // the stored point is (19, 61, 74).
        world.func_241114_a_(18000L);
        world.func_241124_a__(new BlockPos(19.5, 61.1, 74.5), 0);
    }

    public static void onEntityJoinWorld(EntityJoinWorldEvent event) {
        if (event.getEntity() instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity) event.getEntity();
            // The reset runs only while the marker is absent and records the marker before
            // anything else, so it happens once per player and later joins skip straight to the
            // mode switch below.
            if (!player.func_184216_O().contains(NEW_GAME)) {
                player.func_184211_a(NEW_GAME);
                // The inventory is emptied before the starter items are added, so the player holds
                // only the item below and the pistol.
                player.field_71071_by.func_174888_l();
                player.field_71071_by.func_70441_a(new ItemStack(Items.field_151041_m));
                // The starter Glock carries only the red-dot scope; the three null arguments leave
                // its other attachment slots empty.
                ItemStack fancyGlock = ModItems.GLOCK.get().createWithAttachments(null, ModItems.GLOCK_SCOPE_RED_DOT.get(), null, null);
                player.field_71071_by.func_70441_a(fancyGlock);
                // Ammo is set to fixed totals rather than added: 187 pistol rounds and none of the
                // other four types. The map result is discarded, and nothing happens if the
                // capability is absent.
                player.getCapability(ModCapabilities.AMMO).map(cap -> {
                    cap.setAmmo(AmmoType.PISTOL, 187);
                    cap.setAmmo(AmmoType.SHOTGUN, 0);
                    cap.setAmmo(AmmoType.ASSAULT_RIFLE, 0);
                    cap.setAmmo(AmmoType.SMG, 0);
                    cap.setAmmo(AmmoType.SNIPER, 0);
                    return true;
                });
                // Removing exactly the current balance leaves the player with zero coins.
                player.getCapability(CoinsProvider.COINS_CAPABILITY).ifPresent(cap -> cap.removeSpecificCoins(cap.getCoins()));
                player.func_70606_j(player.func_110138_aP());
                player.func_71024_bL().func_75114_a(20);
                RegistryKey<World> registrykey = player.field_70170_p.func_234923_W_();
                BlockPos pos = new BlockPos(19.5, 61.1, 74.5);
                // The respawn point and the immediate teleport both use the fixed spawn. Each
                // call's facing comes from a separate random 0 to 360 float passed through
                // MathHelper.func_76142_g, so the two facings can differ.
                player.func_242111_a(registrykey, pos, MathHelper.func_76142_g(player.field_70170_p.field_73012_v.nextFloat() * 360.0F), true, false);
                player.func_200619_a((ServerWorld) player.field_70170_p, 19.5, 61.1, 74.5, MathHelper.func_76142_g(player.field_70170_p.field_73012_v.nextFloat() * 360.0F), 0);
            }
            // This sits outside the once-only block, so adventure mode and the coin sync happen on
            // every join, including the one that triggered the reset.
            player.func_71033_a(GameType.ADVENTURE);
            CoinsCap.syncToClient(player);
        }
    }

    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Only death clones are handled here; other clones are ignored.
        if (event.isWasDeath()) {
            PlayerEntity player = event.getPlayer();
            // Coins are copied from the old body before the tax is taken, so the charge comes out
            // of the restored balance.
            int oldCoins = CoinsCap.getCoins(event.getOriginal());
            CoinsCap.setCoins(player, oldCoins);
            // The charge is 10 percent rounded up: 25 coins gives ceil(2.5) = 3, leaving 22, and 1
            // coin gives a charge of 1, leaving 0. The clamp stops a negative balance from
            // producing a negative charge, and a zero charge skips both the removal and the
            // message.
            int charge = (int) Math.ceil(oldCoins * 0.10);
            charge = Math.max(charge, 0);
            if (charge > 0) {
                CoinsCap.removeCoins(player, charge);
                player.func_146105_b(new TranslationTextComponent("message.nightmarecraft.death_tax", charge), true);
            }
        }
    }

    /**
     * Keeps horizontal motion but sets vertical motion to 0, which cancels jumps for every living
     * entity, not only players.
     */
    public static void onJump(LivingEvent.LivingJumpEvent event) {
        Vector3d motion = event.getEntity().func_213322_ci();
        event.getEntity().func_213317_d(new Vector3d(motion.field_72450_a, 0.0, motion.field_72449_c));
    }

    public static void onKnockback(LivingKnockBackEvent event) {
        // Any knockback with positive strength forces vertical motion to -0.75 and keeps
        // horizontal motion unchanged, which pulls the entity downward.
        if (event.getStrength() > 0) {
            LivingEntity entity = event.getEntityLiving();
            Vector3d motion = entity.func_213322_ci();
            event.getEntityLiving().func_213317_d(new Vector3d(motion.field_72450_a, -0.75, motion.field_72449_c));
        }
    }

    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        World world = event.getWorld();
        BlockPos pos = event.getPos();
        // The clicked block is turned into an ItemStack so it can be compared with recipe outputs;
        // the check runs only when the player's func_184812_l_ result is false.
        ItemStack interaction = new ItemStack(world.func_180495_p(pos).func_177230_c());
        if (!event.getPlayer().func_184812_l_()) {
            // Every TileEntityBlackListRecipe in the world's recipe manager is checked on each
            // click; several matches just cancel the event again.
            world.func_199532_z().func_199510_b().stream().filter(recipe -> recipe instanceof TileEntityBlackListRecipe).forEach(e -> start(interaction, (TileEntityBlackListRecipe) e, event));
        }
    }

    private static void start(ItemStack interaction, TileEntityBlackListRecipe e, PlayerInteractEvent.RightClickBlock event) {
        // Cancels the click when the block's stack matches the recipe output under func_77969_a.
        if (interaction.func_77969_a(e.getOutput())) {
            event.setCanceled(true);
        }
    }

    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntityLiving();
        World world = entity.field_70170_p;
        Random rand = world.field_73012_v;
        // Non-player deaths can pay out coins; player deaths leave blood instead.
        if (!(entity instanceof PlayerEntity)) {
            DamageSource source = event.getSource();
            Entity sourceEntity = null;
            // Both kinds of source report their credited entity through func_76346_g, so an
            // indirect kill is credited the same way as a direct hit.
            if (source instanceof IndirectEntityDamageSource)
                sourceEntity = ((IndirectEntityDamageSource) source).func_76346_g();
            else if (source instanceof EntityDamageSource)
                sourceEntity = ((EntityDamageSource) source).func_76346_g();
            // A payout needs a kill credited to a server player and a zone-entity capability on
            // the dead entity.
            if (sourceEntity instanceof ServerPlayerEntity) {
                LazyOptional<IZoneEntity> optCap = event.getEntity().getCapability(ZoneEntityCapability.ZONE_ENTITY_CAPABILITY);
                optCap.ifPresent(zoneEntity -> {
                    List<ServerPlayerEntity> players = event.getEntity().func_184102_h().func_184103_al().func_181057_v();
                    // The reward is not split: each player in the list gets the full amount, so a
                    // reward of 5 with three players adds 15 coins in total. A reward of 0 or less
                    // pays nothing.
                    int reward = zoneEntity.getReward();
                    if (reward > 0) {
                        players.forEach(player -> CoinsCap.addCoins(player, reward));
                    }
                });
            }
        } else if (!world.func_201670_d()) {
            splashBlood(world, entity);
        } else {
            for (int i = 0; i < 10; i++) {
                // Ten red dust particles are placed at random points within the entity's width,
                // centred on its position, at heights from its feet up to its full height. Each
                // particle's motion is EntityHelper.normalizeDist of the entity's position and the
                // particle's point lowered to foot height.
                RedstoneParticleData data = new RedstoneParticleData(1.0f, 0.1f, 0.1f, 1.0f);
                double x = entity.func_226277_ct_() + rand.nextFloat() * entity.func_213311_cf() - entity.func_213311_cf() / 2.0f;
                double y = entity.func_226278_cu_() + rand.nextFloat() * entity.func_213302_cg();
                double z = entity.func_226281_cx_() + rand.nextFloat() * entity.func_213311_cf() - entity.func_213311_cf() / 2.0f;
                Vector3d motion = EntityHelper.normalizeDist(entity.func_213303_ch(), new Vector3d(x, entity.func_226278_cu_(), z));
                world.func_195594_a(data, x, y, z, motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
            }
        }
    }

    private static void splashBlood(World world, LivingEntity player) {

        Direction side = Direction.UP;

        // Spawns one blood goo facing up at the dead entity's block position.
        GooEntity goo = new GooEntity(world, player.func_233580_cy_(), side);
        List<GooType> typesBlood = new ArrayList<>();
        // Any registered goo type whose registry name contains "blood" counts as a blood type. At
        // least one must exist, because nextInt(0) throws.
        for (GooType gooType : ModRegistries.GOO.getValues()) {
            if (gooType.getRegistryName().toString().contains("blood")) {
                typesBlood.add(gooType);
            }
        }
        goo.goo = typesBlood.get(world.field_73012_v.nextInt(typesBlood.size()));
        // The goo is added only when the block at the position's func_177977_b differs from the
        // default state of Blocks.field_150350_a. The test compares state identity, so a
        // non-default state of that block also passes.
        if (world.func_180495_p(player.func_233580_cy_().func_177977_b()) != Blocks.field_150350_a.func_176223_P())
            world.func_217376_c(goo);
    }

    public static void startZA(ServerPlayerEntity player) {
        // The teleport happens only when createWorldFromTemplate returns a non-null world;
        // otherwise the player stays where they are. The target point lies next to the fixed spawn
        // that worldLoad sets.
        if (ServerHelper.createWorldFromTemplate(ZA_WORLD_KEY, "zombie_apocalypse_template") != null) {
            DynamicDimensionHelper.sendPlayerToDimension(player, player.func_184102_h().func_71218_a(ZA_WORLD_KEY), new Vector3d(20.435, 61.000, 75.525));
        }
    }
}
