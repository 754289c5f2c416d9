/*
 * Builds a dark knight without adding it to the world, so no AI tick changes it between calls. It
 * registers the knight's animation controllers on a fresh AnimationData and drives the movement
 * controller by hand with one moving event, reading the animation it picks before and after the
 * strike flag is set.
 */
package com.evravan.nightmarecraft.entities.hostile.knights;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.evravan.nightmarecraft.GameStart;
import com.evravan.nightmarecraft.init.ModEntityTypes;

import net.minecraftforge.fml.server.ServerLifecycleHooks;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;

/** A galloping dark knight plays the attack gallop only while it strikes. */
class DarkKnightsJobTest {

	@Test
	void aGallopingKnightPlaysTheAttackGallopOnlyWhileStriking() {
		GameStart.game().run(Gallop.class.getName());
	}

	/** Runs inside the game. */
	public static class Gallop implements Runnable {
		@Override
		public void run() {
			DarkKnightsEntity knight = ModEntityTypes.DARK_KNIGHTS.get().func_200721_a(ServerLifecycleHooks.getCurrentServer().func_241755_D_());
			AnimationData data = new AnimationData();
			knight.registerControllers(data);
			// The key must match the controller name registerControllers uses; a mismatch gives
			// null and the next call throws.
			AnimationController<DarkKnightsEntity> movement = data.getAnimationControllers().get("predicateMovement");
			// A limb swing amount of 1 and isMoving true make the event read as moving; the same
			// event serves both process calls, so only the strike flag differs between them.
			AnimationEvent<DarkKnightsEntity> moving = new AnimationEvent<>(knight, 0.0F, 1.0F, 0.0F, true, Collections.emptyList());

			movement.process(0, moving);
			assertEquals("animation.dark_knight.gallop2", movement.getCurrentAnimation().animationName, "not striking");
			knight.setStrike(true);
			movement.process(1, moving);
			assertEquals("animation.dark_knight.gallop+attack", movement.getCurrentAnimation().animationName, "striking");
		}
	}
}
