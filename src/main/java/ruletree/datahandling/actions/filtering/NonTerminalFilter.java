/*
 * Lets each rule filter supply only its pass test: perform walks the container's rule list in
 * order, asks passes for each rule and collects the ids of those that pass. Each call builds a new
 * list, so the result follows the current settings and container contents.
 */
package ruletree.datahandling.actions.filtering;

import java.util.ArrayList;
import java.util.List;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;
import ruletree.datahandling.actions.Action;
import ruletree.datahandling.actions.ActionResult;

/**
 * A filter over the rules: its result holds the ids of the rules that pass, in container order.
 */
public abstract class NonTerminalFilter implements Action {

    protected final DataContainer dataContainer;

    protected NonTerminalFilter(DataContainer dataContainer) {
        this.dataContainer = dataContainer;
    }

    protected abstract boolean passes(NonTerminalDataStructure rule);

    public ActionResult perform() {
        List<Integer> ids = new ArrayList<Integer>();
        for (NonTerminalDataStructure rule : dataContainer.getNonTerminalDataStructureList()) {
            if (passes(rule)) {
                ids.add(rule.getId());
            }
        }
        return new ActionResult(ids);
    }
}
