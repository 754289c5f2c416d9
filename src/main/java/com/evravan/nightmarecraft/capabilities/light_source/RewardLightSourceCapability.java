/*
 * Default light source whose maximum light distance is fixed at 2.5.
 */
package com.evravan.nightmarecraft.capabilities.light_source;

public class RewardLightSourceCapability extends DefaultLightSourceCapability
{
    @Override
    public float maxLightDistance()
    {
        return 2.5f;
    }
}
