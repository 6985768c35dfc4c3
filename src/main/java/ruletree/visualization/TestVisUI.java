/*
 * Builds and wires the main window of a rule-exploration tool. It loads terminal and nonterminal
 * data into a DataContainer and shows calls, rules and the calls of one selected rule in three
 * tables, next to a taxonomy tree from a KnowledgeContainer. Filters form a chain: the call
 * table's filter result and its row selection feed the rule table's filters, and a rule selection
 * drives the detail table, the tree drawing and the arc diagram. Each range slider is paired with
 * min and max text fields that write into the slider, and the slider's change listener sets the
 * filter, rewrites both fields and refreshes. Most user actions are also sent to
 * EvaluationManager's log. initComponents must build the data, tables and filters before the
 * panels, and push the initial filter parameters last.
 */
package ruletree.visualization;

import evaluation.evalBench.EvaluationManager;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.text.NumberFormatter;
import javax.swing.tree.TreePath;

import jpanelextensions.ArcPanel;
import jpanelextensions.JChartPanel;
import jpanelextensions.JTreePanel;

import knowledge.Concept;
import knowledge.KnowledgeContainer;

import prefuse.util.ui.JRangeSlider;

import ruletree.colorshema.InterfaceColor;
import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.KnowledgeState;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;
import ruletree.datahandling.actions.ActionResult;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByEqualityOfOccurrencyInTraces;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByFilteredCalls;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByInputOccurrence;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByKnowledgeOfRule;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByLength;
import ruletree.datahandling.actions.filtering.NonTerminalFilterByMultipliedTraces;
import ruletree.datahandling.actions.filtering.NonTerminalFilterBySelectedCalls;
import ruletree.datahandling.actions.filtering.TerminalFilterByCallsOfRule;
import ruletree.datahandling.actions.filtering.TerminalFilterById;
import ruletree.datahandling.actions.filtering.TerminalFilterByName;
import ruletree.datahandling.actions.filtering.TerminalFilterByOccurrence;
import ruletree.datahandling.actions.grouping.NonTerminalActionGroup;
import ruletree.datahandling.actions.grouping.TerminalActionGroup;
import ruletree.datahandling.dragAndDrop.TableDragTransferHandler;
import ruletree.datahandling.dragAndDrop.TreeDropTarget;
import ruletree.datahandling.histogram.HistogramGenerator;
import ruletree.datahandling.patternSearch.ArcDiagramPatternSearch;
import ruletree.datahandling.patternSearch.ArcDiagramPatternSearch.ArcData;
import ruletree.datahandling.programConstants;
import ruletree.datahandling.tables.SequenceDetailTable;
import ruletree.datahandling.tables.SequenceOverviewTable;
import ruletree.datahandling.tables.SingleCallOverviewTable;
import ruletree.datahandling.tree.model.ConceptTreeModel;
import ruletree.datahandling.tree.renderer.ConceptCellRenderer;
import ruletree.sequitur.io.SequiturDataContainer;
import ruletree.sequitur.io.SequiturDataLoader;
import ruletree.sequitur.io.SequiturDataTranlation;

/**
 * The TestVisUI class.
 */
public class TestVisUI extends JFrame {

    /**
     * ID.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Size of the JTextFields for the filter panels.
     */
    private static final int FILTER_TEXTFIELD_SIZE = 60;
    /**
     * Maximum number of histogram bars in the histograms of filter by Occurrence
     * and sequence length.
     */
    private static final int MAX_NUMBER_OF_BARS_FOR_HISTOGRAMS = 24;
    /**
     * The Data Container.
     */
    private DataContainer dataContainer;
    /**
     * The JTable for single call values.
     */
    private SingleCallOverviewTable singleCallOverviewTable;
    /**
     * The JTable for RuleTree data.
     */
    private SequenceOverviewTable sequenceOverviewTable;
    /**
     * The JTable for SequenceDetail data.
     */
    private SequenceDetailTable sequenceDetailTable;
    /**
     * The HistogramGenerator.
     */
    private HistogramGenerator histogramGenerator;
    /**
     * Action Group for the SingleCallTable.
     */
    private TerminalActionGroup terminalActionGroup;
    /**
     * Filter for Occurrence.
     */
    private TerminalFilterByOccurrence terminalFilterByOccurrence;
    /**
     * Filter by call name.
     */
    private TerminalFilterByName terminalFilterByName;
    /**
     * Filter by call id.
     */
    private TerminalFilterById terminalFilterById;
    /**
     * Action Group for the RuleTable.
     */
    private NonTerminalActionGroup nonTerminalActionGroup;
    /**
     * Filter for selected rows.
     */
    private NonTerminalFilterBySelectedCalls nonTerminalFilterBySelectedCalls;
    /**
     * Filter for filtered calls.
     */
    private NonTerminalFilterByFilteredCalls nonTerminalFilterByFilteredCalls;
    /**
     * Filter for input occurrence;
     */
    private NonTerminalFilterByInputOccurrence nonTerminalFilterByInputOccurrence;
    /**
     * Filter for sequence length.
     */
    private NonTerminalFilterByLength nonTerminalFilterByLength;
    /**
     * Filter for multiplied traces.
     */
    private NonTerminalFilterByMultipliedTraces nonTerminalFilterByMultipliedTraces;
    /**
     * Filter for equal distribution.
     */
    private NonTerminalFilterByEqualityOfOccurrencyInTraces nonTerminalFilterByEqualityOfOccurrencyInTraces;
    /**
     * Filter for taxonometric knowledge.
     */
    private NonTerminalFilterByKnowledgeOfRule nonTerminalFilterByKnowledgeOfRule;
    /**
     * Action Group for the RuleDetailTable.
     */
    private TerminalActionGroup terminalSequenceDetailActionGroup;
    /**
     * Filter for the Sequence Detail Table.
     */
    private TerminalFilterByCallsOfRule terminalFilterByCallsOfRule;
    /**
     * NumberFormatter for Occurrence JTextFields.
     */
    private NumberFormat numberFormatOccurrence;
    /**
     * Formatter shared by both call-occurrence fields. Its minimum and maximum are copied once
     * from the slider's initial low and high values, so they keep the data's full range and do not
     * follow later slider moves. The paired NumberFormat has grouping turned off, so text produced
     * by the formatter reads like 1234 rather than 1,234, which keeps it acceptable to
     * Integer.parseInt in the field handlers.
     */
    private NumberFormatter numberFormatterOccurrence;
    /**
     * NumberFormatter for Id JTextFields.
     */
    private NumberFormat numberFormatId;
    /**
     * Formatter shared by the minimum and maximum id fields. Like the occurrence formatter, its
     * bounds are taken from the id slider's starting range and its format has grouping disabled so
     * that parsed text contains only digits.
     */
    private NumberFormatter numberFormatterId;
    /**
     * NumberFormatter for the Number of Samples JLable.
     */
    private NumberFormat numberFormatSamples;
    private NumberFormatter numberFormatterSamples;
    /**
     * NumberFormatter for RuleTree Occurrence JTextFields.
     */
    private NumberFormat numberFormatSequenceOccurrence;
    /**
     * Formatter shared by the two occurrence fields of the rule filter. Its bounds are fixed at
     * construction from the rule occurrence slider's starting range, which spans the whole
     * occurrence column of the rule table.
     */
    private NumberFormatter numberFormatterSequenceOccurrence;
    /**
     * NumberFormatter for Sequence Length JTextFields.
     */
    private NumberFormat numberFormatSequenceLength;
    /**
     * Formatter shared by the two length fields of the rule filter. Its bounds come from the
     * length slider's starting range, which spans the whole sequence-length column of the rule
     * table.
     */
    private NumberFormatter numberFormatterSequenceLength;
    private JLabel jLabelTerminalFilterById;
    private JLabel jLabelTerminalFilterByName;
    private JLabel jLabelTerminalFilterByOccurrence;
    /**
     * Heading drawn between two separators at the top of the call filter panel.
     */
    private JLabel jLableTerminalFilter;
    /**
     * Holds only jSplitPaneMainCenter, stretched to fill it, and is itself the right side of
     * jSplitPaneLeftCenter.
     */
    private JPanel jPanelMainCenter;
    /**
     * Left column: the knowledge tree with its heading, then the test menu with the reset and
     * logging buttons.
     */
    private JPanel jPanelMainLeft;
    /**
     * Right column with a BorderLayout: heading at the top, call table in the center, call filter
     * panel at the bottom. It is the right side of jSplitPaneMainCenter.
     */
    private JPanel jPanelMainRight;
    private JPanel jPanelSingleCallFilter;
    /**
     * Splits the rule exploration area (left) from the call exploration column (right). The
     * frame's resize listener keeps the divider at 75 percent of the width.
     */
    private JSplitPane jSplitPaneMainCenter;
    /**
     * JSplitPanel for the leftComponent and RightComponent of the main frame.
     */
    private JSplitPane jSplitPaneLeftCenter;
    /**
     * Scroll pane around the call table. A change listener on its viewport logs each scroll.
     */
    private JScrollPane jScrollPaneSingleCalls;
    private JSeparator jSeparatorFilter1;
    private JSeparator jSeparatorFilter2;
    /**
     * Regular expression for the call name filter. It is handed to terminalFilterByName when Enter
     * is pressed or the field loses focus.
     */
    private JTextField jTextFieldFilterByName;
    /**
     * Case flag for the name filter. Both the name field handler and this box's own handler read
     * it, so either one applies the current text and flag together.
     */
    private JCheckBox jCheckBoxFilterByNameCaseSensitive;
    /**
     * JRangeSliders for Single Call Filter by Occurrence and Id.
     */
    private JRangeSlider jRangeSliderFilterByOccurrence;
    /**
     * Id range slider. It covers the minimum to maximum of column 2 of the call table and starts
     * fully open.
     */
    private JRangeSlider jRangeSliderFilterById;
    /**
     * Minimum occurrence field. It both shows the slider's low value and accepts typed input that
     * is written back into the slider.
     */
    private JFormattedTextField jTextFieldFilterByOccurrenceMin;
    private JFormattedTextField jTextFieldFilterByOccurrenceMax;
    private JFormattedTextField jTextFieldFilterByIdMin;
    private JFormattedTextField jTextFieldFilterByIdMax;
    /**
     * Container with a BorderLayout: the rule filter panel at the page end and the four-part
     * sequence panel in the center. It is the left side of jSplitPaneMainCenter.
     */
    private JPanel jPanelCenter;
    /**
     * Places the rule table, the tree drawing, the detail table and the arc diagram side by side
     * under one heading.
     */
    private JPanel jPanelCenterSequence;
    private JPanel jPanelCenterSequenceFilter;
    /**
     * Visualization of the selected Nonterminal Node in the Tree.
     */
    private JTreePanel jPanelCenterSequenceTreeVis;
    /**
     * Arc Diagram for the Pattern Search in the Two Center TableS
     */
    private ArcPanel jPanelCenterSequenceArcVis;
    /**
     * Scroll pane of the rule table. Its viewport listener moves the tree drawing so it follows
     * the selected row while scrolling.
     */
    private JScrollPane jScrollPaneCenterSequence;
    /**
     * Scroll pane of the detail table. Its viewport listener only logs scrolling.
     */
    private JScrollPane jScrollPaneCenterSequenceDetail;
    /**
     * JChartPanels for the Occurrence and Sequence Length Filter of the rule
     * Overview table.
     */
    private JChartPanel jPanelSequenceOverviewFilterByOccurrence;
    /**
     * Histogram of rule sequence lengths, shown above the length slider.
     */
    private JChartPanel jPanelSequenceOverviewFilterBySequenceLength;
    /**
     * JLables for the JRangeSliders and JFormattedTextFields for the filter by
     * occurrence and sequence length.
     */
    private JLabel jLabelSequenceOverviewFilterByOccurrence;
    private JLabel jLabelSequenceOverviewFilterBySequenceLength;
    /**
     * Caption "# Samples:" above the label that shows the number of traces.
     */
    private JLabel jLabelSequenceOverviewNumberOfSamples;
    /**
     * Shows the trace count from the data container. It uses the same colour as the multiples
     * checkbox and the occurrence fields whose value is a multiple of that count.
     */
    private JLabel jLabelSequenceOverviewTheNumberOfSamples;
    /**
     * JRangeSliders for Filter by Occurrence and Filter by Sequence Length.
     */
    private JRangeSlider jRangeSliderSequenceOverviewFilterByOccurrence;
    /**
     * Rule length slider. It spans column 3 of the rule table and starts fully open.
     */
    private JRangeSlider jRangeSliderSequenceOverviewFilterBySequenceLength;
    /**
     * Rule occurrence fields. The slider handler sets their backgrounds by whether the value is a
     * multiple of the trace count.
     */
    private JFormattedTextField jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax;
    private JFormattedTextField jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin;
    /**
     * Rule length fields, coloured with the sequence-length colour like the length histogram.
     */
    private JFormattedTextField jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax;
    private JFormattedTextField jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin;
    private JLabel jLableSequenceOverviewFilter;
    private JSeparator jSeparatorSequenceOverviewFilterLeft;
    private JSeparator jSeparatorSequenceOverviewFilterRight;
    /**
     * JCheckBoxes for checkBoxes for different filters.
     */
    private JCheckBox jCheckBoxFilterByEqualDistribution;
    /**
     * When ticked, turns on the multiplied-traces rule filter with a factor range derived from the
     * data.
     */
    private JCheckBox jCheckBoxFilterByMultiplesOccurrence;
    /**
     * Knowledge checkboxes for not, partially and fully known rules. All three start ticked, and
     * their labels carry counts that refreshSequenceOverviewTable recomputes for the currently
     * filtered rules.
     */
    private JCheckBox jCheckBoxFilterByKnowledgeNonKnownRule;
    private JCheckBox jCheckBoxFilterByKnowledgePartialKnownRule;
    private JCheckBox jCheckBoxFilterByKnowledgeFullKnownRule;
    /**
     * TaxonomyTree and KnowledgeContainer
     */
    private JTree jTreeKnowledgeTree;
    /**
     * Scroll pane holding the taxonomy tree.
     */
    private JScrollPane JScrollPaneKnowledgeTree;
    /**
     * Loads the taxonomy and the known rules, assigns each rule its knowledge state and keeps the
     * counters shown on the knowledge checkboxes. It receives the frame itself when created.
     */
    private KnowledgeContainer knowledgeContainer;
    /**
     * JButtons to reset parameters and begin data logging for testing.
     */
    private JButton jButtonResetInterface;
    /**
     * Toggles logging. Its text switches between "Start Logging" and "Stop Logging" together with
     * isLogged.
     */
    private JButton jButtonLogging;
    /**
     * Switch to turn logging on and off for testing.
     */
    private boolean isLogged = false;
    /**
     * Dimensions of the System frame size. *
     */
    Dimension systemDimension;

    /**
     * TestVisUI constructor.
     */
    public TestVisUI() {
        // Sets the window title and then builds everything in initComponents. The frame is not
        // shown here; main makes it visible.
        super("KAMAS");
        initComponents();
    }

    /**
     * This method initializes components and adds some action listeners.
     */
    private void initComponents() {

        // Used as the frame's preferred size before pack. main separately sets a minimum size of
        // 1280 by 720.
        systemDimension = new Dimension(1366, 768);

        // Init DataContainer
        initDataContainer();

        // Init SingleCallOverviewTable
        singleCallOverviewTable = initSingleCallTable();
        // The range slider constructor takes minimum, maximum, low and high in that order. Passing
        // the column's min and max twice selects the whole range at start. For example, if column
        // 0 holds values from 1 to 250, both thumbs start at the ends, 1 and 250. This must follow
        // initSingleCallTable, which creates the table the values are read from.
        jRangeSliderFilterByOccurrence = new JRangeSlider(singleCallOverviewTable.getMinValueFromTableColumn(0),
                singleCallOverviewTable.getMaxValueFromTableColumn(0),
                singleCallOverviewTable.getMinValueFromTableColumn(0),
                singleCallOverviewTable.getMaxValueFromTableColumn(0),
                JRangeSlider.HORIZONTAL);
        // Id slider built the same way, from column 2 of the call table.
        jRangeSliderFilterById = new JRangeSlider(singleCallOverviewTable.getMinValueFromTableColumn(2),
                singleCallOverviewTable.getMaxValueFromTableColumn(2),
                singleCallOverviewTable.getMinValueFromTableColumn(2),
                singleCallOverviewTable.getMaxValueFromTableColumn(2),
                JRangeSlider.HORIZONTAL);

        // Init SequenceOverviewTable
        sequenceOverviewTable = initSequenceOverviewTable();
        // Rule occurrence slider built from column 0 of the rule table. It must follow
        // initSequenceOverviewTable.
        jRangeSliderSequenceOverviewFilterByOccurrence = new JRangeSlider(sequenceOverviewTable.getMinValueFromTableColumn(0),
                sequenceOverviewTable.getMaxValueFromTableColumn(0),
                sequenceOverviewTable.getMinValueFromTableColumn(0),
                sequenceOverviewTable.getMaxValueFromTableColumn(0),
                JRangeSlider.HORIZONTAL);
        // Rule length slider built from column 3 of the rule table.
        jRangeSliderSequenceOverviewFilterBySequenceLength = new JRangeSlider(sequenceOverviewTable.getMinValueFromTableColumn(3),
                sequenceOverviewTable.getMaxValueFromTableColumn(3),
                sequenceOverviewTable.getMinValueFromTableColumn(3),
                sequenceOverviewTable.getMaxValueFromTableColumn(3),
                JRangeSlider.HORIZONTAL);

        // Init SequeceDetailTable
        sequenceDetailTable = initSequenceDetailTable();

        // Init HistogramGenerator
        histogramGenerator = new HistogramGenerator(dataContainer, MAX_NUMBER_OF_BARS_FOR_HISTOGRAMS);

        // Init all panels
        jPanelMainLeft = new JPanel();
        jPanelMainRight = new JPanel();
        jPanelSingleCallFilter = new JPanel();
        jSplitPaneLeftCenter = new JSplitPane();
        jSplitPaneMainCenter = new JSplitPane();
        // A proportional divider location is computed from the split pane's current size, and
        // Swing documents it as having no effect until the pane is realized and sized. The resize
        // listener further down applies the same two ratios again on every resize.
        jSplitPaneMainCenter.setDividerLocation(0.75);
        jSplitPaneLeftCenter.setDividerLocation(0.20);
        jTextFieldFilterByName = new JTextField();
        jScrollPaneSingleCalls = new JScrollPane();
        jPanelMainCenter = new JPanel();
        jPanelCenter = new JPanel();
        jPanelCenterSequence = new JPanel();
        jPanelCenterSequenceFilter = new JPanel();
        // Custom panel that draws the structure of the selected rule. refreshTreeVis gives it its
        // start point, element count and active flag.
        jPanelCenterSequenceTreeVis = new JTreePanel();
        // Custom panel for the arc diagram. refreshArcVis gives it the pattern search result.
        jPanelCenterSequenceArcVis = new ArcPanel();
        jScrollPaneCenterSequence = new JScrollPane();
        jScrollPaneCenterSequenceDetail = new JScrollPane();
        JScrollPaneKnowledgeTree = new JScrollPane();

        // Init and Load KnowledgeContainer / TaxonomyTree
        knowledgeContainer = new KnowledgeContainer(this);
        // The taxonomy is loaded before the known rules, and the tree model is built only after
        // both loads, so the tree shows the loaded concepts.
        knowledgeContainer.loadTaxonomy(programConstants.KNOWLEDGE_TAXONOMY_FILE);
        knowledgeContainer.loadRules(programConstants.KNOWLEDGE_KNOWN_RULES_FILE);
        jTreeKnowledgeTree = new JTree(new ConceptTreeModel(knowledgeContainer));
        jTreeKnowledgeTree.setCellRenderer(new ConceptCellRenderer());
        // The drop target is created only for its side effects on the tree; no reference is kept.
        // It receives the data container and this frame.
        new TreeDropTarget(jTreeKnowledgeTree, dataContainer, this);

        // Test: Settings to disable or activate concepts and thier childs
        JPopupMenu popup = new JPopupMenu();
        JMenuItem disable = new JMenuItem("Disable");
        disable.addActionListener(new ActionListener() {

            // Disable handler. It marks the selected concept and its children as disabled, then
            // recomputes every rule's knowledge state and refreshes the rule table.
            public void actionPerformed(ActionEvent e) {
                // getSelectionPath() returns null when nothing is selected, and then there is no
                // concept to disable. The last path component is cast to Concept.
                TreePath path = jTreeKnowledgeTree.getSelectionPath();
                if (path == null) {
                    return;
                }
                // The cast relies on every node supplied by ConceptTreeModel being a Concept; any
                // other node type would throw ClassCastException here.
                Concept parent = (Concept) path.getLastPathComponent();
                parent.setDisableConceptAndChilds(true);
                // Prints the concept's new disabled flag to standard output.
                System.out.println(parent.isDisabled());
                // Every rule is put back to KnowledgeState.not before the check below, so states
                // from the previous check do not carry into the new result.
                for (NonTerminalDataStructure dt : dataContainer.getNonTerminalDataStructureList()) {
                    // Check if the nonterminal rule is used in database (default is false)
                    dt.setKnowledgeStateForRule(KnowledgeState.not);
                }
                // Check if database rules occur in HTree
                knowledgeContainer.checkKnowledgeStateWithDatabaseRules(dataContainer.getNonTerminalDataStructureList());
                // The refresh reruns the rule filters, which include the knowledge filter, and
                // recounts the known, partial and unknown rules shown on the checkbox labels.
                refreshSequenceOverviewTable();
            }
        });
        // Activate handler. It is the same as Disable except that the concept and its children are
        // set back to enabled.
        JMenuItem activate = new JMenuItem("Activate");
        activate.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                TreePath path = jTreeKnowledgeTree.getSelectionPath();
                if (path == null) {
                    return;
                }
                Concept parent = (Concept) path.getLastPathComponent();
                parent.setDisableConceptAndChilds(false);
                System.out.println(parent.isDisabled());
                for (NonTerminalDataStructure dt : dataContainer.getNonTerminalDataStructureList()) {
                    // Check if the nonterminal rule is used in database (default is false)
                    dt.setKnowledgeStateForRule(KnowledgeState.not);
                }
                // Check if database rules occur in HTree
                knowledgeContainer.checkKnowledgeStateWithDatabaseRules(dataContainer.getNonTerminalDataStructureList());
                refreshSequenceOverviewTable();
            }
        });
        // Menu order is Activate, a separator, then Disable. Both entries act on the tree's
        // current selection and do nothing when nothing is selected.
        popup.add(activate);
        popup.addSeparator();
        popup.add(disable);
        jTreeKnowledgeTree.setComponentPopupMenu(popup);

        // Check if database rules occur in HTree
        knowledgeContainer.checkKnowledgeStateWithDatabaseRules(dataContainer.getNonTerminalDataStructureList());

        // General settings
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setBackground(new java.awt.Color(255, 255, 255));
        setPreferredSize(systemDimension);

        // The tree is placed in its scroll pane here; the scroll pane is laid out in the left
        // panel below.
        JScrollPaneKnowledgeTree.setViewportView(jTreeKnowledgeTree);

        // Button for resetting the test environment
        jButtonResetInterface = new JButton("Reset Interface");
        jButtonResetInterface.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        jButtonResetInterface.addActionListener(new java.awt.event.ActionListener() {

            // Reset handler. Logging is stopped first, so the log calls made by the slider
            // listeners during the resets happen after stopLogging. Slider resets fire change
            // listeners that refresh the tables themselves. Text and checkbox resets do not fire
            // ActionEvents, so the explicit refresh calls at the end are needed to apply them.
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                isLogged = false;
                EvaluationManager.getInstance().stopLogging();
                jButtonLogging.setText("Start Logging");
                resetFilterByOccurence();
                resetFilterByName();
                resetFilterById();
                resetSequenceOverviewFilterByOccurrence();
                resetSequenceOverviewFilterBySequenceLength();
                resetFilterByEqualDistribution();
                resetFilterByMultiplesOccurrence();
                resetFilterByKnowledgeOfRule();
                // refreshSingleCallTable already passes the call filter result on and refreshes
                // the rule table; the next call refreshes the rule table once more.
                refreshSingleCallTable();
                refreshSequenceOverviewTable();
            }
        });

        // Button for starting and stopping the data logging for testing
        jButtonLogging = new JButton("Start Logging");
        jButtonLogging.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        jButtonLogging.addActionListener(new java.awt.event.ActionListener() {

            // Toggle for logging. isLogged tracks which of the two EvaluationManager calls was
            // made last, and the button text shows the next action.
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                if (isLogged == false) {
                    // Starting logging goes through initLoggingForExploration; stopping goes
                    // through stopLogging, which the reset button also calls.
                    EvaluationManager.getInstance().initLoggingForExploration();
                    jButtonLogging.setText("Stop Logging");
                    isLogged = true;
                } else {
                    EvaluationManager.getInstance().stopLogging();
                    jButtonLogging.setText("Start Logging");
                    isLogged = false;
                }
            }
        });

        JLabel mainLeftHeading = new javax.swing.JLabel("  Knowledge Base");
        mainLeftHeading.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16));

        JLabel testmenuHeading = new javax.swing.JLabel("  Test Menu");
        testmenuHeading.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16));

        // Layout for jPanelMainLeft
        GroupLayout jPanelMainLeftLayout = new GroupLayout(jPanelMainLeft);
        jPanelMainLeft.setLayout(jPanelMainLeftLayout);
        // Horizontally, the heading and the tree scroll pane may widen without limit, while the
        // test menu heading and both buttons stay fixed at 150 pixels.
        jPanelMainLeftLayout.setHorizontalGroup(
                jPanelMainLeftLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainLeftHeading, 150, 150, Short.MAX_VALUE)
                .addComponent(JScrollPaneKnowledgeTree, 100, 150, Short.MAX_VALUE)
                .addComponent(testmenuHeading, 150, 150, 150)
                .addComponent(jButtonResetInterface, 150, 150, 150)
                .addComponent(jButtonLogging, 150, 150, 150));
        // Vertically, only the tree scroll pane grows (from 0 up to Short.MAX_VALUE); headings are
        // 20 pixels, buttons 40 pixels, and fixed gaps separate them and leave 50 pixels at the
        // bottom.
        jPanelMainLeftLayout.setVerticalGroup(
                jPanelMainLeftLayout.createSequentialGroup().addGap(1, 1, 1)
                .addComponent(mainLeftHeading, 20, 20, 20)
                .addComponent(JScrollPaneKnowledgeTree, 0, 150, Short.MAX_VALUE)
                .addGap(34, 34, 34)
                .addComponent(testmenuHeading, 20, 20, 20)
                .addGap(2, 2, 2)
                .addComponent(jButtonResetInterface, 40, 40, 40)
                .addGap(5, 5, 5)
                .addComponent(jButtonLogging, 40, 40, 40)
                .addGap(50, 50, 50));

        // Add jPanelMainLeft
        jSplitPaneLeftCenter.setLeftComponent(jPanelMainLeft);

         // jPanelSingleCallFilter
        // -----------------------------------------------------------------------------------------------------------------------
        jPanelMainRight.setLayout(new java.awt.BorderLayout());

        jPanelMainRight.add(jPanelSingleCallFilter, java.awt.BorderLayout.SOUTH);

        jLabelTerminalFilterByOccurrence = new javax.swing.JLabel();
        jLabelTerminalFilterByOccurrence.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        jLabelTerminalFilterByOccurrence.setText("Occurrence:");

        jLabelTerminalFilterByName = new javax.swing.JLabel();
        jLabelTerminalFilterByName.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        jLabelTerminalFilterByName.setText("Call (Regex):");

        jCheckBoxFilterByNameCaseSensitive = new javax.swing.JCheckBox();
        jCheckBoxFilterByNameCaseSensitive.setText("Case Sensitive");
        jCheckBoxFilterByNameCaseSensitive.setToolTipText("Use case sensitive regex for the search.");

        jLabelTerminalFilterById = new javax.swing.JLabel();
        jLabelTerminalFilterById.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        jLabelTerminalFilterById.setText("Id:");

        jSeparatorFilter1 = new JSeparator();
        jSeparatorFilter2 = new JSeparator();

        jLableTerminalFilter = new javax.swing.JLabel();
        jLableTerminalFilter.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 16));
        jLableTerminalFilter.setText("Call Filter");

        // Integer format without grouping, so the formatter never inserts separators such as 1,234
        // that Integer.parseInt would reject.
        numberFormatOccurrence = NumberFormat.getIntegerInstance();
        numberFormatOccurrence.setGroupingUsed(false);
        numberFormatterOccurrence = new NumberFormatter(numberFormatOccurrence);
        // Committed values are Integers, which matches the int values of the range slider.
        numberFormatterOccurrence.setValueClass(Integer.class);
        numberFormatterOccurrence.setMinimum(jRangeSliderFilterByOccurrence.getLowValue());
        numberFormatterOccurrence.setMaximum(jRangeSliderFilterByOccurrence.getHighValue());
        // With invalid edits allowed, any characters can be typed; validity is judged only when
        // the field commits.
        numberFormatterOccurrence.setAllowsInvalid(true);

        jTextFieldFilterByOccurrenceMin = new JFormattedTextField(numberFormatterOccurrence);
        // COMMIT on focus loss commits valid text and leaves invalid text in place. The focus
        // listener then runs the field handler, which replaces empty or non-numeric text with the
        // slider value.
        jTextFieldFilterByOccurrenceMin.setFocusLostBehavior(JFormattedTextField.COMMIT);
        // The field starts with the slider's low value; from then on the slider handler keeps it
        // in step.
        jTextFieldFilterByOccurrenceMin.setText(Integer.toString(jRangeSliderFilterByOccurrence.getLowValue()));
        jTextFieldFilterByOccurrenceMin.setToolTipText("Minimum value of the current selection of the Occurrence range slider");
        jTextFieldFilterByOccurrenceMin.setHorizontalAlignment(SwingConstants.LEFT);
        // Uses the TABLE_OCCURRENCE colour constant, the same one given to the rule occurrence
        // histogram and fields.
        jTextFieldFilterByOccurrenceMin.setBackground(InterfaceColor.TABLE_OCCURRENCE);

        jTextFieldFilterByOccurrenceMax = new JFormattedTextField(numberFormatterOccurrence);
        jTextFieldFilterByOccurrenceMax.setFocusLostBehavior(JFormattedTextField.COMMIT);
        jTextFieldFilterByOccurrenceMax.setText(Integer.toString(jRangeSliderFilterByOccurrence.getHighValue()));
        jTextFieldFilterByOccurrenceMax.setToolTipText("Maximum value of the current selection of the Occurrence range slider");
        jTextFieldFilterByOccurrenceMax.setHorizontalAlignment(SwingConstants.RIGHT);
        jTextFieldFilterByOccurrenceMax.setBackground(InterfaceColor.TABLE_OCCURRENCE);

        jTextFieldFilterByName.setToolTipText("Add regex for the search.");

        // Id format set up the same way as the occurrence format: integers only, no grouping,
        // Integer values, bounds fixed to the starting id range.
        numberFormatId = NumberFormat.getIntegerInstance();
        numberFormatId.setGroupingUsed(false);
        numberFormatterId = new NumberFormatter(numberFormatId);
        numberFormatterId.setValueClass(Integer.class);
        numberFormatterId.setMinimum(jRangeSliderFilterById.getLowValue());
        numberFormatterId.setMaximum(jRangeSliderFilterById.getHighValue());
        numberFormatterId.setAllowsInvalid(true);

        // Id fields follow the same commit-on-focus-loss rule as the occurrence fields, but keep
        // the default background.
        jTextFieldFilterByIdMin = new JFormattedTextField(numberFormatterId);
        jTextFieldFilterByIdMin.setFocusLostBehavior(JFormattedTextField.COMMIT);
        jTextFieldFilterByIdMin.setText(Integer.toString(jRangeSliderFilterById.getLowValue()));
        jTextFieldFilterByIdMin.setToolTipText("Minimum value of the current selection of the ID range slider");
        jTextFieldFilterByIdMin.setHorizontalAlignment(SwingConstants.LEFT);

        jTextFieldFilterByIdMax = new JFormattedTextField(numberFormatterId);
        jTextFieldFilterByIdMax.setFocusLostBehavior(JFormattedTextField.COMMIT);
        jTextFieldFilterByIdMax.setText(Integer.toString(jRangeSliderFilterById.getHighValue()));
        jTextFieldFilterByIdMax.setToolTipText("Maximum value of the current selesction of the ID range slider");
        jTextFieldFilterByIdMax.setHorizontalAlignment(SwingConstants.RIGHT);

        // Horizontal layout of the call filter: a heading row with a 50-pixel separator on its
        // left, a column of labels, and a column holding the id slider (324 pixels preferred), its
        // fields, the case checkbox and the regex field. The occurrence block is a separate row
        // with its own label. Min and max fields are FILTER_TEXTFIELD_SIZE wide and pushed to
        // opposite ends by a stretchable gap.
        GroupLayout jPanelSingleCallFilterLayout = new GroupLayout(jPanelSingleCallFilter);
        jPanelSingleCallFilter.setLayout(jPanelSingleCallFilterLayout);
        jPanelSingleCallFilterLayout.setHorizontalGroup(
                jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelSingleCallFilterLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelSingleCallFilterLayout.createSequentialGroup()
                .addComponent(jSeparatorFilter1, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLableTerminalFilter)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparatorFilter2))
                .addGroup(jPanelSingleCallFilterLayout.createSequentialGroup()
                .addGroup(jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabelTerminalFilterByName)
                .addComponent(jLabelTerminalFilterById))
                .addGap(7, 7, 7)
                .addGroup(jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanelSingleCallFilterLayout.createSequentialGroup()
                .addComponent(jTextFieldFilterByIdMin, GroupLayout.PREFERRED_SIZE, FILTER_TEXTFIELD_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jTextFieldFilterByIdMax, GroupLayout.PREFERRED_SIZE, FILTER_TEXTFIELD_SIZE, GroupLayout.PREFERRED_SIZE))
                .addComponent(jRangeSliderFilterById, GroupLayout.DEFAULT_SIZE, 324, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.LEADING, jPanelSingleCallFilterLayout.createSequentialGroup()
                .addComponent(jCheckBoxFilterByNameCaseSensitive)
                .addGap(0, 0, Short.MAX_VALUE))
                .addComponent(jTextFieldFilterByName, GroupLayout.Alignment.LEADING)))
                .addGroup(jPanelSingleCallFilterLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addComponent(jLabelTerminalFilterByOccurrence)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelSingleCallFilterLayout.createSequentialGroup()
                .addComponent(jTextFieldFilterByOccurrenceMin, GroupLayout.PREFERRED_SIZE, FILTER_TEXTFIELD_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jTextFieldFilterByOccurrenceMax, GroupLayout.PREFERRED_SIZE, FILTER_TEXTFIELD_SIZE, GroupLayout.PREFERRED_SIZE))
                .addComponent(jRangeSliderFilterByOccurrence, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap()));
        // Vertical layout of the call filter, from the top: heading and separators, occurrence
        // slider, its two fields, then the name field, case checkbox and id slider, then the id
        // fields. The top container gap of at least 16 pixels can stretch.
        jPanelSingleCallFilterLayout.setVerticalGroup(
                jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelSingleCallFilterLayout.createSequentialGroup()
                .addContainerGap(16, Short.MAX_VALUE)
                .addGroup(jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jLableTerminalFilter)
                .addComponent(jSeparatorFilter1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addComponent(jSeparatorFilter2, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jLabelTerminalFilterByOccurrence)
                .addComponent(jRangeSliderFilterByOccurrence, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(2, 2, 2)
                .addGroup(jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jTextFieldFilterByOccurrenceMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jTextFieldFilterByOccurrenceMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addGroup(jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jLabelTerminalFilterById)
                .addGroup(jPanelSingleCallFilterLayout.createSequentialGroup()
                .addGroup(jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jTextFieldFilterByName, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabelTerminalFilterByName))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jCheckBoxFilterByNameCaseSensitive)
                .addGap(18, 18, 18)
                .addComponent(jRangeSliderFilterById, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGap(2, 2, 2)
                .addGroup(jPanelSingleCallFilterLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jTextFieldFilterByIdMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jTextFieldFilterByIdMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11)));
        jPanelMainRight.add(jPanelSingleCallFilter, java.awt.BorderLayout.PAGE_END);
        // --------------------------------------------  END - jPanelSingleCallFilter  --------------------------------------------

        // --------------------------------------------  START - jPanelMainRight   --------------------------------------------
        jScrollPaneSingleCalls.setViewportView(singleCallOverviewTable);
        jPanelMainRight.add(jScrollPaneSingleCalls, java.awt.BorderLayout.CENTER);
        // --------------------------------------------  END - jPanelMainRight   --------------------------------------------

        javax.swing.JLabel mainRightHeading = new javax.swing.JLabel("  Call Exploration");
        mainRightHeading.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16));
        jPanelMainRight.add(mainRightHeading, java.awt.BorderLayout.NORTH);

        // Puts the call exploration column on the right of the center split pane.
        jSplitPaneMainCenter.setRightComponent(jPanelMainRight);

        // --------------------------------------------  START - jPanelCenter   --------------------------------------------
        jPanelCenter.setLayout(new java.awt.BorderLayout());

        // --------------------------------------------  START - jPanelCenterSequenceFilter   --------------------------------------------
        // Init JLabels and place them correctly
        jLabelSequenceOverviewNumberOfSamples = new JLabel();
        jLabelSequenceOverviewNumberOfSamples.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        jLabelSequenceOverviewNumberOfSamples.setText("# Samples:");

        numberFormatSamples = NumberFormat.getIntegerInstance();
        numberFormatterSamples = new NumberFormatter(numberFormatSamples);
        numberFormatterSamples.setValueClass(Integer.class);
        numberFormatterSamples.setMinimum(0); // Should not be less than 0
        numberFormatterSamples.setMaximum(Integer.MAX_VALUE); // very high
        numberFormatterSamples.setAllowsInvalid(true);

        jLabelSequenceOverviewTheNumberOfSamples = new JLabel();
        // The count is the number of traces in the data container. A trailing space keeps the
        // right-aligned number off the label's edge.
        jLabelSequenceOverviewTheNumberOfSamples.setText(Integer.toString(this.dataContainer.getNumberOfTraces()) + " ");
        jLabelSequenceOverviewTheNumberOfSamples.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelSequenceOverviewTheNumberOfSamples.setOpaque(true);
        // setOpaque(true) is needed for a JLabel to paint its background colour.
        jLabelSequenceOverviewTheNumberOfSamples.setBackground(InterfaceColor.TABLE_OCCURRENCE_MULTIPLIED);
        jLabelSequenceOverviewTheNumberOfSamples.setToolTipText("The number of samples which are included in the current analysis cluster.");

        jLabelSequenceOverviewFilterByOccurrence = new JLabel();
        jLabelSequenceOverviewFilterByOccurrence.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        jLabelSequenceOverviewFilterByOccurrence.setText("Occurrence:");

        jLabelSequenceOverviewFilterBySequenceLength = new JLabel();
        jLabelSequenceOverviewFilterBySequenceLength.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12));
        jLabelSequenceOverviewFilterBySequenceLength.setText("Length:");

        // The histogram data comes from HistogramGenerator over the rules' input occurrence, with
        // at most MAX_NUMBER_OF_BARS_FOR_HISTOGRAMS (24) bars.
        jPanelSequenceOverviewFilterByOccurrence = new JChartPanel(histogramGenerator.calculateHistogram(HistogramGenerator.ContainerData.InputOccurrence), true);
        jPanelSequenceOverviewFilterByOccurrence.setBackgroundColor(InterfaceColor.TABLE_OCCURRENCE);
        jPanelSequenceOverviewFilterByOccurrence.setFocusable(false);
        // Width 0 and height 90 let the group layout choose the width while keeping the chart at
        // least 90 pixels tall.
        jPanelSequenceOverviewFilterByOccurrence.setMinimumSize(new java.awt.Dimension(0, 90));
        jPanelSequenceOverviewFilterByOccurrence.setPreferredSize(new java.awt.Dimension(0, 90));

        // The layout holds only a stretchable empty gap, so the chart panel has no child
        // components but may grow in both directions.
        GroupLayout jPanelSequenceOverviewFilterByOccurrenceLayout = new GroupLayout(jPanelSequenceOverviewFilterByOccurrence);
        jPanelSequenceOverviewFilterByOccurrence.setLayout(jPanelSequenceOverviewFilterByOccurrenceLayout);
        jPanelSequenceOverviewFilterByOccurrenceLayout.setHorizontalGroup(
                jPanelSequenceOverviewFilterByOccurrenceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE));
        jPanelSequenceOverviewFilterByOccurrenceLayout.setVerticalGroup(
                jPanelSequenceOverviewFilterByOccurrenceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE));

        // Same setup for the sequence length histogram, using the sequence-length colour.
        jPanelSequenceOverviewFilterBySequenceLength = new JChartPanel(histogramGenerator.calculateHistogram(HistogramGenerator.ContainerData.SequenceLength), true);
        jPanelSequenceOverviewFilterBySequenceLength.setBackgroundColor(InterfaceColor.TABLE_SEQUENCE_LENGTH);
        jPanelSequenceOverviewFilterBySequenceLength.setFocusable(false);
        jPanelSequenceOverviewFilterBySequenceLength.setMinimumSize(new java.awt.Dimension(0, 90));
        jPanelSequenceOverviewFilterBySequenceLength.setPreferredSize(new java.awt.Dimension(0, 90));
        GroupLayout jPanelSequenceOverviewFilterBySequenceLengthLayout = new GroupLayout(jPanelSequenceOverviewFilterBySequenceLength);
        jPanelSequenceOverviewFilterBySequenceLength.setLayout(jPanelSequenceOverviewFilterBySequenceLengthLayout);
        jPanelSequenceOverviewFilterBySequenceLengthLayout.setHorizontalGroup(
                jPanelSequenceOverviewFilterBySequenceLengthLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE));
        jPanelSequenceOverviewFilterBySequenceLengthLayout.setVerticalGroup(
                jPanelSequenceOverviewFilterBySequenceLengthLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE));

        // Format for the rule occurrence fields. Its bounds come from the rule occurrence slider's
        // starting range.
        numberFormatSequenceOccurrence = NumberFormat.getIntegerInstance();
        numberFormatSequenceOccurrence.setGroupingUsed(false);
        numberFormatterSequenceOccurrence = new NumberFormatter(numberFormatSequenceOccurrence);
        numberFormatterSequenceOccurrence.setValueClass(Integer.class);
        numberFormatterSequenceOccurrence.setMinimum(jRangeSliderSequenceOverviewFilterByOccurrence.getLowValue());
        numberFormatterSequenceOccurrence.setMaximum(jRangeSliderSequenceOverviewFilterByOccurrence.getHighValue());
        numberFormatterSequenceOccurrence.setAllowsInvalid(true);

        // The background of this field and the max field is set again by the slider handler, which
        // is called once at the end of initComponents.
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin = new JFormattedTextField(numberFormatterSequenceOccurrence);
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.setFocusLostBehavior(JFormattedTextField.COMMIT);
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.setText(Integer.toString(jRangeSliderSequenceOverviewFilterByOccurrence.getLowValue()));
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.setToolTipText("Minimum value of the current selection of the occurrence range slider");
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.setHorizontalAlignment(SwingConstants.LEFT);

        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax = new JFormattedTextField(numberFormatterSequenceOccurrence);
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.setFocusLostBehavior(JFormattedTextField.COMMIT);
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.setText(Integer.toString(jRangeSliderSequenceOverviewFilterByOccurrence.getHighValue()));
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.setToolTipText("Maximum value of the current selection of the occurrence range slider");
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.setHorizontalAlignment(SwingConstants.RIGHT);

        // Format for the rule length fields. Its bounds come from the length slider's starting
        // range.
        numberFormatSequenceLength = NumberFormat.getIntegerInstance();
        numberFormatSequenceLength.setGroupingUsed(false);
        numberFormatterSequenceLength = new NumberFormatter(numberFormatSequenceLength);
        numberFormatterSequenceLength.setValueClass(Integer.class);
        numberFormatterSequenceLength.setMinimum(jRangeSliderSequenceOverviewFilterBySequenceLength.getLowValue());
        numberFormatterSequenceLength.setMaximum(jRangeSliderSequenceOverviewFilterBySequenceLength.getHighValue());
        numberFormatterSequenceLength.setAllowsInvalid(true);

        // Length fields work like the occurrence fields but keep a fixed sequence-length
        // background.
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin = new JFormattedTextField(numberFormatterSequenceLength);
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.setFocusLostBehavior(JFormattedTextField.COMMIT);
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.setText(Integer.toString(jRangeSliderSequenceOverviewFilterBySequenceLength.getLowValue()));
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.setToolTipText("Minimum value of the current selection of the sequence length range slider");
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.setHorizontalAlignment(SwingConstants.LEFT);
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.setBackground(InterfaceColor.TABLE_SEQUENCE_LENGTH);

        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax = new JFormattedTextField(numberFormatterSequenceLength);
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.setFocusLostBehavior(JFormattedTextField.COMMIT);
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.setText(Integer.toString(jRangeSliderSequenceOverviewFilterBySequenceLength.getHighValue()));
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.setToolTipText("Maximum value of the current selection of the sequence length range slider");
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.setHorizontalAlignment(SwingConstants.RIGHT);
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.setBackground(InterfaceColor.TABLE_SEQUENCE_LENGTH);

        jLableSequenceOverviewFilter = new JLabel();
        jLableSequenceOverviewFilter.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 16));
        jLableSequenceOverviewFilter.setText("Rule Filter");

        jSeparatorSequenceOverviewFilterLeft = new JSeparator();
        jSeparatorSequenceOverviewFilterRight = new JSeparator();

        // setOpaque(true) makes the checkbox paint its colour. This colour is shared with the
        // samples label and the multiple-valued occurrence fields.
        jCheckBoxFilterByMultiplesOccurrence = new JCheckBox();
        jCheckBoxFilterByMultiplesOccurrence.setText("multiples only");
        jCheckBoxFilterByMultiplesOccurrence.setOpaque(true);
        jCheckBoxFilterByMultiplesOccurrence.setBackground(InterfaceColor.TABLE_OCCURRENCE_MULTIPLIED);
        jCheckBoxFilterByMultiplesOccurrence.setToolTipText("Shows only rules which occurre x times numbers of samples.");

        // Ticking this box turns on the equal-occurrence filter; the box starts unticked, like the
        // filter after a reset.
        jCheckBoxFilterByEqualDistribution = new JCheckBox();
        jCheckBoxFilterByEqualDistribution.setText("equal only");
        jCheckBoxFilterByEqualDistribution.setOpaque(true);
        jCheckBoxFilterByEqualDistribution.setBackground(InterfaceColor.TABLE_EQUAL_OCCURRENCE_IN_TRACES);
        jCheckBoxFilterByEqualDistribution.setToolTipText("Shows only rules that occur equally often in each included sample.");

        // The label's count comes from the startup knowledge check. All three knowledge boxes
        // start ticked, which resetFilterByKnowledgeOfRule restores.
        jCheckBoxFilterByKnowledgeNonKnownRule = new JCheckBox();
        jCheckBoxFilterByKnowledgeNonKnownRule.setText("not known rule (" + knowledgeContainer.getNotKnownRulesCounter() + ")");
        jCheckBoxFilterByKnowledgeNonKnownRule.setOpaque(true);
        jCheckBoxFilterByKnowledgeNonKnownRule.setBackground(InterfaceColor.TABLE_FINGER_PRINT_BACKGROUND_UNSELECTED);
        jCheckBoxFilterByKnowledgeNonKnownRule.setSelected(true);
        jCheckBoxFilterByKnowledgeNonKnownRule.setToolTipText("Shows only rules which have no accord with the database.");

        jCheckBoxFilterByKnowledgePartialKnownRule = new JCheckBox();
        jCheckBoxFilterByKnowledgePartialKnownRule.setText("partial known rule (" + knowledgeContainer.getPartKnownRulesCounter() + ")");
        jCheckBoxFilterByKnowledgePartialKnownRule.setOpaque(true);
        jCheckBoxFilterByKnowledgePartialKnownRule.setBackground(InterfaceColor.TABLE_FINGER_PRINT_BACKGROUND_UNSELECTED_PARTIAL_RULE);
        jCheckBoxFilterByKnowledgePartialKnownRule.setSelected(true);
        jCheckBoxFilterByKnowledgePartialKnownRule.setToolTipText("Shows only rules which have a partial accord with the database (only a part of the rule is known).");

        jCheckBoxFilterByKnowledgeFullKnownRule = new JCheckBox();
        jCheckBoxFilterByKnowledgeFullKnownRule.setText("full known rule (" + knowledgeContainer.getFullKnownRulesCounter() + ")");
        jCheckBoxFilterByKnowledgeFullKnownRule.setOpaque(true);
        jCheckBoxFilterByKnowledgeFullKnownRule.setBackground(InterfaceColor.TABLE_FINGER_PRINT_BACKGROUND_UNSELECTED_FULL_RULE);
        jCheckBoxFilterByKnowledgeFullKnownRule.setSelected(true);
        jCheckBoxFilterByKnowledgeFullKnownRule.setToolTipText("Shows only rules which have full accord with the database (the full rule is known).");

        // Horizontal layout of the rule filter: a heading row, then a left column with the samples
        // display and the five checkboxes (122 pixels preferred), then the occurrence group and
        // the length group. Each group stacks two 50-pixel fields, a slider and a histogram, and
        // the groups are 36 pixels apart.
        GroupLayout jPanelCenterSequenceFilterLayout = new GroupLayout(jPanelCenterSequenceFilter);
        jPanelCenterSequenceFilter.setLayout(jPanelCenterSequenceFilterLayout);
        jPanelCenterSequenceFilterLayout.setHorizontalGroup(
                jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCenterSequenceFilterLayout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCenterSequenceFilterLayout.createSequentialGroup()
                .addComponent(jSeparatorSequenceOverviewFilterLeft, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addGap(4, 4, 4)
                .addComponent(jLableSequenceOverviewFilter)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparatorSequenceOverviewFilterRight))
                .addGroup(jPanelCenterSequenceFilterLayout.createSequentialGroup()
                .addGroup(jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCenterSequenceFilterLayout.createSequentialGroup()
                .addGap(167, 167, 167)
                .addComponent(jLabelSequenceOverviewFilterByOccurrence))
                .addComponent(jLabelSequenceOverviewNumberOfSamples)
                .addGroup(jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(jCheckBoxFilterByKnowledgeFullKnownRule, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                .addComponent(jCheckBoxFilterByKnowledgePartialKnownRule, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                .addComponent(jCheckBoxFilterByKnowledgeNonKnownRule, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                .addComponent(jCheckBoxFilterByEqualDistribution, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                .addComponent(jCheckBoxFilterByMultiplesOccurrence, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                .addComponent(jLabelSequenceOverviewTheNumberOfSamples, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCenterSequenceFilterLayout.createSequentialGroup()
                .addComponent(jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                .addComponent(jRangeSliderSequenceOverviewFilterByOccurrence, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addComponent(jPanelSequenceOverviewFilterByOccurrence, GroupLayout.DEFAULT_SIZE, 106, Short.MAX_VALUE))
                .addGap(36, 36, 36)
                .addComponent(jLabelSequenceOverviewFilterBySequenceLength)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCenterSequenceFilterLayout.createSequentialGroup()
                .addComponent(jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                .addComponent(jRangeSliderSequenceOverviewFilterBySequenceLength, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addComponent(jPanelSequenceOverviewFilterBySequenceLength, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                .addContainerGap()));
        // Vertical layout of the rule filter. The right side stacks histograms, sliders with their
        // labels, and fields. The left column stacks the samples caption and count, the two trace
        // checkboxes, a 15-pixel gap, and the three knowledge checkboxes.
        jPanelCenterSequenceFilterLayout.setVerticalGroup(
                jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCenterSequenceFilterLayout.createSequentialGroup()
                .addContainerGap(16, Short.MAX_VALUE)
                .addGroup(jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLableSequenceOverviewFilter, GroupLayout.Alignment.TRAILING)
                .addComponent(jSeparatorSequenceOverviewFilterRight, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE)
                .addComponent(jSeparatorSequenceOverviewFilterLeft, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 12, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCenterSequenceFilterLayout.createSequentialGroup()
                .addGroup(jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jPanelSequenceOverviewFilterBySequenceLength, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanelSequenceOverviewFilterByOccurrence, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(2, 2, 2)
                .addGroup(jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jRangeSliderSequenceOverviewFilterByOccurrence, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jRangeSliderSequenceOverviewFilterBySequenceLength, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jLabelSequenceOverviewFilterBySequenceLength, GroupLayout.Alignment.TRAILING)
                .addComponent(jLabelSequenceOverviewFilterByOccurrence, GroupLayout.Alignment.TRAILING))
                .addGap(2, 2, 2)
                .addGroup(jPanelCenterSequenceFilterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addGroup(jPanelCenterSequenceFilterLayout.createSequentialGroup()
                .addComponent(jLabelSequenceOverviewNumberOfSamples)
                .addGap(0, 0, 0)
                .addComponent(jLabelSequenceOverviewTheNumberOfSamples, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jCheckBoxFilterByMultiplesOccurrence)
                .addGap(0, 0, 0)
                .addComponent(jCheckBoxFilterByEqualDistribution)
                .addGap(15, 15, 15)
                .addComponent(jCheckBoxFilterByKnowledgeNonKnownRule)
                .addGap(0, 0, 0)
                .addComponent(jCheckBoxFilterByKnowledgePartialKnownRule)
                .addGap(0, 0, 0)
                .addComponent(jCheckBoxFilterByKnowledgeFullKnownRule)))
                .addGap(11, 11, 11)));

        // The rule filter sits below the four sequence panels.
        jPanelCenter.add(jPanelCenterSequenceFilter, java.awt.BorderLayout.PAGE_END);
        // --------------------------------------------  END - jPanelCenterSequenceFilter   --------------------------------------------

        // --------------------------------------------  START - jPanelCenterSequence   --------------------------------------------
        jScrollPaneCenterSequence.setViewportView(sequenceOverviewTable);
        jPanelCenterSequenceTreeVis.setBackground(new java.awt.Color(255, 255, 255));
        // Clicks on the tree drawing are forwarded to the rule table as a selection change.
        jPanelCenterSequenceTreeVis.addMouseListener(new MouseListener() {

            public void mouseClicked(MouseEvent e) {
                // A click also fires mousePressed first, so one click runs the forwarding twice.
                mousePressed(e);
            }

            public void mousePressed(MouseEvent e) {
                // Re-applies the table's current row and column with extend set to true and toggle
                // false. This makes the table process its selection again, which can fire the
                // selection listener and redraw the detail views.
                sequenceOverviewTable.changeSelection(sequenceOverviewTable.getSelectedRow(), sequenceOverviewTable.getSelectedColumn(), false, true);
            }

            public void mouseReleased(MouseEvent e) {
            }

            public void mouseEntered(MouseEvent e) {
            }

            public void mouseExited(MouseEvent e) {
            }
        });

        // Empty layout with a stretchable gap of preferred width 65, so the drawing panel has no
        // children but takes a share of the row.
        GroupLayout jPanelCenterSequenceTreeVisLayout = new GroupLayout(jPanelCenterSequenceTreeVis);
        jPanelCenterSequenceTreeVis.setLayout(jPanelCenterSequenceTreeVisLayout);
        jPanelCenterSequenceTreeVisLayout.setHorizontalGroup(
                jPanelCenterSequenceTreeVisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 65, Short.MAX_VALUE));
        jPanelCenterSequenceTreeVisLayout.setVerticalGroup(
                jPanelCenterSequenceTreeVisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE));

        jScrollPaneCenterSequenceDetail.setViewportView(sequenceDetailTable);
        jPanelCenterSequenceArcVis.setBackground(new java.awt.Color(255, 255, 255));

        // Same empty layout for the arc panel, with a preferred width of 150.
        GroupLayout jPanelCenterSequenceArcVisLayout = new GroupLayout(jPanelCenterSequenceArcVis);
        jPanelCenterSequenceArcVis.setLayout(jPanelCenterSequenceArcVisLayout);
        jPanelCenterSequenceArcVisLayout.setHorizontalGroup(
                jPanelCenterSequenceArcVisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 150, Short.MAX_VALUE));
        jPanelCenterSequenceArcVisLayout.setVerticalGroup(
                jPanelCenterSequenceArcVisLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE));

        JLabel mainCenterHeading = new JLabel("  Rule Exploration");
        mainCenterHeading.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 16));

        // One parallel group holds the heading over a row of the four views, separated by 2-pixel
        // gaps. The rule table prefers 301 pixels and the detail table 226, and all four may
        // widen.
        GroupLayout jPanelCenterSequenceLayout = new GroupLayout(jPanelCenterSequence);
        jPanelCenterSequence.setLayout(jPanelCenterSequenceLayout);
        jPanelCenterSequenceLayout.setHorizontalGroup(
                jPanelCenterSequenceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainCenterHeading, 150, 150, Short.MAX_VALUE)
                .addGroup(jPanelCenterSequenceLayout.createSequentialGroup()
                .addComponent(jScrollPaneCenterSequence, GroupLayout.DEFAULT_SIZE, 301, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(jPanelCenterSequenceTreeVis, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(jScrollPaneCenterSequenceDetail, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)
                .addGap(2, 2, 2)
                .addComponent(jPanelCenterSequenceArcVis, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // Below the 20-pixel heading, both tables take the full height (576 pixels preferred). The
        // tree and arc panels have a 2-pixel margin above and below.
        jPanelCenterSequenceLayout.setVerticalGroup(
                jPanelCenterSequenceLayout.createSequentialGroup()
                .addComponent(mainCenterHeading, 20, 20, 20)
                .addGroup(jPanelCenterSequenceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPaneCenterSequence, GroupLayout.DEFAULT_SIZE, 576, Short.MAX_VALUE)
                .addComponent(jScrollPaneCenterSequenceDetail, GroupLayout.Alignment.TRAILING)
                .addGroup(jPanelCenterSequenceLayout.createSequentialGroup()
                .addGap(2, 2, 2)
                .addGroup(jPanelCenterSequenceLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCenterSequenceLayout.createSequentialGroup()
                .addComponent(jPanelCenterSequenceArcVis, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2))
                .addGroup(jPanelCenterSequenceLayout.createSequentialGroup()
                .addComponent(jPanelCenterSequenceTreeVis, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(2, 2, 2))))));
        jPanelCenter.add(jPanelCenterSequence, java.awt.BorderLayout.CENTER);
        // --------------------------------------------  END - jPanelCenterSequence   --------------------------------------------

        jSplitPaneMainCenter.setLeftComponent(jPanelCenter);
        // --------------------------------------------  END - jPanelCenter   --------------------------------------------

        GroupLayout jPanelMainCenterLayout = new GroupLayout(jPanelMainCenter);
        jPanelMainCenter.setLayout(jPanelMainCenterLayout);
        // The center split pane fills the panel, with a preferred size of 1037 by 753.
        jPanelMainCenterLayout.setHorizontalGroup(
                jPanelMainCenterLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jSplitPaneMainCenter, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 1037, Short.MAX_VALUE));
        jPanelMainCenterLayout.setVerticalGroup(
                jPanelMainCenterLayout.createSequentialGroup()
                .addComponent(jSplitPaneMainCenter, GroupLayout.DEFAULT_SIZE, 753, Short.MAX_VALUE));

        jSplitPaneMainCenter.getAccessibleContext().setAccessibleParent(jPanelMainCenter);

        // The left split pane nests the center split pane, giving three columns: knowledge base,
        // rule exploration and call exploration.
        jSplitPaneLeftCenter.setRightComponent(jPanelMainCenter);

        getContentPane().add(jSplitPaneLeftCenter, java.awt.BorderLayout.CENTER);

        // pack sizes the frame from the preferred sizes, including the 1366 by 768 set earlier.
        // The listeners below are added after this point.
        pack();


        // Component Listener
        this.addComponentListener(new ComponentListener() {

            // The frame resize listener applies both proportional divider locations again, so the
            // columns keep their 20/80 and 75/25 splits at any window size.
            public void componentResized(ComponentEvent evt) {
                jSplitPaneMainCenter.setDividerLocation(0.75);
                jSplitPaneLeftCenter.setDividerLocation(0.20);
            }

            public void componentHidden(ComponentEvent e) {
            }

            public void componentMoved(ComponentEvent e) {
            }

            public void componentShown(ComponentEvent e) {
            }
        });


        // Event Listener
        // RangeSlider Listener
        jRangeSliderFilterByOccurrence.addChangeListener(new ChangeListener() {

            // A slider change sets the filter, mirrors the values into both fields and refreshes
            // the call table.
            public void stateChanged(ChangeEvent ce) {
                jRangeSliderFilterByOccurrenceChangePerformed(ce);
            }
        });
        jTextFieldFilterByOccurrenceMin.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jTextFieldFilterByOccurrenceMinActionPerformed(evt);
            }
        });
        // On focus loss the same handler runs with a null event. The handlers never read the
        // event, so null is accepted.
        jTextFieldFilterByOccurrenceMin.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                jTextFieldFilterByOccurrenceMinActionPerformed(null);
            }
        });
        jTextFieldFilterByOccurrenceMax.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jTextFieldFilterByOccurrenceMaxActionPerformed(evt);
            }
        });
        jTextFieldFilterByOccurrenceMax.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                jTextFieldFilterByOccurrenceMaxActionPerformed(null);
            }
        });

        // Name TextField Listener
        jTextFieldFilterByName.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Pressing Enter in the regex field applies the filter.
                jTextFieldFilterByNameActionPerformed(evt);
            }
        });
        jTextFieldFilterByName.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                // Leaving the field applies it too, so a pattern takes effect even without Enter;
                // each focus loss refreshes the call table again.
                jTextFieldFilterByNameActionPerformed(null);
            }
        });
        jCheckBoxFilterByNameCaseSensitive.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The checkbox handler re-reads the regex text, so toggling the case flag applies
                // the current pattern.
                jCheckBoxFilterByNamsCaseSensitiveActionPerformed(evt);
            }
        });
        jCheckBoxFilterByNameCaseSensitive.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                // Focus loss from the checkbox also runs its handler, which refreshes the call
                // table once more.
                jCheckBoxFilterByNamsCaseSensitiveActionPerformed(null);
            }
        });

        // ID RangeSlider Listener
        jRangeSliderFilterById.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent ce) {
                // Id slider changes go through the same pattern as occurrence: filter, fields,
                // log, refresh.
                jRangeSliderFilterByIdChangePerformed(ce);
            }
        });
        jTextFieldFilterByIdMin.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jTextFieldFilterByIdMinActionPerformed(evt);
            }
        });
        jTextFieldFilterByIdMin.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                jTextFieldFilterByIdMinActionPerformed(null);
            }
        });
        jTextFieldFilterByIdMax.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jTextFieldFilterByIdMaxActionPerformed(evt);
            }
        });
        jTextFieldFilterByIdMax.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                jTextFieldFilterByIdMaxActionPerformed(null);
            }
        });

        // Selection Listener for Single Call Table
        singleCallOverviewTable.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {

            // Runs for every selection event, including those fired while a selection is still
            // being dragged. Each event refreshes the rule table.
            public void valueChanged(javax.swing.event.ListSelectionEvent lse) {
                if (singleCallOverviewTable.getSelectedRows().length > 0) {
                    singleCallOverviewTableSelectionAction(true);
                } else {
                    singleCallOverviewTableSelectionAction(false);
                }
            }
        });
        jScrollPaneSingleCalls.getViewport().addChangeListener(
                new ChangeListener() {

                    public void stateChanged(ChangeEvent e) {
                        // The viewport fires a change when the view scrolls; the handler only
                        // logs.
                        jScrollPaneSingleCallsChangeListener();
                    }
                });

        // RangeSlider Listener
        jRangeSliderSequenceOverviewFilterByOccurrence.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent ce) {
                // Rule occurrence slider changes set the input occurrence filter, recolour both
                // fields and refresh the rule table.
                jRangeSliderSequenceOverviewFilterByOccurrenceChangePerformed(ce);
            }
        });
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jFormattedTextFieldSequenceOverviewFilterByOccurrenceMinActionPerformed(evt);
            }
        });
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                jFormattedTextFieldSequenceOverviewFilterByOccurrenceMinActionPerformed(null);
            }
        });
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jFormattedTextFieldSequenceOverviewFilterByOccurrenceMaxActionPerformed(evt);
            }
        });
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                jFormattedTextFieldSequenceOverviewFilterByOccurrenceMaxActionPerformed(null);
            }
        });

        jRangeSliderSequenceOverviewFilterBySequenceLength.addChangeListener(new ChangeListener() {

            public void stateChanged(ChangeEvent ce) {
                // Rule length slider changes set the length filter and refresh the rule table.
                jRangeSliderSequenceOverviewFilterBySequenceLengthChangePerformed(ce);
            }
        });
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMinActionPerformed(evt);
            }
        });
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMinActionPerformed(null);
            }
        });
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMaxActionPerformed(evt);
            }
        });
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.addFocusListener(new FocusListener() {

            public void focusGained(FocusEvent e) {
            }

            public void focusLost(FocusEvent e) {
                jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMaxActionPerformed(null);
            }
        });

        jCheckBoxFilterByMultiplesOccurrence.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The multiples and equal-distribution checkboxes turn their filters on or off and
                // refresh the rule table.
                jCheckBoxFilterByMultiplesOccurrenceActionPerformed(evt);
            }
        });

        jCheckBoxFilterByEqualDistribution.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jCheckBoxFilterByEqualDistributionActionPerformed(evt);
            }
        });

        jCheckBoxFilterByKnowledgeNonKnownRule.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // Each knowledge checkbox handler passes all three box states to the knowledge
                // filter.
                jCheckBoxFilterByKnowledgeNonKnownRuleActionPerformed(evt);
            }
        });

        jCheckBoxFilterByKnowledgePartialKnownRule.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jCheckBoxFilterByKnowledgePartialKnownRuleActionPerformed(evt);
            }
        });

        jCheckBoxFilterByKnowledgeFullKnownRule.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jCheckBoxFilterByKnowledgeFullKnownRuleActionPerformed(evt);
            }
        });

        // Selection Listener for Sequence Overview Table
        sequenceOverviewTable.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {

            public void valueChanged(javax.swing.event.ListSelectionEvent lse) {
                // Any change to the rule table selection updates the detail table, the tree
                // drawing and the arc diagram.
                if (sequenceOverviewTable.getSelectedRows().length > 0) {
                    sequenceOverviewTableSelectionAction(true);
                } else {
                    sequenceOverviewTableSelectionAction(false);
                }
            }
        });
        jScrollPaneCenterSequence.getViewport().addChangeListener(
                new ChangeListener() {

                    public void stateChanged(ChangeEvent e) {
                        // Scrolling the rule table changes where the selected row appears, so the
                        // tree drawing is repositioned.
                        jScrollPaneCenterSequenceChangeListener();
                    }
                });
        jPanelSequenceOverviewFilterByOccurrence.addComponentListener(new ComponentListener() {

            public void componentHidden(ComponentEvent e) {
            }

            public void componentMoved(ComponentEvent e) {
            }

            public void componentShown(ComponentEvent e) {
            }

            public void componentResized(ComponentEvent e) {
            }
        });
        jPanelSequenceOverviewFilterBySequenceLength.addComponentListener(new ComponentListener() {

            public void componentHidden(ComponentEvent e) {
            }

            public void componentMoved(ComponentEvent e) {
            }

            public void componentShown(ComponentEvent e) {
            }

            public void componentResized(ComponentEvent e) {
            }
        });

        // Selection Listener for Sequence Detail Table
        sequenceDetailTable.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {

            public void valueChanged(javax.swing.event.ListSelectionEvent lse) {
                // Detail table selection changes are only logged.
                if (sequenceDetailTable.getSelectedRows().length > 0) {
                    sequenceDetailTableSelectionAction(true);
                } else {
                    sequenceDetailTableSelectionAction(false);
                }
            }
        });
        jScrollPaneCenterSequenceDetail.getViewport().addChangeListener(
                new ChangeListener() {

                    public void stateChanged(ChangeEvent e) {
                        // Detail table scrolling is only logged.
                        jScrollPaneCenterSequenceDetailChangeListener();
                    }
                });


        // To initialize filter.
        terminalFilterByOccurrence.setParameter(jRangeSliderFilterByOccurrence.getLowValue(), jRangeSliderFilterByOccurrence.getHighValue());
        // Starting parameters: the name filter gets the field's empty text and the id filter the
        // full id range.
        terminalFilterByName.setParameter(jTextFieldFilterByName.getText());
        terminalFilterById.setParameter(jRangeSliderFilterById.getLowValue(), jRangeSliderFilterById.getHighValue());
        // Both call-based rule filters start with every terminal id, so at startup the rules are
        // not narrowed by any call selection or call filter.
        nonTerminalFilterBySelectedCalls.setParameter(dataContainer.getTerminalDataStructureIdList());
        nonTerminalFilterByFilteredCalls.setParameter(dataContainer.getTerminalDataStructureIdList());
        // Calling the slider handlers directly pushes the starting ranges into the two rule
        // filters, sets the field colours and refreshes the rule table. That refresh also runs the
        // detail and arc refresh with id 0.
        jRangeSliderSequenceOverviewFilterByOccurrenceChangePerformed(null);
        jRangeSliderSequenceOverviewFilterBySequenceLengthChangePerformed(null);
        // Id 0 is the value this class uses for "no rule selected"; the deselection path uses it
        // as well.
        terminalFilterByCallsOfRule.setParameter(0);
    }

    // Event Listener Methods:
    private void jRangeSliderFilterByOccurrenceChangePerformed(ChangeEvent ce) {
        // Sets the filter before the refresh below, so the refreshed call table reflects the new
        // range. The field handlers depend on this method: they only move the slider and let this
        // listener rewrite the fields and refresh.
        terminalFilterByOccurrence.setParameter(jRangeSliderFilterByOccurrence.getLowValue(), jRangeSliderFilterByOccurrence.getHighValue());
        jTextFieldFilterByOccurrenceMin.setText(Integer.toString(jRangeSliderFilterByOccurrence.getLowValue()));
        jTextFieldFilterByOccurrenceMax.setText(Integer.toString(jRangeSliderFilterByOccurrence.getHighValue()));
        EvaluationManager.getInstance().log("SingleCallTableFilter ==> Occurrence RangeSlider: min = " + jRangeSliderFilterByOccurrence.getLowValue()
                + "; max = " + jRangeSliderFilterByOccurrence.getHighValue());
        refreshSingleCallTable();
    }

    /**
     * Moves the thumbs back to the slider's minimum and maximum. Each setter that changes a value
     * fires the change listener, so a reset can refresh the call table up to twice.
     */
    private void resetFilterByOccurence() {
        jRangeSliderFilterByOccurrence.setLowValue(jRangeSliderFilterByOccurrence.getMinimum());
        jRangeSliderFilterByOccurrence.setHighValue(jRangeSliderFilterByOccurrence.getMaximum());
    }

    private void jTextFieldFilterByOccurrenceMinActionPerformed(java.awt.event.ActionEvent evt) {
        // An empty field, or text that Integer.parseInt rejects (it accepts only an optional sign
        // followed by digits), is restored from the slider.
        if (!jTextFieldFilterByOccurrenceMin.getText().equals("")) {
            try {
                // Setting the low value fires the slider's change listener, which updates the
                // filter, rewrites both fields and refreshes. For example, with the slider at 3 to
                // 40, typing 12 gives a slider and filter range of 12 to 40. This handler does no
                // refresh of its own.
                jRangeSliderFilterByOccurrence.setLowValue(Integer.parseInt(jTextFieldFilterByOccurrenceMin.getText()));
            } catch (NumberFormatException nfe) {
                jTextFieldFilterByOccurrenceMin.setText(Integer.toString(jRangeSliderFilterByOccurrence.getLowValue()));
            }
        } else {
            jTextFieldFilterByOccurrenceMin.setText(Integer.toString(jRangeSliderFilterByOccurrence.getLowValue()));
        }

        // Logs the field text after any restoring, so the logged value is what the field shows.
        EvaluationManager.getInstance().log("SingleCallTableFilter ==> Occurrence min field: min = " + jTextFieldFilterByOccurrenceMin.getText());
    }

    /**
     * Counterpart of the minimum handler for the high value. Empty or non-numeric text is replaced
     * by the slider's high value.
     */
    private void jTextFieldFilterByOccurrenceMaxActionPerformed(java.awt.event.ActionEvent evt) {
        if (!jTextFieldFilterByOccurrenceMax.getText().equals("")) {
            try {
                jRangeSliderFilterByOccurrence.setHighValue(Integer.parseInt(jTextFieldFilterByOccurrenceMax.getText()));
            } catch (NumberFormatException nfe) {
                jTextFieldFilterByOccurrenceMax.setText(Integer.toString(jRangeSliderFilterByOccurrence.getHighValue()));
            }
        } else {
            jTextFieldFilterByOccurrenceMax.setText(Integer.toString(jRangeSliderFilterByOccurrence.getHighValue()));
        }

        EvaluationManager.getInstance().log("SingleCallTableFilter ==> Occurrence max field: max = " + jTextFieldFilterByOccurrenceMax.getText());
    }

    /**
     * Reads the case checkbox as well, so Enter applies the current pattern with the current case
     * setting.
     */
    private void jTextFieldFilterByNameActionPerformed(java.awt.event.ActionEvent evt) {

        if (jCheckBoxFilterByNameCaseSensitive.isSelected()) {
            terminalFilterByName.setCaseSensitive(true);
            EvaluationManager.getInstance().log("SingleCallTableFilter ==> Call case sensitive: call case sensitive = true");
        } else {
            terminalFilterByName.setCaseSensitive(false);
            EvaluationManager.getInstance().log("SingleCallTableFilter ==> Call case sensitive: call case sensitive = false");
        }

        // The text is passed unchanged; an empty string is what reset and the startup step also
        // pass.
        terminalFilterByName.setParameter(jTextFieldFilterByName.getText());

        EvaluationManager.getInstance().log("SingleCallTableFilter ==> Call: call = " + jTextFieldFilterByName.getText());
        refreshSingleCallTable();
    }

    /**
     * setText and setSelected fire no ActionEvent, so the filter is updated directly here. The
     * caller refreshes the table afterwards.
     */
    private void resetFilterByName() {
        jTextFieldFilterByName.setText("");
        terminalFilterByName.setParameter("");
        jCheckBoxFilterByNameCaseSensitive.setSelected(false);
        terminalFilterByName.setCaseSensitive(false);
    }

    /**
     * Same effect as the name handler, except the pattern itself is not logged.
     */
    private void jCheckBoxFilterByNamsCaseSensitiveActionPerformed(java.awt.event.ActionEvent evt) {

        if (jCheckBoxFilterByNameCaseSensitive.isSelected()) {
            terminalFilterByName.setCaseSensitive(true);
            EvaluationManager.getInstance().log("SingleCallTableFilter ==> Call case sensitive: call case sensitive = true");
        } else {
            terminalFilterByName.setCaseSensitive(false);
            EvaluationManager.getInstance().log("SingleCallTableFilter ==> Call case sensitive: call case sensitive = false");
        }

        terminalFilterByName.setParameter(jTextFieldFilterByName.getText());
        refreshSingleCallTable();
    }

    /**
     * Id slider handler: updates the id filter, echoes both values into the id fields, logs and
     * refreshes the call table, which also refreshes the rule table.
     */
    private void jRangeSliderFilterByIdChangePerformed(ChangeEvent ce) {
        terminalFilterById.setParameter(jRangeSliderFilterById.getLowValue(), jRangeSliderFilterById.getHighValue());
        jTextFieldFilterByIdMin.setText(Integer.toString(jRangeSliderFilterById.getLowValue()));
        jTextFieldFilterByIdMax.setText(Integer.toString(jRangeSliderFilterById.getHighValue()));
        EvaluationManager.getInstance().log("SingleCallTableFilter ==> Id RangeSlider: min = " + jRangeSliderFilterById.getLowValue()
                + "; max = " + jRangeSliderFilterById.getHighValue());
        refreshSingleCallTable();
    }

    /**
     * Resets the id slider to its full range; the change listener does the refresh.
     */
    private void resetFilterById() {
        jRangeSliderFilterById.setLowValue(jRangeSliderFilterById.getMinimum());
        jRangeSliderFilterById.setHighValue(jRangeSliderFilterById.getMaximum());
    }

    /**
     * This follows the same rules as the occurrence minimum handler: an empty field, or text that
     * does not parse as a plain integer, is restored from the slider.
     */
    private void jTextFieldFilterByIdMinActionPerformed(java.awt.event.ActionEvent evt) {
        if (!jTextFieldFilterByIdMin.getText().equals("")) {
            try {
                // As with occurrence, moving the slider fires its listener, which updates the
                // filter and both fields.
                jRangeSliderFilterById.setLowValue(Integer.parseInt(jTextFieldFilterByIdMin.getText()));
            } catch (NumberFormatException nfe) {
                jTextFieldFilterByIdMin.setText(Integer.toString(jRangeSliderFilterById.getLowValue()));
            }
        } else {
            jTextFieldFilterByIdMin.setText(Integer.toString(jRangeSliderFilterById.getLowValue()));
        }

        EvaluationManager.getInstance().log("SingleCallTableFilter ==> Id min field: min = " + jTextFieldFilterByIdMin.getText());
    }

    /**
     * High-value counterpart of the id minimum handler. Text Integer.parseInt rejects, such as
     * "12a" or " 5", is replaced by the slider's high value.
     */
    private void jTextFieldFilterByIdMaxActionPerformed(java.awt.event.ActionEvent evt) {
        if (!jTextFieldFilterByIdMax.getText().equals("")) {
            try {
                jRangeSliderFilterById.setHighValue(Integer.parseInt(jTextFieldFilterByIdMax.getText()));
            } catch (NumberFormatException nfe) {
                jTextFieldFilterByIdMax.setText(Integer.toString(jRangeSliderFilterById.getHighValue()));
            }
        } else {
            jTextFieldFilterByIdMax.setText(Integer.toString(jRangeSliderFilterById.getHighValue()));
        }

        EvaluationManager.getInstance().log("SingleCallTableFilter ==> Id max field: max = " + jTextFieldFilterByIdMax.getText());
    }

    /**
     * A selection limits the selected-calls rule filter to the chosen call ids. No selection
     * restores the full terminal id list, the same value used at startup.
     */
    private void singleCallOverviewTableSelectionAction(boolean hasSelection) {
        if (hasSelection) {
            nonTerminalFilterBySelectedCalls.setParameter(singleCallOverviewTable.getSelectedCallIds());
            EvaluationManager.getInstance().log("SingleCallTableFilter ==> Selection: selected = true; call ids = " + singleCallOverviewTable.getSelectedCallIds());
        } else {
            nonTerminalFilterBySelectedCalls.setParameter(dataContainer.getTerminalDataStructureIdList());
            EvaluationManager.getInstance().log("SingleCallTableFilter ==> Selection: selected = false");
        }
        // Runs for both branches, so clearing the selection also widens the rule table again.
        refreshSequenceOverviewTable();
    }

    /**
     * Rule occurrence slider handler. Besides setting the filter and the fields, it colours each
     * field by whether its value is an exact multiple of the trace count.
     */
    private void jRangeSliderSequenceOverviewFilterByOccurrenceChangePerformed(ChangeEvent ce) {
        nonTerminalFilterByInputOccurrence.setParameter(jRangeSliderSequenceOverviewFilterByOccurrence.getLowValue(),
                jRangeSliderSequenceOverviewFilterByOccurrence.getHighValue());
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.setText(Integer.toString(jRangeSliderSequenceOverviewFilterByOccurrence.getLowValue()));
        // For example, with 5 traces a low value of 10 gives 10 % 5 = 0 and the multiplied colour,
        // while 12 gives 2 and the plain occurrence colour. A value of 0 also counts as a
        // multiple. The trace count must not be 0, since integer % 0 throws ArithmeticException.
        if (jRangeSliderSequenceOverviewFilterByOccurrence.getLowValue() % dataContainer.getNumberOfTraces() == 0) {
            jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.setBackground(InterfaceColor.TABLE_OCCURRENCE_MULTIPLIED);    // Occurrence is a multiple of Number of Samples
        } else {
            jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.setBackground(InterfaceColor.TABLE_OCCURRENCE);    // Occurrence is not a multiple of Number of Samples
        }
        jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.setText(Integer.toString(jRangeSliderSequenceOverviewFilterByOccurrence.getHighValue()));
        // The same test for the high value, applied separately, so the two fields can have
        // different colours.
        if (jRangeSliderSequenceOverviewFilterByOccurrence.getHighValue() % dataContainer.getNumberOfTraces() == 0) {
            jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.setBackground(InterfaceColor.TABLE_OCCURRENCE_MULTIPLIED);    // Occurrence is a multiple of Number of Samples
        } else {
            jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.setBackground(InterfaceColor.TABLE_OCCURRENCE);    // Occurrence is not a multiple of Number of Samples
        }

        EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Occurrence RangeSlider: min = "
                + jRangeSliderSequenceOverviewFilterByOccurrence.getLowValue() + "; max = "
                + jRangeSliderSequenceOverviewFilterByOccurrence.getHighValue());
        refreshSequenceOverviewTable();
    }

    /**
     * Reset to the full occurrence range; the slider's listener refreshes and recolours the
     * fields.
     */
    private void resetSequenceOverviewFilterByOccurrence() {
        jRangeSliderSequenceOverviewFilterByOccurrence.setLowValue(jRangeSliderSequenceOverviewFilterByOccurrence.getMinimum());
        jRangeSliderSequenceOverviewFilterByOccurrence.setHighValue(jRangeSliderSequenceOverviewFilterByOccurrence.getMaximum());
    }

    private void jFormattedTextFieldSequenceOverviewFilterByOccurrenceMinActionPerformed(ActionEvent evt) {
        if (!jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.getText().equals("")) {
            try {
                // Writing the parsed value into the slider triggers the slider handler, which sets
                // the filter, rewrites and recolours the fields, and refreshes the rule table.
                jRangeSliderSequenceOverviewFilterByOccurrence.setLowValue(Integer.parseInt(jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.getText()));
            } catch (NumberFormatException nfe) {
                jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.setText(Integer.toString(jRangeSliderSequenceOverviewFilterByOccurrence.getLowValue()));
            }
        } else {
            jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.setText(Integer.toString(jRangeSliderSequenceOverviewFilterByOccurrence.getLowValue()));
        }

        EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Occurrence min field: min = " + jFormattedTextFieldSequenceOverviewFilterByOccurrenceMin.getText());
    }

    /**
     * Max counterpart for rule occurrence: valid text moves the high thumb, anything else is
     * replaced by the current high value.
     */
    private void jFormattedTextFieldSequenceOverviewFilterByOccurrenceMaxActionPerformed(ActionEvent evt) {
        if (!jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.getText().equals("")) {
            try {
                jRangeSliderSequenceOverviewFilterByOccurrence.setHighValue(Integer.parseInt(jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.getText()));
            } catch (NumberFormatException nfe) {
                jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.setText(Integer.toString(jRangeSliderSequenceOverviewFilterByOccurrence.getHighValue()));
            }
        } else {
            jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.setText(Integer.toString(jRangeSliderSequenceOverviewFilterByOccurrence.getHighValue()));
        }

        EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Occurrence max field: max = " + jFormattedTextFieldSequenceOverviewFilterByOccurrenceMax.getText());
    }

    /**
     * Sets the length filter and mirrors both values into the fields. Unlike occurrence, no
     * colouring is done here.
     */
    private void jRangeSliderSequenceOverviewFilterBySequenceLengthChangePerformed(ChangeEvent ce) {
        nonTerminalFilterByLength.setParameter(jRangeSliderSequenceOverviewFilterBySequenceLength.getLowValue(),
                jRangeSliderSequenceOverviewFilterBySequenceLength.getHighValue());
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.setText(Integer.toString(jRangeSliderSequenceOverviewFilterBySequenceLength.getLowValue()));
        jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.setText(Integer.toString(jRangeSliderSequenceOverviewFilterBySequenceLength.getHighValue()));

        EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Length RangeSlider: min = "
                + jRangeSliderSequenceOverviewFilterBySequenceLength.getLowValue() + "; max = "
                + jRangeSliderSequenceOverviewFilterBySequenceLength.getHighValue());
        refreshSequenceOverviewTable();
    }

    /**
     * Restores the full length range; each changed value fires the listener and refreshes the rule
     * table.
     */
    private void resetSequenceOverviewFilterBySequenceLength() {
        jRangeSliderSequenceOverviewFilterBySequenceLength.setLowValue(jRangeSliderSequenceOverviewFilterBySequenceLength.getMinimum());
        jRangeSliderSequenceOverviewFilterBySequenceLength.setHighValue(jRangeSliderSequenceOverviewFilterBySequenceLength.getMaximum());
    }

    /**
     * This follows the same rules as the other field handlers: empty text, or text that does not
     * parse as a plain integer, is restored from the slider.
     */
    private void jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMinActionPerformed(ActionEvent evt) {
        if (!jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.getText().equals("")) {
            try {
                // Setting the low value lets the slider listener apply the filter and refresh.
                jRangeSliderSequenceOverviewFilterBySequenceLength.setLowValue(Integer.parseInt(jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.getText()));
            } catch (NumberFormatException nfe) {
                jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.setText(Integer.toString(jRangeSliderSequenceOverviewFilterBySequenceLength.getLowValue()));
            }
        } else {
            jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.setText(Integer.toString(jRangeSliderSequenceOverviewFilterBySequenceLength.getLowValue()));
        }

        EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Length min field: min = " + jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMin.getText());
    }

    /**
     * High-value counterpart for the length fields.
     */
    private void jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMaxActionPerformed(ActionEvent evt) {
        if (!jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.getText().equals("")) {
            try {
                jRangeSliderSequenceOverviewFilterBySequenceLength.setHighValue(Integer.parseInt(jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.getText()));
            } catch (NumberFormatException nfe) {
                jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.setText(Integer.toString(jRangeSliderSequenceOverviewFilterBySequenceLength.getHighValue()));
            }
        } else {
            jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.setText(Integer.toString(jRangeSliderSequenceOverviewFilterBySequenceLength.getHighValue()));
        }

        EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Length max field: max = " + jFormattedTextFieldSequenceOverviewFilterBySequenceLengthMax.getText());
    }

    private void jCheckBoxFilterByEqualDistributionActionPerformed(ActionEvent evt) {

        if (jCheckBoxFilterByEqualDistribution.isSelected()) {
            nonTerminalFilterByEqualityOfOccurrencyInTraces.setActive(true);
            // setEqualOccurrency runs each time the box is ticked, after the filter is made
            // active.
            nonTerminalFilterByEqualityOfOccurrencyInTraces.setEqualOccurrency();

            EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Equal Occurrence: selected = true ");
        } else {
            nonTerminalFilterByEqualityOfOccurrencyInTraces.setActive(false);

            EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Equal Occurrence: selected = false ");
        }

        refreshSequenceOverviewTable();
    }

    /**
     * Unticks the box and deactivates the filter without refreshing; the reset button refreshes
     * afterwards.
     */
    private void resetFilterByEqualDistribution() {
        jCheckBoxFilterByEqualDistribution.setSelected(false);
        nonTerminalFilterByEqualityOfOccurrencyInTraces.setActive(false);
    }

    private void jCheckBoxFilterByMultiplesOccurrenceActionPerformed(ActionEvent evt) {

        if (jCheckBoxFilterByMultiplesOccurrence.isSelected()) {
            nonTerminalFilterByMultipliedTraces.setActive(true);
            // The factor range runs from 1 to the integer quotient of the highest input occurrence
            // and the trace count. For example, a highest occurrence of 17 with 4 traces gives 17
            // / 4 = 4, so the range is 1 to 4. A trace count of 0 would throw ArithmeticException.
            nonTerminalFilterByMultipliedTraces.setParameter(1, (dataContainer.getMaxInputOccurrence() / dataContainer.getNumberOfTraces()));

            EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Multiples of Sample Number: selected = true");
        } else {
            nonTerminalFilterByMultipliedTraces.setActive(false);

            EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Multiples of Sample Number: selected = false");
        }

        refreshSequenceOverviewTable();
    }

    private void jCheckBoxFilterByKnowledgeNonKnownRuleActionPerformed(ActionEvent evt) {
        // All three box states are passed together, so the filter always sees the complete
        // combination, not just the box that changed. The three knowledge handlers differ only in
        // their log line.
        nonTerminalFilterByKnowledgeOfRule.setParameter(jCheckBoxFilterByKnowledgeNonKnownRule.isSelected(),
                jCheckBoxFilterByKnowledgePartialKnownRule.isSelected(),
                jCheckBoxFilterByKnowledgeFullKnownRule.isSelected());

        EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Show not known rules: selected = " + jCheckBoxFilterByKnowledgeNonKnownRule.isSelected());

        refreshSequenceOverviewTable();
    }

    private void jCheckBoxFilterByKnowledgePartialKnownRuleActionPerformed(ActionEvent evt) {
        // Same combined update as the other knowledge handlers, triggered by the partial box.
        nonTerminalFilterByKnowledgeOfRule.setParameter(jCheckBoxFilterByKnowledgeNonKnownRule.isSelected(),
                jCheckBoxFilterByKnowledgePartialKnownRule.isSelected(),
                jCheckBoxFilterByKnowledgeFullKnownRule.isSelected());

        EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Show partial known rules: selected = " + jCheckBoxFilterByKnowledgePartialKnownRule.isSelected());

        refreshSequenceOverviewTable();
    }

    private void jCheckBoxFilterByKnowledgeFullKnownRuleActionPerformed(ActionEvent evt) {
        // Same combined update, triggered by the full box.
        nonTerminalFilterByKnowledgeOfRule.setParameter(jCheckBoxFilterByKnowledgeNonKnownRule.isSelected(),
                jCheckBoxFilterByKnowledgePartialKnownRule.isSelected(),
                jCheckBoxFilterByKnowledgeFullKnownRule.isSelected());

        EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Show full known rules: selected = " + jCheckBoxFilterByKnowledgeFullKnownRule.isSelected());

        refreshSequenceOverviewTable();
    }

    /**
     * Ticks all three boxes and sets the filter to show every knowledge state, matching the
     * startup state. No refresh here.
     */
    private void resetFilterByKnowledgeOfRule() {
        jCheckBoxFilterByKnowledgeNonKnownRule.setSelected(true);
        jCheckBoxFilterByKnowledgePartialKnownRule.setSelected(true);
        jCheckBoxFilterByKnowledgeFullKnownRule.setSelected(true);
        nonTerminalFilterByKnowledgeOfRule.setParameter(true, true, true);
    }

    /**
     * Unticks the box and deactivates the multiples filter; the caller refreshes.
     */
    private void resetFilterByMultiplesOccurrence() {
        jCheckBoxFilterByMultiplesOccurrence.setSelected(false);
        nonTerminalFilterByMultipliedTraces.setActive(false);
    }

    /**
     * Handles a change in the rule table selection. With a selection, the detail filter, tree
     * drawing and arc diagram all switch to the chosen rule. Without one, they are set back to id
     * 0 and an inactive drawing.
     */
    private void sequenceOverviewTableSelectionAction(boolean hasSelection) {
        if (hasSelection) {
            int id = sequenceOverviewTable.getSelectedCallId();
            // The detail filter must be set before refreshSequenceDetailTable, which performs the
            // detail action group using this parameter.
            terminalFilterByCallsOfRule.setParameter(id);
            // The tree drawing starts at x 0 and the selected row's vertical center, and gets the
            // rule's number of included calls as its element count.
            refreshTreeVis(
                    new Point(0, sequenceOverviewTable.getSelectedRowCenter()),
                    dataContainer.getNonTerminalDataStructureById(id).getNumberOfIncludedCalls(),
                    true);
            EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Selection: selected = true; " + " id = " + id);
            refreshSequenceDetailTable(id);
        } else {
            terminalFilterByCallsOfRule.setParameter(0);
            // The inactive drawing is given the origin and no elements.
            refreshTreeVis(new Point(0, 0), 0, false);
            EvaluationManager.getInstance().log("RuleOverviewTableFilter ==> Selection: selected = false");
            refreshSequenceDetailTable(0);
        }
    }

    private void jScrollPaneCenterSequenceChangeListener() {
        // Only with a selection is the tree drawing moved to the row's new center; scrolling with
        // no selection only logs.
        if (sequenceOverviewTable.getSelectedRows().length > 0) {
            int id = sequenceOverviewTable.getSelectedCallId();
            refreshTreeVis(
                    new Point(0, sequenceOverviewTable.getSelectedRowCenter()),
                    dataContainer.getNonTerminalDataStructureById(id).getNumberOfIncludedCalls(),
                    true);
        }
        EvaluationManager.getInstance().log("RuleOverviewTable ==> Scrolling");
    }

    private void jScrollPaneCenterSequenceDetailChangeListener() {
        EvaluationManager.getInstance().log("RuleDetailTable ==> Scrolling");
    }

    private void jScrollPaneSingleCallsChangeListener() {
        EvaluationManager.getInstance().log("SingleCallTable ==> Scrolling");
    }

    private void sequenceDetailTableSelectionAction(boolean hasSelection) {
        // Detail table selections are only logged, with the selected call ids.
        if (hasSelection) {
            EvaluationManager.getInstance().log("RuleDetailTable ==> Selection: selected = true; call ids = " + sequenceDetailTable.getSelectedCallIds());
        } else {
            EvaluationManager.getInstance().log("RuleDetailTable ==> Selection: selected = false");
        }
    }

    /**
     * @param args
     *            the command line arguments
     */
    public static void main(String args[]) {
        // Uses Nimbus when it is installed; otherwise the default look and feel stays.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Any failure to load the look and feel is logged at SEVERE, and startup continues
            // with the default.
            java.util.logging.Logger.getLogger(TestVisUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(TestVisUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(TestVisUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(TestVisUI.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }
        // The frame is built and shown on the event dispatch thread.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                TestVisUI vis = new TestVisUI();
                // The minimum size is set after construction, so pack in the constructor only sees
                // the preferred size.
                vis.setMinimumSize(new Dimension(1280, 720));
                vis.setVisible(true);
            }
        });
    }

    // -------- HELPER METHODS ---------
    private void initDataContainer() {
        // Loads the terminal and nonterminal files named in programConstants. This must run before
        // anything else in initComponents, because every table, filter and the histogram generator
        // take the resulting container.
        SequiturDataContainer sequiturDataContainer = SequiturDataLoader.loadData(
                programConstants.TERMINAL_FILE,
                programConstants.NONTERMINAL_FILE);
        dataContainer = new DataContainer();
        // The translation fills the freshly created DataContainer from the loaded data.
        SequiturDataTranlation
                .translateSequiturDataForVisualization(sequiturDataContainer, dataContainer);
    }

    private SingleCallOverviewTable initSingleCallTable() {
        // Assigns the field and also returns it; the caller stores the returned table in the same
        // field.
        singleCallOverviewTable = new SingleCallOverviewTable(dataContainer);
        terminalActionGroup = new TerminalActionGroup();

        terminalFilterByOccurrence = new TerminalFilterByOccurrence(dataContainer);
        terminalFilterByName = new TerminalFilterByName(dataContainer);
        terminalFilterById = new TerminalFilterById(dataContainer);
        // The group holds the three call filters in this order. perform on the group yields the
        // result handed to the table, and getResult gives its index list.
        terminalActionGroup.add(terminalFilterByOccurrence);
        terminalActionGroup.add(terminalFilterByName);
        terminalActionGroup.add(terminalFilterById);

        return singleCallOverviewTable;
    }

    private SequenceOverviewTable initSequenceOverviewTable() {
        // The second constructor argument is true; the detail table is built without it.
        sequenceOverviewTable = new SequenceOverviewTable(dataContainer, true);
        // Drag is enabled with a transfer handler bound to the data container. The knowledge tree
        // has a TreeDropTarget over the same container.
        sequenceOverviewTable.setDragEnabled(true);
        sequenceOverviewTable.setTransferHandler(new TableDragTransferHandler(sequenceOverviewTable, dataContainer));
        nonTerminalActionGroup = new NonTerminalActionGroup();

        nonTerminalFilterBySelectedCalls = new NonTerminalFilterBySelectedCalls(dataContainer);
        nonTerminalFilterByFilteredCalls = new NonTerminalFilterByFilteredCalls(dataContainer);
        nonTerminalFilterByInputOccurrence = new NonTerminalFilterByInputOccurrence(dataContainer);
        nonTerminalFilterByLength = new NonTerminalFilterByLength(dataContainer);
        nonTerminalFilterByMultipliedTraces = new NonTerminalFilterByMultipliedTraces(dataContainer);
        nonTerminalFilterByEqualityOfOccurrencyInTraces = new NonTerminalFilterByEqualityOfOccurrencyInTraces(dataContainer);
        nonTerminalFilterByKnowledgeOfRule = new NonTerminalFilterByKnowledgeOfRule(dataContainer);
        // Seven rule filters in one group. The selected-calls and filtered-calls filters carry the
        // call table's state into the rule table.
        nonTerminalActionGroup.add(nonTerminalFilterBySelectedCalls);
        nonTerminalActionGroup.add(nonTerminalFilterByFilteredCalls);
        nonTerminalActionGroup.add(nonTerminalFilterByInputOccurrence);
        nonTerminalActionGroup.add(nonTerminalFilterByLength);
        nonTerminalActionGroup.add(nonTerminalFilterByMultipliedTraces);
        nonTerminalActionGroup.add(nonTerminalFilterByEqualityOfOccurrencyInTraces);
        nonTerminalActionGroup.add(nonTerminalFilterByKnowledgeOfRule);

        return sequenceOverviewTable;
    }

    private SequenceDetailTable initSequenceDetailTable() {
        sequenceDetailTable = new SequenceDetailTable(dataContainer);
        sequenceDetailTable.setDragEnabled(true);
        // The detail table also supports dragging. Its action group holds only the calls-of-rule
        // filter, whose id parameter selects which rule's calls are shown.
        sequenceDetailTable.setTransferHandler(new TableDragTransferHandler(sequenceDetailTable, dataContainer));
        terminalSequenceDetailActionGroup = new TerminalActionGroup();

        terminalFilterByCallsOfRule = new TerminalFilterByCallsOfRule(dataContainer);
        terminalSequenceDetailActionGroup.add(terminalFilterByCallsOfRule);

        return sequenceDetailTable;
    }

    /**
     * Public entry point that reruns the rule filters and recounts knowledge states. This frame is
     * passed to KnowledgeContainer and TreeDropTarget when they are created.
     */
    public void refreshUI() {
        refreshSequenceOverviewTable();
    }

    /**
     * Refreshes the SingleCallTable, when changes there were made to its
     * content.
     */
    private void refreshSingleCallTable() {
        // First half of the chain: the call table shows the group's result. Then the index list of
        // the same result becomes the filtered-calls parameter of the rule filters. It must be
        // read after perform so it reflects the current call filters.
        singleCallOverviewTable.performAction(terminalActionGroup.perform());
        nonTerminalFilterByFilteredCalls.setParameter(terminalActionGroup.getResult().getIndexList());
        refreshSequenceOverviewTable();
    }

    /**
     * Refreshes the jTableSequenceOverview and updates the knowledge state
     * counters of its filter check boxes.
     */
    private void refreshSequenceOverviewTable() {
        // The rule table shows the result of the rule action group.
        sequenceOverviewTable.performAction(nonTerminalActionGroup.perform());
        // Passing 0 sends the arc diagram down its no-rule path and reruns the detail table's
        // action group with whatever rule id it currently holds.
        refreshSequenceDetailTable(0);

        // KnowledgeCount Checkbox
        ActionResult ar = nonTerminalActionGroup.perform();
        List<NonTerminalDataStructure> filterList = new ArrayList<NonTerminalDataStructure>();
        // Each filtered rule id is turned back into its data structure, so the counts cover only
        // the rules left after filtering.
        for (Integer id : ar.getIndexList()) {
            filterList.add(dataContainer.getNonTerminalDataStructureById(id));
        }
        knowledgeContainer.countKnowledgeStates(filterList);

        // The checkbox labels are rewritten with the new counters, for example "full known rule
        // (3)" when three filtered rules are fully known.
        jCheckBoxFilterByKnowledgeFullKnownRule.setText("full known rule (" + knowledgeContainer.getFullKnownRulesCounter() + ")");
        jCheckBoxFilterByKnowledgePartialKnownRule.setText("partial known rule (" + knowledgeContainer.getPartKnownRulesCounter() + ")");
        jCheckBoxFilterByKnowledgeNonKnownRule.setText("not known rule (" + knowledgeContainer.getNotKnownRulesCounter() + ")");
    }

    /**
     * Refreshes the jTableSequenceDetail to reflect the changes, when a row
     * in jTableSequenceOverview was selected.
     */
    private void refreshSequenceDetailTable(int id) {
        // Applies the detail filter, which holds the id set by the caller beforehand, and then
        // computes the arc data for the rule with the given id.
        sequenceDetailTable.performAction(terminalSequenceDetailActionGroup.perform());
        NonTerminalDataStructure rule = dataContainer.getNonTerminalDataStructureById(id);

        ArrayList<ArcData> arcIndizes = null;
        if (rule != null) {
            // The pattern search runs over the rule's included call list; its result, a list of
            // arcs with start, end and size, goes to the arc panel.
            arcIndizes = ArcDiagramPatternSearch.getPatternIndizes(rule.getIncludedCallList());
            // Prints the arc list and each arc's start, end and size to standard output.
            System.out.println("TESTPRINT:" + arcIndizes);
            for (ArcData i : arcIndizes) {
                System.out.println(i.start + ", " + i.end + ":" + i.size);
            }
        } else {
            // When the lookup returns null, which the callers reach by passing 0, the search runs
            // over a one-element list holding 0 instead.
            List<Integer> dummy = new ArrayList<Integer>();
            dummy.add(0);
            arcIndizes = ArcDiagramPatternSearch.getPatternIndizes(dummy);
        }

        // An empty result disables the arc panel with 0 elements; otherwise the panel is enabled
        // with the arc count as its element count.
        if (arcIndizes.size() != 0) {
            System.out.println("ARC SIZE > 0");
            refreshArcVis(arcIndizes, arcIndizes.size(), true);
        } else {
            System.out.println("ARC SIZE == 0");
            refreshArcVis(arcIndizes, 0, false);
        }
    }

    /**
     * The inactive branch forces the element count to 0 whatever was passed, so an inactive tree
     * drawing never receives stale counts. Both branches pass the start point and call updateUI to
     * refresh the panel.
     */
    private void refreshTreeVis(
            Point _start,
            int numOfElements,
            boolean active) {
        if (active) {
            System.out.println("TREE ACTIVE == TRUE");
            jPanelCenterSequenceTreeVis.setActive(active);
            jPanelCenterSequenceTreeVis.setStartPoint(_start);
            jPanelCenterSequenceTreeVis.setNumberOfElements(numOfElements);
            jPanelCenterSequenceTreeVis.updateUI();
        } else {
            System.out.println("TREE ACTIVE == FALSE");
            jPanelCenterSequenceTreeVis.setActive(active);
            jPanelCenterSequenceTreeVis.setStartPoint(_start);
            jPanelCenterSequenceTreeVis.setNumberOfElements(0);
            jPanelCenterSequenceTreeVis.updateUI();
        }
    }

    /**
     * Same pattern for the arc panel: the data list is passed in both branches, but an inactive
     * panel always gets 0 elements.
     */
    private void refreshArcVis(
            ArrayList<ArcData> _data,
            int _numOfElements,
            boolean _active) {
        if (_active == true) {
            System.out.println("ARC ACTIVE == TRUE");
            jPanelCenterSequenceArcVis.setActive(_active);
            jPanelCenterSequenceArcVis.setIndizes(_data);
            jPanelCenterSequenceArcVis.setNumberOfElements(_numOfElements);
            jPanelCenterSequenceArcVis.updateUI();
        } else {
            System.out.println("ACR ACTIVE == FALSE");
            jPanelCenterSequenceArcVis.setActive(_active);
            jPanelCenterSequenceArcVis.setIndizes(_data);
            jPanelCenterSequenceArcVis.setNumberOfElements(0);
            jPanelCenterSequenceArcVis.updateUI();
        }
    }
}
