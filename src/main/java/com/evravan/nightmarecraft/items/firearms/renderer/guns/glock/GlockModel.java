/*
 * Builds the first- and third-person rendering of a pistol item. Its quad list joins the base
 * model with a separately loaded magazine, a slide and any fitted attachments, and each part is
 * shifted per quad by the inherited reload counter. handlePerspective picks a base rotation,
 * translation and scale for the display type. modifyPerspective then swaps in an aiming pose, an
 * interpolated melee pose or the superclass adjustment, in that order of priority, and
 * transformAndGet applies the result. Keyframe lists and model locations are static and shared by
 * every instance, while reload, melee, aiming and attachments come from the superclass.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns.glock;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Animation;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.ModifiedPistolModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.Perspective;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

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
import net.minecraftforge.client.model.ModelLoader;

@SuppressWarnings("unchecked")
public class GlockModel extends ModifiedPistolModel{

	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(vector3f(0), new Vector3f(-3.00F, 5.75F, 4.25F), vector3f(1));

	private static final Perspective RELOAD_1 = new Perspective(new float[] {0, 0, -29}, new float[] {-2.75F, 4.25F, 3.75F}, new float[] {1, 1, 1});
	
    /**
     * Reload keyframes: frames 4 and 25 both hold RELOAD_1, so that stretch keeps one pose, and
     * frame 30 returns to ORIGINAL_FP_RIGHT, the pose the first-person case of handlePerspective
     * starts from.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
    	add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(4, RELOAD_1)); //"Rotate gun down"
        add(new Animation(25, RELOAD_1));
        add(new Animation(30, ORIGINAL_FP_RIGHT)); //"Rotate gun up"
    }};


    private static final Perspective MELEE_1 = new Perspective(new float[] {-102, 115, -170}, new float[] {-8.75F, 5.75F, 7.75F}, new float[] {1, 1, 1});
    
    /**
     * Melee keyframes: MELEE_1 sits at frames 0, 2, 7 and 10, with a further-rotated pose scaled
     * to 0.6 at frame 5; modifyPerspective samples this list with the melee counter.
     */
    public static final ArrayList<Animation> MELEE_FP_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, MELEE_1));
        add(new Animation(2, MELEE_1));
        add(new Animation(5, new Perspective(new float[] {-140, 60, -114}, new float[] {-9.75F, 6.75F, 9.5F}, new float[] {0.6F, 0.6F, 0.6F})));
        add(new Animation(7, MELEE_1));
        add(new Animation(10, MELEE_1));
    }};
    
    private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(new float[] {-26, 0, -51}, new float[] {-0.55F, -0.725F, -0.175F}, new float[] {0.175F, 1, 0.3F});
    
    private static final Perspective RIGHT_HAND_RELOADING_FP_2 = new Perspective(new float[] {-26, 0, -51}, new float[] {-0.525F, -0.65F, -0.2F}, new float[] {0.175F, 1, 0.3F});
    
    /**
     * Three keyframes alternate two hand poses that differ only in translation, and frame 10
     * returns to the frame-0 pose.
     */
    public static final ArrayList<Animation> MELEE_FP_HAND_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, RIGHT_HAND_RELOADING_FP));
        add(new Animation(5, RIGHT_HAND_RELOADING_FP_2));
        add(new Animation(10, RIGHT_HAND_RELOADING_FP));
    }};
	
	/**
	 * MAGAZINE and SLIDE are added on every side-less quad request; the other four are added only
	 * when the matching attachment is fitted.
	 */
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("nightmarecraft:glock_magazine#inventory");
	public static final ModelResourceLocation SLIDE = new ModelResourceLocation("nightmarecraft:glock/glock_slide#inventory");
	public static final ModelResourceLocation SILENCER = new ModelResourceLocation("nightmarecraft:glock_silencer#inventory");
	public static final ModelResourceLocation TACTICAL_FLASHLIGHT = new ModelResourceLocation("nightmarecraft:glock_tactical_flashlight#inventory");
	public static final ModelResourceLocation SCOPE_2X = new ModelResourceLocation("nightmarecraft:glock_scope_2x#inventory");
	public static final ModelResourceLocation SCOPE_RED_DOT = new ModelResourceLocation("nightmarecraft:glock_scope_red_dot#inventory");
	
	public GlockModel(IBakedModel origin, ItemStack stack, ClientWorld world, LivingEntity entity) {
		super(origin, stack, world, entity);
	}
	
    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        // The base quads are copied into a new list so the additions below never change the list
        // origin returned. Side-specific requests get only the base quads, and the magazine, slide
        // and attachments are appended, in that order, only when side is null.
        List<BakedQuad> quads = new ArrayList<BakedQuad>(origin.func_200117_a(state, side, rand));
        if(side != null) {
            return quads;
        }
        quads.addAll(getMagazineQuads(state, rand));
        quads.addAll(getSlideQuads(state, rand));
        quads.addAll(getAttachments(state, rand));
        return quads;
    }
    
    private List<BakedQuad> getAttachments(@Nullable BlockState state, Random rand) {
        List<BakedQuad> quads = new ArrayList<BakedQuad>();
        // Each slot is matched by identity against the registered attachment items, so a slot
        // holding none of them adds nothing. The silencer is drawn unmoved, while the flashlight
        // and both scopes use moveSlide and shift exactly as the slide does.
        for(Item attachment : attachments) {
            if(attachment == ModItems.GLOCK_SILENCER.get()) {
                quads.addAll(get(SILENCER, state, rand));
            }
            else if(attachment == ModItems.GLOCK_TACTICAL_FLASHLIGHT.get()) {
                quads.addAll(get(TACTICAL_FLASHLIGHT, state, rand, moveSlide()));
            }
            else if(attachment == ModItems.GLOCK_SCOPE_RED_DOT.get()) {
                quads.addAll(get(SCOPE_RED_DOT, state, rand, moveSlide()));
            }
            else if(attachment == ModItems.GLOCK_SCOPE_2X.get()) {
                quads.addAll(get(SCOPE_2X, state, rand, moveSlide()));
            }
        }
        return quads;
    }
	
	protected ModelResourceLocation getMagazine(){
	    return MAGAZINE;
	}
	
	protected ModelResourceLocation getSlide() {
	    return SLIDE;
	}
	
	/**
	 * Draws whatever getSlide returns with the same per-quad offset the slide-mounted attachments
	 * use.
	 */
	protected List<BakedQuad> getSlideQuads(@Nullable BlockState state, Random rand){
	    return get(getSlide(), state, rand, moveSlide());
	}

    /**
     * Builds a per-quad offset from the reload counter. For reload 3, 4 and 5 it moves SOUTH by 0,
     * 1 and 2, and from 6 to 23 it moves SOUTH by 3. For 24, 25 and 26 it moves NORTH by -3, -2
     * and -1.
     */
    private Consumer<BakedQuad> moveSlide() {
        return (quad) -> {
            if(reload >= 3 && reload < 6) {
                translateQuad(quad, Direction.SOUTH, 1f * (reload - 3));
            }
            else if(reload >= 6 && reload < 24) {
                translateQuad(quad, Direction.SOUTH, 3);
            }
            else if(reload >= 24 && reload < 27) {
                translateQuad(quad, Direction.NORTH, -3 + 1f * (reload - 24));
            }else if(stack.func_196082_o().func_74762_e("ammo") <= 0) {
                translateQuad(quad, Direction.SOUTH, 3);
            }
        };
    }
	
	/**
	 * Magazine offset by reload: 5 to 9 moves DOWN 0 to 4, 10 to 12 holds DOWN 5, and 13 to 17
	 * moves UP -5 to -1, so reload 15 gives UP -3. Before 5 and from 18 on, the magazine is drawn
	 * unmoved.
	 */
	protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand){
	    return get(getMagazine(), state, rand, (quad) -> {
	        if(reload >= 5 && reload < 10) {
	            translateQuad(quad, Direction.DOWN, 1f * (reload - 5));
	        }
	        else if(reload >= 10 && reload < 13) {
	            translateQuad(quad, Direction.DOWN, 5);
	        }
	        else if(reload >= 13 && reload < 18) {
                translateQuad(quad, Direction.UP, -5 + 1f * (reload - 13));
            }
	    });
	}

	/**
	 * Registers only SLIDE with Forge's model loader as an extra model to be loaded.
	 */
	public static void addSpecialModels(){
        ModelLoader.addSpecialModel(SLIDE);
    }
	
	public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
		// Starts from no rotation, no translation and unit scale. The default case keeps all
		// three, and the other cases keep whichever they do not replace.
		Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0f, 0f, 0f);
        Vector3f scale = new Vector3f(1, 1, 1);
		switch(type) {
		case THIRD_PERSON_LEFT_HAND:
		case THIRD_PERSON_RIGHT_HAND:
		    translation = new Vector3f(-2.15f, 0f, -4f);
	        scale = vector3f(0.925f);
		    break;
        case FIRST_PERSON_LEFT_HAND:
        case FIRST_PERSON_RIGHT_HAND: {
            // Copies are needed because modifyPerspective and aim set these vectors in place,
            // which would otherwise alter the shared static pose.
            rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
            translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
            scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
            break;
        }
        case GROUND: {
            translation = new Vector3f(0f, 1.5f, 0f);
            break;
        }
        case FIXED: {
        	rotation = new Vector3f(0, 90, 0);
        	translation = new Vector3f(-0.25F, 3, -2.75F);
        	scale = vector3f(1.5f);
            break;
        }
        case GUI: {
            rotation = new Vector3f(76f, -44f, 86f);
            translation = new Vector3f(0f, 1.75f, 1f);
            break;
        }
		default: {
			break;
		}
		}
		// Runs after the per-type base so that aiming, melee or the superclass can replace or
		// adjust it before the vectors are applied to mat.
		modifyPerspective(rotation, translation, scale, type);
		return transformAndGet(rotation, translation, scale, mat);
	}

	@Override
	protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
	    // Only display types for which func_241716_a_ holds are changed; every other type keeps
	    // the handlePerspective values. Aiming wins over melee, and melee wins over the superclass
	    // adjustment.
	    if(type.func_241716_a_()) {
	       if(aiming) {
	           aim(rotation, translation, scale, type);
	       }else if(melee != 0) {
	           // Replaces all three vectors with the pose sampled from MELEE_FP_ANIMATION at the
	           // current melee value.
	           Perspective perspective = getPerspectiveInBetween(MELEE_FP_ANIMATION, melee);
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
	    // Scale is reset first so each branch below starts from unit scale.
	    scale.func_195905_a(1, 1, 1);
        boolean mainHandNotDuelWield = mainHandNotDualWield(type);
        // In the single main-hand case, slot 1 decides the sight pose. With Items.field_190931_a
        // there, a fixed iron-sight pose is used. With any other item, depth scale drops to 0.1,
        // and the red dot and 2x scope each set their own rotation and translation; the 2x scope
        // also raises x and y scale to 3.
        if(mainHandNotDuelWield) {
            if(attachments[1] == Items.field_190931_a) {
                rotation.func_195905_a(0, 0, 0);
                translation.func_195905_a(-9, 7.5f, 4.25f);
            }else {
                scale.func_195905_a(1, 1, 0.1f);
                if(attachments[1] == ModItems.GLOCK_SCOPE_RED_DOT.get()) {
                    rotation.func_195905_a(-2, 0, 10);
                    translation.func_195905_a(-8.78f, 7.22f, 9.5f);
                }
                else if(attachments[1] == ModItems.GLOCK_SCOPE_2X.get()) {
                    scale.func_195905_a(3, 3, 0.1f);
                    rotation.func_195905_a(0, 0, 34);
                    translation.func_195905_a(-6.05f, 3.95f, 8.75f);
                }
            }
            if(type == ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND){
                translation.func_195904_b(0, 0, 0f);
            }
        }else {
            // In every other case a fixed pose is set and passed through the superclass's
            // five-argument modifyPerspective with false.
            rotation.func_195905_a(0, -4, 0);
            translation.func_195905_a(-6F, 5F, 3.75f);
            scale.func_195905_a(1.05f, 1, 0.9f);
            super.modifyPerspective(rotation, translation, scale, type, false);
        }
        // Both branches end in the superclass aim step, which receives the pose set above.
        super.aim(rotation, translation, scale, type);
	}

	@Override
	protected ArrayList<Animation> getReloadAnimation() {
		return RELOAD_ANIMATION;
	}
}
