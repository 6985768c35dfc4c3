/*
 * Shows rules in a four-column table built on DataContainerTable, and its constructor fills the
 * table with every rule's id in the container's list order. When coloured is set, prepareRenderer
 * gives each unselected cell a background from InterfaceColor chosen by its column and the rule's
 * values. Selected rows keep the renderer's selection look. Two accessors give the selected rule's
 * id and the vertical centre of its row in scroll-pane coordinates.
 */
package ruletree.datahandling.tables;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

import ruletree.colorshema.InterfaceColor;
import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.KnowledgeState;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;
import ruletree.datahandling.actions.ActionResult;

/**
 * The rule table: Occurrence | Samples | Rule | Length, starting with a row for every rule.
 */
public class SequenceOverviewTable extends DataContainerTable {

    private static final long serialVersionUID = 1L;
    /**
     * Whether the cells are coloured like the filters that act on them.
     */
    private final boolean coloured;

    public SequenceOverviewTable(DataContainer dataContainer, boolean coloured) {
        super(dataContainer, new String[] {"Occurrence", "Samples", "Rule", "Length"}, new int[] {70, 80, 300, 50});
        this.coloured = coloured;
        List<Integer> ids = new ArrayList<Integer>();
        for (NonTerminalDataStructure rule : dataContainer.getNonTerminalDataStructureList()) {
            ids.add(rule.getId());
        }
        // performAction calls createRow once per id, so each row's cells are computed here and not
        // on each repaint.
        performAction(new ActionResult(ids));
    }

    protected Object[] createRow(int id) {
        NonTerminalDataStructure rule = dataContainer.getNonTerminalDataStructureById(id);
        // The Samples cell is the per-sample count list's text with every square bracket removed,
        // so a list printed as [2, 0, 1] shows as "2, 0, 1".
        return new Object[] {rule.getInputOccurrence(),
            rule.getOccurrenceInTraces().toString().replaceAll("[\\[\\]]", ""),
            String.join(" ", rule.getIncludedCallNameList()),
            rule.getNumberOfIncludedCalls()};
    }

    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component cell = super.prepareRenderer(renderer, row, column);
        // Selected rows are left alone so the selection colour stays visible over the per-column
        // colours.
        if (coloured && !isRowSelected(row)) {
            NonTerminalDataStructure rule = dataContainer.getNonTerminalDataStructureById(getIdAt(row));
            Color color = null;
            if (column == 0) {
                // The occurrence cell gets the multiplied colour when the count is an exact
                // multiple of the number of traces. With 3 traces, 6 gets the multiplied colour
                // and 7 the plain one.
                color = rule.getInputOccurrence() % dataContainer.getNumberOfTraces() == 0
                        ? InterfaceColor.TABLE_OCCURRENCE_MULTIPLIED : InterfaceColor.TABLE_OCCURRENCE;
            } else if (column == 1 && rule.hasEqualOccurrenceInTraces()) {
                color = InterfaceColor.TABLE_EQUAL_OCCURRENCE_IN_TRACES;
            } else if (column == 2) {
                // Rule cell colour follows the knowledge state: full, part, or any other state
                // each map to their own unselected background.
                color = rule.getKnowledgeStateForRule() == KnowledgeState.full ? InterfaceColor.TABLE_FINGER_PRINT_BACKGROUND_UNSELECTED_FULL_RULE
                        : rule.getKnowledgeStateForRule() == KnowledgeState.part ? InterfaceColor.TABLE_FINGER_PRINT_BACKGROUND_UNSELECTED_PARTIAL_RULE
                        : InterfaceColor.TABLE_FINGER_PRINT_BACKGROUND_UNSELECTED;
            } else if (column == 3) {
                color = InterfaceColor.TABLE_SEQUENCE_LENGTH;
            }
            // Column 1 without equal occurrence across traces leaves color null and keeps the
            // background the renderer already set.
            if (color != null) {
                cell.setBackground(color);
            }
        }
        return cell;
    }

    /**
     * The id of the selected rule.
     */
    public int getSelectedCallId() {
        // Needs a selected row: with none, getSelectedRow gives -1 and the id lookup fails.
        return getIdAt(getSelectedRow());
    }

    /**
     * The y of the selected row's centre, in the coordinates of the table's scroll pane.
     */
    public int getSelectedRowCenter() {
        Rectangle cell = getCellRect(getSelectedRow(), 0, true);
        JScrollPane scrollPane = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, this);
        // The row centre is converted from table coordinates into the enclosing JScrollPane, so
        // the header and the scroll offset are included; the table must sit inside a scroll pane.
        return SwingUtilities.convertPoint(this, 0, cell.y + cell.height / 2, scrollPane).y;
    }
}
