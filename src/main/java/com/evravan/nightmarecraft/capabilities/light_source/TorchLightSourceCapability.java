package com.evravan.nightmarecraft.capabilities.light_source;

import net.minecraft.util.math.vector.Vector3d;

public class TorchLightSourceCapability extends DefaultLightSourceCapability
{
    @Override
    public float maxLightDistance()
    {
        return 5;
    }

    @Override
    public Vector3d getSourceLocation(float partialTicks)
    {
        return thePlayer.func_174824_e(partialTicks);
    }

    @Override
    public float calculateBeamReduction(Vector3d vertex, float partialTicks)
    {
        Vector3d beam = vertex.func_178788_d(getSourceLocation(partialTicks));
        // The squared length is compared with 1.0, which equals a one-block distance, so no square
        // root is needed.
        double beamLengthSq = beam.func_189985_c();
        // Stays 0 for vertices within one block, so only the default reduction applies to them.
        float coef = 0f;

        //Only vertices more than one block away get a directional reduction
        if (beamLengthSq > 1.0D)
        {
            //Get the vector representing the direction the player is currently looking
            Vector3d look = thePlayer.func_70676_i(partialTicks);

            //Normalize the beam vector
            beam = beam.func_186678_a(invSqrt(beamLengthSq));

            //Dot product of the look vector and the normalized beam vector: 1 if parallel, 0 if orthogonal
            coef = (float) look.func_72430_b(beam);
            coef *= coef; //Square it
            // For example, a dot product of 0.5 squares to 0.25, giving 15 × 0.75 = 11.25. A
            // vertex perpendicular to the look direction gives 15.
            coef = 15f * (1f - coef); //Reduction grows the further the vertex lies from the look direction
        }

        //Unless the reduction is already near its maximum, add the default reduction on top
        if(coef < 14.0f)
        {
            // The default reduction is added only below 14, which needs a squared dot product
            // above 1/15.
            coef += super.calculateBeamReduction(vertex, partialTicks);
        }

        return coef;
    }

    //Fast inverse square root approximation with one Newton iteration
    public static double invSqrt(double x)
    {
        double xhalf = 0.5d * x;
        long i = Double.doubleToLongBits(x);
        i = 0x5fe6ec85e7de30daL - (i >> 1);
        x = Double.longBitsToDouble(i);
        // A single Newton step refines the estimate, so the result is approximate and the beam is
        // only close to unit length.
        x *= (1.5d - xhalf * x * x);
        return x;
    }
}
