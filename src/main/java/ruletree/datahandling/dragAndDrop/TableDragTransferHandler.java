package ruletree.datahandling.dragAndDrop;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.tables.DataContainerTable;
import ruletree.datahandling.tables.SequenceOverviewTable;

/**
 * Lets the rule table and the detail table be dragged as text: from the rule table one line per
 * selected rule with its call names, from the detail table one line of the selected calls.
 */
public class TableDragTransferHandler extends TransferHandler {

    private static final long serialVersionUID = 1L;
    private final JTable table;
    private final DataContainer dataContainer;

    public TableDragTransferHandler(JTable table, DataContainer dataContainer) {
        this.table = table;
        this.dataContainer = dataContainer;
    }

    public int getSourceActions(JComponent c) {
        return COPY;
    }

    protected Transferable createTransferable(JComponent c) {
        List<Integer> selectedIds = ((DataContainerTable) table).getSelectedIds();
        List<String> lines = new ArrayList<String>();
        if (table instanceof SequenceOverviewTable) {
            for (Integer id : selectedIds) {
                lines.add(String.join(" ", dataContainer.getNonTerminalDataStructureById(id).getIncludedCallNameList()));
            }
        } else {
            List<String> names = new ArrayList<String>();
            for (Integer id : selectedIds) {
                names.add(dataContainer.getTerminalDataStructureById(id).getName());
            }
            lines.add(String.join(" ", names));
        }
        return new StringSelection(String.join("\n", lines));
    }
}
