/*
 * Computes how bright an entity-carried light is at any point: the level comes from the bound
 * adaptor clamped to 0..15, the source sits at the entity's mid-height, and getLightAt subtracts a
 * distance-based loss from that level. init must run before the position methods are used; after
 * destroy the level reads 0 and the adaptor has been killed.
 */
package com.evravan.nightmarecraft.capabilities.light_source;

import com.evravan.nightmarecraft.client.lightadaptors.BaseAdaptor;
import com.evravan.nightmarecraft.entities.light.EntityLightManager;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

/**
 * A round light from the middle of its entity, fading linearly to nothing at
 * maxLightDistance().
 */
public class DefaultLightSourceCapability implements ILightSourceCapability
{
    protected Entity thePlayer;
    protected BaseAdaptor adaptor;
    private boolean destroyed = false;

    @Override
    public void init(Entity entity, BaseAdaptor adaptor)
    {
        this.thePlayer = entity;
        this.adaptor = adaptor;
        this.destroyed = false;
    }

    @Override
    public Entity getEntity()
    {
        return thePlayer;
    }

    @Override
    public BaseAdaptor getAdaptor()
    {
        return adaptor;
    }

    @Override
    public int getLightLevel()
    {
        // A destroyed or unbound source is dark, which lets getLightAt return before it touches
        // the entity.
        if (destroyed || adaptor == null || thePlayer == null)
            return 0;
        return Math.max(0, Math.min(15, adaptor.getLightLevel()));
    }

    @Override
    public float maxLightDistance()
    {
        return EntityLightManager.MAX_LIGHT_DISTANCE;
    }

    @Override
    public Vector3d getSourceLocation(float partialTicks)
    {
        return thePlayer.func_213303_ch().func_72441_c(0, thePlayer.func_213302_cg() / 2.0F, 0);
    }

    @Override
    public float calculateBeamReduction(Vector3d vertex, float partialTicks)
    {
        // 15 levels spread evenly over the reach: at maxLightDistance() nothing is left.
        double dist = vertex.func_72438_d(getSourceLocation(partialTicks));
        // Example: with a reach of 15 blocks, a vertex 6 blocks away loses 6 levels; the 0.001
        // floor keeps a zero reach from dividing by zero.
        return (float) (15.0D * dist / Math.max(maxLightDistance(), 0.001F));
    }

    @Override
    public float getLightAt(Vector3d point, float partialTicks)
    {
        int level = getLightLevel();
        if (level <= 0)
            return 0;
        Vector3d source = getSourceLocation(partialTicks);
        // A subclass with a longer maxLightDistance is still cut off at the manager's limit;
        // squared distances are compared to skip a square root.
        float reach = Math.min(maxLightDistance(), EntityLightManager.MAX_LIGHT_DISTANCE);
        if (point.func_72436_e(source) > reach * reach)
            return 0;
        return Math.max(0.0F, level - calculateBeamReduction(point, partialTicks));
    }

    @Override
    public boolean isDestroyed()
    {
        return destroyed;
    }

    @Override
    public void destroy()
    {
        destroyed = true;
        if (adaptor != null)
            adaptor.kill();
        adaptor = null;
    }
}
