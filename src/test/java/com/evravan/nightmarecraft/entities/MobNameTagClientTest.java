package com.evravan.nightmarecraft.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.story.ModAdvancements;
import com.evravan.nightmarecraft.util.Helpers;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * The mod's named mobs show their names on Dev's client only by their name tags: a vendor's under Dev's crosshair,
 * the Goat Lady's as Queen Leona once Dev knows who she is; an agent's and the mystery shroom's "Surprise" cow's reach
 * their client copies and are drawn under the crosshair; an invisible one's, or one's more than 64 blocks away, is not.
 */
class MobNameTagClientTest {

	@Test
	void theModsNamedMobsShowTheirNameTagsUnderDevsCrosshair() {
		GameStart.client().run(Tags.class.getName());
	}

	public static class Tags implements Runnable {
		final Minecraft mc = Minecraft.func_71410_x();
		final ServerPlayerEntity dev = ServerLifecycleHooks.getCurrentServer().func_184103_al().func_152612_a("Dev");
		final ServerWorld world = dev.func_71121_q();
		final BlockPos at = new BlockPos(900, 64, 900);
		final List<Entity> spawned = new ArrayList<>();

		/** The text drawing the client's copy of the entity draws: its name tag, a see-through and a plain pass. */
		int nameTagText(Entity entity) {
			Entity copy = mc.field_71441_e.func_73045_a(entity.func_145782_y());
			assertNotNull(copy, "Dev's client has a copy of " + entity);
			int before = mc.field_71466_p.getDrawCalls();
			mc.func_175598_ae().func_229084_a_(copy, 2.0D, 0.0D, 0.0D, 0.0F, 0.0F, new MatrixStack(), mc.func_228019_au_().func_228487_b_(), 15728880);
			return mc.field_71466_p.getDrawCalls() - before;
		}

		/** The name the client's copy draws. */
		String drawnName(Entity entity) {
			return mc.field_71441_e.func_73045_a(entity.func_145782_y()).func_145748_c_().getString();
		}

		/** Dev looks east and a little down, at what stands 2 blocks east of him, or west, away from it. */
		void look(boolean east) {
			float yaw = east ? -90.0F : 90.0F;
			dev.field_70177_z = mc.field_71439_g.field_70177_z = yaw;
			dev.field_70125_A = mc.field_71439_g.field_70125_A = 25.0F;
			GameStart.client().tick(2);
		}

		<T extends Entity> T put(T entity, double east) {
			entity.func_70634_a(at.func_177958_n() + 0.5D + east, at.func_177956_o(), at.func_177952_p() + 0.5D);
			spawned.add(entity);
			return entity;
		}

		@Override
		public void run() {
			Vector3d before = dev.func_213303_ch();
			GameType mode = dev.field_71134_c.func_73081_b();
			float health = dev.func_110143_aJ();
			for (int dx = -1; dx < 72; dx++) world.func_175656_a(at.func_177982_a(dx, -1, 0), Blocks.field_150348_b.func_176223_P());
			dev.func_71033_a(GameType.CREATIVE);
			dev.func_70634_a(at.func_177958_n() + 0.5D, at.func_177956_o(), at.func_177952_p() + 0.5D);
			mc.func_147108_a(null);
			try {
				// The armour vendor: named, its name drawn under the crosshair and not once the crosshair is off it.
				Entity vendor = put(ModEntityTypes.ARMOR_VENDOR.get().func_200721_a(world), 2.0D);
				world.func_217376_c(vendor);
				look(true);
				assertEquals(2, nameTagText(vendor), "the armour vendor's name under the crosshair");
				assertEquals("Armorer", drawnName(vendor));
				look(false);
				assertEquals(0, nameTagText(vendor), "no name once the crosshair is off it");
				vendor.func_70106_y();

				// The Goat Lady is Queen Leona on the client of a player who knows her identity.
				Entity goatLady = put(ModEntityTypes.GOAT_LADY.get().func_200721_a(world), 2.0D);
				world.func_217376_c(goatLady);
				look(true);
				assertEquals("Goat Lady", drawnName(goatLady));
				Helpers.grantAdvancement(dev, ModAdvancements.LEARN_GOAT_LADYS_IDENTITY);
				GameStart.client().tick(2);
				assertEquals(2, nameTagText(goatLady));
				assertEquals("Queen Leona", drawnName(goatLady));
				goatLady.func_70106_y();

				// An agent is named at its spawn; its client copy has the name and draws it.
				Entity agent = ModEntityTypes.AGENT.get().func_220342_a(world, null, null, null, at.func_177965_g(2), SpawnReason.COMMAND, false, false);
				spawned.add(agent);
				look(true);
				String name = agent.func_200201_e().getString();
				assertTrue(name.equals("Eric") || name.equals("Karen") || name.equals("0011"), name);
				assertEquals(2, nameTagText(agent), "the agent's name under the crosshair");
				assertEquals(name, drawnName(agent));
				agent.func_70106_y();

				// The mystery shroom eaten: half the eater's health, or the "Surprise" cow at his feet.
				CowEntity cow = null;
				for (int i = 0; i < 64 && cow == null; i++) {
					ItemStack shroom = new ItemStack(ModItems.MYSTERY_SHRUM_SHROOM.get());
					shroom.func_77973_b().func_77654_b(shroom, world, dev);
					dev.func_70606_j(health);
					for (CowEntity c : world.func_217357_a(CowEntity.class, dev.func_174813_aQ().func_186662_g(1.0D))) cow = put(c, 2.0D);
				}
				assertNotNull(cow, "a cow from the mystery shroom");
				look(true);
				assertEquals(2, nameTagText(cow), "the cow's name under the crosshair");
				assertEquals("Surprise", drawnName(cow));
				cow.func_82142_c(true);
				GameStart.client().tick(2);
				assertEquals(0, nameTagText(cow), "no name over an invisible cow");
				cow.func_82142_c(false);
				cow.func_174805_g(true);
				look(false);
				assertEquals(2, nameTagText(cow), "a name always shown is drawn off the crosshair");
				put(cow, 70.0D);
				GameStart.client().tick(2);
				assertEquals(0, nameTagText(cow), "but not 70 blocks away");
			} finally {
				Helpers.revokeAdvancement(dev, ModAdvancements.LEARN_GOAT_LADYS_IDENTITY);
				for (Entity entity : spawned) entity.func_70106_y();
				dev.func_70606_j(health);
				dev.func_71033_a(mode);
				dev.func_70634_a(before.field_72450_a, before.field_72448_b, before.field_72449_c);
				dev.field_70125_A = mc.field_71439_g.field_70125_A = 0.0F;
				for (int dx = -1; dx < 72; dx++) world.func_175656_a(at.func_177982_a(dx, -1, 0), Blocks.field_150350_a.func_176223_P());
				GameStart.client().tick(1);
			}
		}
	}
}
