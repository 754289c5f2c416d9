/*
 * Implements a crossbow whose arrows are scaled by a per-item damage multiplier, reusing the
 * inherited CrossbowItem charge state. Right-click fires every stored projectile when the stack is
 * charged, starts loading when ammo is found, and fails otherwise. Firing goes through
 * fireProjectiles, which fans up to three stored projectiles at 0, -10 and 10 degrees. Each one
 * then passes to fireProjectile, which builds a rocket or an arrow through createArrow, aims it,
 * spends durability and spawns it on the server. One animation controller is registered, and its
 * predicate stops it.
 */
package com.evravan.nightmarecraft.items.equipment;

import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ICrossbowUser;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.FireworkRocketEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.CrossbowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class ModCrossbowItem extends CrossbowItem implements IAnimatable {
	private float damageMultiplier = 1.0f;
	
    /**
     * Both flags are reset to false at construction and each time loading starts from right-click.
     */
    public boolean field_220034_c;
    public boolean field_220035_d;
	AnimationFactory factory = new AnimationFactory(this);
	
	public ModCrossbowItem(Item.Properties propertiesIn) {
		super(propertiesIn);
	      this.field_220034_c = false;
	      this.field_220035_d = false;
	}
	
	@Override
	public boolean func_219970_i(ItemStack stack) {
		  return true;
	}
	
	@Override
	public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
	  // The table offers exactly the enchantments whose type accepts the vanilla item
	  // Items.field_222114_py, rather than checking this item.
	  return enchantment.field_77351_y.func_77557_a(Items.field_222114_py);
	}
	
	@Override
    public void onUsingTick(ItemStack stack, LivingEntity living, int count) {
    	super.onUsingTick(stack, living, count);
        // Passes the holder to the stack on every use tick.
        stack.func_234695_a_(living);
    }
	
	@Override
	public void registerControllers(AnimationData data) {
		data.addAnimationController(new AnimationController<>(this, "null", 0, this::predicate));
	}

	protected <P extends IAnimatable> PlayState predicate(AnimationEvent<P> event) {
		return PlayState.STOP;
	}

	@Override
	public AnimationFactory getFactory() {
		return factory;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
	    ItemStack itemstack = playerIn.func_184586_b(handIn);
	    // A charged stack fires with inaccuracy 1.0 and is then marked uncharged, so the next
	    // right-click loads again.
	    if (func_220012_d(itemstack)) {
	         fireProjectiles(worldIn, playerIn, handIn, itemstack, func_220013_l(itemstack), 1.0F);
	         func_220011_a(itemstack, false);
	         return ActionResult.func_226249_b_(itemstack);
	        
	      } else if (!playerIn.func_213356_f(itemstack).func_190926_b()) {
	         if (!func_220012_d(itemstack)) {
	            this.field_220034_c = false;
	            this.field_220035_d = false;
	            playerIn.func_184598_c(handIn);
	         }

	         return ActionResult.func_226249_b_(itemstack);
	      } else {
	         // Neither charged nor holding any found ammo, so the use fails.
	         return ActionResult.func_226251_d_(itemstack);
	      }
	   }
	
	   public static float func_220013_l(ItemStack stack) {
	      // Returns 1.6 only for Items.field_222114_py charged with Items.field_196152_dE; a stack
	      // of any other item, such as this one, gets 3.15.
	      return stack.func_77973_b() == Items.field_222114_py && func_220019_a(stack, Items.field_196152_dE) ? 1.6F : 3.15F;
	   }
	   
	   public static void fireProjectiles(World worldIn, LivingEntity shooter, Hand handIn, ItemStack stack, float velocityIn, float inaccuracyIn) {
		      List<ItemStack> list = func_220018_j(stack);
		      float[] afloat = func_220028_a(shooter.func_70681_au());

		      // The index picks the fan angle: slot 0 fires straight, slot 1 at -10 degrees and
		      // slot 2 at 10 degrees; empty stacks and any slot past 2 are skipped.
		      for(int i = 0; i < list.size(); ++i) {
		         ItemStack itemstack = list.get(i);
		         boolean flag = shooter instanceof PlayerEntity && ((PlayerEntity)shooter).field_71075_bZ.field_75098_d;
		         
		         if (!itemstack.func_190926_b()) {
		            if (i == 0) {
		            	fireProjectile(worldIn, shooter, handIn, stack, itemstack, afloat[i], flag, velocityIn, inaccuracyIn, 0.0F);
		            } else if (i == 1) {
		            	fireProjectile(worldIn, shooter, handIn, stack, itemstack, afloat[i], flag, velocityIn, inaccuracyIn, -10.0F);
		            } else if (i == 2) {
		            	fireProjectile(worldIn, shooter, handIn, stack, itemstack, afloat[i], flag, velocityIn, inaccuracyIn, 10.0F);
		            }
		         }
		      }
		      // Runs once after the loop, whether or not anything fired.
		      func_220015_a(worldIn, shooter, stack);
	   }
	   
	   public static void fireProjectile(World worldIn, LivingEntity shooter, Hand handIn, ItemStack crossbow, ItemStack projectile, float soundPitch, boolean isCreativeMode, float velocity, float inaccuracy, float projectileAngle) {
		      // The client does nothing here; durability, spawning and the sound happen only on
		      // the server.
		      if (!worldIn.field_72995_K) {
		         boolean flag = projectile.func_77973_b() == Items.field_196152_dE;
		         Entity projectileEntity;
		         if (flag) {
		            // Stacks of Items.field_196152_dE become a firework rocket launched from 0.15
		            // below the eye position; all other stacks become arrows.
		            projectileEntity = new FireworkRocketEntity(worldIn, projectile, shooter, shooter.func_226277_ct_(), shooter.func_226280_cw_() - (double)0.15F, shooter.func_226281_cx_(), true);
		         } else {
		            projectileEntity = createArrow(worldIn, shooter, crossbow, projectile);
		            // Side shots (angle not 0) and creative-mode shots can only be picked up in
		            // creative mode.
		            if (isCreativeMode || projectileAngle != 0.0F) {
		            	((AbstractArrowEntity)projectileEntity).field_70251_a = AbstractArrowEntity.PickupStatus.CREATIVE_ONLY;
		            }
		         }

		         // Shooters implementing ICrossbowUser aim through their own method. Others rotate
		         // their look vector around their up vector by projectileAngle degrees before
		         // shooting.
		         if (shooter instanceof ICrossbowUser) {
		            ICrossbowUser icrossbowuser = (ICrossbowUser)shooter;
		            icrossbowuser.func_230284_a_(icrossbowuser.func_70638_az(), crossbow, (ProjectileEntity)projectileEntity, projectileAngle);
		         } else {
		            Vector3d vector3d1 = shooter.func_213286_i(1.0F);
		            Quaternion quaternion = new Quaternion(new Vector3f(vector3d1), projectileAngle, true);
		            Vector3d vector3d = shooter.func_70676_i(1.0F);
		            Vector3f vector3f = new Vector3f(vector3d);
		            vector3f.func_214905_a(quaternion);
		            ((ProjectileEntity)projectileEntity).func_70186_c((double)vector3f.func_195899_a(), (double)vector3f.func_195900_b(), (double)vector3f.func_195902_c(), velocity, inaccuracy);
		         }

		         // A rocket costs three durability and an arrow costs one; on break, the callback
		         // reports it for handIn.
		         crossbow.func_222118_a(flag ? 3 : 1, shooter, (user) -> {
		            user.func_213334_d(handIn);
		         });
		         worldIn.func_217376_c(projectileEntity);
		         worldIn.func_184148_a((PlayerEntity)null, shooter.func_226277_ct_(), shooter.func_226278_cu_(), shooter.func_226281_cx_(), SoundEvents.field_219616_bH, SoundCategory.PLAYERS, 1.0F, soundPitch);
		      }
	   }
	   
	   public static AbstractArrowEntity createArrow(World worldIn, LivingEntity shooter, ItemStack crossbow, ItemStack ammo) {
		      // Ammo that is not an ArrowItem falls back to the default arrow item
		      // Items.field_151032_g.
		      ArrowItem arrowitem = (ArrowItem)(ammo.func_77973_b() instanceof ArrowItem ? ammo.func_77973_b() : Items.field_151032_g);
		      AbstractArrowEntity abstractarrowentity = arrowitem.func_200887_a(worldIn, ammo, shooter);
		      if (shooter instanceof PlayerEntity) {
		         // Arrows fired by a player are always critical, because a crossbow has no draw
		         // strength.
		         abstractarrowentity.func_70243_d(true);
		      }

		      abstractarrowentity.func_213869_a(SoundEvents.field_219609_bA);
		      abstractarrowentity.func_213865_o(true);
		      // The enchantment level read here is stored on the arrow as a byte, and only when it
		      // is positive.
		      int i = EnchantmentHelper.func_77506_a(Enchantments.field_222194_I, crossbow);
		      if (i > 0) {
		         abstractarrowentity.func_213872_b((byte)i);
		      }
		      // Damage is scaled by the crossbow's multiplier only when the crossbow stack holds a
		      // ModCrossbowItem, and by 1.0 otherwise. For example, an arrow reporting 2.0 from a
		      // crossbow with multiplier 1.5 deals 3.0; unlike BowBase, nothing is added first.
		      abstractarrowentity.func_70239_b(abstractarrowentity.func_70242_d() * (crossbow.func_77973_b() instanceof ModCrossbowItem ? ((ModCrossbowItem) crossbow.func_77973_b()).getDamageMultiplier() : 1.0f));

		      return abstractarrowentity;
	   }

	public float getDamageMultiplier() {
		return damageMultiplier;
	}

	/**
	 * Returns this so the call can be chained at construction.
	 */
	public ModCrossbowItem setDamageMultiplier(float damageMultiplier) {
		this.damageMultiplier = damageMultiplier;
		return this;
	}
}
