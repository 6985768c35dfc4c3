/*
 * Keeps calls whose occurrence over all samples lies in an inclusive range; the defaults pass
 * every call until setParameter narrows them.
 */
package ruletree.datahandling.actions.filtering;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.TerminalDataStructure;

/**
 * Passes the calls with min <= occurrence <= max.
 */
public class TerminalFilterByOccurrence extends TerminalFilter {

    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    public TerminalFilterByOccurrence(DataContainer dataContainer) {
        super(dataContainer);
    }

    public void setParameter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    protected boolean passes(TerminalDataStructure call) {
        // Example: min 5, max 5 passes only calls occurring exactly 5 times.
        return min <= call.getOccurrence() && call.getOccurrence() <= max;
    }
}
