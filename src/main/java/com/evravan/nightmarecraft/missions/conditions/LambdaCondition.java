/*
 * Wraps a caller-supplied function as a mission condition, evaluated afresh against the current
 * stage task on every check.
 */
package com.evravan.nightmarecraft.missions.conditions;

import com.evravan.nightmarecraft.missions.Condition;
import com.evravan.nightmarecraft.missions.StageTask;

import java.util.function.Function;

public class LambdaCondition extends Condition {

    private final Function<StageTask, Boolean> condition;

    public LambdaCondition(Function<StageTask, Boolean> condition) {
        this.condition = condition;
    }

    @Override
    public boolean isTrue() {
        // If the function returns a null Boolean, unboxing it to the boolean result throws a
        // NullPointerException.
        return this.condition.apply(this.getStageTask());
    }
}
