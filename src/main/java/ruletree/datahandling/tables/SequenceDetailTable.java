package ruletree.datahandling.tables;

import java.util.List;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.TerminalDataStructure;

/**
 * The calls of the selected rule: a row per id of the result, repeats as rows.
 */
public class SequenceDetailTable extends DataContainerTable {

    private static final long serialVersionUID = 1L;

    public SequenceDetailTable(DataContainer dataContainer) {
        super(dataContainer, new String[] {"Occurrence", "Call", "Id"}, new int[] {70, 200, 40});
    }

    protected Object[] createRow(int id) {
        TerminalDataStructure call = dataContainer.getTerminalDataStructureById(id);
        return new Object[] {call.getOccurrence(), call.getName(), call.getId()};
    }

    public List<Integer> getSelectedCallIds() {
        return getSelectedIds();
    }
}
