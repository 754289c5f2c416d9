/*
 * Has a desert spider call in waves of mini spiders while it has a distant target. func_75250_a
 * rolls 1 in luck and checks that func_70092_e to the target's block position exceeds 20. It then
 * calls init to pick a wave interval and a wave count, which also sets the spawning flag, and
 * plays the summon sound. Each tick zeroes horizontal motion. Whenever updateTimer reports that
 * the interval has elapsed, one to three mini spiders spawn at the spider's position with its
 * target. func_75251_c clears the spawning flag.
 */
package com.evravan.nightmarecraft.entities.goals.spiders;

import com.evravan.nightmarecraft.entities.hostile.DesertSpiderEntity;
import com.evravan.nightmarecraft.entities.hostile.MiniSpiderEntity;
import com.evravan.nightmarecraft.init.ModEntityTypes;
import com.evravan.nightmarecraft.init.SoundInit;
import com.evravan.nightmarecraft.util.Helpers;

import java.util.Random;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SummonSpidersGoal extends Goal {

    private DesertSpiderEntity spiderEntity;
    private Random rand;
    private World world;
    private int luck = 0;
    //Timer execution
    private int timer = 0;
    /**
     * Ticks between waves, drawn by init from min to max - 1.
     */
    private int interv = 0;
    /**
     * Drawn from 1 to 4. Because the goal continues while number <= Maxnumber, one more wave than
     * this value is spawned; for example, 3 gives 4 waves.
     */
    private int Maxnumber = 0;
    private int number = 0;

    private int min = 0;
    private int max = 0;
    
    public SummonSpidersGoal(DesertSpiderEntity spider, int luckIn, int minIn, int maxIn) {
        this.spiderEntity = spider;
        this.world = spider.func_130014_f_();
        this.rand = world.func_201674_k();
        this.luck = luckIn;
        this.min = minIn;
        this.max = maxIn;
    }

    private void init(){
        timer = 0;
        number = 0;
        //Random interval of time in ticks
        interv = rand.nextInt(max-min)+min;
        //Max number of execution
        Maxnumber = rand.nextInt(4)+1;
        spiderEntity.setSpawning(true);
    }
    
    private boolean updateTimer(){
        timer++;
        
        // Returns true on the tick timer reaches interv and restarts the count, so waves come
        // every interv ticks. An interv of 0 or 1 fires on every tick.
        if(timer>=interv){
            timer=0;
            return true;
        }
        return false;
    }

    @Override
    public boolean func_75250_a() {
        if (spiderEntity.func_70638_az() != null && rand.nextInt(luck) == 0) {
            BlockPos pos = spiderEntity.func_70638_az().func_233580_cy_();
            
            if (spiderEntity.func_70092_e(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()) > 20) {
                init();       
                world.func_184133_a((PlayerEntity)null, spiderEntity.func_233580_cy_(), SoundInit.soundMap.get("spider_summon_mini_spiders"), spiderEntity.func_184176_by(), 1f, Helpers.getRandomPitch());
                return true;
            }
        }

        return false;
    }

    @Override
    public void func_75246_d() {
        spiderEntity.func_213293_j(0, spiderEntity.func_213322_ci().field_72448_b, 0);
        if(updateTimer()){
            number++;
            // The bound rand.nextInt(3)+1 is redrawn before each pass, so at least one spider
            // always spawns, since 0 is below any draw, and at most three.
            for(int i = 0; i < rand.nextInt(3)+1; i++ ){
                MiniSpiderEntity spider = new MiniSpiderEntity(ModEntityTypes.MINI_SPIDER.get(), world);
                spider.func_70107_b(spiderEntity.func_226277_ct_(), spiderEntity.func_226278_cu_(), spiderEntity.func_226281_cx_());
                // Each mini spider gets only an upward push, in the range [0, 0.667).
                spider.func_213293_j(0, rand.nextDouble()/1.5D, 0);
                // The target is checked again on this tick; if there is none, the new spider is
                // given no target.
                if (spiderEntity.func_70638_az() != null) spider.func_70624_b(spiderEntity.func_70638_az());
                world.func_217376_c(spider);
            }
        }
    }

    @Override
    public void func_75251_c() {
        spiderEntity.setSpawning(false);
    }

    @Override
    public boolean func_75253_b() {
        return number <= Maxnumber;
    }
    
}
