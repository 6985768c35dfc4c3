package ruletree.datahandling.actions.grouping;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import ruletree.datahandling.actions.Action;
import ruletree.datahandling.actions.ActionResult;

/**
 * A group of filters whose result holds the ids that pass every member, in the order of the
 * first member's result with its repeats.
 */
public abstract class ActionGroup {

    private final List<Action> actions = new ArrayList<Action>();
    private ActionResult result;

    public void add(Action action) {
        actions.add(action);
    }

    public ActionResult perform() {
        List<Integer> ids = new ArrayList<Integer>(actions.get(0).perform().getIndexList());
        for (Action action : actions.subList(1, actions.size())) {
            ids.retainAll(new HashSet<Integer>(action.perform().getIndexList()));
        }
        result = new ActionResult(ids);
        return result;
    }

    /**
     * The result of the last perform().
     */
    public ActionResult getResult() {
        return result;
    }
}
