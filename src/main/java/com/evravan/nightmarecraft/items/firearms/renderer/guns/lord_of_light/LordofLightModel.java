/*
 * Renders a gun item whose quads combine the base model, a separately loaded magazine that drops
 * and returns during reload, and fitted attachments drawn with no offset. handlePerspective sets a
 * base rotation, translation and scale per display type. It then hands them to modifyPerspective,
 * which swaps in an aiming pose, an interpolated melee pose or the superclass adjustment before
 * transformAndGet applies them. Keyframe lists and model locations are static and shared across
 * instances, while reload, melee, aiming and attachments come from the superclass.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns.lord_of_light;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Animation;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.ModifiedGunModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Perspective;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3f;

@SuppressWarnings("unchecked")
public class LordofLightModel extends ModifiedGunModel {
	
    /**
     * Base first-person pose, and also the first and last reload keyframe. Its depth scale of 0.65
     * carries into the first-person case of handlePerspective through copies.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(vector3f(0), new Vector3f(-5, 4.25f, 0.5f), new Vector3f(1, 1, 0.65f));

    private static final Perspective RELOAD_1 = new Perspective(new float[] {33, 0, -10}, new float[] {-5, 7.5f, 3.75f}, new float[] {0.85f, 0.85f, 0.65f});
	
    /**
     * Reload keyframes: RELOAD_1 is held from frame 4 to 21. The return to the base pose spans 14
     * frames, up to frame 35, against 4 frames for the tilt in.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(4, RELOAD_1));
        add(new Animation(21, RELOAD_1));
        add(new Animation(35, ORIGINAL_FP_RIGHT));
    }};

    
    private static final Perspective MELEE_1 = new Perspective(new float[] {-159, 82, -167}, new float[] {-7.25f, 1.25F, 4}, new float[] {1, 1, 0.85F});
    
    /**
     * The melee pose moves from MELEE_1 at frame 0 to a pose with y rotation 175 and smaller scale
     * at frame 5, then back to MELEE_1 at frame 10.
     */
    private static final ArrayList<Animation> MELEE_WITHOUT_BAYONET_FP_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, MELEE_1));
        add(new Animation(5, new Perspective(new float[] {26, 175, 0}, new float[] {-9.25f, 2.75F, 0}, new float[] {0.85F, 0.85F, 0.75F})));
        add(new Animation(10, MELEE_1));
    }};
	
	/**
	 * MAGAZINE is added on every side-less quad request; the three attachment models are added
	 * only when the matching item is fitted.
	 */
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("nightmarecraft:lord_of_light_magazine#inventory");
	public static final ModelResourceLocation LORD_OF_LIGHT_SILENCER = new ModelResourceLocation("nightmarecraft:lord_of_light_silencer#inventory");
	public static final ModelResourceLocation LORD_OF_LIGHT_TACTICAL_FLASHLIGHT = new ModelResourceLocation("nightmarecraft:lord_of_light_tactical_flashlight#inventory");
	public static final ModelResourceLocation LORD_OF_LIGHT_SCOPE_RED_DOT = new ModelResourceLocation("nightmarecraft:lord_of_light_scope_red_dot#inventory");
	
	public LordofLightModel(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity) {
		super(origin, stack, world, entity);
	}
	
    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        // A new list keeps origin's quads untouched. Side-specific requests get only those quads,
        // and the magazine and then the attachments are added only when side is null.
        List<BakedQuad> quads  = new ArrayList<BakedQuad>(origin.func_200117_a(state, side, rand));
        if(side != null) {
            return quads;
        }
        quads.addAll(getMagazineQuads(state, rand));
        quads.addAll(getAttachments(state, rand));
        return quads;
    }
    
    private List<BakedQuad> getAttachments(@Nullable BlockState state, Random rand) {
        List<BakedQuad> quads  = new ArrayList<BakedQuad>();
        // Slots are compared by identity with the registered attachment items. Unlike the
        // magazine, no attachment gets a per-quad offset, so attachments stay put during reload.
        for(Item attachment : attachments) {
            if(attachment == ModItems.LORD_OF_LIGHT_SILENCER.get()) {
                quads.addAll(get(LORD_OF_LIGHT_SILENCER, state, rand));
            }
            else if(attachment == ModItems.LORD_OF_LIGHT_TACTICAL_FLASHLIGHT.get()) {
                quads.addAll(get(LORD_OF_LIGHT_TACTICAL_FLASHLIGHT, state, rand));
            }
            else if(attachment == ModItems.LORD_OF_LIGHT_SCOPE_RED_DOT.get()) {
                quads.addAll(get(LORD_OF_LIGHT_SCOPE_RED_DOT, state, rand));
            }
        }
        return quads;
    }

	protected ModelResourceLocation getMagazine(){
	    return MAGAZINE;
	}
	
	protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand){
	    // Magazine offset by reload: 5 to 9 moves DOWN 0 to 4, 10 to 14 holds DOWN 5, and 15 to 19
	    // moves UP -5 to -1, so reload 17 gives UP -3. Outside 5 to 19 the magazine is drawn
	    // unmoved.
	    return get(getMagazine(), state, rand, (quad) -> {
            if(reload >= 5 && reload < 10) {
                translateQuad(quad, Direction.DOWN, 1f * (reload - 5));
            }
            else if(reload >= 10 && reload < 15) {
                translateQuad(quad, Direction.DOWN, 5);
            }
            else if(reload >= 15 && reload < 20) {
                translateQuad(quad, Direction.UP, -5 + 1f * (reload - 15));
            }
	    });
	}

	public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
		// Start values are identity. GROUND and any other unlisted type keep all of them, and
		// FIXED changes only the rotation.
		Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0f, 0f, 0f);
        Vector3f scale = new Vector3f(1, 1, 1);
		switch(type) {
		case THIRD_PERSON_LEFT_HAND:
		case THIRD_PERSON_RIGHT_HAND:
		    translation = new Vector3f(-2f, 0f, -7.75f);
	        scale = vector3f(0.925f);
		    break;
        case FIRST_PERSON_LEFT_HAND:
        case FIRST_PERSON_RIGHT_HAND: {
            // Copies stop the in-place sets in modifyPerspective from changing the static base
            // pose.
            rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
            translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
            scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
            break;
        }
        case FIXED: {
            rotation = new Vector3f(0, 90, 0);
            break;
        }
        case GUI: {
            rotation = new Vector3f(42f, -31f, 49f);
            translation = new Vector3f(0.25f, -1.25f, 0f);
            scale = vector3f(0.65f);
            break;
        }
		default: 
			break;
		}
		modifyPerspective(rotation, translation, scale, type);
		return transformAndGet(rotation, translation, scale, mat);
	}

    @Override
    protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        // Only types for which func_241716_a_ holds are adjusted, with aiming taking priority over
        // melee and melee over the superclass.
        if(type.func_241716_a_()) {
            if(aiming) {
                aim(rotation, translation, scale, type);
            }else if(melee != 0) {
               // Replaces all three vectors with the melee pose sampled at the current melee
               // value.
               Perspective perspective = getPerspectiveInBetween(attachments[3] == Items.field_190931_a ? MELEE_WITHOUT_BAYONET_FP_ANIMATION : MELEE_WITHOUT_BAYONET_FP_ANIMATION, melee);
               rotation.set(perspective.getRotation());
               translation.set(perspective.getTranslation());
               scale.set(perspective.getScale());
            }else {
               super.modifyPerspective(rotation, translation, scale, type);
            }
        }
    }
    
    @Override
    protected void aim(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
        // Every aim starts from the same translation, and slot 1 then decides the offset. With
        // Items.field_190931_a there, the translation shifts by (0, -0.04, -0.75) and ends at
        // (-9.5, 5.71, 1.75). With any other item it shifts by (0.02, -0.06, 5.5) and depth scale
        // is set to 0.1. Rotation reaches the superclass aim unchanged.
        translation.func_195905_a(-9.5f, 5.75f, 2.5f);
        if(attachments[1] == Items.field_190931_a) {
            translation.func_195904_b(0, -0.04f, -0.75f);
        }else {
            translation.func_195904_b(0.02f, -0.06f, 5.5f);
            scale.func_195905_a(1, 1, 0.1f);
        }
        super.aim(rotation, translation, scale, type);
    }

	@Override
	protected ArrayList<Animation> getReloadAnimation() {
		return RELOAD_ANIMATION;
	}
}
