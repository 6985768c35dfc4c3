package ruletree.datahandling.actions.grouping;

/**
 * A group of call filters.
 */
public class TerminalActionGroup extends ActionGroup {
}
