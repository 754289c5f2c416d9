/*
 * Simulates a flashlight for a player by placing a chain of LIGHT_COUNT invisible helper entities
 * along the look direction and giving each the same light level. The constructor creates the
 * helpers and registers them in the client world. getLightLevel looks for a held firearm that has
 * a tactical flashlight attachment and its "light" flag set, then calls doAllPartialLights to
 * place or switch off the chain. The adaptor itself reports 0, since the helpers carry the light.
 * doOnePartial and rayTraceEntities trace a beam segment, where block opacity reduces the level
 * and an entity hit ends the beam.
 */
package com.evravan.nightmarecraft.client.lightadaptors;

import com.evravan.nightmarecraft.capabilities.light_source.ILightSourceCapability;
import com.evravan.nightmarecraft.entities.light.EntityLightManager;
import com.evravan.nightmarecraft.entities.light.LightUtils;
import com.evravan.nightmarecraft.items.firearms.attachment.AttachmentItem;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntitySize;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.Pose;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.lang3.tuple.Triple;

public class TorchLightAdaptor extends BaseAdaptor {
	
	private PlayerEntity thePlayer;
	private static final int LIGHT_COUNT = 6;
	private static final float BEAM_STRENGTH = 12.0F;
	private static final float BRIGHTNESS = 1.0F;
	/**
	 * Spacing in blocks between neighbouring helpers along the look vector, so six helpers reach
	 * 2, 4, ... 12 look-lengths from the eye.
	 */
	private static final float INTER_LIGHT_UNIT_DISTANCE = 2.0F;
	private final List<TorchLightEntity> lights = new ArrayList<>();
	/**
	 * Static, so helper ids keep counting down across every adaptor instance and do not repeat.
	 */
	private static int nextIdentity = 0;
	private int lastLight = 0;
	
	public TorchLightAdaptor(Entity entity) {
		super(entity);
		thePlayer = (PlayerEntity) entity;
		for (int i = 1; i <= LIGHT_COUNT; i++) {
			TorchLightEntity dummyEntity = new TorchLightEntity(entity.field_70170_p, INTER_LIGHT_UNIT_DISTANCE);
			// Ids are handed out downwards from the top of the int range
			dummyEntity.func_145769_d(Integer.MAX_VALUE - nextIdentity++);
			// This is only a starting spot; doAllPartialLights moves each helper onto the beam
			// once the light is on.
			dummyEntity.func_70107_b(thePlayer.field_70176_ah * 16, thePlayer.field_70162_ai, thePlayer.field_70164_aj * 16);

			((ClientWorld) thePlayer.field_70170_p).func_217411_a(dummyEntity.func_145782_y(), dummyEntity);
			lights.add(dummyEntity);
		}
	}
	
	@Override
	public int getLightLevel() {
		int lightLevel = 0;
		if(thePlayer != null && thePlayer.func_70089_S()) {
			// A firearm counts when one of its first four handler slots holds a
			// TACTICAL_FLASHLIGHT attachment and the firearm's func_196082_o compound has "light"
			// set to true.
			for(ItemStack stack : thePlayer.func_184214_aD()) {
				if(stack.func_77973_b() instanceof FirearmItem) {
					IItemHandler cap = stack.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY).orElse(null);
					if(cap != null) {
						for(int i = 0; i < 4; i++) {
							final Item attachment = cap.getStackInSlot(i).func_77973_b();
							if(attachment instanceof AttachmentItem && 
									((AttachmentItem) attachment).getAttachmentType() == AttachmentItem.AttachmentTypes.TACTICAL_FLASHLIGHT
									&& stack.func_196082_o().func_74767_n("light")) {
								lightLevel = 15;
								// On the first call that finds a flashlight, the level reported is
								// 14 and lastLight becomes 15; later calls report 15. For example,
								// lastLight 0 gives 14, and the next call with lastLight 15 gives
								// 15.
								if(lightLevel != lastLight) {
									lightLevel--;
									lastLight = 15;
									break;
								}
								lastLight = lightLevel;
								break;
							}
						}
					}
				}
			}
			// When the light goes off from above 1, one call passes level 1 before it drops to 0:
			// lastLight 15 gives 1, and the next call with lastLight 1 gives 0.
			if(lightLevel == 0 && lastLight > 1) {
				lightLevel = 1;
				lastLight = 1;
			} else {
				lastLight = lightLevel;
			}

			// Runs even at level 0, which switches every helper off.
			doAllPartialLights(lightLevel);
		}
		return 0;
	}
	
	private void doAllPartialLights(int lightLevel) {
		// The chain starts at func_174824_e(1), and origin moves to each placed helper so the next
		// one is measured from there.
		Vector3d origin = thePlayer.func_174824_e(1);

		Vector3d look = getVector(thePlayer.field_70177_z,thePlayer.field_70125_A);
		// Each light sits one beam step further along the look direction than the previous one
		for (TorchLightEntity light : lights) {
			if(light != null) {
				// A helper without a light source capability is skipped and keeps its old position
				// and level.
				ILightSourceCapability sources = light.getCapability(EntityLightManager.LIGHT_SOURCE_CAPABILITY, null).orElse(null);
				if(sources == null){
					continue;
				}
				if(lightLevel == 0) {
					turnOffPartial(light);
					continue;
				}
				// getBeam returns origin + look * 2 here, so consecutive helpers differ by twice
				// the look vector.
				Vector3d lPos=light.getBeam(origin,look);
				
				light.func_70107_b(lPos.field_72450_a,lPos.field_72448_b,lPos.field_72449_c);
				light.setLightLevel(lightLevel);
				origin = lPos;
			}
		}
	}
	
	private void turnOffPartial(TorchLightEntity light) {
		light.setLightLevel(0);
	}
	
	private Predicate<Entity> entityFilter = candidate -> !candidate.func_175149_v() && candidate.func_70067_L();
	
	/**
	 * Traces blocks from origin toward lightPos, taking LightUtils.getTrueOpacity of each hit
	 * block off lightLevel until the path is clear or the level is used up, then scans entities
	 * along the remaining segment. Returns the end point (the entity hit point if one is struck),
	 * the light source capabilities of every entity in the box, and the remaining level, which is
	 * forced to 0 on an entity hit.
	 */
	private Triple<Vector3d,Set<ILightSourceCapability>, Integer> doOnePartial(Vector3d origin, Vector3d lightPos, int lightLevel) {
		Minecraft mc = Minecraft.func_71410_x();
		RayTraceContext.BlockMode mode = RayTraceContext.BlockMode.OUTLINE;
						
		RayTraceResult rtr = thePlayer.field_70170_p.func_217299_a(new RayTraceContext(origin, lightPos, mode, RayTraceContext.FluidMode.NONE, thePlayer));
		while (rtr != null && rtr.func_216346_c() != RayTraceResult.Type.MISS && lightLevel > 0) {
			// Any non-miss result from this block trace is treated as a block hit.
			BlockRayTraceResult brtr = ((BlockRayTraceResult) rtr);
			lightLevel -= LightUtils.getTrueOpacity(mc.field_71441_e, brtr.func_216350_a());
			System.out.format("now at %d%n", lightLevel);
			// Step slightly past the hit so the next trace starts beyond the block
			final float mult = 1.1f; 
			// Moves origin 1.1 times the distance to the hit, so an origin at 0 and a hit at 5
			// start the next trace at 5.5.
			origin=origin.func_72441_c(
				(rtr.func_216347_e().field_72450_a-origin.field_72450_a)*mult, 
				(rtr.func_216347_e().field_72448_b-origin.field_72448_b)*mult, 
				((rtr.func_216347_e().field_72449_c-origin.field_72449_c)*mult));
			// No new trace is made once the level reaches 0, so the loop exits with the last hit
			// still held in rtr.
			if (lightLevel > 0) {
				rtr = thePlayer.field_70170_p.func_217299_a(new RayTraceContext(origin, lightPos, mode, RayTraceContext.FluidMode.NONE, thePlayer));
			}
		}
	
		if (rtr != null && rtr.func_216346_c() != RayTraceResult.Type.MISS) {
			origin=origin.func_72441_c(
				(rtr.func_216347_e().field_72450_a-origin.field_72450_a)*1.05F, 
				(rtr.func_216347_e().field_72448_b-origin.field_72448_b)*1.05F,
				(rtr.func_216347_e().field_72449_c-origin.field_72449_c)*1.05F);
		}
			
		// Candidates come from the box spanned by origin and lightPos; passing Double.MAX_VALUE
		// means no distance limit applies.
		Pair<EntityRayTraceResult, List<Entity>> result = rayTraceEntities(
				thePlayer, 
				origin,
				lightPos,
				new AxisAlignedBB(origin, lightPos),
				entityFilter,
				Double.MAX_VALUE
			);
		EntityRayTraceResult entHit = result.getLeft();
		if (entHit != null) {
			lightPos = entHit.func_216347_e();
			lightLevel = 0;
		}
		
		// Gathers capabilities from every entity in the box, not only the one that was hit; the
		// set removes duplicates.
		Set<ILightSourceCapability> adaptors = new HashSet<ILightSourceCapability>();
		
		for (Entity ent : result.getRight()) {
			ILightSourceCapability sources = ent.getCapability(EntityLightManager.LIGHT_SOURCE_CAPABILITY, null).orElse(null);
			if(sources == null) {
				continue;
			}
			adaptors.add(sources);
		}
		return Triple.of(lightPos, adaptors,lightLevel);
	}
	
	/**
	 * Picks the nearest entity whose box, grown by func_70111_Y, the segment crosses. An entity
	 * whose box already contains startVec wins at distance 0, with the hit point falling back to
	 * startVec. Returns that hit, or null, together with every candidate in the box.
	 */
	private static Pair<EntityRayTraceResult, List<Entity>> rayTraceEntities(Entity shooter, Vector3d startVec, Vector3d endVec, AxisAlignedBB boundingBox, Predicate<Entity> filter, double distance) {
		World world = shooter.field_70170_p;
		double closestDist = distance;
		Entity entity = null;
		Vector3d hitVec = null;
		List<Entity> entities = world.func_175674_a(shooter, boundingBox, filter);
		for(Entity candidate : entities) {
			AxisAlignedBB box = candidate.func_174813_aQ().func_186662_g((double) candidate.func_70111_Y());
			Optional<Vector3d> optional = box.func_216365_b(startVec, endVec);
			if(box.func_72318_a(startVec)) {
				if(closestDist >= 0.0D) {
					entity = candidate;
					hitVec = optional.orElse(startVec);
					closestDist = 0.0D;
				}
			} else if(optional.isPresent()) {
				Vector3d hit = optional.get();
				double hitDist = startVec.func_72436_e(hit);
				if(hitDist < closestDist || closestDist == 0.0D) {
					// A candidate sharing the shooter's func_184208_bv that cannot take rider
					// interaction replaces the pick only while the best distance is 0, and it
					// never updates closestDist.
					if(candidate.func_184208_bv() == shooter.func_184208_bv() && !candidate.canRiderInteract()) {
						if(closestDist == 0.0D) {
							entity = candidate;
							hitVec = hit;
						}
					} else {
						entity = candidate;
						hitVec = hit;
						closestDist = hitDist;
					}
				}
			}
		}
		return Pair.of(entity == null ? null : new EntityRayTraceResult(entity, hitVec), entities);
	}
	
	/**
	 * Builds the direction as (f1*f2, f3, f*f2) from the two angles; yaw 0 and pitch 0 give (0, 0,
	 * 1). doAllPartialLights scales it by maxDist, so its length sets the helper spacing.
	 */
	public static Vector3d getVector(float rotYaw, float rotPitch) {
		float f = MathHelper.func_76134_b(-rotYaw * 0.017453292F - (float) Math.PI);
		float f1 = MathHelper.func_76126_a(-rotYaw * 0.017453292F - (float) Math.PI);
		float f2 = -MathHelper.func_76134_b(-rotPitch * 0.017453292F);
		float f3 = MathHelper.func_76126_a(-rotPitch * 0.017453292F);
		return new Vector3d(f1 * f2, f3, f * f2);
	}
	
	@Override
	public void kill() {
		for (TorchLightEntity lightEntity : lights) {
			lightEntity.setLightLevel(0);
			ILightSourceCapability sources = lightEntity.getCapability(EntityLightManager.LIGHT_SOURCE_CAPABILITY, null).orElse(null);
			if(sources == null) {
				continue;
			}
			sources.destroy();
		}
		lights.clear();
		super.kill();
		thePlayer = null;
	}
	
	/**
	 * Invisible helper with zero size in every pose that stores only a spacing (maxDist) and a
	 * light level; its other overrides are empty or return fixed values.
	 */
	public class TorchLightEntity extends Entity implements IRendersAsItem {
		private float maxDist;
		private int lightLevel;

		public TorchLightEntity(World world, float maxDist) {
			super(EntityType.field_200808_v, world);
			this.field_70145_X = true;
			func_213323_x_();
			this.maxDist = maxDist;
		}
		
		public void updateMaxDist(int maxDist) {
			this.maxDist = maxDist;
		}
		
		public void setLightLevel(int lightLevelIn) {
			this.lightLevel = lightLevelIn;
		}

		/**
		 * Does not move this entity; origin (0,64,0), look (0,0,1) and maxDist 2 give (0,64,2).
		 */
		public Vector3d getBeam(Vector3d origin,Vector3d look) {
			return origin.func_72441_c(
					look.field_72450_a * this.maxDist,
					look.field_72448_b* this.maxDist,
					look.field_72449_c* this.maxDist);
		}
		
		public int getLightLevel() {
			return this.lightLevel;
		}

		@Override
		protected void func_71061_d_() {
		}

		@Override
		public EntitySize func_213305_a(Pose poseIn) {
			return new EntitySize(0f, 0f, true);
		}

		@Override
		public ItemStack func_184543_l() {
			return new ItemStack(Items.field_151061_bv);
		}

		@Override
		protected void func_70088_a() {
		}
		
		@Override
		public IPacket<?> func_213297_N() {
			return null;
		}
				
		@Override
		protected void func_70037_a(CompoundNBT compound) {
		}

		@Override
		protected void func_213281_b(CompoundNBT compound) {
		}

	    @Override
	    public boolean equals(Object e){
	      return super.equals(e);
	    }

	    @Override
	    public int hashCode(){
	      return super.hashCode();
	    }
	}
	
}
