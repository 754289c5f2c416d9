/*
 * Client event handlers that replace the mod's item models with custom ones. At client setup,
 * setModels gives each firearm item a constructor reference for its model class. During model
 * registration, the listed model classes add their extra models to the loader. At bake time, every
 * mod item is checked, and for the dragon longbow or any ICustomModel item, the inventory model in
 * the registry is replaced. A replacement is stored only when the registry already holds a baked
 * model at the item's inventory location.
 */
package com.evravan.nightmarecraft.items.firearms.renderer.guns;

import com.evravan.nightmarecraft.init.ModItems;
import com.evravan.nightmarecraft.items.firearms.gun.FirearmItem;
import com.evravan.nightmarecraft.items.firearms.gun.RocketLauncherItem;
import com.evravan.nightmarecraft.items.firearms.renderer.ICustomModel;
import com.evravan.nightmarecraft.items.firearms.renderer.bows.dragon_bow.DragonBowModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.ak47.AK47Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.benelli_m4.BenelliM4Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.deagle.DeagleModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.double_barrel.DoubleBarrelModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.enforcer.EnforcerModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.famas.FamasModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.flamethrower.FlamethrowerModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.glock.GlockModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.lord_of_light.LordofLightModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.m110.M110Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.m4a1.M4A1Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.minigun.MinigunModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.model95.Model95Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.mp5.MP5Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.p90.P90Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.remington.RemingtonModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.rockets.JavelinModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.rockets.RPG7Model;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.six_shooter.SixShooterModel;
import com.evravan.nightmarecraft.items.firearms.renderer.guns.uzi.UZIModel;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ModelRenderer {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        setModels();
    }

    @SubscribeEvent
    public static void onModelBake(ModelBakeEvent event) {
        // Runs replaceModel for each entry of ModItems.ALL_ITEMS; items that match neither check
        // keep their registry entry.
        ModItems.ALL_ITEMS.get().forEach(item -> replaceModel(event, item));
    }

    /**
     * An item that passes both checks goes through both. The second lookup then finds the Model
     * wrapper stored by the first and passes that wrapper to getCustomModel.
     */
    private static void replaceModel(ModelBakeEvent event, Item item) {
        // Custom Bow Model
        if (item == ModItems.DRAGON_LONGBOW.get()) {
            // The item's registry name with the "#inventory" variant is the key for both the
            // lookup and the replacement.
            ModelResourceLocation loc = new ModelResourceLocation(item.getRegistryName() + "#inventory");
            IBakedModel origin = event.getModelRegistry().get(loc);
            // The wrapper is built before the null check but stored only when an origin was found.
            // It keeps that origin and builds a DragonBowModel for each stack through its override
            // list.
            IBakedModel newModel = new Model(origin, DragonBowModel::new);
            if (origin != null) {
                event.getModelRegistry().put(loc, newModel);
            }
        }

        // Custom Item Model
        if (!(item instanceof ICustomModel)) return;
        ModelResourceLocation loc = new ModelResourceLocation(item.getRegistryName() + "#inventory");
        IBakedModel origin = event.getModelRegistry().get(loc);
        // getCustomModel may return null; a null result or a missing origin leaves the registry
        // entry unchanged.
        IBakedModel newModel = ((ICustomModel) item).getCustomModel(origin);
        if (origin != null && newModel != null) {
            event.getModelRegistry().put(loc, newModel);
        }
    }

    @SubscribeEvent
    public static void onTextureStitch(TextureStitchEvent.Pre event) {
    }

    /**
     * Each call adds that class's extra model locations to the model loader so they are baked
     * alongside the item models; DragonBowModel adds TEST_ARROW. Model classes not called here,
     * such as FamasModel or RPG7Model, register nothing through this handler.
     */
    @SubscribeEvent
    public static void onModelRegister(ModelRegistryEvent event) {
        AK47Model.addSpecialModels();
        M4A1Model.addSpecialModels();
        GlockModel.addSpecialModels();
        UZIModel.addSpecialModels();
        MP5Model.addSpecialModels();
        DeagleModel.addSpecialModels();
        EnforcerModel.addSpecialModels();
        SixShooterModel.addSpecialModels();
        Model95Model.addSpecialModels();
        MinigunModel.addSpecialModels();
        DoubleBarrelModel.addSpecialModels();
        RemingtonModel.addSpecialModels();
        DragonBowModel.addSpecialModels();
    }

    /**
     * RPG_7 and FGM_148_JAVELIN are RocketLauncherItem, and the rest are FirearmItem.
     */
    public static void setModels() {
        // Each of the twenty items gets one constructor reference, matching the model class
        // imported for it.
        ModItems.AK47.get().setCustomModel(AK47Model::new);
        ModItems.M4A1.get().setCustomModel(M4A1Model::new);
        ModItems.FAMAS.get().setCustomModel(FamasModel::new);
        ModItems.GLOCK.get().setCustomModel(GlockModel::new);
        ModItems.P90.get().setCustomModel(P90Model::new);
        ModItems.RPG_7.get().setCustomModel(RPG7Model::new);
        ModItems.FGM_148_JAVELIN.get().setCustomModel(JavelinModel::new);
        ModItems.MP5.get().setCustomModel(MP5Model::new);
        ModItems.UZI.get().setCustomModel(UZIModel::new);
        ModItems.DEAGLE.get().setCustomModel(DeagleModel::new);
        ModItems.ENFORCER.get().setCustomModel(EnforcerModel::new);
        ModItems.SIX_SHOOTER.get().setCustomModel(SixShooterModel::new);
        ModItems.M110.get().setCustomModel(M110Model::new);
        ModItems.MODEL95.get().setCustomModel(Model95Model::new);
        ModItems.MINIGUN.get().setCustomModel(MinigunModel::new);
        ModItems.BENELLI_M4.get().setCustomModel(BenelliM4Model::new);
        ModItems.LORD_OF_LIGHT.get().setCustomModel(LordofLightModel::new);
        ModItems.DOUBLE_BARREL.get().setCustomModel(DoubleBarrelModel::new);
        ModItems.REMINGTON.get().setCustomModel(RemingtonModel::new);
        ModItems.FLAMETHROWER.get().setCustomModel(FlamethrowerModel::new);
    }
}
