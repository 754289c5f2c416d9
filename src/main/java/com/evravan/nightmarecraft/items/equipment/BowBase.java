/*
 * Implements a draw-and-release bow whose arrow speed and damage subclasses tune through two hooks
 * and a settable multiplier. Right-click starts use only when ammo is found or the player is in
 * creative mode. Each use tick passes the holder to stack.func_234695_a_, and release passes null
 * back. Release then turns the ticks held into a 0–1 draw strength and, on the server, builds,
 * enchants and spawns the arrow. Damage is built in a fixed order: arrow base, then the per-level
 * enchantment bonus, then getExtraDamage, then damageMultiplier. One animation controller is
 * registered, and its predicate stops it unless a subclass overrides predicate.
 */
package com.evravan.nightmarecraft.items.equipment;

import com.evravan.nightmarecraft.init.ModItems;

import java.util.function.Predicate;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.enchantment.IVanishable;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.item.TippedArrowItem;
import net.minecraft.item.UseAction;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;
import net.minecraftforge.event.ForgeEventFactory;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class BowBase extends ShootableItem implements IVanishable, IAnimatable {
	/**
	 * Returned by getFactory; a subclass that declares its own factory field does not change what
	 * getFactory returns unless it also overrides getFactory.
	 */
	AnimationFactory factory = new AnimationFactory(this);
	
	/**
	 * Scales the final arrow damage after the extra damage is added; stays 1.0 unless
	 * setDamageMultiplier is called.
	 */
	private float damageMultiplier = 1.0f;
	
    public BowBase(Item.Properties builder) {
        super(builder);
    }
	
	@Override
    public int func_230305_d_() {
        return 15;
    }

    @SuppressWarnings("resource")
	@Override
    public void func_77615_a(ItemStack stack, World worldIn, LivingEntity entityLiving, int timeLeft) {
        stack.func_234695_a_(null);
        if (entityLiving instanceof PlayerEntity) {
            PlayerEntity playerentity = (PlayerEntity) entityLiving;
            // flag lets the bow fire without ammo, either in creative mode or when the bow has at
            // least one level of the enchantment checked here.
            boolean flag = playerentity.field_71075_bZ.field_75098_d|| EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, stack) > 0;
            ItemStack itemstack = playerentity.func_213356_f(stack);
            // Charge is the number of ticks held: releasing after 20 ticks leaves timeLeft 71980,
            // so i = 72000 - 71980 = 20.
            int i = this.func_77626_a(stack) - timeLeft;
            // Forge listeners may change the charge; a negative result cancels the shot before any
            // durability or ammo is spent.
            i = ForgeEventFactory.onArrowLoose(stack, worldIn, playerentity, i, !itemstack.func_190926_b() || flag);
            if (i < 0) return;
            if (!itemstack.func_190926_b() || flag) {
                // With no ammo but flag set, a new default arrow stack is built in place of ammo
                // so the rest of the path has an item to work from.
                if (itemstack.func_190926_b()) itemstack = new ItemStack(Items.field_151032_g);
                float f = getArrowVelocity(i);
                // Strength below 0.1 fires nothing and uses no ammo: charge 2 gives 0.07 and
                // charge 3 gives about 0.108, so at least 3 ticks of draw are needed.
                if ((double) f < 0.1D) return;
                // flag1 decides whether ammo is kept: the player is in creative mode, or the ammo
                // is an ArrowItem that reports itself infinite for this bow and player.
                boolean flag1 = playerentity.field_71075_bZ.field_75098_d || (itemstack.func_77973_b() instanceof ArrowItem && ((ArrowItem) itemstack.func_77973_b()).isInfinite(itemstack, stack, playerentity));
                // Only the server creates the arrow; the sound, ammo use and stat below run on
                // both sides.
                if (!worldIn.field_72995_K) {
                    ArrowItem arrowitem = (ArrowItem) (itemstack.func_77973_b() instanceof ArrowItem ? itemstack.func_77973_b() : Items.field_151032_g);
                    AbstractArrowEntity abstractarrowentity = arrowitem.func_200887_a(worldIn, itemstack, playerentity);
                    abstractarrowentity = customArrow(abstractarrowentity);
                    // Speed is strength times the subclass multiplier, so a full draw gives 3.0
                    // here and 4.5 on subclasses returning 4.5; inaccuracy is 1.0.
                    abstractarrowentity.func_234612_a_(playerentity, playerentity.field_70125_A, playerentity.field_70177_z, 0.0F, f * getArrowVelocityMultiplier(), 1.0F);
                    // Only strength exactly 1.0, reached at 20 or more ticks, marks the arrow
                    // critical.
                    if (f == 1.0F) {
                        abstractarrowentity.func_70243_d(true);
                    }

                    int j = EnchantmentHelper.func_77506_a(Enchantments.field_185309_u, stack);
                    // Each level adds 0.5 plus a flat 0.5, so level 3 adds 2.0.
                    if (j > 0)  abstractarrowentity.func_70239_b(abstractarrowentity.func_70242_d() + (double) j * 0.5D + 0.5D);
                    
                    int k = EnchantmentHelper.func_77506_a(Enchantments.field_185310_v, stack);
                    if (k > 0) abstractarrowentity.func_70240_a(k);

                    if (EnchantmentHelper.func_77506_a(Enchantments.field_185311_w, stack) > 0) abstractarrowentity.func_70015_d(100);
                    stack.func_222118_a(1, playerentity, (user) -> user.func_213334_d(playerentity.func_184600_cs()));
                    // && binds tighter than ||, so pickup is creative-only either when ammo is
                    // kept or, in creative mode, for the two item types named here.
                    if (flag1 || playerentity.field_71075_bZ.field_75098_d && (itemstack.func_77973_b() == Items.field_185166_h || itemstack.func_77973_b() == Items.field_185167_i)) {
                        abstractarrowentity.field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
                    }
                    // This runs after the enchantment bonus, so the multiplier scales that bonus
                    // as well. For example, an arrow reporting 2.0 with extra 4.0 and multiplier
                    // 1.5 deals (2 + 4) × 1.5 = 9.0.
                    abstractarrowentity.func_70239_b((abstractarrowentity.func_70242_d() + getExtraDamage()) * damageMultiplier);
                    worldIn.func_217376_c(abstractarrowentity);
                }
                // Pitch is 1 / (random × 0.4 + 1.2) + strength × 0.5, which gives roughly 0.63 to
                // 0.83, plus up to 0.5 at full draw.
                worldIn.func_184148_a(null, playerentity.func_226277_ct_(), playerentity.func_226278_cu_(), playerentity.func_226281_cx_(), SoundEvents.field_187737_v, SoundCategory.PLAYERS, 1.0F, 1.0F / (field_77697_d.nextFloat() * 0.4F + 1.2F) + f * 0.5F);
                if (!flag1 && !playerentity.field_71075_bZ.field_75098_d) {
                    // Takes one item from the found ammo stack; once that stack is empty it is
                    // removed from the inventory.
                    itemstack.func_190918_g(1);
                    if (itemstack.func_190926_b()) playerentity.field_71071_by.func_184437_d(itemstack);
                }
                playerentity.func_71029_a(Stats.field_75929_E.func_199076_b(this));
            }
        }
    }

    protected float getExtraDamage() {
		return 0.0f;
	}

	protected float getArrowVelocityMultiplier() {
		return 3.0f;
	}

	/**
	 * Maps ticks held to a strength of (x² + 2x) / 3, where x = ticks / 20: 10 ticks give 0.417,
	 * 20 ticks give 1.0, and anything longer is clamped to 1.0.
	 */
	public float getArrowVelocity(int charge) {
        float f = (float) charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }

        return f;
    }

    @Override
    public int func_77626_a(ItemStack stack) {
        // A use duration of 72000 ticks keeps the bow drawn until it is released; release
        // subtracts the remaining time from this to get the charge.
        return 72000;
    }

    @Override
    public UseAction func_77661_b(ItemStack stack) {
        return UseAction.BOW;
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        ItemStack itemstack = playerIn.func_184586_b(handIn);
        boolean flag = !playerIn.func_213356_f(itemstack).func_190926_b();

        // A non-null Forge result replaces the default nock decision.
        ActionResult<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, worldIn, playerIn, handIn, flag);
        if (ret != null) return ret;

        // Without ammo outside creative mode the use fails; otherwise use starts, and the release
        // handler fires later.
        if (!playerIn.field_71075_bZ.field_75098_d && !flag) {
            return ActionResult.func_226251_d_(itemstack);
        } else {
            playerIn.func_184598_c(handIn);
            return ActionResult.func_226249_b_(itemstack);
        }
    }

    @Override
    public void onUsingTick(ItemStack stack, LivingEntity living, int count) {
    	super.onUsingTick(stack, living, count);
        stack.func_234695_a_(living);
    }
    
    /**
     * Returns the arrow unchanged; subclasses can override it to replace or alter the entity
     * before aim and enchantments are applied.
     */
    public AbstractArrowEntity customArrow(AbstractArrowEntity arrow) {
    	return arrow;
    }

	@Override
	public void registerControllers(AnimationData data) {
		// A single controller named "null" with zero transition ticks, driven by predicate.
		data.addAnimationController(new AnimationController<>(this, "null", 0, this::predicate));
	}

	protected <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		return PlayState.STOP;
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}
	
	   /**
	    * Accepts the three mod arrows plus any ArrowItem or TippedArrowItem stack; the registry
	    * objects are fetched on each test.
	    */
	   public static final Predicate<ItemStack> ACCEPTABLE_AMMO = (itemStack) -> {
	      return itemStack.func_77973_b() == ModItems.BOMB_ARROW.get().getItem() || itemStack.func_77973_b() == ModItems.FIRE_ARROW.get().getItem() || itemStack.func_77973_b() == ModItems.ICE_ARROW.get().getItem() || itemStack.func_77973_b() instanceof ArrowItem || itemStack.func_77973_b() instanceof TippedArrowItem;
	   };
	   
	   /**
	    * Subclasses narrow their ammo by overriding this method; declaring a static field with the
	    * same name only hides the field and does not change what this returns.
	    */
	   public Predicate<ItemStack> func_220004_b() {
	      return ACCEPTABLE_AMMO;
	   }
	   
	   /**
	    * Returns this so the call can be chained onto construction.
	    */
	   public BowBase setDamageMultiplier(float multiplier) {
		   this.damageMultiplier = multiplier;
		   return this;
	   }
}
