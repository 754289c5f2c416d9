/*
 * Runs client-side scenarios, each through GameStart.client().run on a nested Runnable. Each one
 * spawns a mount or a projectile by the first listed server player and drives it with simulated
 * key presses, key bindings or client interaction calls. Several then compare the server entity
 * with the client's copy, looked up by the same entity id. Most runs save the open screen and
 * close it so that input reaches the game. All of them undo their spawns, blocks and player
 * changes in finally blocks, then tick the client once so it catches up before the next run.
 */
package com.evravan.nightmarecraft.entities.passive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.entities.hostile.dragon.firedragon.FireDragonEntity;
import com.evravan.nightmarecraft.entities.passive.gryphon.GryphonEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.HippoEntity;
import com.evravan.nightmarecraft.entities.passive.mountables.RamEntity;
import com.evravan.nightmarecraft.entities.projectile.YetiSnowBallEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * From the client: a hippo spawned on the server is in the client's world and follows it there; the client's feeding
 * shows its tame effect; wheat fed to a child pegasus keeps it a child on the client until the server's grows up.
 * Riding a tamed pegasus, holding space rises and left shift descends; on a saddled ram, holding forward rides where the
 * client looks. Right-clicks on the client saddle a tamed gryphon and mount it. The
 * yeti's snowball carries Dev; at its hit it is removed, and Dev is off it on both sides. A child pegasus's box is the same,
 * child-sized, on both sides, and grows up on both.
 */
class MountTamingClientTest {

	@Test
	void ridingATamedPegasusSpaceRisesAndLeftShiftDescends() {
		GameStart.client().run(Fly.class.getName());
	}

	public static class Fly implements Runnable {
		/** The pegasus's height after holding the key down for 20 ticks. */
		static double hold(PegasusEntity pegasus, int key) {
			Minecraft mc = Minecraft.func_71410_x();
			// Press and release go through the keyboard handler with the real window handle, as a
			// user's key would; action 1 presses and 0 releases, and the release sits in finally
			// so the key is never left held.
			mc.field_195559_v.func_197961_a(mc.func_228018_at_().func_198092_i(), key, 0, 1, 0);
			try {
				GameStart.client().tick(20);
			} finally {
				mc.field_195559_v.func_197961_a(mc.func_228018_at_().func_198092_i(), key, 0, 0, 0);
			}
			// Returns the pegasus's y, not the rider's; callers compare it with an earlier
			// reading.
			return pegasus.func_226278_cu_();
		}

		@Override
		public void run() {
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			Vector3d before = player.func_213303_ch();
			Minecraft mc = Minecraft.func_71410_x();
			GameStart.client().tick(1);
			Screen screen = mc.field_71462_r;
			// The open screen is saved and closed so the key presses reach the game rather than a
			// menu; the finally block puts it back.
			mc.func_147108_a(null);
			PegasusEntity pegasus = ModEntityTypes.PEGASUS.get().func_200721_a(player.func_71121_q());
			// Placed at y 100 at Dev's x and z; it is tamed, saddled and set flying before Dev
			// mounts, and one client tick follows so the client sees him riding.
			pegasus.func_70012_b(before.field_72450_a, 100, before.field_72449_c, 0.0F, 0.0F);
			player.func_71121_q().func_217376_c(pegasus);
			try {
				pegasus.setTamed(true);
				pegasus.setSaddled(true);
				pegasus.setEntityFlying(true);
				player.func_184205_a(pegasus, true);
				GameStart.client().tick(1);
				// The start height is read after that tick, so it is the mounted pegasus's height.
				double start = pegasus.func_226278_cu_();
				double up = hold(pegasus, GLFW.GLFW_KEY_SPACE);
				// Each 20-tick hold must move the pegasus more than one block: up from its start,
				// then down from the height that space left it at.
				assertTrue(up > start + 1, start + " -> " + up);
				double down = hold(pegasus, GLFW.GLFW_KEY_LEFT_SHIFT);
				assertTrue(down < up - 1, up + " -> " + down);
			} finally {
				// Dev is dismounted before the pegasus is removed, then teleported back to where
				// he stood.
				player.func_184210_p();
				pegasus.func_70106_y();
				player.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				GameStart.client().tick(1);
				mc.func_147108_a(screen);
			}
		}
	}

	@Test
	void theClientSeesTheHippoMoveAndFeedingItShowsTheTameEffect() {
		GameStart.client().run(Feed.class.getName());
	}

	public static class Feed implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			HippoEntity hippo = ModEntityTypes.HIPPO.get().func_200721_a(world);
			hippo.func_70012_b(player.func_226277_ct_() + 2, player.func_226278_cu_(), player.func_226281_cx_(), 0.0F, 0.0F);
			world.func_217376_c(hippo);
			ItemStack held = player.func_184614_ca();
			try {
				GameStart.client().tick(1);
				// The client's copy is found by the server entity's id, which the two sides share.
				Entity copy = mc.field_71441_e.func_73045_a(hippo.func_145782_y());
				assertTrue(copy instanceof HippoEntity, String.valueOf(copy));
				hippo.func_70107_b(player.func_226277_ct_() + 2, player.func_226278_cu_(), player.func_226281_cx_() + 1);
				GameStart.client().tick(1);
				// After one client tick the copy must sit exactly where the server moved the
				// hippo, one block further along z.
				assertEquals(hippo.func_213303_ch(), copy.func_213303_ch(), "the client's hippo moves with the server's");

				// Each carrot the client feeds it shows hearts (tamed) or smoke (not yet) around the client's hippo.
				player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151172_bF));
				GameStart.client().tick(1);
				// Particles are counted just before the client's interaction on its copy, so at
				// least 25 new ones can be credited to the feeding.
				int before = mc.field_71452_i.getParticles().size();
				mc.field_71442_b.func_187097_a(mc.field_71439_g, copy, Hand.MAIN_HAND);
				GameStart.client().tick(1);
				assertTrue(mc.field_71452_i.getParticles().size() >= before + 25, "the tame effect's particles");
			} finally {
				hippo.func_70106_y();
				player.func_184611_a(Hand.MAIN_HAND, held);
				GameStart.client().tick(1);
			}
		}
	}

	@Test
	void rightClicksOnTheClientSaddleATamedGryphonAndMountIt() {
		GameStart.client().run(Gryphon.class.getName());
	}

	public static class Gryphon implements Runnable {
		/** The client's right-click at the middle of the entity: interact at the hit first, then, if that did not take, interact. */
		static void rightClick(Entity copy) {
			Minecraft mc = Minecraft.func_71410_x();
			EntityRayTraceResult hit = new EntityRayTraceResult(copy, copy.func_213303_ch().func_72441_c(0, 1, 0));
			// Either call is made by the client's player controller on the client's copy, and one
			// tick follows so the server's answer can arrive before the caller checks it.
			if (!mc.field_71442_b.func_187102_a(mc.field_71439_g, copy, hit, Hand.MAIN_HAND).func_226246_a_()) mc.field_71442_b.func_187097_a(mc.field_71439_g, copy, Hand.MAIN_HAND);
			GameStart.client().tick(1);
		}

		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			GryphonEntity gryphon = ModEntityTypes.GRYPHON.get().func_200721_a(player.func_71121_q());
			gryphon.func_70012_b(player.func_226277_ct_() + 2, player.func_226278_cu_(), player.func_226281_cx_(), 0.0F, 0.0F);
			player.func_71121_q().func_217376_c(gryphon);
			ItemStack held = player.func_184614_ca();
			try {
				// The gryphon is tamed on the server before the saddle is handed over, and one
				// tick lets the client's copy appear before it is looked up.
				gryphon.setTamed();
				player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.GRYPHON_SADDLE.get()));
				GameStart.client().tick(1);
				Entity copy = mc.field_71441_e.func_73045_a(gryphon.func_145782_y());
				rightClick(copy);
				// The saddle and the emptied hand are read on the server, which handled the click.
				assertTrue(gryphon.hasSaddle(), "saddled");
				assertTrue(player.func_184614_ca().func_190926_b(), "the saddle is used");
				// The second click is the one that mounts, because the first was spent on the
				// saddle.
				rightClick(copy);
				assertEquals(gryphon, player.func_184187_bx());
			} finally {
				player.func_184210_p();
				gryphon.func_70106_y();
				player.func_184611_a(Hand.MAIN_HAND, held);
				GameStart.client().tick(1);
			}
		}
	}

	@Test
	void aUsePressWithWheatAtAnUntamedChildPegasusFeedsItKeepsItAChildOnBothSidesAndDoesNotMountDev() {
		GameStart.client().run(Wheat.class.getName());
	}

	public static class Wheat implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			GameType mode = player.field_71134_c.func_73081_b();
			KeyBinding use = mc.field_71474_y.field_74313_G;
			PegasusEntity pegasus = ModEntityTypes.PEGASUS.get().func_200721_a(player.func_71121_q());
			// With no AI the child stays where the look is aimed; an age of -24000 makes it a
			// child, and a feed must raise that age while keeping it a child.
			pegasus.func_94061_f(true);
			pegasus.func_70873_a(-24000);
			pegasus.func_70012_b(player.func_226277_ct_() + 2.5, player.func_226278_cu_(), player.func_226281_cx_(), 0.0F, 0.0F);
			player.func_71121_q().func_217376_c(pegasus);
			// Survival makes eaten wheat leave the stack, which the count check below relies on;
			// the old mode is restored in finally.
			player.func_71033_a(GameType.SURVIVAL);
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151015_O, 10));
			// Two ticks let the client see the spawn, the mode and the wheat before the screen is
			// closed and the look is set.
			GameStart.client().tick(2);
			Screen screen = mc.field_71462_r;
			mc.func_147108_a(null);
			try {
				mc.field_71439_g.field_70177_z = -90.0F; // looking east and down, at the child pegasus
				mc.field_71439_g.field_70125_A = 30.0F;
				// The use key is held through its binding for two ticks and then released, as a
				// held right-click would be.
				KeyBinding.func_197980_a(use.getKey(), true);
				GameStart.client().tick(2);
				KeyBinding.func_197980_a(use.getKey(), false);
				GameStart.client().tick(2);
				assertTrue(player.func_184614_ca().func_190916_E() < 10, "the wheat is eaten");
				assertNull(player.func_184187_bx(), "the click ends at the main hand: Dev is not mounted");
				PegasusEntity copy = (PegasusEntity) mc.field_71441_e.func_73045_a(pegasus.func_145782_y());
				// An age above -24000 shows the feed was taken; both sides must still report a
				// child.
				assertTrue(pegasus.func_70874_b() > -24000 && pegasus.func_70631_g_() && copy.func_70631_g_(), "fed, and a child on both sides");
				// Only the server's age is set; the next tick must carry the grown state to the
				// client's copy.
				pegasus.func_70873_a(0); // the server's pegasus grows up
				GameStart.client().tick(1);
				assertFalse(copy.func_70631_g_(), "the client's copy grows up with the server's");
			} finally {
				KeyBinding.func_197980_a(use.getKey(), false);
				player.func_184210_p();
				pegasus.func_70106_y();
				player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
				player.func_71033_a(mode);
				GameStart.client().tick(1);
				mc.func_147108_a(screen);
			}
		}
	}

	@Test
	void aChildPegasusHasTheSameChildSizedBoxOnBothSidesAndGrowsUpOnBoth() {
		GameStart.client().run(ChildSize.class.getName());
	}

	public static class ChildSize implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			ServerWorld world = player.func_71121_q();
			PegasusEntity pegasus = ModEntityTypes.PEGASUS.get().func_200721_a(world);
			pegasus.func_94061_f(true);
			pegasus.func_70873_a(-20); // a child, a second from growing up
			pegasus.func_213386_a(world, world.func_175649_E(player.func_233580_cy_()), SpawnReason.SPAWN_EGG, null, null); // the mod rolls its size
			pegasus.func_70012_b(player.func_226277_ct_() + 3, player.func_226278_cu_(), player.func_226281_cx_(), 0.0F, 0.0F);
			world.func_217376_c(pegasus);
			try {
				GameStart.client().tick(2);
				Entity copy = mc.field_71441_e.func_73045_a(pegasus.func_145782_y());
				// The width is read once as the child's; the copy's width and height must equal
				// the server's exactly, with floats compared by ==.
				float child = pegasus.func_213311_cf();
				assertTrue(pegasus.func_70631_g_() && copy.func_213311_cf() == child && copy.func_213302_cg() == pegasus.func_213302_cg(),
						"a child, the client's box as the server's: " + child + " x " + pegasus.func_213302_cg() + " against " + copy.func_213311_cf() + " x " + copy.func_213302_cg());
				// 20 ticks take the age from -20 to 0, so the pegasus grows up; its width must at
				// least double and the copy's box must follow.
				GameStart.client().tick(20);
				float grown = pegasus.func_213311_cf();
				assertFalse(pegasus.func_70631_g_(), "grown up");
				assertTrue(grown >= 2 * child && copy.func_213311_cf() == grown && copy.func_213302_cg() == pegasus.func_213302_cg(),
						"the grown box on both sides: " + child + " -> " + grown + " x " + pegasus.func_213302_cg() + ", the client's " + copy.func_213311_cf() + " x " + copy.func_213302_cg());
			} finally {
				pegasus.func_70106_y();
				GameStart.client().tick(1);
			}
		}
	}

	@Test
	void onASaddledRamHoldingForwardRidesWhereTheClientLooks() {
		GameStart.client().run(Ram.class.getName());
	}

	public static class Ram implements Runnable {
		/** A stone (or air) floor under the ram's way east from start. */
		static void floor(ServerWorld world, BlockPos start, BlockState state) {
			// The strip runs from x -1 to +20 and z -1 to +1, one block below start, 22 by 3
			// blocks, enough room for the 2-block ride east.
			BlockPos.func_218278_a(start.func_177982_a(-1, -1, -1), start.func_177982_a(20, -1, 1)).forEach(pos -> world.func_175656_a(pos, state));
		}

		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			GameStart.client().tick(1);
			Screen screen = mc.field_71462_r;
			mc.func_147108_a(null);
			Vector3d before = player.func_213303_ch();
			ServerWorld world = player.func_71121_q();
			// Start is at y 100 over Dev's x and z, so the strip sits at y 99 under the ram's
			// feet.
			BlockPos start = new BlockPos(before.field_72450_a, 100, before.field_72449_c);
			floor(world, start, Blocks.field_150348_b.func_176223_P());
			RamEntity ram = ModEntityTypes.RAM.get().func_200721_a(world);
			ram.func_70012_b(start.func_177958_n() + 0.5, start.func_177956_o(), start.func_177952_p() + 0.5, 0.0F, 0.0F);
			world.func_217376_c(ram);
			Vector3d from = ram.func_213303_ch();
			long window = mc.func_228018_at_().func_198092_i();
			// The window handle and the forward binding's key code are read once and used for both
			// the press and the release in finally, so the press matches whatever key forward is
			// bound to.
			int forward = mc.field_71474_y.field_74351_w.getKey().func_197937_c();
			try {
				ram.setTamed(true);
				ram.setSaddled(true);
				player.func_184205_a(ram, true);
				GameStart.client().tick(1);
				// Looking along +x (yaw -90), forward held for 20 ticks.
				mc.field_71439_g.field_70177_z = -90.0F;
				mc.field_195559_v.func_197961_a(window, forward, 0, 1, 0);
				GameStart.client().tick(20);
				Vector3d moved = ram.func_213303_ch().func_178788_d(from);
				// More than 2 blocks along +x with under 0.1 of drift on z shows the ram went
				// where the yaw points; Dev must still be riding it.
				assertTrue(moved.field_72450_a > 2 && Math.abs(moved.field_72449_c) < 0.1, String.valueOf(moved));
				assertEquals(ram, player.func_184187_bx());
			} finally {
				mc.field_195559_v.func_197961_a(window, forward, 0, 0, 0);
				player.func_184210_p();
				ram.func_70106_y();
				floor(world, start, Blocks.field_150350_a.func_176223_P());
				player.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				GameStart.client().tick(1);
				mc.func_147108_a(screen);
			}
		}
	}

	@Test
	void onASaddledRamSpaceHeldLongerJumpsHigher() {
		GameStart.client().run(RamJump.class.getName());
	}

	public static class RamJump implements Runnable {
		/** How high the ram rises after space is held for the given ticks and let go. */
		static double jump(RamEntity ram, int hold) {
			Minecraft mc = Minecraft.func_71410_x();
			long window = mc.func_228018_at_().func_198092_i();
			// floor is read at the call, so the second jump is measured from wherever the first
			// one left the ram.
			double floor = ram.func_226278_cu_(), top = floor;
			mc.field_195559_v.func_197961_a(window, GLFW.GLFW_KEY_SPACE, 0, 1, 0);
			try {
				GameStart.client().tick(hold);
			} finally {
				mc.field_195559_v.func_197961_a(window, GLFW.GLFW_KEY_SPACE, 0, 0, 0);
			}
			// 30 ticks after the release are sampled and the highest y kept, so the peak is caught
			// whenever it comes.
			for (int i = 0; i < 30; i++) {
				GameStart.client().tick(1);
				top = Math.max(top, ram.func_226278_cu_());
			}
			return top - floor;
		}

		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			GameStart.client().tick(1);
			Screen screen = mc.field_71462_r;
			mc.func_147108_a(null);
			Vector3d before = player.func_213303_ch();
			ServerWorld world = player.func_71121_q();
			BlockPos start = new BlockPos(before.field_72450_a, 100, before.field_72449_c);
			Ram.floor(world, start, Blocks.field_150348_b.func_176223_P());
			RamEntity ram = ModEntityTypes.RAM.get().func_200721_a(world);
			ram.func_70012_b(start.func_177958_n() + 0.5, start.func_177956_o(), start.func_177952_p() + 0.5, 0.0F, 0.0F);
			world.func_217376_c(ram);
			try {
				ram.setTamed(true);
				ram.setSaddled(true);
				player.func_184205_a(ram, true);
				GameStart.client().tick(1);
				// 3 ticks of space must lift the ram more than 0.2, and 11 ticks must lift it more
				// than half a block higher than that.
				double low = jump(ram, 3), high = jump(ram, 11);
				assertTrue(low > 0.2 && high > low + 0.5, low + " then " + high);
			} finally {
				player.func_184210_p();
				ram.func_70106_y();
				Ram.floor(world, start, Blocks.field_150350_a.func_176223_P());
				player.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				GameStart.client().tick(1);
				mc.func_147108_a(screen);
			}
		}
	}

	@Test
	void atNightAFireDragonLandedWithLeftShiftLetsItsRiderOffOnTheClientToo() {
		GameStart.client().run(Dragon.class.getName());
	}

	public static class Dragon implements Runnable {
		/** A 25 by 25 floor under start: the landed dragon wanders for a while, and the ram's strip is too narrow for it. */
		static void pad(ServerWorld world, BlockPos start, BlockState state) {
			BlockPos.func_218278_a(start.func_177982_a(-12, -1, -12), start.func_177982_a(12, -1, 12)).forEach(pos -> world.func_175656_a(pos, state));
		}

		static String state(FireDragonEntity dragon) {
			// Builds the failure text from the dragon's y, on-ground flag, flying flag and riders;
			// it is called only from message suppliers, so it runs only when an assertion fails.
			return "y " + dragon.func_226278_cu_() + ", on the ground " + dragon.func_233570_aj_() + ", flying " + dragon.isFlying()
					+ ", riders " + dragon.func_184188_bt();
		}

		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			GameStart.client().tick(1);
			Screen screen = mc.field_71462_r;
			mc.func_147108_a(null);
			Vector3d before = player.func_213303_ch();
			ServerWorld world = player.func_71121_q();
			long time = world.func_72820_D();
			// Night is set for the run, as the test name requires, and the old time is restored in
			// finally.
			world.func_241114_a_(18000L);
			BlockPos start = new BlockPos(before.field_72450_a, 100, before.field_72449_c);
			pad(world, start, Blocks.field_150348_b.func_176223_P());
			FireDragonEntity dragon = ModEntityTypes.FIREDRAGON.get().func_200721_a(world);
			// The dragon starts two blocks above start and three above the pad at y 99, so it
			// begins in the air.
			dragon.func_70012_b(start.func_177958_n() + 0.5, 102, start.func_177952_p() + 0.5, 0.0F, 0.0F);
			world.func_217376_c(dragon);
			ItemStack held = player.func_184614_ca();
			long window = mc.func_228018_at_().func_198092_i();
			try {
				dragon.setTamed(true, true);
				dragon.setFlying(true);
				player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.DRAGON_SADDLE.get()));
				// The saddle is put on through the dragon's own interaction with the saddle in
				// hand, before Dev mounts.
				dragon.func_184199_a(player, Vector3d.field_186680_a, Hand.MAIN_HAND);
				player.func_184205_a(dragon, true);
				GameStart.client().tick(1);
				mc.field_195559_v.func_197961_a(window, GLFW.GLFW_KEY_LEFT_SHIFT, 0, 1, 0);
				// Each step is waited for (seen: down 12 ticks after Left Shift, Dev off on both sides 1 tick later). Once
				// down and unridden, the dragon may take off again on any tick (its start-flying goal, 1 in 2000), so
				// "landed" is read at the tick Dev gets off, not at a fixed tick.
				assertTrue(GameStart.tickUntil(GameStart.client(), 100, dragon::func_233570_aj_), () -> "the dragon landed: " + state(dragon));
				assertTrue(GameStart.tickUntil(GameStart.client(), 40, () -> dragon.func_184188_bt().isEmpty()), () -> "Dev is off on the server: " + state(dragon));
				assertTrue(dragon.func_233570_aj_(), () -> "the dragon was down as Dev got off: " + state(dragon));
				assertTrue(GameStart.tickUntil(GameStart.client(), 20, () -> mc.field_71439_g.func_184187_bx() == null), "Dev is off on the client");
			} finally {
				// Left shift is released in finally whether the waits passed or failed.
				mc.field_195559_v.func_197961_a(window, GLFW.GLFW_KEY_LEFT_SHIFT, 0, 0, 0);
				player.func_184210_p();
				dragon.func_70106_y();
				pad(world, start, Blocks.field_150350_a.func_176223_P());
				world.func_241114_a_(time);
				player.func_184611_a(Hand.MAIN_HAND, held);
				player.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				GameStart.client().tick(1);
				mc.func_147108_a(screen);
			}
		}
	}

	@Test
	void aRiderOfTheYetisSnowballIsOffItOnBothSidesWhenItHits() {
		GameStart.client().run(Snowball.class.getName());
	}

	public static class Snowball implements Runnable {
		@Override
		public void run() {
			Minecraft mc = Minecraft.func_71410_x();
			ServerPlayerEntity player = ServerLifecycleHooks.getCurrentServer().getPlayerList().func_181057_v().get(0);
			GameStart.client().tick(1);
			Screen screen = mc.field_71462_r;
			mc.func_147108_a(null);
			Vector3d before = player.func_213303_ch();
			GameType mode = player.field_71134_c.func_73081_b();
			ServerWorld world = player.func_71121_q();
			// The rule held in griefing is saved, turned off for the run and restored to its old
			// value in finally.
			GameRules.BooleanValue griefing = world.func_82736_K().func_223585_a(GameRules.field_223599_b);
			boolean wasGriefing = griefing.func_223572_a();
			BlockPos start = new BlockPos(before.field_72450_a, 100, before.field_72449_c);
			Ram.floor(world, start, Blocks.field_150348_b.func_176223_P());
			// As the yeti's throw does: a snowball with Dev inside, above the floor (Dev in creative: its hit does 100 damage).
			YetiSnowBallEntity ball = new YetiSnowBallEntity(ModEntityTypes.YETI_SNOWBALL.get(), world);
			// Dev is made the ball's insider before it joins the world; the ride is only checked
			// two ticks after the spawn.
			ball.setInsider(player);
			// The ball starts at y 104, four blocks above the top of the stone strip at y 100, and
			// has 20 ticks to hit it.
			ball.func_70634_a(start.func_177958_n() + 0.5, 104, start.func_177952_p() + 0.5);
			try {
				griefing.func_223570_a(false, null);
				player.func_71033_a(GameType.CREATIVE);
				world.func_217376_c(ball);
				GameStart.client().tick(2);
				assertTrue(ball.func_184196_w(player) && mc.field_71439_g.func_184187_bx() != null, "Dev rides the snowball on both sides");
				GameStart.client().tick(20);
				// A removed ball counts as having hit; both sides must then report Dev riding
				// nothing.
				assertTrue(ball.field_70128_L, "the snowball hit the floor");
				assertNull(player.func_184187_bx(), "Dev is off it on the server");
				assertNull(mc.field_71439_g.func_184187_bx(), "Dev is off it on the client");
			} finally {
				player.func_184210_p();
				ball.func_70106_y();
				griefing.func_223570_a(wasGriefing, null);
				player.func_71033_a(mode);
				Ram.floor(world, start, Blocks.field_150350_a.func_176223_P());
				player.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				GameStart.client().tick(1);
				// The screen goes back only after a tick, once the client has the restored
				// position and mode.
				mc.func_147108_a(screen);
			}
		}
	}
}
