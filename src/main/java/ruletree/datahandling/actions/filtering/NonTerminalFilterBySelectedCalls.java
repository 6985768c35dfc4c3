package ruletree.datahandling.actions.filtering;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;

/**
 * Passes the rules that include at least one of the given calls.
 */
public class NonTerminalFilterBySelectedCalls extends NonTerminalFilter {

    /**
     * The call ids, or null to pass every rule.
     */
    private Set<Integer> callIds;

    public NonTerminalFilterBySelectedCalls(DataContainer dataContainer) {
        super(dataContainer);
    }

    public void setParameter(List<Integer> callIds) {
        this.callIds = new HashSet<Integer>(callIds);
    }

    protected boolean passes(NonTerminalDataStructure rule) {
        if (callIds == null) {
            return true;
        }
        for (Integer callId : rule.getIncludedCallList()) {
            if (callIds.contains(callId)) {
                return true;
            }
        }
        return false;
    }
}
