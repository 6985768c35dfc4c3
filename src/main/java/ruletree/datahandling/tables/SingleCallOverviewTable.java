package ruletree.datahandling.tables;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.actions.ActionResult;

/**
 * The call table: the detail table's columns, starting with a row for every call.
 */
public class SingleCallOverviewTable extends SequenceDetailTable {

    private static final long serialVersionUID = 1L;

    public SingleCallOverviewTable(DataContainer dataContainer) {
        super(dataContainer);
        performAction(new ActionResult(dataContainer.getTerminalDataStructureIdList()));
    }
}
