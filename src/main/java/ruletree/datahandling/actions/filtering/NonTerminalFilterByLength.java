/*
 * Keeps rules whose number of calls lies in an inclusive range; the defaults pass every rule until
 * setParameter narrows them.
 */
package ruletree.datahandling.actions.filtering;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;

/**
 * Passes the rules with min <= sequence length <= max.
 */
public class NonTerminalFilterByLength extends NonTerminalFilter {

    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    public NonTerminalFilterByLength(DataContainer dataContainer) {
        super(dataContainer);
    }

    public void setParameter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    protected boolean passes(NonTerminalDataStructure rule) {
        // Repeats count: a rule with calls [1, 2, 1] has length 3 and passes min 2, max 3.
        return min <= rule.getNumberOfIncludedCalls() && rule.getNumberOfIncludedCalls() <= max;
    }
}
