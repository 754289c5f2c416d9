/*
 * While the dragon flies outside calamity, emits one particle per call at a random point within
 * its body, tinted with its death-beam colour.
 */
package com.evravan.nightmarecraft.entities.hostile.dragon;

import com.evravan.nightmarecraft.particles.ParticlesType;

import java.awt.Color;
import java.util.Random;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class DragonParticlesManager {
	protected DragonBaseEntity dragon;
	
	protected World world;
	protected Random random;
	
	public DragonParticlesManager(DragonBaseEntity dragon) {
		this.dragon = dragon;
		this.world = dragon.field_70170_p;
		this.random = world.field_73012_v;
	}
	
	public void update() {
	    if(dragon.isFlying() && !dragon.isCalamity()) {    		
	    	Color color = dragon.getDeathBeamColor();
	    	
	    	//compute a random point within the dragon's bounds, shifted back along its look direction
			Vector3d dir = Vector3d.func_189986_a(dragon.field_70125_A, dragon.field_70177_z).func_186678_a(dragon.func_213311_cf());
			// X and Z span the body width centred on the dragon, then shift one width backward; Y
			// spans the body height upward from its feet.
			double x = dragon.func_226277_ct_() + random.nextDouble() * dragon.func_213311_cf() - (dragon.func_213311_cf() / 2f) - dir.field_72450_a;
			double y = dragon.func_226278_cu_() + random.nextDouble() * dragon.func_213302_cg();
			double z = dragon.func_226281_cx_() + random.nextDouble() * dragon.func_213311_cf() - (dragon.func_213311_cf() / 2f) - dir.field_72449_c;
			
			// The colour channels, divided by 255 into the 0 to 1 range, fill the particle's three
			// extra arguments.
			world.func_195594_a(ParticlesType.dragon, x, y, z, color.getRed() / 255f,
					color.getGreen() / 255f, color.getBlue() / 255f);
	    }
	}
}
