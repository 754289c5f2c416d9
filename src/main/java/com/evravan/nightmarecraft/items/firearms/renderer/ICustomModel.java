/*
 * Contract: setCustomModel takes a Model.ModelGetter, and getCustomModel returns a baked model
 * given the origin one.
 */
package com.evravan.nightmarecraft.items.firearms.renderer;

import com.evravan.nightmarecraft.items.firearms.renderer.guns.Model;

import net.minecraft.client.renderer.model.IBakedModel;

public interface ICustomModel {

    void setCustomModel(Model.ModelGetter model);

    IBakedModel getCustomModel(IBakedModel origin);

}
