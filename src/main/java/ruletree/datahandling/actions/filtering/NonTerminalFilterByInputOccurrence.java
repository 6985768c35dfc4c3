/*
 * Keeps rules whose summed count over all samples lies in an inclusive range; the defaults pass
 * every rule until setParameter narrows them.
 */
package ruletree.datahandling.actions.filtering;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;

/**
 * Passes the rules with min <= input occurrence <= max.
 */
public class NonTerminalFilterByInputOccurrence extends NonTerminalFilter {

    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    public NonTerminalFilterByInputOccurrence(DataContainer dataContainer) {
        super(dataContainer);
    }

    public void setParameter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    protected boolean passes(NonTerminalDataStructure rule) {
        // Example: min 3, max 5 and sample counts [2, 2] give 4, which passes; min above max
        // passes none.
        return min <= rule.getInputOccurrence() && rule.getInputOccurrence() <= max;
    }
}
