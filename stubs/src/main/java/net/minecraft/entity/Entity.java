// Stand-in for Minecraft 1.16.5: Entity (position, rotation, motion, size, data manager, tags, passengers, persistent NBT; moving by motion stops at block collision boxes, touches the blocks it is in and lands on the one below; no other physics).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> implements net.minecraft.command.ICommandSource {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();
	/** FLAGS (here only its invisible bit, 5; the others are kept in fields), CUSTOM_NAME, CUSTOM_NAME_VISIBLE */
	private static final DataParameter<Byte> field_184240_ax = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187191_a);
	private static final DataParameter<Optional<ITextComponent>> field_184242_az = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_200544_f);
	private static final DataParameter<Boolean> field_184233_aA = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187198_h);

	private final EntityType<?> type;
	private int entityId = NEXT_ID.incrementAndGet();
	protected UUID entityUniqueID = UUID.randomUUID();
	public World field_70170_p;
	/**
	 * The game has one world field under both names; here they are two fields, kept equal only by
	 * the constructor and func_70029_a.
	 */
	public World world;
	protected final Random field_70146_Z = new Random();
	protected final Random rand = field_70146_Z;
	protected final EntityDataManager field_70180_af;
	protected final EntityDataManager dataManager;

	private double posX, posY, posZ;
	private double motionX, motionY, motionZ;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70142_S, field_70137_T, field_70136_U;
	public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
	public boolean field_70122_E, field_70123_F, field_70124_G, field_70133_I, field_70160_al, field_70175_ag;
	public boolean field_70145_X, field_70156_m, field_70128_L, field_70178_ae, field_70158_ak;
	public float field_70143_R, field_70140_Q, field_70141_P, field_70144_Y, field_70138_W;
	public int field_70173_aa, field_70172_ad, field_70176_ah, field_70162_ai, field_70164_aj;
	protected boolean field_70171_ac;
	private int fire, air = 300;
	private boolean glowing, invulnerable, noGravity, sneaking, sprinting, silent;
	private boolean addedToWorld;
	private EntitySize size;
	private float eyeHeight;
	private Pose pose = Pose.STANDING;
	private AxisAlignedBB boundingBox;
	private Entity ridingEntity;
	private final List<Entity> passengers = new ArrayList<Entity>();
	private final Set<String> tags = new HashSet<String>();
	private CompoundNBT persistentData;

	public Entity(EntityType<?> entityTypeIn, World worldIn) {
		super(Entity.class);
		this.type = entityTypeIn;
		this.field_70170_p = worldIn;
		this.world = worldIn;
		// A null type gets a 0.6 by 1.8 size here; the game's constructor would throw on it.
		this.size = entityTypeIn != null ? entityTypeIn.func_220334_j() : EntitySize.func_220314_b(0.6F, 1.8F);
		this.field_70180_af = new EntityDataManager(this);
		this.dataManager = this.field_70180_af;
		this.field_70180_af.func_187214_a(field_184240_ax, (byte) 0);
		this.field_70180_af.func_187214_a(field_184242_az, Optional.empty());
		this.field_70180_af.func_187214_a(field_184233_aA, false);
		// Forge's game also lets EntityEvent.Size change the first size and eye height and posts
		// EntityEvent.EntityConstructing here; this stub posts neither.
		this.func_70088_a();
		this.eyeHeight = this.func_213316_a(Pose.STANDING, this.size);
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		this.gatherCapabilities();
	}

	protected Vector3d field_213328_B = Vector3d.field_186680_a;

	// ---- data, saving (SRG entry points; vanilla-named methods hold the bodies mixins hook) ----
	protected abstract void func_70088_a();

	protected abstract void func_70037_a(CompoundNBT compound);

	protected abstract void func_213281_b(CompoundNBT compound);

	public abstract IPacket<?> func_213297_N();

	public EntityDataManager func_184212_Q() {
		return this.field_70180_af;
	}

	public EntityDataManager getDataManager() {
		return func_184212_Q();
	}

	public void func_184206_a(DataParameter<?> key) {
	}

	public void notifyDataManagerChange(DataParameter<?> key) {
		func_184206_a(key);
	}

	public CompoundNBT getPersistentData() {
		if (this.persistentData == null) this.persistentData = new CompoundNBT();
		return this.persistentData;
	}

	public CompoundNBT func_189511_e(CompoundNBT compound) {
		compound.func_218657_a("Pos", newDoubleList(posX, posY, posZ));
		compound.func_218657_a("Motion", newDoubleList(motionX, motionY, motionZ));
		// The game saves yaw and pitch as one two-float list, Rotation, not as these Yaw and Pitch
		// tags.
		compound.func_74776_a("Yaw", field_70177_z);
		compound.func_74776_a("Pitch", field_70125_A);
		compound.func_74776_a("FallDistance", field_70143_R);
		compound.func_74777_a("Fire", (short) fire);
		compound.func_74777_a("Air", (short) air);
		compound.func_74757_a("OnGround", field_70122_E);
		compound.func_74757_a("Invulnerable", invulnerable);
		compound.func_186854_a("UUID", entityUniqueID);
		// The game stores the custom name as JSON text; here only its plain string is kept and
		// read back, so styling is lost.
		if (this.func_200201_e() != null) compound.func_74778_a("CustomName", this.func_200201_e().getString());
		if (this.func_174833_aM()) compound.func_74757_a("CustomNameVisible", true);
		if (silent) compound.func_74757_a("Silent", true);
		if (noGravity) compound.func_74757_a("NoGravity", true);
		if (glowing) compound.func_74757_a("Glowing", true);
		if (!tags.isEmpty()) {
			net.minecraft.nbt.ListNBT list = new net.minecraft.nbt.ListNBT();
			for (String tag : tags) list.add(net.minecraft.nbt.StringNBT.func_229705_a_(tag));
			compound.func_218657_a("Tags", list);
		}
		if (persistentData != null) compound.func_218657_a("ForgeData", persistentData.func_74737_b());
		CompoundNBT caps = this.serializeCaps();
		if (caps != null) compound.func_218657_a("ForgeCaps", caps);
		// The game also saves passengers in a Passengers list; here passengers are neither written
		// nor read.
		this.func_213281_b(compound);
		return compound;
	}

	public CompoundNBT writeWithoutTypeId(CompoundNBT compound) {
		return func_189511_e(compound);
	}

	public boolean func_70039_c(CompoundNBT compound) {
		String id = this.func_70022_Q();
		if (this.field_70128_L || id == null) return false;
		compound.func_74778_a("id", id);
		this.func_189511_e(compound);
		return true;
	}

	public boolean func_184198_c(CompoundNBT compound) {
		return this.func_184218_aH() ? false : this.func_70039_c(compound);
	}

	public void func_70020_e(CompoundNBT compound) {
		net.minecraft.nbt.ListNBT pos = compound.func_150295_c("Pos", 6);
		if (pos.size() == 3) this.func_70107_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2));
		net.minecraft.nbt.ListNBT motion = compound.func_150295_c("Motion", 6);
		// The game zeroes a motion part above 10 in size and throws on a position or rotation that
		// is not finite; here values are taken as read, and a list that is not three long is
		// skipped.
		if (motion.size() == 3) this.func_213293_j(motion.func_150309_d(0), motion.func_150309_d(1), motion.func_150309_d(2));
		this.field_70177_z = compound.func_74760_g("Yaw");
		this.field_70125_A = compound.func_74760_g("Pitch");
		this.field_70143_R = compound.func_74760_g("FallDistance");
		this.fire = compound.func_74765_d("Fire");
		if (compound.func_74764_b("Air")) this.air = compound.func_74765_d("Air");
		this.field_70122_E = compound.func_74767_n("OnGround");
		this.invulnerable = compound.func_74767_n("Invulnerable");
		if (compound.func_186855_b("UUID")) this.entityUniqueID = compound.func_186857_a("UUID");
		if (compound.func_74764_b("CustomName")) this.func_200203_b(new net.minecraft.util.text.StringTextComponent(compound.func_74779_i("CustomName")));
		this.func_174805_g(compound.func_74767_n("CustomNameVisible"));
		this.silent = compound.func_74767_n("Silent");
		this.noGravity = compound.func_74767_n("NoGravity");
		this.glowing = compound.func_74767_n("Glowing");
		this.tags.clear();
		net.minecraft.nbt.ListNBT tagList = compound.func_150295_c("Tags", 8);
		for (int i = 0; i < tagList.size(); i++) this.tags.add(tagList.func_150307_f(i));
		if (compound.func_150297_b("ForgeData", 10)) this.persistentData = compound.func_74775_l("ForgeData");
		if (compound.func_150297_b("ForgeCaps", 10)) this.deserializeCaps(compound.func_74775_l("ForgeCaps"));
		this.func_70037_a(compound);
	}

	public void read(CompoundNBT compound) {
		func_70020_e(compound);
	}

	private static net.minecraft.nbt.ListNBT newDoubleList(double... values) {
		net.minecraft.nbt.ListNBT list = new net.minecraft.nbt.ListNBT();
		for (double d : values) list.add(net.minecraft.nbt.DoubleNBT.func_229684_a_(d));
		return list;
	}

	// ---- identity ----
	public EntityType<?> func_200600_R() {
		return this.type;
	}

	public EntityType<?> getType() {
		return func_200600_R();
	}

	@Nullable
	public final String func_70022_Q() {
		// The game also gives null for a type that may not be saved, such as the player's, so
		// func_70039_c skips it; here any registered type gives its name.
		net.minecraft.util.ResourceLocation key = this.type == null ? null : this.type.getRegistryName();
		return key == null ? null : key.toString();
	}

	public int func_145782_y() {
		return this.entityId;
	}

	public int getEntityId() {
		return func_145782_y();
	}

	public void func_145769_d(int id) {
		this.entityId = id;
	}

	public UUID func_110124_au() {
		return this.entityUniqueID;
	}

	public UUID getUniqueID() {
		return func_110124_au();
	}

	public void func_184221_a(UUID uuid) {
		this.entityUniqueID = uuid;
	}

	public String func_189512_bd() {
		return this.entityUniqueID.toString();
	}

	public World func_130014_f_() {
		return this.field_70170_p;
	}

	public World getEntityWorld() {
		return func_130014_f_();
	}

	/** Forge IForgeEntity#getEntity: the entity itself. */
	public Entity getEntity() {
		return this;
	}

	public void func_70029_a(World worldIn) {
		this.field_70170_p = worldIn;
		this.world = worldIn;
	}

	public void setWorld(World worldIn) {
		func_70029_a(worldIn);
	}

	@Nullable
	public MinecraftServer func_184102_h() {
		return this.field_70170_p == null ? null : this.field_70170_p.func_73046_m();
	}

	public Random getRNGForEntity() {
		return this.field_70146_Z;
	}

	// ---- position ----
	public double func_226277_ct_() {
		return this.posX;
	}

	public double func_226278_cu_() {
		return this.posY;
	}

	public double func_226281_cx_() {
		return this.posZ;
	}

	public double getPosX() {
		return posX;
	}

	public double getPosY() {
		return posY;
	}

	public double getPosZ() {
		return posZ;
	}

	public double func_226280_cw_() {
		return this.posY + this.eyeHeight;
	}

	public double getPosYEye() {
		return func_226280_cw_();
	}

	public double func_226283_e_(double scale) {
		return this.posY + this.func_213302_cg() * scale;
	}

	public double func_226275_c_(double scale) {
		return this.posX + this.func_213311_cf() * scale;
	}

	public double func_226285_f_(double scale) {
		return this.posZ + this.func_213311_cf() * scale;
	}

	public double func_226282_d_(double scale) {
		return this.func_226275_c_((2.0D * this.field_70146_Z.nextDouble() - 1.0D) * scale);
	}

	public double func_226279_cv_() {
		return this.func_226283_e_(this.field_70146_Z.nextDouble());
	}

	public double func_226287_g_(double scale) {
		return this.func_226285_f_((2.0D * this.field_70146_Z.nextDouble() - 1.0D) * scale);
	}

	public Vector3d func_213303_ch() {
		return new Vector3d(this.posX, this.posY, this.posZ);
	}

	public Vector3d getPositionVec() {
		return func_213303_ch();
	}

	public BlockPos func_233580_cy_() {
		return new BlockPos(Math.floor(this.posX), Math.floor(this.posY), Math.floor(this.posZ));
	}

	public BlockPos getPosition() {
		return func_233580_cy_();
	}

	public BlockPos func_233580_cy_(boolean unused) {
		return func_233580_cy_();
	}

	public void func_226286_f_(double x, double y, double z) {
		this.posX = x;
		this.posY = y;
		this.posZ = z;
		this.field_70176_ah = (int) Math.floor(x) >> 4;
		this.field_70162_ai = (int) Math.floor(y) >> 4;
		this.field_70164_aj = (int) Math.floor(z) >> 4;
	}

	public void setRawPosition(double x, double y, double z) {
		func_226286_f_(x, y, z);
	}

	public void func_70107_b(double x, double y, double z) {
		this.func_226288_n_(x, y, z);
		this.func_174826_a(this.size.func_242285_a(x, y, z));
	}

	public void setPosition(double x, double y, double z) {
		func_70107_b(x, y, z);
	}

	/**
	 * The game acts only in a server world, loading the target chunk and moving passengers along;
	 * here any world will do, and passengers stay put.
	 */
	public void func_70634_a(double x, double y, double z) {
		this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
	}

	public void setPositionAndUpdate(double x, double y, double z) {
		func_70634_a(x, y, z);
	}

	public void func_223102_j(double x, double y, double z) {
		this.func_70634_a(x, y, z);
	}

	public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.field_70177_z = yaw % 360.0F;
		this.field_70125_A = Math.max(-90.0F, Math.min(90.0F, pitch)) % 360.0F;
		this.field_70126_B = this.field_70177_z;
		this.field_70127_C = this.field_70125_A;
		this.func_70107_b(x, y, z);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.field_70142_S = x;
		this.field_70137_T = y;
		this.field_70136_U = z;
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
		this.field_70126_B = yaw;
		this.field_70127_C = pitch;
		this.func_70107_b(x, y, z);
	}

	public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
		func_70012_b(x, y, z, yaw, pitch);
	}

	public void func_174828_a(BlockPos pos, float yaw, float pitch) {
		this.func_70012_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, yaw, pitch);
	}

	public void func_180432_n(Entity entityIn) {
		this.func_70012_b(entityIn.func_226277_ct_(), entityIn.func_226278_cu_(), entityIn.func_226281_cx_(), entityIn.field_70177_z, entityIn.field_70125_A);
	}

	public void func_70101_b(float yaw, float pitch) {
		this.field_70177_z = yaw % 360.0F;
		this.field_70125_A = pitch % 360.0F;
	}

	public void func_70034_d(float yawHead) {
	}

	public float func_70079_am() {
		return 0.0F;
	}

	public void func_181013_g(float offset) {
	}

	public float func_195046_g(float partialTicks) {
		return partialTicks == 1.0F ? this.field_70177_z : this.field_70126_B + (this.field_70177_z - this.field_70126_B) * partialTicks;
	}

	public float func_195050_f(float partialTicks) {
		return partialTicks == 1.0F ? this.field_70125_A : this.field_70127_C + (this.field_70125_A - this.field_70127_C) * partialTicks;
	}

	public Direction func_174811_aO() {
		return Direction.func_176733_a(this.field_70177_z);
	}

	public Direction getHorizontalFacing() {
		return func_174811_aO();
	}

	public Direction func_184172_bi() {
		return func_174811_aO();
	}

	// ---- motion ----
	public Vector3d func_213322_ci() {
		return new Vector3d(this.motionX, this.motionY, this.motionZ);
	}

	public Vector3d getMotion() {
		return func_213322_ci();
	}

	public void func_213317_d(Vector3d motion) {
		this.motionX = motion.field_72450_a;
		this.motionY = motion.field_72448_b;
		this.motionZ = motion.field_72449_c;
	}

	public void setMotion(Vector3d motion) {
		func_213317_d(motion);
	}

	public void func_213293_j(double x, double y, double z) {
		this.motionX = x;
		this.motionY = y;
		this.motionZ = z;
	}

	public void setMotion(double x, double y, double z) {
		func_213293_j(x, y, z);
	}

	public void func_70016_h(double x, double y, double z) {
		this.func_213293_j(x, y, z);
	}

	public void func_70024_g(double x, double y, double z) {
		this.func_213293_j(this.motionX + x, this.motionY + y, this.motionZ + z);
		this.field_70160_al = true;
	}

	public void addVelocity(double x, double y, double z) {
		func_70024_g(x, y, z);
	}

	/** markVelocityChanged: the server sends the entity's new motion to the clients that track it. */
	protected void func_70018_K() {
		this.field_70133_I = true;
	}

	/**
	 * move: a plain box sweep against the blocks' collision boxes, along y, then x, then z; a blocked axis stops its motion.
	 * A motion multiplier that a block set (a cobweb) scales this move, then is cleared and the motion stops.
	 */
	public void func_213315_a(MoverType typeIn, Vector3d pos) {
		if (this.field_70145_X) {
			this.func_70107_b(this.posX + pos.field_72450_a, this.posY + pos.field_72448_b, this.posZ + pos.field_72449_c);
			return;
		}
		if (this.field_213328_B.func_189985_c() > 1.0E-7D) {
			pos = pos.func_216372_d(this.field_213328_B.field_72450_a, this.field_213328_B.field_72448_b, this.field_213328_B.field_72449_c);
			this.field_213328_B = Vector3d.field_186680_a;
			this.func_213293_j(0.0D, 0.0D, 0.0D);
		}
		AxisAlignedBB bb = this.func_174813_aQ();
		List<AxisAlignedBB> blocks = this.blockBoxes(bb.func_72321_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c));
		// The game sweeps z before x when the z move is the larger, and steps up ledges; here x
		// always goes first, with no stepping.
		double dy = clip(blocks, bb, Direction.Axis.Y, pos.field_72448_b);
		bb = bb.func_72317_d(0.0D, dy, 0.0D);
		double dx = clip(blocks, bb, Direction.Axis.X, pos.field_72450_a);
		bb = bb.func_72317_d(dx, 0.0D, 0.0D);
		double dz = clip(blocks, bb, Direction.Axis.Z, pos.field_72449_c);
		this.field_70124_G = dy != pos.field_72448_b;
		this.field_70123_F = dx != pos.field_72450_a || dz != pos.field_72449_c;
		this.field_70122_E = this.field_70124_G && pos.field_72448_b < 0.0D;
		this.func_70107_b(this.posX + dx, this.posY + dy, this.posZ + dz);
		// A vertical hit zeroes y motion here, where the game calls the block's onLanded, which
		// lets slime blocks and beds bounce the entity.
		this.func_213293_j(dx != pos.field_72450_a ? 0.0D : this.motionX, this.field_70124_G ? 0.0D : this.motionY, dz != pos.field_72449_c ? 0.0D : this.motionZ);
		this.func_184231_a(dy, this.field_70122_E, this.field_70170_p.func_180495_p(this.func_233580_cy_().func_177977_b()), this.func_233580_cy_().func_177977_b());
		this.func_145775_I();
	}

	/** The collision boxes of the blocks in and just below area, in world coordinates, as they are for this entity. */
	private List<AxisAlignedBB> blockBoxes(AxisAlignedBB area) {
		List<AxisAlignedBB> blocks = new ArrayList<AxisAlignedBB>();
		ISelectionContext context = ISelectionContext.func_216374_a(this);
		for (BlockPos p : BlockPos.func_191531_b(MathHelper.func_76128_c(area.field_72340_a), MathHelper.func_76128_c(area.field_72338_b) - 1, MathHelper.func_76128_c(area.field_72339_c), MathHelper.func_76128_c(area.field_72336_d), MathHelper.func_76128_c(area.field_72337_e), MathHelper.func_76128_c(area.field_72334_f))) {
			for (AxisAlignedBB box : this.field_70170_p.func_180495_p(p).func_215685_b(this.field_70170_p, p, context).func_197756_d()) blocks.add(box.func_186670_a(p));
		}
		return blocks;
	}

	/** Whether the entity's box overlaps a block's collision box (an entity stuck in a block). */
	protected boolean isInsideBlock() {
		AxisAlignedBB bb = this.func_174813_aQ();
		for (AxisAlignedBB b : this.blockBoxes(bb)) {
			if (overlaps(bb, b, Direction.Axis.X) && overlaps(bb, b, Direction.Axis.Y) && overlaps(bb, b, Direction.Axis.Z)) return true;
		}
		return false;
	}

	/** doBlockCollisions: every block the entity's box is in gets onEntityCollision. */
	protected void func_145775_I() {
		AxisAlignedBB bb = this.func_174813_aQ();
		for (BlockPos p : BlockPos.func_191531_b(MathHelper.func_76128_c(bb.field_72340_a + 0.001D), MathHelper.func_76128_c(bb.field_72338_b + 0.001D), MathHelper.func_76128_c(bb.field_72339_c + 0.001D), MathHelper.func_76128_c(bb.field_72336_d - 0.001D), MathHelper.func_76128_c(bb.field_72337_e - 0.001D), MathHelper.func_76128_c(bb.field_72334_f - 0.001D))) {
			// Unlike the game, the loop stops once a block removes the entity, and func_191955_a
			// is never called.
			if (this.field_70128_L) return;
			this.field_70170_p.func_180495_p(p).func_196950_a(this.field_70170_p, p.func_185334_h(), this);
		}
	}

	/** How far box may go along axis (by d) before it meets one of blocks. */
	private static double clip(List<AxisAlignedBB> blocks, AxisAlignedBB box, Direction.Axis axis, double d) {
		for (AxisAlignedBB b : blocks) {
			if (!overlaps(box, b, axis == Direction.Axis.X ? Direction.Axis.Y : Direction.Axis.X) || !overlaps(box, b, axis == Direction.Axis.Z ? Direction.Axis.Y : Direction.Axis.Z)) continue;
			if (d > 0.0D && b.func_197745_a(axis) >= box.func_197742_b(axis) - 1.0E-7D) d = Math.min(d, b.func_197745_a(axis) - box.func_197742_b(axis));
			else if (d < 0.0D && b.func_197742_b(axis) <= box.func_197745_a(axis) + 1.0E-7D) d = Math.max(d, b.func_197742_b(axis) - box.func_197745_a(axis));
		}
		return d;
	}

	private static boolean overlaps(AxisAlignedBB a, AxisAlignedBB b, Direction.Axis axis) {
		return a.func_197745_a(axis) < b.func_197742_b(axis) - 1.0E-7D && a.func_197742_b(axis) > b.func_197745_a(axis) + 1.0E-7D;
	}

	public void move(MoverType typeIn, Vector3d pos) {
		func_213315_a(typeIn, pos);
	}

	public void func_213295_a(BlockState state, Vector3d motionMultiplierIn) {
		this.setMotionMultiplier(state, motionMultiplierIn);
	}

	public void setMotionMultiplier(BlockState state, Vector3d motionMultiplierIn) {
		this.field_70143_R = 0.0F;
		this.field_213328_B = motionMultiplierIn;
	}

	public boolean func_210500_b(net.minecraft.tags.ITag<net.minecraft.fluid.Fluid> fluidTag, double motionScale) {
		return this.handleFluidAcceleration(fluidTag, motionScale);
	}

	/**
	 * Always false with no push, where the game pushes the entity along the fluid in its box and
	 * answers whether it is in that fluid; func_208600_a, func_180799_ab and func_233571_b_
	 * likewise give false or 0, and this class never sets field_70171_ac.
	 */
	public boolean handleFluidAcceleration(net.minecraft.tags.ITag<net.minecraft.fluid.Fluid> fluidTag, double motionScale) {
		return false;
	}

	public boolean func_208600_a(net.minecraft.tags.ITag<net.minecraft.fluid.Fluid> tagIn) {
		return false;
	}

	public boolean areEyesInFluid(net.minecraft.tags.ITag<net.minecraft.fluid.Fluid> tagIn) {
		return func_208600_a(tagIn);
	}

	protected static double func_213296_b(Vector3d vec) {
		return vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c;
	}

	public void func_225653_b_(double x, double y, double z) {
		this.func_70012_b(x, y, z, this.field_70177_z, this.field_70125_A);
	}

	public void func_213312_b(double x, double y, double z) {
		this.field_70118_ct = x;
		this.field_70117_cu = y;
		this.field_70116_cv = z;
	}

	public double field_70118_ct, field_70117_cu, field_70116_cv;

	public boolean func_70038_c(double x, double y, double z) {
		return false;
	}

	/**
	 * The game keeps every flag bit in the synced byte; here only bit 5 goes there, bits 1, 3 and
	 * 6 are plain fields a client never learns, and the rest are dropped and read back false.
	 */
	public void func_70052_a(int flag, boolean set) {
		if (flag == 1) this.sneaking = set;
		else if (flag == 3) this.sprinting = set;
		else if (flag == 5) this.field_70180_af.func_187227_b(field_184240_ax, (byte) (set ? this.field_70180_af.func_187225_a(field_184240_ax) | 1 << flag : this.field_70180_af.func_187225_a(field_184240_ax) & ~(1 << flag)));
		else if (flag == 6) this.glowing = set;
	}

	protected boolean func_70083_f(int flag) {
		if (flag == 1) return this.sneaking;
		if (flag == 3) return this.sprinting;
		if (flag == 5) return (this.field_70180_af.func_187225_a(field_184240_ax) & 1 << flag) != 0;
		if (flag == 6) return this.glowing;
		return false;
	}

	public double func_233579_cu_() {
		return (double) this.func_70047_e() < 0.4D ? 0.0D : 0.4D;
	}

	public double func_233571_b_(net.minecraft.tags.ITag<net.minecraft.fluid.Fluid> fluidTag) {
		return 0.0D;
	}

	/** getPositionUnderneath: the block just below the entity's feet. */
	protected BlockPos func_226270_aj_() {
		return new BlockPos(this.posX, this.func_174813_aQ().field_72338_b - 0.5000001D, this.posZ);
	}

	/** updateFluidHeightAndDoFluidPushing: true when the entity is in water or pushed by lava. */
	protected boolean func_233566_aG_() {
		boolean lava = this.handleFluidAcceleration(net.minecraft.tags.FluidTags.field_206960_b, 0.0023333333333333335D);
		return this.func_70090_H() || lava;
	}

	/** resetPositionToBB: puts the position at the bottom centre of the bounding box. */
	public void func_174829_m() {
		AxisAlignedBB bb = this.func_174813_aQ();
		this.func_226286_f_((bb.field_72340_a + bb.field_72336_d) / 2.0D, bb.field_72338_b, (bb.field_72339_c + bb.field_72334_f) / 2.0D);
	}

	/** Forge: the standing eye height for a pose and size (EntityEvent.Size handlers). */
	public final float getEyeHeightAccess(Pose pose, EntitySize size) {
		return this.func_213316_a(pose, size);
	}

	/** copyLocationAndAnglesFrom */
	public void func_82149_j(Entity entityIn) {
		this.func_70012_b(entityIn.posX, entityIn.posY, entityIn.posZ, entityIn.field_70177_z, entityIn.field_70125_A);
	}

	/** applyEnchantments: enchantment side effects (thorns and the like) are not simulated. */
	protected void func_174815_a(LivingEntity attacker, Entity target) {
	}

	private boolean swimming;

	public void func_204711_a(boolean swimming) {
		this.swimming = swimming;
	}

	public boolean isSwimming() {
		return this.swimming;
	}

	/**
	 * The game asks a controlling player's isUser and sends any other controller to func_70613_aW;
	 * here every player controller gives true and every other controller gives false.
	 */
	public boolean func_184186_bw() {
		Entity controller = this.func_184179_bs();
		return controller instanceof PlayerEntity || (controller == null && this.func_70613_aW());
	}

	/** isServerWorld: the entity is in a server world (a mob with no AI answers false). */
	public boolean func_70613_aW() {
		return this.field_70170_p != null && !this.field_70170_p.field_72995_K;
	}

	public boolean func_82171_bF() {
		return false;
	}

	/** pushOutOfBlocks: the motion turns toward the nearest side of the block at (x, y, z) that is open (north, south, west, east or up). */
	protected void func_213282_i(double x, double y, double z) {
		BlockPos at = new BlockPos(x, y, z);
		Direction out = Direction.UP;
		double nearest = Double.MAX_VALUE;
		for (Direction side : new Direction[] { Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, Direction.UP }) {
			BlockPos next = at.func_177972_a(side);
			// The game counts a neighbour as open unless its collision shape is an opaque full
			// cube, so a slab is open; here only an empty collision shape is.
			if (!this.field_70170_p.func_180495_p(next).func_196952_d(this.field_70170_p, next).func_197766_b()) continue;
			double inside = side.func_176740_k() == Direction.Axis.X ? x - at.func_177958_n() : side.func_176740_k() == Direction.Axis.Y ? y - at.func_177956_o() : z - at.func_177952_p();
			double distance = side.func_176743_c() == Direction.AxisDirection.POSITIVE ? 1.0D - inside : inside;
			if (distance < nearest) {
				nearest = distance;
				out = side;
			}
		}
		double speed = (this.field_70146_Z.nextFloat() * 0.2F + 0.1F) * out.func_176743_c().func_179524_a();
		Vector3d motion = this.func_213322_ci().func_186678_a(0.75D);
		if (out.func_176740_k() == Direction.Axis.X) this.func_213293_j(speed, motion.field_72448_b, motion.field_72449_c);
		else if (out.func_176740_k() == Direction.Axis.Y) this.func_213293_j(motion.field_72450_a, speed, motion.field_72449_c);
		else this.func_213293_j(motion.field_72450_a, motion.field_72448_b, speed);
	}

	protected float func_226269_ah_() {
		return 1.0F;
	}

	protected boolean func_225502_at_() {
		return true;
	}

	protected void func_191955_a(BlockState state) {
	}

	@Nullable
	protected SoundEvent func_184184_Z() {
		return null;
	}

	@Nullable
	protected SoundEvent func_184181_aa() {
		return null;
	}

	public void func_205343_av() {
	}

	public boolean func_85031_j(Entity entityIn) {
		return false;
	}

	public Vector3d func_230268_c_(LivingEntity livingEntity) {
		return new Vector3d(this.posX, this.func_174813_aQ() == null ? this.posY : this.func_174813_aQ().field_72337_e, this.posZ);
	}

	public void func_184178_b(ServerPlayerEntity player) {
	}

	public void func_184203_c(ServerPlayerEntity player) {
	}

	public Vector3d func_241843_o(float partialTicks) {
		return new Vector3d(this.posX, this.posY + this.eyeHeight, this.posZ);
	}

	public boolean func_241849_j(Entity entityIn) {
		return false;
	}

	public net.minecraft.block.material.PushReaction func_184192_z() {
		return net.minecraft.block.material.PushReaction.NORMAL;
	}

	public void func_195049_a(double yaw, double pitch) {
		this.rotateTowards(yaw, pitch);
	}

	/** The body of func_195049_a under its plain name (mixin/client/EntityMixin injects at its TAIL). */
	public void rotateTowards(double yaw, double pitch) {
		// The game also turns the previous yaw and pitch by the same amounts and lets the mount
		// adjust its rider; neither happens here.
		this.field_70177_z = (float) (this.field_70177_z + yaw * 0.15D);
		this.field_70125_A = Math.max(-90.0F, Math.min(90.0F, (float) (this.field_70125_A + pitch * 0.15D)));
	}

	/** setRawPosition: the position alone (the client player's mixin hooks it) */
	public void func_226288_n_(double x, double y, double z) {
		this.func_226286_f_(x, y, z);
	}

	public boolean func_70028_i(Entity entityIn) {
		return this == entityIn;
	}

	public void func_200602_a(net.minecraft.command.arguments.EntityAnchorArgument.Type anchor, Vector3d target) {
		Vector3d eye = this.func_174824_e(1.0F);
		double dx = target.field_72450_a - eye.field_72450_a;
		double dy = target.field_72448_b - eye.field_72448_b;
		double dz = target.field_72449_c - eye.field_72449_c;
		double horiz = Math.sqrt(dx * dx + dz * dz);
		// The game wraps both angles into -180 to 180 and aims from the feet when anchor is FEET;
		// here anchor is ignored and the angles are not wrapped.
		this.field_70125_A = (float) (-(Math.atan2(dy, horiz) * (180D / Math.PI)));
		this.field_70177_z = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
		this.func_70034_d(this.field_70177_z);
		this.field_70127_C = this.field_70125_A;
		this.field_70126_B = this.field_70177_z;
	}

	@Nullable
	public net.minecraft.entity.item.ItemEntity func_199703_a(net.minecraft.util.IItemProvider itemIn) {
		return this.func_70099_a(new ItemStack(itemIn), 0.0F);
	}

	/** entityDropItem */
	@Nullable
	public net.minecraft.entity.item.ItemEntity func_199701_a_(ItemStack stack) {
		return this.func_70099_a(stack, 0.0F);
	}

	@Nullable
	public net.minecraft.entity.item.ItemEntity func_70099_a(ItemStack stack, float offsetY) {
		if (stack.func_190926_b() || this.field_70170_p == null || this.field_70170_p.field_72995_K) return null;
		net.minecraft.entity.item.ItemEntity item = new net.minecraft.entity.item.ItemEntity(this.field_70170_p, this.posX, this.posY + offsetY, this.posZ, stack);
		item.func_174869_p();
		// Forge's game puts the item in the captured drops instead of the world while drops are
		// being captured; here it always joins the world.
		this.field_70170_p.func_217376_c(item);
		return item;
	}

	@Nullable
	public net.minecraft.entity.item.ItemEntity entityDropItem(ItemStack stack, float offsetY) {
		return func_70099_a(stack, offsetY);
	}

	public net.minecraft.util.math.RayTraceResult func_213324_a(double rayTraceDistance, float partialTicks, boolean rayTraceFluids) {
		Vector3d start = this.func_174824_e(partialTicks);
		Vector3d look = this.func_70676_i(partialTicks);
		Vector3d end = start.func_72441_c(look.field_72450_a * rayTraceDistance, look.field_72448_b * rayTraceDistance, look.field_72449_c * rayTraceDistance);
		return this.field_70170_p.func_217299_a(new net.minecraft.util.math.RayTraceContext(start, end, net.minecraft.util.math.RayTraceContext.BlockMode.OUTLINE, rayTraceFluids ? net.minecraft.util.math.RayTraceContext.FluidMode.ANY : net.minecraft.util.math.RayTraceContext.FluidMode.NONE, this));
	}

	public void func_213322_a(Vector3d relative, float speed) {
	}

	public void func_213309_a(float speed, Vector3d relative) {
		double len = relative.func_189985_c();
		if (len < 1.0E-7D) return;
		Vector3d v = (len > 1.0D ? relative.func_72432_b() : relative).func_186678_a(speed);
		float sin = (float) Math.sin(this.field_70177_z * ((float) Math.PI / 180F));
		float cos = (float) Math.cos(this.field_70177_z * ((float) Math.PI / 180F));
		this.func_213293_j(this.motionX + v.field_72450_a * cos - v.field_72449_c * sin, this.motionY + v.field_72448_b, this.motionZ + v.field_72449_c * cos + v.field_72450_a * sin);
	}

	public void moveRelative(float speed, Vector3d relative) {
		func_213309_a(speed, relative);
	}

	// ---- size, box ----
	public AxisAlignedBB func_174813_aQ() {
		return this.boundingBox;
	}

	public AxisAlignedBB getBoundingBox() {
		return func_174813_aQ();
	}

	public void func_174826_a(AxisAlignedBB bb) {
		this.boundingBox = bb;
	}

	public void setBoundingBox(AxisAlignedBB bb) {
		func_174826_a(bb);
	}

	public AxisAlignedBB func_184177_bl() {
		return this.func_174813_aQ();
	}

	public AxisAlignedBB getRenderBoundingBox() {
		return func_184177_bl();
	}

	public float func_213311_cf() {
		return this.size.field_220315_a;
	}

	public float getWidth() {
		return func_213311_cf();
	}

	public float func_213302_cg() {
		return this.size.field_220316_b;
	}

	public float getHeight() {
		return func_213302_cg();
	}

	public EntitySize func_213305_a(Pose poseIn) {
		return this.type != null ? this.type.func_220334_j() : this.size;
	}

	public EntitySize getSize(Pose poseIn) {
		return func_213305_a(poseIn);
	}

	protected float func_213316_a(Pose poseIn, EntitySize sizeIn) {
		return sizeIn.field_220316_b * 0.85F;
	}

	public float func_213307_e(Pose poseIn) {
		return this.func_213316_a(poseIn, this.func_213305_a(poseIn));
	}

	public final float func_70047_e() {
		return this.eyeHeight;
	}

	public final float getEyeHeight() {
		return func_70047_e();
	}

	/** recalculateSize: Forge's EntityEvent.Size lets listeners change the new size and eye height. */
	public void func_213323_x_() {
		EntitySize newSize = this.func_213305_a(this.pose);
		net.minecraftforge.event.entity.EntityEvent.Size event = new net.minecraftforge.event.entity.EntityEvent.Size(this, this.pose, this.size, newSize, this.eyeHeight, this.func_213316_a(this.pose, newSize));
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(event);
		this.size = event.getNewSize();
		this.eyeHeight = event.getNewEyeHeight();
		// When the width does not shrink, the game grows the box from its minimum corner and, on a
		// server, moves the entity by the widening; here the box is always recentred.
		this.func_70107_b(this.posX, this.posY, this.posZ);
	}

	public void recalculateSize() {
		func_213323_x_();
	}

	public Pose func_213283_Z() {
		return this.pose;
	}

	public Pose getPose() {
		return func_213283_Z();
	}

	/**
	 * The game keeps the pose in the synced data; here it is a plain field that clients never
	 * learn.
	 */
	public void func_213301_b(Pose poseIn) {
		if (this.pose == poseIn) return;
		this.pose = poseIn;
		this.func_213323_x_();
	}

	public boolean func_213453_ef() {
		return this.func_225608_bj_();
	}

	public float func_70111_Y() {
		return 0.0F;
	}

	public double func_70042_X() {
		return this.func_213302_cg() * 0.75D;
	}

	public double func_70033_W() {
		return 0.0D;
	}

	// ---- look, distance ----
	public final Vector3d func_70040_Z() {
		return this.func_70676_i(1.0F);
	}

	public Vector3d getLookVec() {
		return func_70040_Z();
	}

	public Vector3d func_70676_i(float partialTicks) {
		return this.func_174806_f(this.func_195050_f(partialTicks), this.func_195046_g(partialTicks));
	}

	public Vector3d getLook(float partialTicks) {
		return func_70676_i(partialTicks);
	}

	protected final Vector3d func_174806_f(float pitch, float yaw) {
		float p = pitch * ((float) Math.PI / 180F);
		float y = -yaw * ((float) Math.PI / 180F);
		float cy = (float) Math.cos(y);
		float sy = (float) Math.sin(y);
		float cp = (float) Math.cos(p);
		float sp = (float) Math.sin(p);
		return new Vector3d(sy * cp, -sp, cy * cp);
	}

	public Vector3d func_213286_i(float partialTicks) {
		return this.func_174806_f(this.func_195050_f(partialTicks) - 90.0F, this.func_195046_g(partialTicks));
	}

	public final Vector3d func_174824_e(float partialTicks) {
		return new Vector3d(this.posX, this.posY + this.eyeHeight, this.posZ);
	}

	public Vector3d getEyePosition(float partialTicks) {
		return func_174824_e(partialTicks);
	}

	public float func_70032_d(Entity entityIn) {
		return (float) Math.sqrt(this.func_70068_e(entityIn));
	}

	public float getDistance(Entity entityIn) {
		return func_70032_d(entityIn);
	}

	public double func_70068_e(Entity entityIn) {
		return this.func_70092_e(entityIn.posX, entityIn.posY, entityIn.posZ);
	}

	public double getDistanceSq(Entity entityIn) {
		return func_70068_e(entityIn);
	}

	public double func_70092_e(double x, double y, double z) {
		double dx = this.posX - x;
		double dy = this.posY - y;
		double dz = this.posZ - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double getDistanceSq(double x, double y, double z) {
		return func_70092_e(x, y, z);
	}

	public double func_195048_a(Vector3d vec) {
		return this.func_70092_e(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
	}

	public double getDistanceSq(Vector3d vec) {
		return func_195048_a(vec);
	}

	public double func_70011_f(double x, double y, double z) {
		return Math.sqrt(this.func_70092_e(x, y, z));
	}

	/**
	 * The game compares the distance with 64 times the box's average edge and the render distance
	 * weight; here every distance is in range.
	 */
	public boolean func_70112_a(double distance) {
		return true;
	}

	public boolean func_145770_h(double x, double y, double z) {
		return this.func_70112_a(this.func_70092_e(x, y, z));
	}

	// ---- life ----
	public void func_70071_h_() {
		this.func_70030_z();
	}

	public void tick() {
		func_70071_h_();
	}

	/** baseTick: a passenger of a mount that has been removed gets off; the last tick's position and rotation, fire, the age. */
	public void func_70030_z() {
		if (this.func_184218_aH() && this.func_184187_bx().field_70128_L) this.func_184210_p();
		this.field_70169_q = this.posX;
		this.field_70167_r = this.posY;
		this.field_70166_s = this.posZ;
		this.field_70127_C = this.field_70125_A;
		this.field_70126_B = this.field_70177_z;
		this.field_70142_S = this.posX;
		this.field_70137_T = this.posY;
		this.field_70136_U = this.posZ;
		// Fire only counts down here, where the game burns an entity that is not fire-immune for 1
		// damage every 20 ticks; void damage, portals and fluid updates are not done either.
		if (this.fire > 0) this.fire--;
		this.field_70173_aa++;
	}

	public void baseTick() {
		func_70030_z();
	}

	public void func_70106_y() {
		this.remove(false);
	}

	public void remove() {
		func_70106_y();
	}

	public void remove(boolean keepData) {
		this.field_70128_L = true;
		if (!keepData) this.invalidateCaps();
	}

	public void revive() {
		this.field_70128_L = false;
	}

	public boolean func_70089_S() {
		return !this.field_70128_L;
	}

	public boolean isAlive() {
		return func_70089_S();
	}

	public boolean isAddedToWorld() {
		return this.addedToWorld;
	}

	public void onAddedToWorld() {
		this.addedToWorld = true;
	}

	public void onRemovedFromWorld() {
		this.addedToWorld = false;
	}

	/** onKillCommand: the entity is removed (a living one dies instead). */
	public void func_174812_G() {
		this.func_70106_y();
	}

	public void onKillCommand() {
		func_174812_G();
	}

	/**
	 * The game's base entity marks its velocity changed and returns false here; this returns true
	 * for any source it is not invulnerable to.
	 */
	public boolean func_70097_a(DamageSource source, float amount) {
		return !this.func_180431_b(source);
	}

	/** awardKillScore: the killer of an entity is credited with the kill (no scoreboard here) */
	public void func_191956_a(Entity killed, int scoreValue, DamageSource damageSource) {
	}

	public boolean attackEntityFrom(DamageSource source, float amount) {
		return func_70097_a(source, amount);
	}

	public boolean func_180431_b(DamageSource source) {
		return this.invulnerable && source != DamageSource.field_76380_i && !source.func_180136_u();
	}

	public boolean func_190530_aW() {
		return this.invulnerable;
	}

	public void func_184224_h(boolean isInvulnerable) {
		this.invulnerable = isInvulnerable;
	}

	public void func_70103_a(byte id) {
	}

	public void handleStatusUpdate(byte id) {
		func_70103_a(id);
	}

	public boolean func_70067_L() {
		return false;
	}

	public boolean func_70104_M() {
		return false;
	}

	/**
	 * The game pushes the two entities apart unless they ride together or either has no clip; this
	 * does nothing.
	 */
	public void func_70108_f(Entity entityIn) {
	}

	public void func_70100_b_(PlayerEntity entityIn) {
	}

	public ActionResultType func_184230_a(PlayerEntity player, Hand hand) {
		return ActionResultType.PASS;
	}

	public ActionResultType func_184199_a(PlayerEntity player, Vector3d vec, Hand hand) {
		return ActionResultType.PASS;
	}

	public boolean func_70075_an() {
		return true;
	}

	public boolean func_180427_aV() {
		return false;
	}

	/**
	 * Always false, where the game answers true when a block at eye level suffocates the entity.
	 */
	public boolean func_70094_T() {
		return false;
	}

	public boolean func_241845_aY() {
		return false;
	}

	// ---- fire, water, air ----
	public void func_70015_d(int seconds) {
		int ticks = seconds * 20;
		if (this.fire < ticks) this.fire = ticks;
	}

	public void setFire(int seconds) {
		func_70015_d(seconds);
	}

	public void func_241209_g_(int ticks) {
		this.fire = ticks;
	}

	public int func_223314_ad() {
		return this.fire;
	}

	public void func_70066_B() {
		this.fire = 0;
	}

	public void extinguish() {
		func_70066_B();
	}

	public boolean func_70027_ad() {
		return !this.func_230279_az_() && this.fire > 0;
	}

	public boolean isBurning() {
		return func_70027_ad();
	}

	public boolean func_230279_az_() {
		return this.type != null && this.type.func_220340_d();
	}

	public boolean func_70090_H() {
		return this.field_70171_ac;
	}

	public boolean isInWater() {
		return func_70090_H();
	}

	/**
	 * The game's answers here and in the next two methods also take in rain, bubble columns or
	 * both; here all three answer only field_70171_ac.
	 */
	public boolean func_70026_G() {
		return this.field_70171_ac;
	}

	public boolean func_203005_aq() {
		return this.field_70171_ac;
	}

	public boolean func_203007_ba() {
		return this.field_70171_ac;
	}

	public boolean func_70055_a(net.minecraft.block.material.Material material) {
		return false;
	}

	public boolean func_180799_ab() {
		return false;
	}

	public boolean isInLava() {
		return func_180799_ab();
	}

	public int func_70086_ai() {
		return this.air;
	}

	public void func_70050_g(int airIn) {
		this.air = airIn;
	}

	public int func_205010_bg() {
		return 300;
	}

	protected void func_71061_d_() {
	}

	protected void func_180429_a(BlockPos pos, BlockState blockIn) {
	}

	/** updateFallState: landing hands the distance fallen to the block below (onFallenUpon), then it starts again from 0. */
	protected void func_184231_a(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
		if (onGroundIn) {
			if (this.field_70143_R > 0.0F) state.func_177230_c().func_180658_a(this.field_70170_p, pos, this, this.field_70143_R);
			this.field_70143_R = 0.0F;
		} else if (y < 0.0D) this.field_70143_R = (float) (this.field_70143_R - y);
	}

	public boolean func_225503_b_(float distance, float damageMultiplier) {
		return false;
	}

	public int func_226263_P_() {
		return 3;
	}

	// ---- flags ----
	public boolean func_233570_aj_() {
		return this.field_70122_E;
	}

	public boolean isOnGround() {
		return func_233570_aj_();
	}

	public void func_230245_c_(boolean grounded) {
		this.field_70122_E = grounded;
	}

	public boolean func_189652_ae() {
		return this.noGravity;
	}

	public boolean hasNoGravity() {
		return func_189652_ae();
	}

	public void func_189654_d(boolean noGravityIn) {
		this.noGravity = noGravityIn;
	}

	public void setNoGravity(boolean noGravityIn) {
		func_189654_d(noGravityIn);
	}

	public boolean func_174814_R() {
		return this.silent;
	}

	public void func_174810_b(boolean isSilent) {
		this.silent = isSilent;
	}

	public boolean func_82150_aj() {
		return this.func_70083_f(5);
	}

	public boolean isInvisible() {
		return func_82150_aj();
	}

	public void func_82142_c(boolean invisibleIn) {
		this.func_70052_a(5, invisibleIn);
	}

	public void setInvisible(boolean invisibleIn) {
		func_82142_c(invisibleIn);
	}

	public boolean func_98034_c(PlayerEntity player) {
		return this.func_82150_aj();
	}

	public boolean func_184202_aL() {
		return this.glowing;
	}

	public boolean isGlowing() {
		return func_184202_aL();
	}

	public void func_184195_f(boolean glowingIn) {
		this.glowing = glowingIn;
	}

	public void setGlowing(boolean glowingIn) {
		func_184195_f(glowingIn);
	}

	public boolean func_225608_bj_() {
		return this.sneaking;
	}

	public boolean isCrouching() {
		return func_225608_bj_();
	}

	public boolean func_70093_af() {
		return this.sneaking;
	}

	public boolean isSneaking() {
		return func_70093_af();
	}

	public void func_226284_e_(boolean keyDownIn) {
		this.sneaking = keyDownIn;
	}

	public void setSneaking(boolean keyDownIn) {
		func_226284_e_(keyDownIn);
	}

	public boolean func_70051_ag() {
		return this.sprinting;
	}

	public boolean isSprinting() {
		return func_70051_ag();
	}

	public void func_70031_b(boolean sprintingIn) {
		this.sprinting = sprintingIn;
	}

	public void setSprinting(boolean sprintingIn) {
		func_70031_b(sprintingIn);
	}

	public boolean func_175149_v() {
		return false;
	}

	public boolean isSpectator() {
		return func_175149_v();
	}

	public boolean func_203003_aK() {
		return false;
	}

	public boolean func_96092_aw() {
		return true;
	}

	// ---- names ----
	public ITextComponent func_200200_C_() {
		ITextComponent custom = this.func_200201_e();
		if (custom != null) return custom;
		return this.type != null ? this.type.func_212546_e() : new net.minecraft.util.text.StringTextComponent(this.getClass().getSimpleName());
	}

	public ITextComponent getName() {
		return func_200200_C_();
	}

	public ITextComponent func_145748_c_() {
		return this.func_200200_C_();
	}

	public ITextComponent getDisplayName() {
		return func_145748_c_();
	}

	@Nullable
	public ITextComponent func_200201_e() {
		return this.field_70180_af.func_187225_a(field_184242_az).orElse(null);
	}

	@Nullable
	public ITextComponent getCustomName() {
		return func_200201_e();
	}

	public void func_200203_b(@Nullable ITextComponent name) {
		this.field_70180_af.func_187227_b(field_184242_az, Optional.ofNullable(name));
	}

	public void setCustomName(@Nullable ITextComponent name) {
		func_200203_b(name);
	}

	public boolean func_145818_k_() {
		return this.field_70180_af.func_187225_a(field_184242_az).isPresent();
	}

	public boolean hasCustomName() {
		return func_145818_k_();
	}

	public void func_174805_g(boolean alwaysRenderNameTag) {
		this.field_70180_af.func_187227_b(field_184233_aA, alwaysRenderNameTag);
	}

	public boolean func_174833_aM() {
		return this.field_70180_af.func_187225_a(field_184233_aA);
	}

	public String func_195047_I_() {
		return this.func_200200_C_().getString();
	}

	// ---- commands ----
	@Override
	public void func_145747_a(ITextComponent component, UUID senderUUID) {
	}

	public int func_184840_I() {
		return 0;
	}

	public net.minecraft.command.CommandSource func_195051_bN() {
		return new net.minecraft.command.CommandSource(this, this.func_213303_ch(), this.field_70170_p instanceof ServerWorld ? (ServerWorld) this.field_70170_p : null, this.func_184840_I(), this.func_200200_C_().getString(), this.func_145748_c_(), this.func_184102_h(), this);
	}

	public net.minecraft.command.CommandSource getCommandSource() {
		return func_195051_bN();
	}

	// ---- tags ----
	public Set<String> func_184216_O() {
		return this.tags;
	}

	public Set<String> getTags() {
		return func_184216_O();
	}

	public boolean func_184211_a(String tag) {
		return this.tags.size() < 1024 && this.tags.add(tag);
	}

	public boolean addTag(String tag) {
		return func_184211_a(tag);
	}

	public boolean func_184197_b(String tag) {
		return this.tags.remove(tag);
	}

	public boolean removeTag(String tag) {
		return func_184197_b(tag);
	}

	// ---- riding ----
	@Nullable
	public Entity func_184187_bx() {
		return this.ridingEntity;
	}

	@Nullable
	public Entity getRidingEntity() {
		return func_184187_bx();
	}

	public List<Entity> func_184188_bt() {
		return this.passengers.isEmpty() ? Collections.<Entity>emptyList() : new ArrayList<Entity>(this.passengers);
	}

	public List<Entity> getPassengers() {
		return func_184188_bt();
	}

	public boolean func_184207_aI() {
		return !this.passengers.isEmpty();
	}

	public boolean isBeingRidden() {
		return func_184207_aI();
	}

	public boolean func_184218_aH() {
		return this.ridingEntity != null;
	}

	/** isRidingOrBeingRiddenBy: entityIn rides this entity, directly or through other passengers. */
	public boolean func_184215_y(Entity entityIn) {
		for (Entity passenger : this.passengers) {
			if (passenger.equals(entityIn) || passenger.func_184215_y(entityIn)) return true;
		}
		return false;
	}

	/** getRecursivePassengers: every passenger, and theirs. */
	public java.util.Collection<Entity> func_184182_bu() {
		java.util.Set<Entity> all = new java.util.LinkedHashSet<Entity>();
		for (Entity passenger : this.passengers) {
			all.add(passenger);
			all.addAll(passenger.func_184182_bu());
		}
		return all;
	}

	public boolean isPassenger() {
		return func_184218_aH();
	}

	public boolean func_184196_w(Entity entityIn) {
		return this.passengers.contains(entityIn);
	}

	public boolean isPassenger(Entity entityIn) {
		return func_184196_w(entityIn);
	}

	public boolean func_184220_m(Entity entityIn) {
		return this.func_184205_a(entityIn, false);
	}

	public boolean startRiding(Entity entityIn) {
		return func_184220_m(entityIn);
	}

	public boolean func_184205_a(Entity entityIn, boolean force) {
		// The game refuses when this entity is anywhere below entityIn in the riding chain and,
		// unless force is set, when it may not ride or the mount is full (one passenger by
		// default), and it posts the Forge mount event before the old mount is left; here force is
		// ignored, only a direct loop is refused, and a cancelled event still leaves the old
		// mount.
		if (entityIn == null || entityIn == this || entityIn.ridingEntity == this) return false;
		if (this.func_184218_aH()) this.func_184210_p();
		if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityMountEvent(this, entityIn, this.field_70170_p, true))) return false;
		this.ridingEntity = entityIn;
		entityIn.func_184200_o(this);
		return true;
	}

	public boolean startRiding(Entity entityIn, boolean force) {
		return func_184205_a(entityIn, force);
	}

	public void func_184210_p() {
		this.func_233575_bb_();
	}

	public void stopRiding() {
		func_184210_p();
	}

	public void func_184226_ay() {
		for (Entity e : new ArrayList<Entity>(this.passengers)) e.func_184210_p();
	}

	public void removePassengers() {
		func_184226_ay();
	}

	protected void func_184200_o(Entity passenger) {
		// The game puts a player passenger first on the server unless a player already controls
		// the mount; here passengers are appended.
		this.passengers.add(passenger);
	}

	protected void func_184225_p(Entity passenger) {
		this.passengers.remove(passenger);
	}

	public boolean canBeRiddenInWater(Entity rider) {
		return true;
	}

	public boolean canRiderInteract() {
		return false;
	}

	@Nullable
	public Entity func_184179_bs() {
		return null;
	}

	@Nullable
	public Entity getControllingPassenger() {
		return func_184179_bs();
	}

	/** updateRidden: a passenger's tick, with no motion of its own; then its mount puts it in its place. */
	public void func_70098_U() {
		this.func_213293_j(0.0D, 0.0D, 0.0D);
		this.func_70071_h_();
		if (this.func_184218_aH()) this.func_184187_bx().func_184232_k(this);
	}

	public void func_184232_k(Entity passenger) {
		if (this.func_184196_w(passenger)) {
			passenger.func_70107_b(this.posX, this.posY + this.func_70042_X() + passenger.func_70033_W(), this.posZ);
		}
	}

	public void updatePassenger(Entity passenger) {
		func_184232_k(passenger);
	}

	public Entity func_184208_bv() {
		Entity e = this;
		while (e.func_184218_aH()) e = e.func_184187_bx();
		return e;
	}

	public Entity getLowestRidingEntity() {
		return func_184208_bv();
	}

	public Iterable<ItemStack> func_184193_aE() {
		return Collections.<ItemStack>emptyList();
	}

	public Iterable<ItemStack> func_184214_aD() {
		return Collections.<ItemStack>emptyList();
	}

	public Iterable<ItemStack> func_184209_aF() {
		return Collections.<ItemStack>emptyList();
	}

	public void func_184201_a(net.minecraft.inventory.EquipmentSlotType slotIn, ItemStack stack) {
	}

	// ---- sound ----
	public void func_184185_a(SoundEvent soundIn, float volume, float pitch) {
	}

	public void playSound(SoundEvent soundIn, float volume, float pitch) {
		func_184185_a(soundIn, volume, pitch);
	}

	public net.minecraft.util.SoundCategory func_184176_by() {
		return net.minecraft.util.SoundCategory.NEUTRAL;
	}

	// ---- dimension ----
	@Nullable
	public Entity func_241206_a_(ServerWorld server) {
		return this.changeDimension(server, null);
	}

	@Nullable
	public Entity changeDimension(ServerWorld server, net.minecraftforge.common.util.ITeleporter teleporter) {
		// The game runs Forge's travel check, places the entity by the teleporter and returns a
		// new copy while removing this one; here the same object moves, keeping its position, and
		// teleporter is ignored.
		if (this.field_70170_p == server) return this;
		if (this.field_70170_p instanceof ServerWorld) ((ServerWorld) this.field_70170_p).removeEntity(this, true);
		this.func_70029_a(server);
		server.func_217376_c(this);
		return this;
	}

	public boolean func_184222_aU() {
		return true;
	}

	public ItemStack func_184543_l() {
		return ItemStack.field_190927_a;
	}

	@Nullable
	public ItemStack getPickedResult(net.minecraft.util.math.RayTraceResult target) {
		return ItemStack.field_190927_a;
	}

	public void func_213319_R() {
		this.func_213293_j(0.0D, 0.0D, 0.0D);
	}

	public void func_241204_bJ_() {
		this.func_70106_y();
	}

	/** dismount: off what it rides, which lets it go. */
	public void func_233575_bb_() {
		if (this.ridingEntity != null) {
			Entity e = this.ridingEntity;
			if (net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.EntityMountEvent(this, e, this.field_70170_p, false))) return;
			this.ridingEntity = null;
			e.func_184225_p(this);
		}
	}

	public boolean func_184191_r(Entity entityIn) {
		return this.func_96124_cp() != null && this.func_96124_cp() == entityIn.func_96124_cp();
	}

	public boolean isOnSameTeam(Entity entityIn) {
		return func_184191_r(entityIn);
	}

	/**
	 * Always null here, where the game looks the team up on the scoreboard, so func_184191_r is
	 * always false.
	 */
	@Nullable
	public net.minecraft.scoreboard.Team func_96124_cp() {
		return null;
	}

	public boolean func_184652_a(PlayerEntity player) {
		return true;
	}

	public net.minecraft.entity.EntityClassification getClassification(boolean forSpawnCount) {
		return this.type == null ? EntityClassification.MISC : this.type.func_220339_d();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Entity && ((Entity) o).entityId == this.entityId;
	}

	@Override
	public int hashCode() {
		return this.entityId;
	}

	@Override
	public String toString() {
		return String.format("%s['%s'/%d, l='%s', x=%.2f, y=%.2f, z=%.2f]", this.getClass().getSimpleName(), this.field_70180_af.func_187225_a(field_184242_az).map(ITextComponent::getString).orElse(""), this.entityId, this.field_70170_p == null ? "~NULL~" : this.field_70170_p.toString(), this.posX, this.posY, this.posZ);
	}

	public interface IMoveCallback {
		void accept(Entity entity, double x, double y, double z);
	}
}
