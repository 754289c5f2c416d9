// Stand-in for Minecraft 1.16.5: ParticleManager, the particle factories per type (a plain particle for a vanilla type) and the live particles (ticked).
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.texture.AtlasTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.ResourceLocation;

public class ParticleManager {
	private final Map<ParticleType<?>, IParticleFactory<?>> factories = new HashMap<>();
	private final Map<ParticleType<?>, AnimatedSpriteImpl> sprites = new HashMap<>();
	private final List<Particle> particles = new ArrayList<>();
	private final AtlasTexture atlas = new AtlasTexture(AtlasTexture.field_215262_g);
	private ClientWorld world;

	public void setWorld(ClientWorld world) {
		this.world = world;
		this.particles.clear();
	}

	/** registerFactory */
	public <T extends IParticleData> void func_199283_a(ParticleType<T> particleTypeIn, IParticleFactory<T> particleFactoryIn) {
		this.factories.put(particleTypeIn, particleFactoryIn);
	}

	/** registerFactory (with the type's sprite set) */
	public <T extends IParticleData> void func_215234_a(ParticleType<T> particleTypeIn, IParticleMetaFactory<T> particleMetaFactoryIn) {
		AnimatedSpriteImpl spriteSet = new AnimatedSpriteImpl();
		// Each sprite set gets a single atlas sprite named after the number of sets so far, unlike
		// the game, which fills the set from the type's particle definition on resource reload.
		spriteSet.sprites.add(atlas.func_195424_a(new ResourceLocation("particle_" + this.sprites.size())));
		this.sprites.put(particleTypeIn, spriteSet);
		this.factories.put(particleTypeIn, particleMetaFactoryIn.create(spriteSet));
	}

	/** the factory kept for a type, or null */
	public IParticleFactory<?> getFactory(ParticleType<?> type) {
		return this.factories.get(type);
	}

	public Map<ParticleType<?>, IParticleFactory<?>> getFactories() {
		return Collections.unmodifiableMap(this.factories);
	}

	/** makeParticle through the factory of the given type */
	public <T extends IParticleData> Particle makeParticle(ParticleType<?> type, T data, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		return makeParticle(type, data, x, y, z, xSpeed, ySpeed, zSpeed, this.world);
	}

	@SuppressWarnings("unchecked")
	public <T extends IParticleData> Particle makeParticle(ParticleType<?> type, T data, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, ClientWorld inWorld) {
		IParticleFactory<T> factory = (IParticleFactory<T>) this.factories.get(type);
		if (factory == null && type.getRegistryName() != null && type.getRegistryName().func_110624_b().equals("minecraft")) {
			// The vanilla types' own factories: here a plain particle that draws nothing.
			return new Particle(inWorld, x, y, z, xSpeed, ySpeed, zSpeed) {
				@Override
				public void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks) {
				}

				@Override
				public IParticleRenderType func_217558_b() {
					return IParticleRenderType.field_217606_f;
				}
			};
		}
		return factory == null ? null : factory.func_199234_a(data, inWorld, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	/** addParticle */
	public Particle func_199280_a(IParticleData particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		Particle particle = this.makeParticle(particleData.func_197554_b(), particleData, x, y, z, xSpeed, ySpeed, zSpeed);
		this.func_78873_a(particle);
		return particle;
	}

	/** addEffect */
	public void func_78873_a(Particle effect) {
		if (effect != null) {
			// The particle joins the live list at once and without a limit, whereas the game
			// queues new particles until the next tick and caps their number.
			this.particles.add(effect);
		}
	}

	/** tick: ticks the particles and drops the expired ones */
	public void func_78868_a() {
		for (Iterator<Particle> it = this.particles.iterator(); it.hasNext();) {
			Particle particle = it.next();
			particle.func_189213_a();
			if (!particle.func_187113_k()) {
				it.remove();
			}
		}
	}

	public List<Particle> getParticles() {
		return Collections.unmodifiableList(this.particles);
	}

	/** getStatistics */
	public String func_78869_b() {
		return String.valueOf(this.particles.size());
	}

	public interface IParticleMetaFactory<T extends IParticleData> {
		IParticleFactory<T> create(IAnimatedSprite sprite);
	}

	static class AnimatedSpriteImpl implements IAnimatedSprite {
		private final List<TextureAtlasSprite> sprites = new ArrayList<>();

		@Override
		public TextureAtlasSprite func_217590_a(int particleAge, int particleMaxAge) {
			// A max age of 0 counts as 1 here, where the game divides by it directly.
			return this.sprites.get(particleAge * (this.sprites.size() - 1) / Math.max(1, particleMaxAge));
		}

		@Override
		public TextureAtlasSprite func_217591_a(Random rand) {
			return this.sprites.get(rand.nextInt(this.sprites.size()));
		}
	}
}
