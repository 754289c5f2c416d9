/*
 * Makes client-side smash particles for one yeti: YetiEntity calls update every client tick, and
 * while the smash flag is set it spawns three particles at random points around the yeti.
 */
package com.evravan.nightmarecraft.entities.hostile.yeti;

import java.util.Random;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;

public class YetiParticlesManager {
  private YetiEntity yeti;
  
  private World world;
  
  private Random random;
  
  public YetiParticlesManager(YetiEntity yeti) {
    this.yeti = yeti;
    this.world = yeti.field_70170_p;
    this.random = this.world.field_73012_v;
  }
  
  public void update() {
    if (this.yeti.isSmashing())
      updateSmash(); 
  }
  
  private void updateSmash() {
    // X and z offsets run from minus width up to plus width, and y from 0 up to height. For
    // example, width 2 gives x in [-2, 2). Particles start with zero velocity.
    for (int i = 0; i < 3; i++) {
      float x = this.random.nextFloat() * this.yeti.func_213311_cf() * 2.0F - this.yeti.func_213311_cf();
      float z = this.random.nextFloat() * this.yeti.func_213311_cf() * 2.0F - this.yeti.func_213311_cf();
      float y = this.random.nextFloat() * this.yeti.func_213302_cg();
      this.world.func_195594_a(ParticleTypes.field_197613_f, (x + this.yeti.func_226277_ct_()), (this.yeti
          .func_226278_cu_() + y), (z + this.yeti.func_226281_cx_()), 0.0D, 0.0D, 0.0D);
    } 
  }
}
