package ruletree.datahandling.actions.filtering;

import java.util.HashSet;
import java.util.Set;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;

/**
 * While active, passes the rules that the last setEqualOccurrency() found to have the same
 * non-zero count in every sample; while inactive, passes every rule.
 */
public class NonTerminalFilterByEqualityOfOccurrencyInTraces extends NonTerminalFilter {

    private boolean active = false;
    private final Set<Integer> equalRuleIds = new HashSet<Integer>();

    public NonTerminalFilterByEqualityOfOccurrencyInTraces(DataContainer dataContainer) {
        super(dataContainer);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setEqualOccurrency() {
        equalRuleIds.clear();
        for (NonTerminalDataStructure rule : dataContainer.getNonTerminalDataStructureList()) {
            if (rule.hasEqualOccurrenceInTraces()) {
                equalRuleIds.add(rule.getId());
            }
        }
    }

    protected boolean passes(NonTerminalDataStructure rule) {
        return !active || equalRuleIds.contains(rule.getId());
    }
}
