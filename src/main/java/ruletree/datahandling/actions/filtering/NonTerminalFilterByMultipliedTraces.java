package ruletree.datahandling.actions.filtering;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;

/**
 * While active, passes the rules whose input occurrence is k times the number of samples with
 * low <= k <= high; while inactive, passes every rule.
 */
public class NonTerminalFilterByMultipliedTraces extends NonTerminalFilter {

    private boolean active = false;
    private int low = Integer.MIN_VALUE;
    private int high = Integer.MAX_VALUE;

    public NonTerminalFilterByMultipliedTraces(DataContainer dataContainer) {
        super(dataContainer);
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setParameter(int low, int high) {
        this.low = low;
        this.high = high;
    }

    protected boolean passes(NonTerminalDataStructure rule) {
        int samples = dataContainer.getNumberOfTraces();
        int k = rule.getInputOccurrence() / samples;
        return !active || (rule.getInputOccurrence() % samples == 0 && low <= k && k <= high);
    }
}
