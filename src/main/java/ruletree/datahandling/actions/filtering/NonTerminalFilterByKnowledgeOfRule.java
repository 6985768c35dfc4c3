/*
 * Keeps rules whose knowledge state has its flag set; all three flags start true, so every rule
 * passes until setParameter clears some.
 */
package ruletree.datahandling.actions.filtering;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.KnowledgeState;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;

/**
 * Passes the rules whose knowledge state is ticked.
 */
public class NonTerminalFilterByKnowledgeOfRule extends NonTerminalFilter {

    private boolean not = true;
    private boolean part = true;
    private boolean full = true;

    public NonTerminalFilterByKnowledgeOfRule(DataContainer dataContainer) {
        super(dataContainer);
    }

    public void setParameter(boolean not, boolean part, boolean full) {
        this.not = not;
        this.part = part;
        this.full = full;
    }

    protected boolean passes(NonTerminalDataStructure rule) {
        KnowledgeState state = rule.getKnowledgeStateForRule();
        // Example: after setParameter(false, true, true) rules in state not fail while part and
        // full ones pass; any state other than not and part uses the full flag.
        return state == KnowledgeState.not ? not : state == KnowledgeState.part ? part : full;
    }
}
