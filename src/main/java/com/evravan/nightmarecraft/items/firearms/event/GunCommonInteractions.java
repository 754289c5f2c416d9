/*
 * Handles the server side of gun play through Forge events. It registers the attachments container
 * type, attaches a block-damage capability to each world, stops knockback for entities carrying a
 * gunShot flag, and blocks attacks with firearms whose melee tag is zero. onBlockHit is the entry
 * point for a shot striking a block: it plays feedback, then either damages a trap or adds damage
 * to the world capability, shows crack progress and may break the block. The world tick clears
 * stale damage entries from the same capability. The set of blocks exempt from anti-griefing is
 * filled at server start and read by ignoresAntiGriefing.
 */
package com.evravan.nightmarecraft.items.firearms.event;

import com.evravan.nightmarecraft.anti_grief_regions.AGRegion;
import com.evravan.nightmarecraft.anti_grief_regions.AntiGriefSavedData;
import com.evravan.nightmarecraft.anti_grief_regions.Property;
import com.evravan.nightmarecraft.blocks.traps.SmallTrapBlock;
import com.evravan.nightmarecraft.blocks.traps.tileentity.BaseTrapTileEntity;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentsContainer;
import com.evravan.nightmarecraft.items.firearms.cap.BlockDamageInfo;
import com.evravan.nightmarecraft.items.firearms.cap.IWorldBlockDamageData;
import com.evravan.nightmarecraft.items.firearms.cap.WorldBlockDamageData;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.gun.RocketLauncherItem;
import com.evravan.nightmarecraft.util.Helpers;
import com.evravan.nightmarecraft.util.ServerHelper;
import com.evravan.nightmarecraft.world.data.MapType;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.ContainerBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.BlockParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class GunCommonInteractions {
    public static final DeferredRegister<ContainerType<?>> CONTAINER_TYPES = DeferredRegister.create(ForgeRegistries.CONTAINERS, "nightmarecraft");
    /**
     * The client-side factory builds the container from the window id, the player inventory and a
     * value read from the extra data buffer the server sends when opening it.
     */
    public static final ContainerType<AttachmentsContainer> ATTACHMENTS_CONTAINER_TYPE = new ContainerType<>((IContainerFactory<AttachmentsContainer>) (windowId, playerInv, extraData) -> new AttachmentsContainer(windowId, playerInv, extraData.func_150791_c()));
    public static final RegistryObject<ContainerType<AttachmentsContainer>> ATTACHMENTS_CONTAINER = CONTAINER_TYPES.register("attachments_container", () -> ATTACHMENTS_CONTAINER_TYPE);

    public static final ResourceLocation WORLD_BLOCK_DAMAGE_DATA_CAP = new ResourceLocation("nightmarecraft", "world_block_damage_data");

    public static final int FAKE_ID = 20183612;

    private GunCommonInteractions() {
    }

    /**
     * Filled only by start, and only on deathmatch or lobby maps; on other maps it stays empty, so
     * ignoresAntiGriefing always returns false there.
     */
    static private final Set<Block> IGNORES_ANTI_GRIEFING = Sets.newHashSet();

    @SubscribeEvent
    public static void start(FMLServerStartedEvent e) {
        ServerWorld overworld = ServerHelper.overworld;
        MapType mapType = Helpers.getMapType(overworld);

        if (mapType == MapType.DEATHMATCH || mapType == MapType.LOBBY) {
            IGNORES_ANTI_GRIEFING.add(Blocks.field_150346_d);
            // Matches by substring of the registry path, so any registered block whose name
            // contains "glass", such as "glass_pane", is exempted, including blocks from other
            // mods.
            ForgeRegistries.BLOCKS.getEntries().forEach((entry) -> {
                if (entry.getKey().func_240901_a_().toString().contains("glass")) {
                    IGNORES_ANTI_GRIEFING.add(entry.getValue());
                }
            });
        }
    }

    @SubscribeEvent
    public static void onLivingKnockBack(LivingKnockBackEvent event) {
        // Cancelling the event means a flagged entity takes the hit without being pushed back.
        if (event.getEntityLiving().getPersistentData().func_74767_n("gunShot")) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void tickWorld(TickEvent.WorldTickEvent event) {
        if (event.world instanceof ServerWorld) {
            // Once a second, reset damage on blocks that changed or weren't hit for 20 seconds
            if (event.phase == TickEvent.Phase.END && (event.world.func_82737_E() + 7) % 20 == 0) {
                // The capability's map may be null, for example in a world where no block has been
                // hit yet; there is then nothing to reset.
                IWorldBlockDamageData cap = WorldBlockDamageData.getCap(event.world);
                if (cap.get() == null) {
                    return;
                }
                // An entry is stale if the block at its position is no longer the recorded block,
                // or if more than 400 ticks have passed since its last hit; last hit at 1000 and
                // now 1401 gives 401 > 400, so it is removed.
                Stream<Map.Entry<BlockPos, BlockDamageInfo>> all = cap.get().entrySet().stream().filter((entry) -> {
                    return event.world.func_180495_p(entry.getKey()).func_177230_c() != entry.getValue().getBlockState().func_177230_c()
                            || event.world.func_82737_E() - entry.getValue().getLastUpdateTime() > 20 * 20;
                });
                // Entries are collected first and removed after the stream finishes, because
                // removing from the map while streaming over its entry set would throw a
                // concurrent modification error.
                List<Map.Entry<BlockPos, BlockDamageInfo>> toRemove = new ArrayList<>();
                all.forEach((entry) -> {
                    entry.getValue().setDamage(0);
                    // Progress -1 clears the crack overlay shown for this entry's ID.
                    event.world.func_175715_c(entry.getValue().getID(), entry.getKey(), -1);
                    toRemove.add(entry);
                });
                cap.get().entrySet().removeAll(toRemove);
            }
        }
    }

    @SubscribeEvent
    public static void tickPlayer(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            CompoundNBT compound = event.player.getPersistentData();
            PlayerEntity player = event.player;
            // Only the server changes reload and spread, so client ticks leave the item tags
            // alone.
            if (player.field_70170_p.field_72995_K) {
                return;
            }
            ItemStack stack = player.func_184614_ca();
            if ((stack.func_77973_b() instanceof RocketLauncherItem) && stack.func_196082_o().func_74762_e("reload") > 0) {
                // Reload is cancelled only once a previous position has been stored by an earlier
                // tick and the player counts as moving.
                if (compound.func_74764_b("prevx") && FirearmItem.isPlayerMoving(player)) {
                    stack.func_196082_o().func_74768_a("reload", 0);
                }
            }
            if (stack.func_77973_b() instanceof FirearmItem) {
                CompoundNBT tag = stack.func_196082_o();
                if (tag.func_74760_g("spread") > 0 && !tag.func_74767_n("firing")) {
                    // Spread falls by the gun's inAccuracy each tick but never below zero; spread
                    // 0.3 with inAccuracy 0.5 subtracts min(0.3, 0.5) = 0.3, leaving 0.
                    tag.func_74776_a("spread", tag.func_74760_g("spread") - Math.min(tag.func_74760_g("spread"), ((FirearmItem) stack.func_77973_b()).inAccuracy));
                }
            }
            // The position is stored after the checks above, so the next tick's checks see this
            // tick's position as the previous one.
            compound.func_74780_a("prevx", event.player.func_226277_ct_());
            compound.func_74780_a("prevy", event.player.func_226278_cu_());
            compound.func_74780_a("prevz", event.player.func_226281_cx_());
        }
    }

    // Firearms can't attack unless the "melee" tag is set
    @SubscribeEvent
    public static void attempToAttack(AttackEntityEvent event) {
        if (event.getPlayer().func_184614_ca().func_77973_b() instanceof FirearmItem) {
            // A missing melee tag reads as 0, so firearms cannot attack by default.
            if (event.getPlayer().func_184614_ca().func_196082_o().func_74762_e("melee") == 0) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void attachWorldCapability(AttachCapabilitiesEvent<World> event) {
        if (event.getObject() != null) {
            // The capability is attached only if no provider is already registered under this key.
            if (!event.getCapabilities().containsKey(WORLD_BLOCK_DAMAGE_DATA_CAP)) {
                event.addCapability(WORLD_BLOCK_DAMAGE_DATA_CAP, new WorldBlockDamageData());
            }
        }
    }

    public static void onBlockHit(BlockRayTraceResult blockResult, LivingEntity shooter, FirearmItem firearm, float damageAmount) {
        // Block damage and breaking run only on the server world; other callers get no effect.
        if (shooter.field_70170_p instanceof ServerWorld) {
            ServerWorld world = (ServerWorld) shooter.field_70170_p;
            BlockPos pos = blockResult.func_216350_a();
            Block block = world.func_180495_p(pos).func_177230_c();

            world.func_184133_a(null, pos, firearm.getHitSound(), shooter.func_184176_by(), 1.0F, 1.0F);
            // Spawns one block-crack particle at the exact hit point, with zero spread and speed.
            world.func_195598_a(new BlockParticleData(ParticleTypes.field_197611_d, world.func_180495_p(pos)), blockResult.func_216347_e().func_82615_a(), blockResult.func_216347_e().func_82617_b(), blockResult.func_216347_e().func_82616_c(), 1, 0.0D, 0.0D, 0.0D, (double) 0.0F);

            MapType mapType = Helpers.getMapType(world);

            if (shooter instanceof ServerPlayerEntity && mapType == MapType.DEATHMATCH && block instanceof SmallTrapBlock) {
                // The cast assumes every small trap block at this position holds a
                // BaseTrapTileEntity; the damage dealt is then shown in the shooter's action bar
                // to one decimal place, so 2.46 shows as 2.5.
                BaseTrapTileEntity te = (BaseTrapTileEntity) world.func_175625_s(pos);
                te.doDamageToTrap(damageAmount);

                ((ServerPlayerEntity) shooter).func_146105_b(new StringTextComponent(String.format("\u00a78%.01f", damageAmount)), true);
            } else if (!(block instanceof ContainerBlock) && world.func_180495_p(pos).func_185887_b(world, pos) <= 2.0F) {
                IWorldBlockDamageData cap = WorldBlockDamageData.getCap(world);
                BlockDamageInfo info = cap.get(pos);
                if (info == null) {
                    // A new entry starts with zero damage, a fresh progress ID and the current
                    // time; it is then read back so that info refers to the stored object.
                    cap.set(pos, new BlockDamageInfo(world.func_180495_p(pos), 0, getPossibleID(world), world.func_82737_E()));
                    info = cap.get(pos);
                }
                info.update(damageAmount, world.func_82737_E());
                // The crack stage is ceil(5 × damage): damage 0.5 gives stage 3 and 1.2 gives 6.
                world.func_175715_c((info.getID()), pos, (int) Math.ceil(10.0F * (info.getDamage() / 2.0F)));
                if (info.shouldBreak(shooter, pos)) {
                    AGRegion region = AntiGriefSavedData.get(world).getRegion(pos);

                    // Because && binds tighter than ||, a zombie apocalypse map alone prevents
                    // breaking; on other maps breaking is refused only inside a region that denies
                    // block breaking, unless the block is exempt.
                    if (mapType == MapType.ZOMBIE_APOCALYPSE || region != null && !region.getProperty(Property.BLOCK_BREAK) && !ignoresAntiGriefing(world, pos)) {
                        // Breaking is refused, so the block stays in place showing the deepest
                        // crack stage.
                        world.func_175715_c((info.getID()), pos, 9);
                    } else {
                        info.setDamage(0);
                        world.func_175715_c((info.getID()), pos, -1);
                        // Destroys the block without drops, and the entry is dropped so a later
                        // block at this spot starts with fresh damage.
                        world.func_175655_b(pos, false);
                        cap.get().remove(pos);
                    }
                } else {
                    world.func_175715_c((info.getID()), pos, (int) Math.ceil(10.0F * (info.getDamage() / 2.0F)));
                }
            }
        }
    }

    public static boolean ignoresAntiGriefing(ServerWorld world, BlockPos pos) {
        Block block = world.func_180495_p(pos).func_177230_c();

        // Exempt blocks lose their exemption only on deathmatch maps, and only inside the box
        // checked below.
        return IGNORES_ANTI_GRIEFING.contains(block) && (Helpers.getMapType(world) != MapType.DEATHMATCH || !isDeathmatchMirrorLocation(pos));
    }

    private static boolean isDeathmatchMirrorLocation(BlockPos pos) {
        // The box covers z = 584, x from -101 to -98 and y from 79 to 80, which is eight
        // positions.
        return pos.func_177952_p() == 584 && pos.func_177958_n() >= -101 && pos.func_177958_n() <= -98 && pos.func_177956_o() >= 79 && pos.func_177956_o() <= 80;
    }

    // Picks a block-break progress ID that doesn't clash with any player's entity ID
    public static int getPossibleID(World world) {
        // Starts from a random value in 0–9999 and steps upward past any player entity ID; a start
        // of 42 with players 42 and 43 yields 44, so the result can exceed 9999.
        int possibleID = world.field_73012_v.nextInt(10000);
        ArrayList<Integer> listID = new ArrayList<>();
        for (PlayerEntity playerID : world.func_217369_A()) {
            listID.add(playerID.func_145782_y());
        }
        while (listID.contains(possibleID)) {
            possibleID++;
        }
        return possibleID;
    }
}
