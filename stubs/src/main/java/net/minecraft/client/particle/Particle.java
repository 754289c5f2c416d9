// Stand-in for Minecraft 1.16.5: Particle, a client particle with position, motion, age and colour (moves; nothing drawn).
package net.minecraft.client.particle;

import java.util.Random;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;

public abstract class Particle {
	/** world */
	protected final ClientWorld field_187122_b;
	/** prevPosX */
	protected double field_187123_c;
	/** prevPosY */
	protected double field_187124_d;
	/** prevPosZ */
	protected double field_187125_e;
	/** posX */
	protected double field_187126_f;
	/** posY */
	protected double field_187127_g;
	/** posZ */
	protected double field_187128_h;
	/** motionX */
	protected double field_187129_i;
	/** motionY */
	protected double field_187130_j;
	/** motionZ */
	protected double field_187131_k;
	/** onGround */
	protected boolean field_187132_l;
	/** canCollide */
	protected boolean field_190017_n = true;
	/** isExpired */
	protected boolean field_187133_m;
	/** width */
	protected float field_187134_n = 0.6F;
	/** height */
	protected float field_187135_o = 1.8F;
	/** rand */
	protected final Random field_187136_p = new Random();
	/** age */
	protected int field_70546_d;
	/** maxAge */
	protected int field_70547_e;
	/** particleGravity */
	protected float field_70545_g;
	/** particleRed */
	protected float field_70552_h = 1.0F;
	/** particleGreen */
	protected float field_70553_i = 1.0F;
	/** particleBlue */
	protected float field_70551_j = 1.0F;
	/** particleAlpha */
	protected float field_82339_as = 1.0F;
	/** particleAngle */
	protected float field_190014_F;
	/** prevParticleAngle */
	protected float field_190015_G;

	protected Particle(ClientWorld world, double x, double y, double z) {
		this.field_187122_b = world;
		this.func_187115_a(0.2F, 0.2F);
		this.func_187109_b(x, y, z);
		this.field_187123_c = x;
		this.field_187124_d = y;
		this.field_187125_e = z;
		this.field_70547_e = (int) (4.0F / (this.field_187136_p.nextFloat() * 0.9F + 0.1F));
	}

	public Particle(ClientWorld world, double x, double y, double z, double motionX, double motionY, double motionZ) {
		this(world, x, y, z);
		this.field_187129_i = motionX + (Math.random() * 2.0D - 1.0D) * 0.4D;
		this.field_187130_j = motionY + (Math.random() * 2.0D - 1.0D) * 0.4D;
		this.field_187131_k = motionZ + (Math.random() * 2.0D - 1.0D) * 0.4D;
		double speed = (Math.random() + Math.random() + 1.0D) * 0.15D;
		double length = Math.sqrt(this.field_187129_i * this.field_187129_i + this.field_187130_j * this.field_187130_j + this.field_187131_k * this.field_187131_k);
		if (length > 0.0D) {
			this.field_187129_i = this.field_187129_i / length * speed * 0.4D;
			this.field_187130_j = this.field_187130_j / length * speed * 0.4D + 0.1D;
			this.field_187131_k = this.field_187131_k / length * speed * 0.4D;
		}
	}

	/** multiplyVelocity */
	public Particle func_70543_e(float multiplier) {
		this.field_187129_i *= multiplier;
		this.field_187130_j = (this.field_187130_j - 0.1D) * multiplier + 0.1D;
		this.field_187131_k *= multiplier;
		return this;
	}

	/** multiplyParticleScaleBy */
	public Particle func_70541_f(float scale) {
		this.func_187115_a(0.2F * scale, 0.2F * scale);
		return this;
	}

	/** setColor */
	public void func_70538_b(float particleRedIn, float particleGreenIn, float particleBlueIn) {
		this.field_70552_h = particleRedIn;
		this.field_70553_i = particleGreenIn;
		this.field_70551_j = particleBlueIn;
	}

	/** setAlphaF */
	protected void func_82338_g(float alpha) {
		this.field_82339_as = alpha;
	}

	/** setMaxAge */
	public void func_187114_a(int particleLifeTime) {
		this.field_70547_e = particleLifeTime;
	}

	/** getMaxAge */
	public int func_206254_h() {
		return this.field_70547_e;
	}

	/** tick */
	public void func_189213_a() {
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		if (this.field_70546_d++ >= this.field_70547_e) {
			this.func_187112_i();
		} else {
			this.field_187130_j -= 0.04D * (double) this.field_70545_g;
			this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
			this.field_187129_i *= 0.98D;
			this.field_187130_j *= 0.98D;
			this.field_187131_k *= 0.98D;
			if (this.field_187132_l) {
				this.field_187129_i *= 0.7D;
				this.field_187131_k *= 0.7D;
			}
		}
	}

	/** renderParticle */
	public abstract void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks);

	/** getRenderType */
	public abstract IParticleRenderType func_217558_b();

	/** setExpired */
	public void func_187112_i() {
		this.field_187133_m = true;
	}

	/** setSize */
	protected void func_187115_a(float particleWidth, float particleHeight) {
		// This stub only stores the size; Minecraft also rebuilds the particle's bounding box
		// around its position.
		this.field_187134_n = particleWidth;
		this.field_187135_o = particleHeight;
	}

	/** setPosition */
	public void func_187109_b(double x, double y, double z) {
		this.field_187126_f = x;
		this.field_187127_g = y;
		this.field_187128_h = z;
	}

	/** move (no collision with the stand-in world) */
	public void func_187110_a(double x, double y, double z) {
		// This stub does no collision: the position just shifts by the given amounts and onGround
		// is never set, so the 0.7 ground friction in tick never applies; Minecraft clips the move
		// against block shapes, sets onGround and zeroes motion that was blocked.
		this.field_187126_f += x;
		this.field_187127_g += y;
		this.field_187128_h += z;
	}

	/** getBrightnessForRender */
	protected int func_189214_a(float partialTick) {
		// This stub always returns this fixed value; Minecraft reads the packed light at the
		// particle's block position, and gives 0 where that position is not loaded.
		return 15728880;
	}

	/** isAlive */
	public boolean func_187113_k() {
		return !this.field_187133_m;
	}

	public double getPosX() {
		return field_187126_f;
	}

	public double getPosY() {
		return field_187127_g;
	}

	public double getPosZ() {
		return field_187128_h;
	}

	public int getAge() {
		return field_70546_d;
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + ", Pos (" + this.field_187126_f + "," + this.field_187127_g + "," + this.field_187128_h + "), RGBA (" + this.field_70552_h + "," + this.field_70553_i + "," + this.field_70551_j + "," + this.field_82339_as + "), Age " + this.field_70546_d;
	}
}
