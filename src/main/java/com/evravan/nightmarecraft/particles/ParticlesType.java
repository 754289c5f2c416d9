/*
 * Declares the mod's particle types and wires them into registration. Each static field is created
 * through register, which names it in the nightmarecraft namespace and queues it in PARTICLES.
 * registerParticles hands that queue to the registry event and empties it, and
 * onRegisterParticleFactory binds each declared type to a factory. The fields keep their own
 * references, so the factory handler still finds the types after the list is cleared.
 */
package com.evravan.nightmarecraft.particles;

import com.evravan.nightmarecraft.NightmareCraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.CampfireParticle;
import net.minecraft.client.particle.FireworkParticle;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ParticlesType {
	/**
	 * Must stay declared above the type fields: static initializers run in order, and register
	 * adds to this list, which would still be null if declared below them.
	 */
	private static final List<BasicParticleType> PARTICLES = new ArrayList<>();

	/**
	 * Declaration order is the order in which the types are queued and registered. Only butterfly
	 * and aoeblast pass false to the BasicParticleType constructor.
	 */
	public static BasicParticleType butterfly = register("butterfly", false);
	public static BasicParticleType aoeBlast = register("aoeblast", false);
	public static BasicParticleType fairy = register("fairy", true);
	public static BasicParticleType dragon = register("dragon", true);
	public static BasicParticleType laser = register("laser", true);
	public static BasicParticleType biglaser = register("biglaser", true);
	public static BasicParticleType iceDragonBreath = register("ice_dragon_breath", true);
	public static BasicParticleType machineSmoke = register("machine_smoke", true);
	public static BasicParticleType phoenix_1 = register("flame1", true);
	public static BasicParticleType phoenix_2 = register("flame2", true);
	public static BasicParticleType phoenix_3 = register("flame3", true);
	public static BasicParticleType phoenix_4 = register("flame4", true);

	private static BasicParticleType register(String name, boolean alwaysShow) {
		// A plain name such as "laser" becomes the ResourceLocation nightmarecraft:laser.
		return register(new ResourceLocation("nightmarecraft", name), new BasicParticleType(alwaysShow));
	}

	private static BasicParticleType register(ResourceLocation name, BasicParticleType particle) {
		particle.setRegistryName(name);
		PARTICLES.add(particle);
		return particle;
	}

	@SubscribeEvent
	public static void registerParticles(RegistryEvent.Register<ParticleType<?>> event) {
		PARTICLES.forEach(particle -> event.getRegistry().register(particle));
		// Emptying the list means a repeated event registers nothing a second time.
		PARTICLES.clear();

		NightmareCraft.LOGGER.info("Particles registered.");
	}

	@SubscribeEvent
	public static void onRegisterParticleFactory(ParticleFactoryRegisterEvent event) {
		Minecraft mc = Minecraft.func_71410_x();

		// All twelve declared types receive a factory here, matched by the same objects that were
		// registered.
		mc.field_71452_i.func_215234_a(butterfly, ButterflyParticle.Factory::new);
		// dragon and iceDragonBreath share DragonBreathParticles.Factory, and fairy plus the four
		// flame types all use FireworkParticle.SparkFactory, so each group builds the same
		// particle class.
		mc.field_71452_i.func_215234_a(dragon, DragonBreathParticles.Factory::new);
		mc.field_71452_i.func_215234_a(laser, LaserParticles.Factory::new);
		mc.field_71452_i.func_215234_a(biglaser, BigLaserParticles.Factory::new);
		mc.field_71452_i.func_215234_a(iceDragonBreath, DragonBreathParticles.Factory::new);
		mc.field_71452_i.func_215234_a(aoeBlast, AOEBlastParticle.Factory::new);
		mc.field_71452_i.func_215234_a(fairy, FireworkParticle.SparkFactory::new);
		mc.field_71452_i.func_215234_a(phoenix_1, FireworkParticle.SparkFactory::new);
		mc.field_71452_i.func_215234_a(phoenix_2, FireworkParticle.SparkFactory::new);
		mc.field_71452_i.func_215234_a(phoenix_3, FireworkParticle.SparkFactory::new);
		mc.field_71452_i.func_215234_a(phoenix_4, FireworkParticle.SparkFactory::new);
		mc.field_71452_i.func_215234_a(machineSmoke, CampfireParticle.SignalSmokeFactory::new);
	}
}
