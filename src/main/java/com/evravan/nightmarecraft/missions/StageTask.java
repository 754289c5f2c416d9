/*
 * Checks a set of conditions every `frequency` ticks and runs its end actions once enough of them
 * pass, by default all, or reqCount if set. Unless it repeats, it then marks itself finished and
 * stops checking until reset() is called. A task with no conditions runs its end actions at every
 * check. The owning Stage binds it through setStage and calls tick, reset and end.
 */
package com.evravan.nightmarecraft.missions;

import com.evravan.nightmarecraft.missions.conditions.LambdaCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

public class StageTask {
    private Stage stage;

    private final Set<Condition> conditions = new HashSet<>();
    private final List<Consumer<StageTask>> endActions = new ArrayList<>();

    private String tag;

    /**
     * Without a set count, every condition must pass in the same check.
     */
    private boolean reqCountSet = false;
    private int reqCount;

    private boolean enabled = true;
    private long ticks = 0;
    private int frequency = 20; // ticks between condition checks
    private boolean finished = false;
    private boolean repeats = false;

    public StageTask(Consumer<StageTask> endAction) {
        this.endActions.add(endAction);
    }

    protected void setStage(Stage stage) {
        // Rebinding re-registers the tag with the stage each time.
        this.stage = stage;
        if (this.tag != null) {
            stage.tagStageTask(this.tag, this);
        }
    }

    public String getTag() {
        return this.tag;
    }

    public Stage getStage() {
        return this.stage;
    }

    public Mission getMission() {
        return this.getStage().getMission();
    }

    public void tick() {
        if (this.finished)
            return;

        // The counter runs on across resets; with frequency 20, checks happen on ticks 20, 40, 60
        // and so on.
        if ((this.ticks += 1) % this.frequency != 0)
            return;

        // With no conditions, finished is never set, so the end actions fire at every check.
        if (this.conditions.size() == 0) {
            for (Consumer<StageTask> endAction : this.endActions) {
                endAction.accept(this);
            }
            return;
        }

        int conditionsMet = 0;
        for (Condition condition : this.conditions) {
            // Each condition receives the frequency value. The set's iteration order is
            // unspecified, so with reqCount 2 of 3 conditions, which two are checked first varies,
            // and the loop stops as soon as the count is reached.
            if (condition.check(this.frequency)) {
                conditionsMet++;
                if ((this.reqCountSet && conditionsMet >= this.reqCount) || (!this.reqCountSet && conditionsMet >= this.conditions.size())) {
                    // finished is set before the end actions run, so they see the task's final
                    // state; a repeating task stays unfinished.
                    finished = !this.repeats;
                    for (Consumer<StageTask> endAction : endActions) {
                        endAction.accept(this);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Only finished and the conditions are reset; the tick counter and enabled flag keep their
     * values.
     */
    public void reset() {
        this.finished = false;

        for (Condition condition : this.conditions) {
            condition.reset();
        }
    }

    public StageTask addConditions(Collection<Condition> conditions) {
        for (Condition condition : conditions) {
            this.addCondition(condition);
        }
        return this;
    }

    public StageTask addCondition(Function<StageTask, Boolean> condition) {
        return addCondition(new LambdaCondition(condition));
    }

    public StageTask addCondition(Condition condition) {
        // Binds the condition to this task; a condition equal to one already in the set is not
        // added again.
        condition.setStageTask(this);
        this.conditions.add(condition);
        return this;
    }

    public StageTask setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public UUID getMissionUUID() {
        return this.getMission().getUuid();
    }

    public StageTask setReqCount(int reqCount) {
        this.reqCount = reqCount;
        this.reqCountSet = true;
        return this;
    }

    /**
     * Values of 0 or less are ignored. A positive value also makes the task repeat, so call
     * setRepeats(false) afterwards for a one-shot task.
     */
    public StageTask setFrequency(int frequency) {
        if (frequency > 0) {
            this.frequency = frequency;
            this.repeats = true;
        }
        return this;
    }

    public StageTask addEndAction(Consumer<StageTask> endAction) {
        endActions.add(endAction);
        return this;
    }

    @Override
    public String toString() {
        // Needs a bound stage with a mission, since it reads names and the stage index.
        return "{StageTask:" + this.getMission().getName() + "|" + this.getStage().getName() + ":" + this.getStage().getIndex() + (this.tag == null ? "" : "|" + this.tag) + "}";
    }

    public boolean isRepeats() {
        return repeats;
    }

    public StageTask setRepeats(boolean repeats) {
        this.repeats = repeats;
        return this;
    }

    /**
     * Ends the conditions only; finished and enabled are left unchanged.
     */
    public void end() {
        for (Condition condition : this.conditions) {
            condition.end();
        }
    }

    public Set<Condition> getConditions() {
        return this.conditions;
    }
}
