package com.evravan.nightmarecraft.missions.conditions;

import com.evravan.nightmarecraft.missions.Condition;
import com.evravan.nightmarecraft.util.ServerHelper;

/**
 * Check if time has passed, based on the server game time
 * 
 */
public class TimeCondition extends Condition {

  private final long conditionTimeT;
  private final Type type;
  /**
   * Constructor
   * 
   * @param triggerInS Seconds from condition being initialized to complete
   *                   condition
   * @param type       Type of wait timer
   */
  public TimeCondition(long triggerInS, Type type) {
      // The deadline is fixed at construction, not at the first check. At 20 ticks per second, 5 s
      // at game time 1000 gives 1100.
      this.conditionTimeT = ServerHelper.getGameTime() + triggerInS * 20;
      this.type = type;
  }

  /**
   * Constructor
   * 
   * @param triggerInS Seconds from condition being initialized to complete
   *                   condition
   */
  public TimeCondition(long triggerInS) {
      this(triggerInS, Type.TIMER);
  }

  @Override
  public boolean isTrue() {
      // TIMER is true from the deadline onward. TIMEOUT is true only before it, the exact
      // opposite.
      if (this.type.equals(Type.TIMER))
          return this.conditionTimeT <= ServerHelper.getGameTime();
      else
          return this.conditionTimeT > ServerHelper.getGameTime();
  }

  public static enum Type {
      TIMER, TIMEOUT;
  }
}
