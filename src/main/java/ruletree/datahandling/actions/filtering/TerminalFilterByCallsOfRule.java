/*
 * Returns the call ids of one chosen rule in that rule's own sequence order, unlike the call
 * filters, which return container order; the list is a new copy, so callers can change it without
 * touching the rule.
 */
package ruletree.datahandling.actions.filtering;

import java.util.ArrayList;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;
import ruletree.datahandling.actions.Action;
import ruletree.datahandling.actions.ActionResult;

/**
 * Gives the call ids of one rule in sequence order, repeats kept; none for the no-rule id 0.
 */
public class TerminalFilterByCallsOfRule implements Action {

    private final DataContainer dataContainer;
    private int ruleId = 0;

    public TerminalFilterByCallsOfRule(DataContainer dataContainer) {
        this.dataContainer = dataContainer;
    }

    public void setParameter(int ruleId) {
        this.ruleId = ruleId;
    }

    public ActionResult perform() {
        // An unknown id also returns null here, giving an empty result.
        NonTerminalDataStructure rule = dataContainer.getNonTerminalDataStructureById(ruleId);
        return new ActionResult(rule == null ? new ArrayList<Integer>() : new ArrayList<Integer>(rule.getIncludedCallList()));
    }
}
