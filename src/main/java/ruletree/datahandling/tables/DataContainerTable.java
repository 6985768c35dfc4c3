package ruletree.datahandling.tables;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.actions.ActionResult;

/**
 * A table that is not editable and shows a row for each id of the last ActionResult. All tables
 * share one row height and one header height, so the panels beside them line up with rows.
 */
public abstract class DataContainerTable extends JTable {

    private static final long serialVersionUID = 1L;
    public static final int ROW_HEIGHT = 20;
    public static final int HEADER_HEIGHT = 24;
    protected final DataContainer dataContainer;
    private final String[] columnNames;
    private final List<Integer> ids = new ArrayList<Integer>();
    private final List<Object[]> rows = new ArrayList<Object[]>();
    private final AbstractTableModel model = new AbstractTableModel() {

        private static final long serialVersionUID = 1L;

        public int getRowCount() {
            return rows.size();
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int column) {
            return columnNames[column];
        }

        public Object getValueAt(int row, int column) {
            return rows.get(row)[column];
        }
    };

    protected DataContainerTable(DataContainer dataContainer, String[] columnNames, int[] columnWidths) {
        this.dataContainer = dataContainer;
        this.columnNames = columnNames;
        setModel(model);
        setRowHeight(ROW_HEIGHT);
        getTableHeader().setReorderingAllowed(false);
        for (int i = 0; i < columnWidths.length; i++) {
            getColumnModel().getColumn(i).setPreferredWidth(columnWidths[i]);
        }
    }

    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(columnModel) {

            private static final long serialVersionUID = 1L;

            public Dimension getPreferredSize() {
                return new Dimension(super.getPreferredSize().width, HEADER_HEIGHT);
            }
        };
    }

    /**
     * The y of the centre of a row, in the coordinates of the table's scroll pane.
     */
    public static int getRowCenter(int row) {
        return HEADER_HEIGHT + row * ROW_HEIGHT + ROW_HEIGHT / 2;
    }

    /**
     * The cells of the row for an id.
     */
    protected abstract Object[] createRow(int id);

    /**
     * Shows exactly the ids of the result, in its order.
     */
    public void performAction(ActionResult result) {
        ids.clear();
        rows.clear();
        for (Integer id : result.getIndexList()) {
            ids.add(id);
            rows.add(createRow(id));
        }
        model.fireTableDataChanged();
    }

    protected int getIdAt(int row) {
        return ids.get(row);
    }

    /**
     * The ids of the selected rows, top first.
     */
    public List<Integer> getSelectedIds() {
        List<Integer> selected = new ArrayList<Integer>();
        for (int row : getSelectedRows()) {
            selected.add(ids.get(row));
        }
        return selected;
    }

    public int getMinValueFromTableColumn(int column) {
        int min = Integer.MAX_VALUE;
        for (Object[] row : rows) {
            min = Math.min(min, (Integer) row[column]);
        }
        return min;
    }

    public int getMaxValueFromTableColumn(int column) {
        int max = Integer.MIN_VALUE;
        for (Object[] row : rows) {
            max = Math.max(max, (Integer) row[column]);
        }
        return max;
    }
}
