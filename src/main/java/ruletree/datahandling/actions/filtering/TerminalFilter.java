/*
 * Lets each call filter supply only its pass test: perform walks the container's call list in
 * order, asks passes for each call and collects the ids of those that pass. Each call builds a new
 * list, so the result follows the current settings and container contents.
 */
package ruletree.datahandling.actions.filtering;

import java.util.ArrayList;
import java.util.List;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.TerminalDataStructure;
import ruletree.datahandling.actions.Action;
import ruletree.datahandling.actions.ActionResult;

/**
 * A filter over the calls: its result holds the ids of the calls that pass, in container order.
 */
public abstract class TerminalFilter implements Action {

    protected final DataContainer dataContainer;

    protected TerminalFilter(DataContainer dataContainer) {
        this.dataContainer = dataContainer;
    }

    protected abstract boolean passes(TerminalDataStructure call);

    public ActionResult perform() {
        List<Integer> ids = new ArrayList<Integer>();
        for (TerminalDataStructure call : dataContainer.getTerminalDataStructureList()) {
            if (passes(call)) {
                ids.add(call.getId());
            }
        }
        return new ActionResult(ids);
    }
}
