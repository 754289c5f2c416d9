package com.evravan.nightmarecraft.entity_interactions;

import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.missions.MissionHelper;
import com.evravan.nightmarecraft.missions.SurvivalMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.Hand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** Inside the game: a guard standing next to Dev, named by its unique_npc tag (none for ""), and Dev's right click on it. */
public final class Npc {

	private Npc() {
	}

	public static Entity nextToDev(String uniqueNpcTag) {
		ServerPlayerEntity dev = SurvivalMap.dev();
		Entity npc = ModEntityTypes.GUARD.get().func_200721_a(dev.func_71121_q());
		npc.func_70107_b(dev.func_226277_ct_() + 1, dev.func_226278_cu_(), dev.func_226281_cx_());
		if (!uniqueNpcTag.isEmpty()) MissionHelper.setEntityTag(npc, "unique_npc", uniqueNpcTag);
		dev.func_71121_q().func_217376_c(npc);
		return npc;
	}

	/** The host's EntityInteract event for a main-hand right click; true when the mod cancelled it (took the click). */
	public static boolean rightClick(Entity npc) {
		ServerPlayerEntity dev = SurvivalMap.dev();
		return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(dev, dev.field_70170_p, Hand.MAIN_HAND, dev.func_184614_ca(), npc.func_233580_cy_(), npc));
	}
}
