/*
 * Opens the TestVisUI window on the shipped data and drives its Swing controls on the event
 * dispatch thread. It checks table rows, checkbox labels, painted pixels, the knowledge file and
 * the log files. Before each test a new frame is shown, and its call table, rule table, detail
 * table and tree are found by searching the content pane. After the test the frame is disposed.
 * Controls are found by exact tooltip, button text prefix or slider bounds, so changing those
 * texts or ranges breaks the lookups. Tests that write files restore or delete them.
 */
package ruletree.visualization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import jpanelextensions.ArcPanel;
import jpanelextensions.JChartPanel;
import jpanelextensions.JTreePanel;
import knowledge.Concept;

import org.jfree.chart.ChartPanel;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import prefuse.util.ui.JRangeSlider;
import ruletree.colorshema.InterfaceColor;
import ruletree.datahandling.dragAndDrop.TreeDropTarget;
import ruletree.datahandling.programConstants;
import ruletree.datahandling.tables.SequenceDetailTable;
import ruletree.datahandling.tables.SequenceOverviewTable;
import ruletree.datahandling.tables.SingleCallOverviewTable;

/**
 * Opens the window on the shipped data, as main does, and drives its controls as a user would.
 */
class TestVisUITest {

    /**
     * Like Runnable, but its body may throw checked exceptions, such as the ones getTransferData
     * and the file reads declare.
     */
    private interface Step {
        void run() throws Exception;
    }

    private TestVisUI frame;
    private SingleCallOverviewTable calls;
    private SequenceOverviewTable rules;
    private SequenceDetailTable detail;
    private JTree tree;

    /**
     * Runs the step on the event dispatch thread and waits for it to finish. Swing components must
     * only be touched there.
     */
    private static void onEdt(Step step) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    step.run();
                } catch (Exception e) {
                    // Checked exceptions cannot leave a Runnable, so they are wrapped in a
                    // RuntimeException here.
                    throw new RuntimeException(e);
                }
            });
        } catch (InvocationTargetException e) {
            // invokeAndWait wraps whatever the step threw. The cause is rethrown so JUnit reports
            // the original AssertionError or exception.
            throw e.getCause();
        }
    }

    @BeforeEach
    void open() throws Throwable {
        onEdt(() -> {
            // The frame and every lookup are built inside the same EDT task, before any test body
            // runs.
            frame = new TestVisUI();
            // Gives the window a known minimum size, so the panels have a real width and height
            // for drawnNear to paint into. BufferedImage rejects zero sizes.
            frame.setMinimumSize(new Dimension(1280, 720));
            frame.setVisible(true);
            calls = find(SingleCallOverviewTable.class).get(0);
            rules = find(SequenceOverviewTable.class).get(0);
            // Index 1 picks the second SequenceDetailTable in the depth-first order of find; the
            // first one is not the table being tested.
            detail = find(SequenceDetailTable.class).get(1);
            tree = find(JTree.class).get(0);
        });
    }

    @AfterEach
    void close() throws Throwable {
        onEdt(() -> frame.dispose());
    }

    /**
     * Returns every component of the type, nested at any depth, in depth-first pre-order. The
     * get(0) and get(1) picks in open rely on this order.
     */
    private <T> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<T>();
        collect(frame.getContentPane(), type, found);
        return found;
    }

    private static <T> void collect(Container container, Class<T> type, List<T> found) {
        for (Component component : container.getComponents()) {
            if (type.isInstance(component)) {
                found.add(type.cast(component));
            }
            // Every Swing component is a Container, so the search descends into each one. A match
            // is added before its own children are searched.
            if (component instanceof Container) {
                collect((Container) component, type, found);
            }
        }
    }

    /**
     * Matches by prefix because some labels end in a count, e.g. "not known rule (6)". The first
     * match in search order wins.
     */
    private <T extends AbstractButton> T button(Class<T> type, String textStart) {
        for (T button : find(type)) {
            if (button.getText().startsWith(textStart)) {
                return button;
            }
        }
        throw new AssertionError("no button " + textStart);
    }

    /**
     * Text fields carry no name, so they are told apart only by their exact tooltip text, which
     * must be copied verbatim.
     */
    private JTextField field(String toolTip) {
        for (JTextField field : find(JTextField.class)) {
            if (toolTip.equals(field.getToolTipText())) {
                return field;
            }
        }
        throw new AssertionError("no field " + toolTip);
    }

    /**
     * Types the text into the field and presses Enter.
     */
    private void type(String toolTip, String text) {
        field(toolTip).setText(text);
        // postActionEvent fires the field's action listeners just as Enter would, so the new text
        // is applied straight away.
        field(toolTip).postActionEvent();
    }

    /**
     * Range sliders are told apart by their bounds: 1..12 covers the twelve call ids, and 2..8 the
     * rule lengths.
     */
    private JRangeSlider slider(int minimum, int maximum) {
        for (JRangeSlider slider : find(JRangeSlider.class)) {
            if (slider.getMinimum() == minimum && slider.getMaximum() == maximum) {
                return slider;
            }
        }
        throw new AssertionError("no slider " + minimum + ".." + maximum);
    }

    /**
     * Reads one column in view order, row by row, so sorting or filtering in the table shows up in
     * the list.
     */
    private static List<Object> column(JTable table, int column) {
        List<Object> values = new ArrayList<Object>();
        for (int row = 0; row < table.getRowCount(); row++) {
            values.add(table.getValueAt(row, column));
        }
        return values;
    }

    /**
     * Each knowledge checkbox label holds the number of rules in that state, so the full text is
     * compared.
     */
    private void assertKnowledgeLabels(int not, int part, int full) {
        assertEquals("not known rule (" + not + ")", button(JCheckBox.class, "not known").getText());
        assertEquals("partial known rule (" + part + ")", button(JCheckBox.class, "partial known").getText());
        assertEquals("full known rule (" + full + ")", button(JCheckBox.class, "full known").getText());
    }

    /**
     * Whether the panel paints anything but its white background within 2 pixels of (x, y).
     */
    private static boolean drawnNear(JComponent panel, int x, int y) {
        // Paints the panel into an off-screen RGB image and checks a 5 by 5 pixel square around
        // (x, y). Pixels outside the image are skipped, and any colour other than white counts.
        BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        panel.paint(image.getGraphics());
        for (int dx = -2; dx <= 2; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                if (x + dx >= 0 && y + dy >= 0 && x + dx < image.getWidth() && y + dy < image.getHeight()
                        && image.getRGB(x + dx, y + dy) != Color.WHITE.getRGB()) {
                    return true;
                }
            }
        }
        return false;
    }

    private String treeText(int row) {
        Object concept = tree.getPathForRow(row).getLastPathComponent();
        // Asks the tree's renderer for the label of that row, unselected and collapsed, giving the
        // text shown on screen, e.g. "Behaviour (0)".
        return ((JLabel) tree.getCellRenderer().getTreeCellRendererComponent(tree, concept, false, false, true, row, false)).getText();
    }

    @Test
    void windowOpensOnTheShippedData() throws Throwable {
        onEdt(() -> {
            // At start all 12 calls and 16 rules are listed. The detail table stays empty until a
            // rule is selected.
            assertEquals(12, calls.getRowCount());
            assertEquals(16, rules.getRowCount());
            assertEquals(0, detail.getRowCount());
            assertEquals("Behaviour (0)", treeText(0));
            // The root concept has three child concepts.
            assertEquals(3, ((Concept) tree.getModel().getRoot()).getChildCount());
            for (JChartPanel histogram : find(JChartPanel.class)) {
                // Each histogram panel must show more than one bin.
                assertTrue(((ChartPanel) histogram).getChart().getXYPlot().getDataset().getItemCount(0) > 1);
            }
            // The samples label shows the number of traces, 3.
            assertEquals("3", find(JLabel.class).stream().filter(label -> label.getToolTipText() != null
                    && label.getToolTipText().startsWith("The number of samples")).findFirst().get().getText().trim());
            // With the shipped knowledge file loaded: 6 rules not known, 6 partly known and 4
            // fully known.
            assertKnowledgeLabels(6, 6, 4);
        });
    }

    @Test
    void callFiltersByOccurrenceAndId() throws Throwable {
        onEdt(() -> {
            type("Minimum value of the current selection of the Occurrence range slider", "15");
            type("Maximum value of the current selection of the Occurrence range slider", "25");
            // Column 2 of the call table holds the call id; occurrence 15..25 leaves the same ids
            // as in the filter test.
            assertEquals(Arrays.asList(4, 5, 8, 9, 10), column(calls, 2));
            type("Minimum value of the current selection of the Occurrence range slider", "1x");
            // Text that is not a number is rejected: the field shows the previous value and the
            // filter stays unchanged.
            assertEquals("15", field("Minimum value of the current selection of the Occurrence range slider").getText());
            assertEquals(Arrays.asList(4, 5, 8, 9, 10), column(calls, 2));
            // Moving the id slider's upper end to 8 filters the table and writes "8" into the
            // matching field.
            slider(1, 12).setHighValue(8);
            assertEquals(Arrays.asList(4, 5, 8), column(calls, 2));
            assertEquals("8", field("Maximum value of the current selesction of the ID range slider").getText());
            // Empty text is also rejected, and the field keeps "8".
            type("Maximum value of the current selesction of the ID range slider", "");
            assertEquals("8", field("Maximum value of the current selesction of the ID range slider").getText());
            type("Minimum value of the current selection of the ID range slider", "q");
            // The id minimum falls back to its current value 1 after the invalid "q".
            assertEquals("1", field("Minimum value of the current selection of the ID range slider").getText());
        });
    }

    @Test
    void callFilterByNameAndCase() throws Throwable {
        onEdt(() -> {
            type("Add regex for the search.", "key");
            assertEquals(Arrays.asList(9, 10), column(calls, 2));
            // Switching case sensitivity on re-runs the name filter straight away with the same
            // pattern.
            button(JCheckBox.class, "Case Sensitive").doClick();
            assertEquals(Arrays.asList(), column(calls, 2));
            type("Add regex for the search.", "Key");
            assertEquals(Arrays.asList(9, 10), column(calls, 2));
        });
    }

    @Test
    void callFiltersAndSelectionNarrowTheRules() throws Throwable {
        onEdt(() -> {
            // Narrowing the call ids to 7..8 also narrows the rule table, to the two rules whose
            // column 0 shows 9 and 7.
            slider(1, 12).setLowValue(7);
            slider(1, 12).setHighValue(8);
            assertEquals(Arrays.asList(9, 7), column(rules, 0));
            slider(1, 12).setLowValue(1);
            slider(1, 12).setHighValue(12);
            assertEquals(16, rules.getRowCount());

            // Selecting call row 10 limits the rules to the two shown, each listed in column 2 by
            // its call names.
            calls.setRowSelectionInterval(10, 10);
            assertEquals(Arrays.asList("NtCreateSection NtMapViewOfSection", "NtAllocateVirtualMemory NtCreateSection NtMapViewOfSection NtFreeVirtualMemory"),
                    column(rules, 2));
            // Clearing the call selection brings back all 16 rules.
            calls.clearSelection();
            assertEquals(16, rules.getRowCount());
        });
    }

    @Test
    void ruleFiltersByOccurrenceAndLength() throws Throwable {
        onEdt(() -> {
            // The length slider's lower end at 6 leaves lengths 6, 6 and 8, which are rules 112,
            // 113 and 114.
            slider(2, 8).setLowValue(6);
            assertEquals(Arrays.asList(6, 6, 8), column(rules, 3));
            String minimum = "Minimum value of the current selection of the occurrence range slider";
            type(minimum, "6");
            assertEquals(Arrays.asList(7), column(rules, 0));
            // At 6, a multiple of the 3 traces, the field turns TABLE_OCCURRENCE_MULTIPLIED; at 7
            // it goes back to TABLE_OCCURRENCE.
            assertEquals(InterfaceColor.TABLE_OCCURRENCE_MULTIPLIED, field(minimum).getBackground());
            type(minimum, "7");
            assertEquals(InterfaceColor.TABLE_OCCURRENCE, field(minimum).getBackground());
            type(minimum, "abc");
            // Invalid text restores the previous value 7.
            assertEquals("7", field(minimum).getText());
            type("Minimum value of the current selection of the sequence length range slider", "3x");
            // "3x" is rejected and the length minimum stays 6. The filters set before remain in
            // force, leaving one rule of length 6.
            assertEquals("6", field("Minimum value of the current selection of the sequence length range slider").getText());
            assertEquals(Arrays.asList(6), column(rules, 3));
        });
    }

    @Test
    void multiplesAndEqualOnly() throws Throwable {
        onEdt(() -> {
            button(JCheckBox.class, "multiples only").doClick();
            // Checking "multiples only" leaves ten rules, with column 0 values as listed.
            assertEquals(Arrays.asList(6, 6, 9, 3, 3, 3, 12, 3, 15, 6), column(rules, 0));
            button(JCheckBox.class, "multiples only").doClick();
            assertEquals(16, rules.getRowCount());
            button(JCheckBox.class, "equal only").doClick();
            // Column 1 shows each rule's per-trace occurrences. With "equal only" checked, only
            // rows with three equal counts remain.
            assertEquals(Arrays.asList("2, 2, 2", "3, 3, 3", "1, 1, 1", "4, 4, 4", "5, 5, 5"), column(rules, 1));
            button(JCheckBox.class, "equal only").doClick();
            assertEquals(16, rules.getRowCount());
        });
    }

    @Test
    void knowledgeBoxesHideAndShowStates() throws Throwable {
        onEdt(() -> {
            // The knowledge checkboxes start checked; unchecking one hides the rules in that
            // state.
            button(JCheckBox.class, "not known").doClick();
            assertEquals(10, rules.getRowCount());
            // The labels count the rules still shown, so the hidden state reads 0.
            assertKnowledgeLabels(0, 6, 4);
            button(JCheckBox.class, "partial known").doClick();
            assertEquals(4, rules.getRowCount());
            assertKnowledgeLabels(0, 0, 4);
            button(JCheckBox.class, "not known").doClick();
            button(JCheckBox.class, "partial known").doClick();
            // Checking both boxes again brings back all 16 rules and the counts 6, 6, 4.
            assertEquals(16, rules.getRowCount());
            assertKnowledgeLabels(6, 6, 4);
        });
    }

    @Test
    void selectedRuleShowsItsCallsTreeViewAndArcs() throws Throwable {
        JTreePanel treeView = find(JTreePanel.class).get(0);
        ArcPanel arcs = find(ArcPanel.class).get(0);
        // The selection runs in its own EDT task. Anything it posts to the event queue then runs
        // before the checks in the next task.
        onEdt(() -> rules.setRowSelectionInterval(5, 5));
        onEdt(() -> {
            // Column 2 of the detail table lists the selected rule's call ids in order.
            assertEquals(Arrays.asList(1, 2, 1, 2, 3), column(detail, 2));
            int center = rules.getSelectedRowCenter();
            // The tree view draws a mark at x = 1, level with the centre of the selected rule row.
            assertTrue(drawnNear(treeView, 1, center));
            // Rule 106 repeats "NtOpenFile NtReadFile" at rows 0 and 2: the arc's far right point
            // lies halfway between those rows' centres.
            assertTrue(drawnNear(arcs, 20, 54));

            ((JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, rules)).getViewport().setViewPosition(new Point(0, 40));
            assertEquals(center - 40, rules.getSelectedRowCenter());
            assertTrue(drawnNear(treeView, 1, center - 40));
            assertFalse(drawnNear(treeView, 1, center));

            rules.clearSelection();
            // With no rule selected, the detail table empties and both the mark and the arc
            // disappear.
            assertEquals(0, detail.getRowCount());
            assertFalse(drawnNear(treeView, 1, center - 40));
            assertFalse(drawnNear(arcs, 20, 54));
        });
    }

    @Test
    void popupDisablesAndActivatesAConcept() throws Throwable {
        onEdt(() -> {
            // With no concept selected, Disable and Activate change nothing.
            ((JMenuItem) tree.getComponentPopupMenu().getComponent(2)).doClick();
            ((JMenuItem) tree.getComponentPopupMenu().getComponent(0)).doClick();
            assertKnowledgeLabels(6, 6, 4);
            // Row 2 of the tree is the "Registry" concept.
            tree.setSelectionRow(2);
            Concept registry = (Concept) tree.getSelectionPath().getLastPathComponent();
            assertEquals("Registry", registry.getName());
            JMenuItem disable = (JMenuItem) tree.getComponentPopupMenu().getComponent(2);
            assertEquals("Disable", disable.getText());
            disable.doClick();
            // Disabling a concept also disables its children, and the renderer draws it grey.
            assertTrue(registry.isDisabled() && ((Concept) registry.getChildAt(0)).isDisabled());
            assertEquals(Color.GRAY, tree.getCellRenderer().getTreeCellRendererComponent(tree, registry, false, false, false, 2, false).getForeground());
            // The rules of the disabled concept no longer count as known: not known goes 6 → 8,
            // partial 6 → 5 and full 4 → 3.
            assertKnowledgeLabels(8, 5, 3);

            ((JMenuItem) tree.getComponentPopupMenu().getComponent(0)).doClick();
            assertFalse(registry.isDisabled());
            assertKnowledgeLabels(6, 6, 4);
        });
    }

    @Test
    void droppedRulesBecomeKnownRules() throws Throwable {
        // The drop writes to the shipped known-rules file, so its bytes are saved here and written
        // back in finally.
        Path rulesFile = Paths.get(programConstants.KNOWLEDGE_KNOWN_RULES_FILE);
        byte[] shippedRules = Files.readAllBytes(rulesFile);
        try {
            onEdt(() -> {
                TreeDropTarget dropTarget = (TreeDropTarget) tree.getDropTarget();
                Clipboard clipboard = new Clipboard("drag");
                rules.setRowSelectionInterval(3, 3);
                // Exports the selected rule row to a private clipboard, without a real drag.
                rules.getTransferHandler().exportToClipboard(rules, clipboard, TransferHandler.COPY);
                Concept memory = (Concept) tree.getPathForRow(3).getLastPathComponent();
                // importRules adds the rule to the Memory concept at tree row 3. Its count goes to
                // 1, and the knowledge counts change to 4, 7, 5.
                assertTrue(dropTarget.importRules(memory, clipboard.getContents(null)));
                assertEquals("Memory (1)", treeText(3));
                assertKnowledgeLabels(4, 7, 5);

                rules.setRowSelectionInterval(5, 5);
                detail.setRowSelectionInterval(0, 1);
                // Selecting two detail rows exports their call names joined by one space.
                detail.getTransferHandler().exportToClipboard(detail, clipboard, TransferHandler.COPY);
                Transferable calls = clipboard.getContents(null);
                assertEquals("NtOpenFile NtReadFile", calls.getTransferData(DataFlavor.stringFlavor));
                // A plain string of call names is also accepted as a rule, which raises Memory's
                // count to 2.
                assertTrue(dropTarget.importRules(memory, calls));
                assertEquals("Memory (2)", treeText(3));
            });
            // The file is read after the EDT task returns, so both imports have finished writing.
            String written = Files.readString(rulesFile);
            assertTrue(written.contains("<rule concept=\"Memory\">NtAllocateVirtualMemory NtFreeVirtualMemory</rule>"));
            assertTrue(written.contains("<rule concept=\"Memory\">NtOpenFile NtReadFile</rule>"));
        } finally {
            Files.write(rulesFile, shippedRules);
        }
    }

    @Test
    void resetPutsEveryFilterBack() throws Throwable {
        onEdt(() -> {
            type("Minimum value of the current selection of the Occurrence range slider", "20");
            type("Add regex for the search.", "Nt(");
            button(JCheckBox.class, "multiples only").doClick();
            button(JCheckBox.class, "not known").doClick();
            // Occurrence at least 20, the invalid pattern "Nt(" and the other checks together
            // leave no call.
            assertEquals(0, calls.getRowCount());
            button(JButton.class, "Reset Interface").doClick();
            assertEquals(12, calls.getRowCount());
            assertEquals(16, rules.getRowCount());
            // After reset the occurrence minimum field shows "8" again.
            assertEquals("8", field("Minimum value of the current selection of the Occurrence range slider").getText());
            assertEquals("", field("Add regex for the search.").getText());
            assertFalse(button(JCheckBox.class, "multiples only").isSelected());
            // Reset checks "not known" again and unchecks "multiples only".
            assertTrue(button(JCheckBox.class, "not known").isSelected());
        });
    }

    @Test
    void loggingWritesTheActionsBetweenStartAndStop() throws Throwable {
        // Records the log files that already exist, treating a missing logs folder as empty, so
        // only the file this test creates is picked up.
        List<File> before = Arrays.asList(new File("logs").listFiles() == null ? new File[0] : new File("logs").listFiles());
        onEdt(() -> {
            button(JButton.class, "Start Logging").doClick();
            button(JCheckBox.class, "equal only").doClick();
            button(JButton.class, "Stop Logging").doClick();
            button(JCheckBox.class, "multiples only").doClick();
        });
        // The file list is read after the EDT task has returned, by which time Stop Logging has
        // been clicked.
        List<File> logs = new ArrayList<File>(Arrays.asList(new File("logs").listFiles()));
        logs.removeAll(before);
        // Exactly one new log file is expected, from the single start/stop pair.
        assertEquals(1, logs.size());
        String log = Files.readString(logs.get(0).toPath());
        // The new log is deleted once read, so later runs do not see it.
        logs.get(0).delete();
        assertTrue(log.contains("RuleOverviewTableFilter ==> Equal Occurrence: selected = true"));
        // The click after Stop Logging must not appear in the log.
        assertFalse(log.contains("Multiples of Sample Number"));
    }
}
