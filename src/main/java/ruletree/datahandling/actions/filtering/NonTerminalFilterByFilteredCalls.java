package ruletree.datahandling.actions.filtering;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;

/**
 * Passes the rules all of whose calls are among the given calls.
 */
public class NonTerminalFilterByFilteredCalls extends NonTerminalFilter {

    /**
     * The call ids, or null to pass every rule.
     */
    private Set<Integer> callIds;

    public NonTerminalFilterByFilteredCalls(DataContainer dataContainer) {
        super(dataContainer);
    }

    public void setParameter(List<Integer> callIds) {
        this.callIds = new HashSet<Integer>(callIds);
    }

    protected boolean passes(NonTerminalDataStructure rule) {
        return callIds == null || callIds.containsAll(rule.getIncludedCallList());
    }
}
