// Stand-in for Minecraft 1.16.5: ClientWorld, the client's copy of a world (entities by id, players, time, render info).
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.RegistryKey;
import net.minecraft.world.DimensionType;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.storage.IWorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityLeaveWorldEvent;

public class ClientWorld extends World {
	/** connection */
	private final ClientPlayNetHandler field_73035_a;
	private boolean quit;

	public ClientWorld(ClientPlayNetHandler connection, RegistryKey<World> dimension, DimensionType dimensionType, long seed) {
		super(dimension, dimensionType, true, seed);
		this.field_73035_a = connection;
	}

	public ClientWorld(ClientPlayNetHandler connection) {
		super(true);
		this.field_73035_a = connection;
	}

	/** addEntity */
	public void func_217411_a(int entityIdIn, Entity entityToSpawn) {
		this.func_217424_b(entityIdIn, entityToSpawn);
	}

	/** addEntityImpl (SRG name) */
	private void func_217424_b(int entityIdIn, Entity entityToSpawn) {
		this.addEntityImpl(entityIdIn, entityToSpawn);
	}

	/** addEntityImpl (mixin target): Forge's join event, then the entity takes the id's place and is added to the world */
	private void addEntityImpl(int entityIdIn, Entity entityToSpawn) {
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entityToSpawn, this))) return;
		this.func_217413_d(entityIdIn);
		entityToSpawn.func_145769_d(entityIdIn);
		this.entitiesById.put(entityIdIn, entityToSpawn);
		entityToSpawn.onAddedToWorld();
	}

	/** removeEntityFromWorld: the entity of that id is removed and leaves the world */
	public void func_217413_d(int eid) {
		Entity entity = this.entitiesById.remove(eid);
		if (entity != null) {
			entity.func_70106_y();
			this.func_217414_d(entity);
		}
	}

	/** getEntityByID: the entity kept under the id (a removed one stays until the world takes it out) */
	@Override
	public Entity func_73045_a(int id) {
		return this.entitiesById.get(id);
	}

	/** tickEntities: each entity that rides nothing ticks, then its passengers; then the removed ones leave the world */
	public void func_217419_f() {
		for (Entity entity : new ArrayList<>(this.entitiesById.values())) {
			if (!entity.func_184218_aH()) this.func_217418_a(entity);
		}
		for (Entity entity : new ArrayList<>(this.entitiesById.values())) {
			if (entity.field_70128_L) {
				this.entitiesById.remove(entity.func_145782_y());
				this.func_217414_d(entity);
			}
		}
	}

	/** updateEntity: the entity ticks, then its passengers, each placed by it */
	private void func_217418_a(Entity entity) {
		if (entity.field_70128_L) return;
		entity.field_70142_S = entity.func_226277_ct_();
		entity.field_70137_T = entity.func_226278_cu_();
		entity.field_70136_U = entity.func_226281_cx_();
		entity.field_70126_B = entity.field_70177_z;
		entity.field_70127_C = entity.field_70125_A;
		entity.func_70071_h_();
		for (Entity passenger : entity.func_184188_bt()) {
			if (passenger.field_70128_L || passenger.func_184187_bx() != entity) continue;
			passenger.func_70071_h_();
			entity.func_184232_k(passenger);
		}
	}

	/** removeEntity (SRG name) */
	private void func_217414_d(Entity entityIn) {
		this.removeEntity(entityIn);
	}

	/** removeEntity (mixin target): the entity gets off and sheds its passengers, is removed from the world, and Forge's leave event */
	private void removeEntity(Entity entityIn) {
		entityIn.func_184226_ay();
		entityIn.func_184210_p();
		entityIn.onRemovedFromWorld();
		MinecraftForge.EVENT_BUS.post(new EntityLeaveWorldEvent(entityIn, this));
	}

	/** tick: the world's time */
	public void func_72835_b(BooleanSupplier hasTimeLeft) {
		this.func_239141_x_();
	}

	/** getAllEntities (SRG name) */
	public Iterable<Entity> func_217416_b() {
		return this.getAllEntities();
	}

	/** getAllEntities (mixin target) */
	public Iterable<Entity> getAllEntities() {
		return new ArrayList<>(this.entitiesById.values());
	}

	/** getCountLoadedEntities */
	public int func_217425_f() {
		return this.entitiesById.size();
	}

	/** getPlayers */
	@Override
	public List<AbstractClientPlayerEntity> func_217369_A() {
		List<AbstractClientPlayerEntity> players = new ArrayList<>();
		for (Entity entity : this.entitiesById.values()) {
			if (entity instanceof AbstractClientPlayerEntity) {
				players.add((AbstractClientPlayerEntity) entity);
			}
		}
		return players;
	}

	/** handleTimeUpdate's setGameTime */
	public void func_239134_a_(long time) {
		this.gameTime = time;
	}

	/** tickTime: the world info's game time goes on by one, and its day time through setDayTime while the daylight cycle rule is on */
	private void func_239141_x_() {
		this.worldInfo.func_82572_b(this.worldInfo.func_82573_f() + 1L);
		if (this.func_82736_K().func_223586_b(GameRules.field_223607_j)) {
			this.setDayTime(this.worldInfo.func_76073_f() + 1L);
		}
	}

	/** setDayTime (MCP name; mixin target) */
	public void setDayTime(long time) {
		this.func_72877_b(time);
	}

	/** setDayTime: a negative time (the server's daylight cycle is off) turns the daylight cycle rule off, any other on */
	@Override
	public void func_72877_b(long time) {
		this.func_82736_K().func_223585_a(GameRules.field_223607_j).func_223570_a(time >= 0L, null);
		this.worldInfo.func_76068_b(Math.abs(time));
	}

	/** playSound: a sound made by the client's own player plays (the sound handler keeps it) */
	@Override
	public void func_184148_a(net.minecraft.entity.player.PlayerEntity player, double x, double y, double z, net.minecraft.util.SoundEvent soundIn, net.minecraft.util.SoundCategory category, float volume, float pitch) {
		if (player == Minecraft.func_71410_x().field_71439_g) Minecraft.func_71410_x().func_147118_V().func_147682_a(new net.minecraft.client.audio.SimpleSound(soundIn, category, volume, pitch, x, y, z));
	}

	/** sendQuittingDisconnectingPacket */
	public void func_72882_A() {
		this.quit = true;
	}

	public boolean hasQuit() {
		return this.quit;
	}

	/** addParticle: made by the particle manager's factory and kept there */
	@Override
	public void func_195594_a(IParticleData particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		this.spawnParticle(particleData, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	/** addParticle (force) */
	@Override
	public void func_195590_a(IParticleData particleData, boolean forceAlwaysRender, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		this.spawnParticle(particleData, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	/** addOptionalParticle */
	public void func_217404_b(IParticleData particleData, boolean ignoreRange, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		this.spawnParticle(particleData, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	/** addOptionalParticle */
	public void func_195589_b(IParticleData particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		this.spawnParticle(particleData, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	private void spawnParticle(IParticleData particleData, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		ParticleManager particles = Minecraft.func_71410_x().field_71452_i;
		particles.func_78873_a(particles.makeParticle(particleData.func_197554_b(), particleData, x, y, z, xSpeed, ySpeed, zSpeed, this));
	}

	/** getWorldInfo: the client's view of the world's times (overrides World#func_72912_H once World declares it) */
	public ClientWorldInfo func_72912_H() {
		return this.worldInfo;
	}

	private final ClientWorldInfo worldInfo = new ClientWorldInfo();

	/** getDimensionRenderInfo */
	public DimensionRenderInfo func_239132_a_() {
		return DimensionRenderInfo.func_243495_a(this.func_230315_m_());
	}

	public ClientPlayNetHandler getConnection() {
		return this.field_73035_a;
	}

	/** ClientWorldInfo: reads the game and day time of this world */
	public class ClientWorldInfo implements IWorldInfo {
		/** getGameTime */
		@Override
		public long func_82573_f() {
			return ClientWorld.this.gameTime;
		}

		/** getDayTime */
		@Override
		public long func_76073_f() {
			return ClientWorld.this.dayTime;
		}

		/** setGameTime */
		public void func_82572_b(long time) {
			ClientWorld.this.gameTime = time;
		}

		/** setDayTime */
		public void func_76068_b(long time) {
			ClientWorld.this.dayTime = time;
		}
	}
}
