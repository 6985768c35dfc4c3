package ruletree.datahandling.actions.grouping;

/**
 * A group of rule filters.
 */
public class NonTerminalActionGroup extends ActionGroup {
}
