/*
 * Controls a multiblock auto cooker. While a redstone signal is found near it, the server cooks
 * items in three furnace modules. When a spawner item sits in slot 9 and no furnace is running, it
 * draws one kill's worth of drops from the spawner type's loot table on a timed cycle, smokes them
 * and writes them into slots 0–8. Each server tick first hands loot and cooked output to nearby
 * output positions, then advances the furnaces, and only then the kill cycle. The server sends
 * kill state, animation and spawner changes to clients as packets, and the client uses the same
 * flags to drive the GeckoLib animation, a falling entity height and particles.
 */
package com.evravan.nightmarecraft.tileentities.mulitblock.cooker;

import com.evravan.nightmarecraft.blocks.AnimalSpawnerBlock;
import com.evravan.nightmarecraft.blocks.base.RotatableBlock;
import com.evravan.nightmarecraft.blocks.multiblock.cooker.AutoCookerMasterBlock;
import com.evravan.nightmarecraft.containers.CookerContainer;
import com.evravan.nightmarecraft.entities.helpers.EntityHelper;
import com.evravan.nightmarecraft.init.ModTileEntityTypes;
import com.evravan.nightmarecraft.network.server.multiblock.cooker.CookerActionPacket;
import com.evravan.nightmarecraft.network.server.multiblock.cooker.CookerKillPacket;
import com.evravan.nightmarecraft.network.server.multiblock.cooker.CookerSpawnerPacket;
import com.evravan.nightmarecraft.tileentities.mulitblock.MultiBlockTileEntity;
import com.evravan.nightmarecraft.tileentities.mulitblock.helper.InventoryHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HopperBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.SmokingRecipe;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameterSets;
import net.minecraft.loot.LootParameters;
import net.minecraft.loot.LootTable;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.NonNullList;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

/**
 * Slots 0–8 hold loot, 9 the spawner, 10–12 the cooking inputs and 13–15 the cooked output,
 * sixteen in all as passed to the superclass.
 */
public class CookerMasterTileEntity extends MultiBlockTileEntity
		implements IAnimatable, INamedContainerProvider {

	private AnimationFactory factory = new AnimationFactory(this);

	public static final int SPAWNER_SLOT = 9;
	
	public static final int COOKING_SLOT_START = 10;
	public static final int COOK_OUTPUT_SLOT = 13;

	/**
	 * Length in ticks of one kill cycle counted by killTimer: the animation packet goes out at 75,
	 * the sound and kill packet at 75 + ANIMATION_DURATION = 80, and the loot is written at 100.
	 */
	public static final int KILL_DURATION = 100;
	public static final int ANIMATION_DURATION = 5;
	/**
	 * Set by tryStart and kept until putLoots at tick 100; loots stays null until the first start.
	 */
	private EntityType<?> currentType;
	private List<ItemStack> loots;

	private boolean isPowered = false;
	private boolean isKilling = false;
	private int killTimer = 0;
	private static final int FURNACE_TIME_PER_3_ITEM = 40;
	
	private CookerFurnaceModule[] furnaceModules = new CookerFurnaceModule[3];

	/**
	 * Client-side display state: playAnimation is set through setPlayAnimation and cleared when
	 * killing ends, while entityPosY and velocityY move the shown entity down in updateEntityPosY.
	 */
	private boolean playAnimation = false;
	private boolean shouldDisplayEntity = false;
	private float velocityY = 0f;
	private float entityPosY = 0f;

	/**
	 * Module i reads input slot 10+i and writes output slot 13+i, so module 2 uses slots 12 and
	 * 15; each module gets its own name, cooker_0 to cooker_2.
	 */
	public CookerMasterTileEntity() {
		super(ModTileEntityTypes.COOKER_CONTROLER.get(), 16);
		for(int i = 0; i < 3; i++) {
			furnaceModules[i] = new CookerFurnaceModule(this, "cooker_" + i, COOKING_SLOT_START + i,
					COOK_OUTPUT_SLOT+i, FURNACE_TIME_PER_3_ITEM);
		}
	}
	
	@Override
	public void func_226984_a_(World world, BlockPos pos) {
		// The modules get the world before the superclass stores it; a null world leaves them
		// unchanged.
		if(world != null) {
			for(int i = 0; i < 3; i++) furnaceModules[i].setWorld(world);
		}
		super.func_226984_a_(world, pos);
	}

	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController<CookerMasterTileEntity>(this, "kill", 0, this::predicate));
	}

	/**
	 * Plays the kill animation once while playAnimation is set, otherwise loops the off animation;
	 * the kill controller is registered with a transition length of 0.
	 */
	private <P extends IAnimatable> PlayState predicate(AnimationEvent<?> event) {
		if (playAnimation) {
			event.getController()
					.setAnimation(new AnimationBuilder().addAnimation("animation.autocooker.kill", false));
		} else {
			event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.autocooker.off", true));
		}
		return PlayState.CONTINUE;
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	@Override
	public Container createMenu(int id, PlayerInventory inv, PlayerEntity player) {
		return new CookerContainer(id, inv, this);
	}

	public ITextComponent func_145748_c_() {
		return new StringTextComponent("");
	}

	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		// Restoring the flag lets a powered machine keep working after loading without waiting for
		// the next 20-tick redstone check.
		isPowered = nbt.func_74767_n("powered");
		for(int i = 0; i < 3; i++) furnaceModules[i].read(state, nbt);
		super.func_230337_a_(state, nbt);
	}

	@Override
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		compound.func_74757_a("powered", isPowered);
		for(int i = 0; i < 3; i++) furnaceModules[i].write(compound);
		
		return super.func_189515_b(compound);
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		// On the server only, a change to the spawner slot is sent to clients with the position,
		// because the client branch of setKilling reads this slot to get the entity's height.
		if (!field_145850_b.func_201670_d() && index == SPAWNER_SLOT) {
			CookerSpawnerPacket packet = new CookerSpawnerPacket(func_174877_v(), stack);
			EntityHelper.sendPacket(field_145850_b, packet);
		}
		super.func_70299_a(index, stack);
	}
	
	private boolean isCooking() {
		for(int i = 0; i < 3; i++) {
			if(furnaceModules[i].isRunning()) return true;
		}
		return false;
	}
	
	private void updateCooking() {
		// The step starts at 1 and gains 1 for each idle module, so one running and two idle
		// modules give 3, and all idle gives 4.
		int step = 1;
		for(int i = 0; i < 3; i++) {
			if( !furnaceModules[i].isRunning()) step++;			
		}
		
		for(int i = 0; i < 3; i++) {
			furnaceModules[i].setStep(step);
			furnaceModules[i].update();
		}
	}

	@Override
	public void func_73660_a() {
		super.func_73660_a();
		
		// run redstone check every second
		if (field_145850_b.func_82737_E() % 20 == 0) isPowered = this.checkRedstone();
		// The return applies on both sides, so furnaces, the kill cycle and client particles all
		// pause while unpowered.
		if (!isPowered) return;
		
		if (!field_145850_b.func_201670_d()) {
			//server
			outPutStuff();
			updateCooking();
			// The kill cycle waits while any furnace runs; killTimer is not advanced, so a cycle
			// in progress resumes where it stopped.
			if(isCooking()) return;
			if (isKilling) {
				updateProcess();
			} else if(shouldStart()){
				tryStart();
			}
		} else {
			if(shouldDisplayEntity && playAnimation) {
				spawnParticles();
			}
		}
	}
	
	/**
	 * Runs ten rounds of three particle kinds at the center, with horizontal speed within ±0.025
	 * and upward speed up to 0.1; the third kind starts 3.2 above the center with random speed on
	 * every axis.
	 */
	private void spawnParticles() {
		Random rand = field_145850_b.func_201674_k();
		Vector3d center = getCenter();
		int amount = 10;
		for(int i = 0; i < amount; i++) {
			field_145850_b.func_195594_a(ParticleTypes.field_197595_F, center.field_72450_a,
					center.field_72448_b, center.field_72449_c,
					(rand.nextFloat() - 0.5f)/20f, rand.nextFloat()/10f, (rand.nextFloat() - 0.5f)/20f);
			field_145850_b.func_195594_a(ParticleTypes.field_239812_C_, center.field_72450_a,
					center.field_72448_b, center.field_72449_c,
					(rand.nextFloat() - 0.5f)/20f, rand.nextFloat()/10f, (rand.nextFloat() - 0.5f)/20f);
			field_145850_b.func_195594_a(ParticleTypes.field_197631_x, center.field_72450_a,
					center.field_72448_b + 3.2, center.field_72449_c,
					(rand.nextFloat() - 0.5f)/20f, (rand.nextFloat() - 0.5f)/20f, (rand.nextFloat() - 0.5f)/20f);
		}
	}
	
	/**
	 * Emits 20 particles at the given height above the center, with each velocity component within
	 * ±0.05.
	 */
	private void spawnDeathParticles(float offset) {
		Vector3d center = getCenter();
		Random rand = field_145850_b.func_201674_k();
		for(int i = 0; i < 20; i++) {
			field_145850_b.func_195594_a(ParticleTypes.field_197613_f, center.field_72450_a,
					center.field_72448_b + offset, center.field_72449_c, 
					(rand.nextFloat() - 0.5f)/10f, (rand.nextFloat() - 0.5f)/10f, (rand.nextFloat() - 0.5f)/10f);
		}
	}

	private void updateProcess() {
		// Each step checks an exact tick count, so killTimer must advance by one per call for 75,
		// 80 and 100 to be hit.
		killTimer++;
		if (killTimer == 75) {
			CookerActionPacket packet = new CookerActionPacket(field_174879_c, CookerActionPacket.ACTION.ANIMATION, true);
			EntityHelper.sendPacket(field_145850_b, packet);
		}
		if (killTimer == 75 + ANIMATION_DURATION) {
			this.playSound();
			CookerKillPacket packet = new CookerKillPacket(field_174879_c);
			EntityHelper.sendPacket(field_145850_b, packet);
		}
		if (killTimer == KILL_DURATION) {
			killTimer = 0;
			this.setKilling(false);
			this.putLoots();
		}
	}

	private void playSound() {
		// A new entity of the current type is created only to read its death sound, which plays at
		// the center with a null player so that every nearby player hears it.
		LivingEntity entity = (LivingEntity) currentType.func_200721_a(field_145850_b);
		Vector3d center = this.getCenter();
		field_145850_b.func_184133_a(null,
				new BlockPos(center.field_72450_a, center.field_72448_b, center.field_72449_c),
				entity.func_184615_bR(), SoundCategory.AMBIENT, 1, 1);
	}

	private void putLoots() {
		// Loot entry i goes to slot i; canOutputLoot found slots 0–8 empty when the cycle began.
		for (int i = 0; i < loots.size(); i++) {
			this.func_70299_a(i, loots.get(i));
		}
	}

	private boolean shouldStart() {
		if (this.func_70301_a(SPAWNER_SLOT).func_190926_b()) return false;
		// This gives a one-in-20 chance on each idle tick with a spawner present, about 20 ticks
		// on average.
		return field_145850_b.field_73012_v.nextInt(20) == 0;
	}

	private void tryStart() {
		// The cast relies on the spawner slot holding an AnimalSpawnerBlock item, which
		// func_180462_a requires on insertion.
		AnimalSpawnerBlock spawner = (AnimalSpawnerBlock) Block.func_149634_a(this.func_70301_a(SPAWNER_SLOT).func_77973_b());
		this.currentType = spawner.getSpawnType();
		this.generateLoot();
		this.treatLoot();
		// If any of slots 0–8 is still occupied, the drawn loot is discarded and the next start
		// draws new loot.
		if (this.canOutputLoot()) {
			this.setKilling(true);
		}
	}

	private void generateLoot() {
		// Rolls the spawner type's loot table as if a new entity of that type died at this block
		// from a damage source named auto cooker.
		LootTable loot = field_145850_b.func_73046_m().func_200249_aQ()
				.func_186521_a(currentType.func_220348_g());
		LootContext context = new LootContext.Builder((ServerWorld) field_145850_b)
				.func_216023_a(field_145850_b.func_201674_k())
				.func_216015_a(LootParameters.field_216283_c, new DamageSource("auto cooker"))
				.func_216015_a(LootParameters.field_237457_g_, EntityHelper.blockPosToVec(func_174877_v()))
				.func_216015_a(LootParameters.field_216281_a, currentType.func_200721_a(field_145850_b))
				.func_216022_a(LootParameterSets.field_216263_d);
		this.loots = loot.func_216113_a(context);
		// nextInt(2) gives a count of 0 or 1; a count of 0 yields an empty stack that treatLoot
		// removes.
		if (this.currentType == EntityType.field_200737_ac) {
			this.loots.add(new ItemStack(Blocks.field_196556_aL, field_145850_b.field_73012_v.nextInt(2)));
		}
	}

	private void treatLoot() {
		// Loops over a snapshot so that loots can be changed inside the loop; a stack matching any
		// ingredient of a smoking recipe is replaced by that recipe's output with the same count,
		// so 2 matching raw items become 2 cooked ones.
		List<ItemStack> temps = new ArrayList<>(this.loots);
		field_145850_b.func_199532_z().func_241447_a_(IRecipeType.field_222152_d).forEach(recipe -> {
			List<Ingredient> ingredients = recipe.func_192400_c();
			Item output = recipe.func_77571_b().func_77973_b();
			for (ItemStack stack : temps) {
				boolean cooked = tryCookStack(stack, ingredients);
				if (cooked) {
					loots.remove(stack);
					loots.add(new ItemStack(output, stack.func_190916_E()));
				}
			}
		});
		loots.removeIf(stack -> stack.func_190926_b());
	}

	private boolean tryCookStack(ItemStack stack, List<Ingredient> ingredients) {
		for (Ingredient ingredient : ingredients) {
			if (ingredient.test(stack)) {
				return true;
			}
		}
		return false;
	}

	private boolean canOutputLoot() {
		// Only loot slots 0–8 are checked; the spawner, input and output slots do not block a
		// start.
		for (int i = 0; i < 9; i++) {
			if (!func_70301_a(i).func_190926_b()) {
				return false;
			}
		}
		return true;
	}
	
	private Map<Direction, BlockPos> getValidOutput() {
		Map<Direction, BlockPos> poss = new HashMap<>();
		Direction dir = func_195044_w().func_177229_b(AutoCookerMasterBlock.FACING);
		// Candidate positions relative to the facing: pos1 is three blocks behind, pos2 one behind
		// and six up, pos3 one in front; the map key is the direction handed to InventoryHelper.
		BlockPos pos1 = field_174879_c.func_177967_a(dir.func_176734_d(), 3);
		BlockPos pos2 = field_174879_c.func_177972_a(dir.func_176734_d()).func_177981_b(6);
		BlockPos pos3 = field_174879_c.func_177972_a(dir);
		//main pos always has hopper
		poss.put(Direction.UP, field_174879_c.func_177972_a(dir.func_176734_d()).func_177977_b());
		if(testHopper(pos1, dir)) poss.put(dir, pos1);
		if(testHopper(pos2, Direction.DOWN)) poss.put(Direction.DOWN, pos2);
		if(testHopper(pos3, dir.func_176734_d())) poss.put(dir.func_176734_d(), pos3);
		return poss;
	}

	private void outPutStuff() {
		Map<Direction, BlockPos> poss = getValidOutput();
		for(Map.Entry<Direction,BlockPos> entry : poss.entrySet()) {
			Direction dir = entry.getKey();
			BlockPos target = entry.getValue();
			
			// Only loot slots 0–8 and cooked output slots 13–15 are offered; the spawner and the
			// cooking inputs stay in place.
			for (int i = 0; i < 9; i++) {
				InventoryHelper.sendItemToInventory(field_145850_b, target, func_70301_a(i), dir);
			}
			
			// output
			for(int i = 0; i < 3; i++) {
				InventoryHelper.sendItemToInventory(field_145850_b, target, func_70301_a(COOK_OUTPUT_SLOT+i), dir);
			}
		}
		
	}

	public void setKilling(boolean flag) {
		// The server only sends a packet when the state actually changes; the client sets up the
		// falling entity when killing starts and stops the animation when it ends.
		if (!field_145850_b.func_201670_d()) {
			if (flag != isKilling) {
				CookerActionPacket packet = new CookerActionPacket(field_174879_c, CookerActionPacket.ACTION.KILLING, flag);
				EntityHelper.sendPacket(field_145850_b, packet);
			}
		} else {
			if (flag) {
				Item item = func_70301_a(SPAWNER_SLOT).func_77973_b();
				AnimalSpawnerBlock spawner = (AnimalSpawnerBlock) Block.func_149634_a(item);
				// The entity starts at 4.25 minus its type's height, so a height of 0.9 starts it
				// at 3.35.
				this.entityPosY = 4.25f - spawner.getSpawnType().func_220344_i();
				this.velocityY = 0;
				setShouldDisplayEntity(true);
			} else {
				playAnimation = false;
			}
		}
		isKilling = flag;
	}

	public boolean isShouldDisplayEntity() {
		return shouldDisplayEntity;
	}

	public void setShouldDisplayEntity(boolean shouldDisplayEntity) {
		this.shouldDisplayEntity = shouldDisplayEntity;
		if (shouldDisplayEntity) {
			spawnDeathParticles(3.25f);
		}
	}

	private Vector3d getCenter() {
		Direction dir = func_195044_w().func_177229_b(RotatableBlock.FACING);
		Vector3d center = EntityHelper.blockPosToVec(func_174877_v().func_177963_a(0.5, 1, 0.5));
		// Adds 0.5, 1 and 0.5 to the block position, then moves one block against the facing, so a
		// north-facing controller (z offset −1) puts the center one block further along +z.
		return center.func_72441_c(-dir.func_82601_c(), 0f, -dir.func_82599_e());
	}

	@Override
	public boolean func_70300_a(PlayerEntity player) {
		return super.func_70300_a(player);
	}

	private boolean checkRedstone() {
		// Scans a 3×3 column six blocks tall centered one block behind the facing, 54 positions in
		// all, and reports power as soon as any one is powered.
		Direction dir = func_195044_w().func_177229_b(RotatableBlock.FACING);
		int radius = 1;
		int offsetX = -dir.func_82601_c() * radius;
		int offsetZ = -dir.func_82599_e() * radius;
		for (int i = -radius; i < radius + 1; i++) {
			for (int j = -radius; j < radius + 1; j++) {
				for (int y = 0; y < 6; y++) {
					BlockPos offsetPos = field_174879_c.func_177982_a(i + offsetX, y, j + offsetZ);
					if (field_145850_b.func_175640_z(offsetPos)) return true;
				}
			}
		}
		return false;
	}

	public void setPlayAnimation(boolean playAnimation) {
		this.playAnimation = playAnimation;
	}

	public void updateEntityPosY(float partialTick) {
		// With partialTick 1, starting at 3.35, the velocity becomes 0.008 and the height 3.342,
		// then 0.016 and 3.326; the height stops at 1.
		velocityY += 0.008f * partialTick;
		this.entityPosY -= velocityY * partialTick;
		if (entityPosY < 1f) {
			this.entityPosY = 1f;
		}
	}

	public float getEntityPosY() {
		return entityPosY;
	}

	public boolean isPlayAnimation() {
		return playAnimation;
	}

	public boolean isPowered() {
		return isPowered;
	}

	private boolean testHopper(BlockPos pos, Direction dir) {
		// A position passes unless it holds a hopper facing dir; the facing property is read only
		// when the block is a hopper, because the || stops at the first test otherwise.
		return field_145850_b.func_180495_p(pos).func_177230_c() != Blocks.field_150438_bZ
				|| field_145850_b.func_180495_p(pos).func_177229_b(HopperBlock.field_176430_a) != dir;
	}

	/** SIDED METHODS **/

	@Override
	public int[] func_180463_a(Direction side) {
		// Every slot is exposed on every face; which ones can move is decided by the insert and
		// extract checks below.
		return new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
				15 };
	}

	@Override
	public boolean func_180461_b(int index, ItemStack stack, Direction side) {
		// Extraction through automation is never allowed on the controller itself.
		return false;
	}

	@Override
	public boolean func_180462_a(int index, ItemStack stack, Direction side) {
		// Cooking slots accept any stack matching an ingredient of a smoking recipe, and the
		// spawner slot takes an AnimalSpawnerBlock item only while it is empty.
		if (index >= COOKING_SLOT_START && index < COOKING_SLOT_START + 3) {
			List<SmokingRecipe> recipies = field_145850_b.func_199532_z()
					.func_241447_a_(IRecipeType.field_222152_d);
			for (SmokingRecipe recipe : recipies) {
				NonNullList<Ingredient> input = recipe.func_192400_c();
				for (Ingredient ingredient : input) {
					if (ingredient.test(stack)) {
						return true;
					}
				}
			}
		}
		if (index == SPAWNER_SLOT
				&& Block.func_149634_a(stack.func_77973_b()) instanceof AnimalSpawnerBlock) {
			return this.func_70301_a(SPAWNER_SLOT).func_190926_b();
		}
		return false;
	}

}
