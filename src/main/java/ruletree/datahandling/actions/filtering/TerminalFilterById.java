/*
 * Keeps calls whose id lies in an inclusive range; the defaults pass every call until setParameter
 * narrows them.
 */
package ruletree.datahandling.actions.filtering;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.TerminalDataStructure;

/**
 * Passes the calls with min <= id <= max.
 */
public class TerminalFilterById extends TerminalFilter {

    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;

    public TerminalFilterById(DataContainer dataContainer) {
        super(dataContainer);
    }

    public void setParameter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    protected boolean passes(TerminalDataStructure call) {
        // Example: min 10, max 20 passes ids 10 and 20 but not 21.
        return min <= call.getId() && call.getId() <= max;
    }
}
