/*
 * Picks GeckoLib geometry and texture per entity from its agent type, while every agent shares one
 * animation file.
 */
package com.evravan.nightmarecraft.client.model.hostile;

import com.evravan.nightmarecraft.entities.hostile.AgentEntity;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib3.model.AnimatedGeoModel;

@OnlyIn(Dist.CLIENT)
public class AgentModel extends AnimatedGeoModel<AgentEntity> {
    @Override
    public ResourceLocation getModelLocation(AgentEntity entity) {
        // The type is concatenated into the path, so a type of 3 yields
        // geo/agents/agent_3.geo.json; the texture path follows the same pattern, so each type
        // needs both files.
        return new ResourceLocation("nightmarecraft", "geo/agents/agent_" + entity.getAgentType() +".geo.json");
    }

    @Override
    public ResourceLocation getTextureLocation(AgentEntity entity) {
        return new ResourceLocation("nightmarecraft", "textures/entity/agents/agent_" + entity.getAgentType() +".png");
    }

    @Override
    public ResourceLocation getAnimationFileLocation(AgentEntity entity) {
        return new ResourceLocation("nightmarecraft", "animations/animation.agent.json");
    }
}
