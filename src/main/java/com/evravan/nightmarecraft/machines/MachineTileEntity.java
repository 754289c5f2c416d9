/*
 * Runs a recipe-driven machine as a block entity whose single item handler holds input slots
 * first, then output slots, then fuel slots. Each server tick, applyProgress runs first: it counts
 * progress up while the machine is active, produces the output and resets at the end, or winds
 * progress back down while idle. The tick then either tries to start a recipe or stops a running
 * one that no longer fits. Activation and deactivation flip the block's ACTIVE property. Every
 * tick, the progress fraction is pushed to clients through the NBT sync methods at the bottom.
 * Subclasses must call configureInventory and configureRecipes in their constructor.
 */
package com.evravan.nightmarecraft.machines;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.items.ItemStackHandler;

public class MachineTileEntity extends TileEntity implements ITickableTileEntity, INamedContainerProvider {

	/**
	 * Layout is inputs, then outputs, then fuels by slot index; it stays null until
	 * configureInventory runs.
	 */
	public ItemStackHandler inventory; //Publicly gettable

	//Recipe reference
	protected List<MachineRecipe> recipeSource;
	/**
	 * Recipe that last ran or stalled; it is tried before the whole recipe list, so a repeated job
	 * is found without scanning.
	 */
	protected MachineRecipe lastRecipe;
	/**
	 * Set by a match even when canActivate then refuses to start, and cleared by deactivate.
	 */
	protected MachineRecipe activeRecipe;
	/**
	 * Climbs from 1 to ticks while active; while inactive it falls back toward 1 by one step per
	 * tick.
	 */
	protected int progress;

	public ItemStackHandler inventory(){
		return inventory;
	}

	/**
	 * Must run before the first tick or save, because the inventory is only created here; the
	 * counts fix the slot offsets every stack helper uses.
	 */
	protected void configureInventory(int inputs, int outputs, int fuels){
		inventory = new ItemStackHandler(inputs+outputs+fuels);
		this.inputs = inputs;
		this.outputs = outputs;
		this.fuels = fuels;
	}

	protected void configureRecipes(List<MachineRecipe> recipeSource){
		this.recipeSource = recipeSource;
	}

	protected MachineTileEntity(TileEntityType<?> tileEntityTypeIn, String name) {
		super(tileEntityTypeIn);
		this.name = name;
	}

	private int inputs = 0;
	private int outputs = 0;
	private int fuels = 0;
	/**
	 * Job length: progress goes from 1 to 666, so a batch needs 665 active ticks before produce
	 * runs.
	 */
	private int ticks = 666;

	protected boolean active;

	//General graphic data
	protected double graphicScale;
	protected final String name;

	//Starts production according to recipes
	@Override
	public void func_73660_a() {
		// Server only; clients learn progress from the update packet.
		if(field_145850_b != null && !field_145850_b.field_72995_K) {

			//Update progress / graphics
			applyProgress();

			//Idle
			if(!active) {
				// Stays idle when every input is empty, any output slot holds 64 or more, or the
				// subclass reports no fuel.
				if(inputInvalid() || outputInvalid() || fuelInvalid()) return;

				// previousMatch keeps the current progress, while groupMatch restarts it at 1.
				if(previousMatch() || groupMatch()){
					if (canActivate()) {
						activate();
					}
				}
			}
			//Already running
			else {
				// canActivate also fails once an output slot can no longer take another batch.
				if(!activeRecipe.matches(getInputStacks()) || !canActivate()) { //Recipe no longer matches, machine stalled
					deactivate();
				}
			}
		}
	}

	//Attempt to proc previous recipe
	protected boolean previousMatch(){
		if(lastRecipe != null && lastRecipe.matches(getInputStacks())){
			activeRecipe = lastRecipe;
			lastRecipe = null;
			return true;
		}
		return false;
	}

	/**
	 * Recipes are tried in list order, so the first one that matches wins when several fit.
	 */
	protected boolean groupMatch(){
		if(recipeSource != null){
			ItemStack stackContainer[] = getInputStacks();

			//group match
			for(MachineRecipe recipe : recipeSource){
				if(recipe.matches(stackContainer)){
					activeRecipe = recipe;
					progress = 1;
					return true;
				}
			}
		}
		return false;
	}

	protected void applyProgress(){
		// An interrupted job loses its progress one tick at a time rather than at once.
		if(progress > 1 && !active){
			progress--;
		}else if(activeRecipe != null){ //Don't update machines without recipe yet
			if(active && progress < ticks) progress++;
			else if(progress == ticks) {
				produce();
				reset();
			}
		}

		updateGraphics();
	}

	protected void reset(){
		progress = 1;
		deactivate();
	}

	protected void produce(){
		//Produce recipe output here
		ItemStack[] held = getOutputStacks().clone();
		for(int i = 0; i < outputs; i++){
			ItemStack outputStack = activeRecipe.outputAt(i);
			ItemStack heldStack = held[i];

			// Same item: grow the live stack by the recipe count, e.g. 60 held plus 4 made gives
			// 64, the most canActivate allows.
			if(outputStack.func_77973_b().equals(heldStack.func_77973_b())){ //append to existing stack
				inventory.getStackInSlot(inputs + i).func_190917_f(outputStack.func_190916_E());
			}
			else if(heldStack.func_190926_b()){ //initialize output slot
				inventory.setStackInSlot(inputs + i, outputStack.func_77946_l());
			}
		}

		//Decrement inputs
		for(int i = 0; i < inputs; i++){
			// Input slot i shrinks by the count of recipe input i, so recipe inputs must follow
			// slot order.
			inventory.getStackInSlot(i).func_190918_g(activeRecipe.inputAt(i).func_190916_E());
		}
	}

	protected void deactivate(){
		//Upkeep
		lastRecipe = activeRecipe;
		activeRecipe = null;

		//Block states
		if(field_145850_b != null) {
			// Flag 3 notifies neighbours and sends the change to clients, so the block shows as
			// inactive.
			field_145850_b.func_180501_a(field_174879_c, func_195044_w().func_206870_a(MachineBlock.ACTIVE, false), 3);
		}

		active = false;
	}

	protected boolean canActivate(){
		ItemStack[] stacks = getOutputStacks();
		for(int index = 0; index < stacks.length; index++) {
			ItemStack existing = stacks[index];
			ItemStack toAdd = activeRecipe.outputAt(index);
			// A recipe with no output for any output slot can never activate.
			if (toAdd == null || !canStack(existing, toAdd)) return false;
		}

		return true;
	}

	protected boolean canStack(ItemStack existing, ItemStack toAdd){
		// Stacks combine if either is empty or both hold the same item, and the total may not pass
		// 64: 60 plus 4 passes, 60 plus 5 does not.
		boolean itemsValid = existing.func_190926_b() || toAdd.func_190926_b() || existing.func_77973_b().equals(toAdd.func_77973_b());
		boolean countsValid = existing.func_190916_E() + toAdd.func_190916_E() <= 64;

		return itemsValid && countsValid;
	}

	protected void activate(){
		active = true;

		//Block states
		if(field_145850_b != null) {
			field_145850_b.func_180501_a(field_174879_c, func_195044_w().func_206870_a(MachineBlock.ACTIVE, true), 3);
		}

		// Fuel is taken once per activation, after the block state has been switched.
		consumeFuels();
	}

	protected void consumeFuels(){
		//Default has none - method override
	}

	private ItemStack[] getInputStacks(){
		ItemStack[] in = new ItemStack[inputs];
		for(int slot = 0; slot < inputs; slot++){
			// Copies, so recipe matching and the comparisons in produce never alter the live
			// slots.
			in[slot] = inventory.getStackInSlot(slot).func_77946_l();
		}
		return in;
	}

	private ItemStack[] getOutputStacks(){
		ItemStack[] out = new ItemStack[outputs];
		for(int slot = 0; slot < outputs; slot++){
			out[slot] = inventory.getStackInSlot(slot + inputs).func_77946_l();
		}
		return out;
	}

	private ItemStack[] getFuelStacks(){
		ItemStack[] fuel = new ItemStack[fuels];
		for(int slot = 0; slot < fuels; slot++){
			fuel[slot] = inventory.getStackInSlot(slot + inputs + outputs).func_77946_l();
		}
		return fuel;
	}

	protected boolean inputInvalid() {
		ItemStack[] stackContainer = getInputStacks();
		for(ItemStack stack : stackContainer){
			// A single non-empty input makes the inputs valid; with zero input slots this returns
			// true.
			if(!stack.func_190926_b()) return false;
		}
		return true;
	}

	protected boolean outputInvalid(){
		ItemStack[] stackContainer = getOutputStacks();
		for(ItemStack stack : stackContainer){
			if(stack.func_190916_E() >= 64) return true; //Stack is full
		}
		return false;
	}

	protected boolean fuelInvalid(){
		return false; //Default has none
	}

	protected boolean inventoryInvalid(){
		return inventory.getSlots() <= 0;
	}

	//Update graphic indicators for clients
	private void updateGraphics(){
		if(field_145850_b != null && !field_145850_b.field_72995_K){
			// 0 at progress 1; e.g. progress 334 gives 333/666 = 0.5.
			graphicScale = (double) (progress-1)/ticks;
			// Old and new state are the same, so this only asks the world to resync the block,
			// which sends the update packet below.
			field_145850_b.func_184138_a(field_174879_c, func_195044_w(), func_195044_w(), 3);
		}
	}

	public double getGraphicScale() {
		return graphicScale;
	}

	//Implement INamedContainerProvider
	@Override
	public ITextComponent func_145748_c_() {
		// name serves as a translation key for the menu title.
		return new TranslationTextComponent(name);
	}

	@Nullable
	@Override
	public Container createMenu(int windowID, PlayerInventory inventory, PlayerEntity player) {
		// Subclasses supply the real container.
		return null;
	}

	//Disk I/O
	@Override
	public void func_230337_a_(BlockState state, CompoundNBT nbt) {
		super.func_230337_a_(state, nbt);
		inventory.deserializeNBT(nbt.func_74775_l("inventory"));

		graphicScale = nbt.func_74769_h("graphicScale");
		// Rebuilds progress from the saved fraction: 0.5 gives 333 + 1 = 334, the value that
		// produced it.
		progress = (int)(graphicScale * ticks) + 1;
	}

	@Override
	@Nonnull
	public CompoundNBT func_189515_b(CompoundNBT compound) {
		super.func_189515_b(compound); //write existing data
		compound.func_218657_a("inventory", inventory.serializeNBT());

		compound.func_74780_a("graphicScale", graphicScale);

		return compound;
	}

	//Networking
	@Override
	@Nonnull
	public CompoundNBT func_189517_E_()
	{
		return this.func_189515_b(new CompoundNBT());
	}

	public SUpdateTileEntityPacket func_189518_D_() {
		return new SUpdateTileEntityPacket(this.func_174877_v(), 0, this.func_189515_b(new CompoundNBT()));
	}


	public void onDataPacket(NetworkManager networkManager, SUpdateTileEntityPacket packet)
	{
		if(this.field_145850_b != null)
		{
			BlockState state = this.field_145850_b.func_180495_p(packet.func_179823_a());
			// Replaces client data with the server's NBT, including graphicScale for the screen.
			this.func_230337_a_(state, packet.func_148857_g());
		}	}
}
