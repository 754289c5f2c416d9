// Stand-in for Minecraft 1.16.5: ProjectileEntity (an entity shot by a shooter).
package net.minecraft.entity.projectile;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
	protected ProjectileEntity(EntityType<? extends ProjectileEntity> type, World worldIn) {
		super(type, worldIn);
	}

	private UUID ownerId;
	private int ownerNetworkId;

	public void func_212361_a(@Nullable Entity entityIn) {
		if (entityIn != null) {
			this.ownerId = entityIn.func_110124_au();
			this.ownerNetworkId = entityIn.func_145782_y();
		} else {
			this.ownerId = null;
		}
	}

	public void setShooter(@Nullable Entity entityIn) {
		func_212361_a(entityIn);
	}

	@Nullable
	public Entity func_234616_v_() {
		if (this.ownerId == null || this.field_70170_p == null) return null;
		if (this.field_70170_p instanceof net.minecraft.world.server.ServerWorld) return ((net.minecraft.world.server.ServerWorld) this.field_70170_p).func_217461_a(this.ownerId);
		return this.field_70170_p.func_73045_a(this.ownerNetworkId);
	}

	@Nullable
	public Entity getShooter() {
		return func_234616_v_();
	}

	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		double len = Math.sqrt(x * x + y * y + z * z);
		if (len == 0.0D) len = 1.0D;
		// The inaccuracy argument is ignored, so shots fly exactly along (x, y, z), where the game
		// adds a random spread scaled by it.
		double vx = x / len * velocity, vy = y / len * velocity, vz = z / len * velocity;
		this.func_213293_j(vx, vy, vz);
		float horiz = (float) Math.sqrt(vx * vx + vz * vz);
		this.field_70177_z = (float) (Math.atan2(vx, vz) * (180D / Math.PI));
		this.field_70125_A = (float) (Math.atan2(vy, horiz) * (180D / Math.PI));
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
	}

	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		func_70186_c(x, y, z, velocity, inaccuracy);
	}

	public void func_234612_a_(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		float x = -((float) Math.sin(yaw * ((float) Math.PI / 180F))) * (float) Math.cos(pitch * ((float) Math.PI / 180F));
		float y = -((float) Math.sin((pitch + pitchOffset) * ((float) Math.PI / 180F)));
		float z = (float) Math.cos(yaw * ((float) Math.PI / 180F)) * (float) Math.cos(pitch * ((float) Math.PI / 180F));
		this.func_70186_c(x, y, z, velocity, inaccuracy);
		Vector3d motion = shooter.func_213322_ci();
		this.func_213317_d(this.func_213322_ci().func_72441_c(motion.field_72450_a, shooter.func_233570_aj_() ? 0.0D : motion.field_72448_b, motion.field_72449_c));
	}

	/** Whether the projectile has left its shooter's box (before that it does not hit the shooter). */
	private boolean leftOwner;

	@Override
	public void func_70071_h_() {
		if (!this.leftOwner) {
			Entity owner = this.func_234616_v_();
			this.leftOwner = owner == null || !owner.func_174813_aQ().func_186662_g(1.0D).func_72326_a(this.func_174813_aQ());
		}
		super.func_70071_h_();
	}

	/** What lies on the path of this tick's motion is hit (func_70227_a, unless the impact event is cancelled), then the projectile moves by its motion. */
	protected void hitOnPathAndMove() {
		RayTraceResult hit = ProjectileHelper.hitOnPath(this, this::func_230298_a_);
		if (hit.func_216346_c() != RayTraceResult.Type.MISS && !net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(this.impactEvent(hit))) {
			this.func_70227_a(hit);
		}
		Vector3d motion = this.func_213322_ci();
		this.func_70107_b(this.func_226277_ct_() + motion.field_72450_a, this.func_226278_cu_() + motion.field_72448_b, this.func_226281_cx_() + motion.field_72449_c);
	}

	/** The impact event Forge posts for this kind of projectile. */
	protected net.minecraftforge.event.entity.ProjectileImpactEvent impactEvent(RayTraceResult hit) {
		return new net.minecraftforge.event.entity.ProjectileImpactEvent(this, hit);
	}

	protected void func_70227_a(RayTraceResult result) {
		if (result instanceof EntityRayTraceResult) this.func_213868_a((EntityRayTraceResult) result);
		else if (result instanceof BlockRayTraceResult) this.func_230299_a_((BlockRayTraceResult) result);
	}

	protected void func_213868_a(EntityRayTraceResult result) {
	}

	protected void func_230299_a_(BlockRayTraceResult result) {
	}

	protected boolean func_230298_a_(Entity target) {
		return !target.func_175149_v() && target.func_70089_S() && target.func_70067_L() && (this.leftOwner || target != this.func_234616_v_());
	}

	@Override
	protected void func_213281_b(CompoundNBT compound) {
		// The leftOwner flag is not saved here, while the game writes it as "LeftOwner".
		if (this.ownerId != null) compound.func_186854_a("Owner", this.ownerId);
	}

	@Override
	protected void func_70037_a(CompoundNBT compound) {
		if (compound.func_186855_b("Owner")) this.ownerId = compound.func_186857_a("Owner");
	}

	@Override
	protected void func_70088_a() {
	}

	@Override
	public IPacket<?> func_213297_N() {
		// This gives null, where the game builds a spawn packet that carries the owner's network
		// id.
		return null;
	}
}
