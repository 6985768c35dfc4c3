package ruletree.datahandling.actions;

import java.util.List;

/**
 * The ids that passed an action, in container order.
 */
public class ActionResult {

    private final List<Integer> indexList;

    public ActionResult(List<Integer> indexList) {
        this.indexList = indexList;
    }

    public List<Integer> getIndexList() {
        return indexList;
    }
}
