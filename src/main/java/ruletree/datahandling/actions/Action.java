package ruletree.datahandling.actions;

/**
 * A filter that a group can hold.
 */
public interface Action {

    ActionResult perform();
}
