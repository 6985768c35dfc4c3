package ruletree.datahandling.dragAndDrop;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import knowledge.Concept;
import knowledge.KnowledgeContainer;
import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.KnowledgeState;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;
import ruletree.datahandling.tree.model.ConceptTreeModel;
import ruletree.visualization.TestVisUI;

/**
 * Takes text dropped on a concept of the knowledge tree as known rules of that concept, one per
 * line. A drop beside any concept is refused.
 */
public class TreeDropTarget extends DropTarget {

    private static final long serialVersionUID = 1L;
    private final JTree tree;
    private final DataContainer dataContainer;
    private final TestVisUI visUI;

    public TreeDropTarget(JTree tree, DataContainer dataContainer, TestVisUI visUI) {
        super(tree, DnDConstants.ACTION_COPY, null);
        this.tree = tree;
        this.dataContainer = dataContainer;
        this.visUI = visUI;
    }

    public synchronized void drop(DropTargetDropEvent dtde) {
        Point location = dtde.getLocation();
        TreePath path = tree.getPathForLocation(location.x, location.y);
        if (path == null) {
            dtde.rejectDrop();
            return;
        }
        dtde.acceptDrop(DnDConstants.ACTION_COPY);
        dtde.dropComplete(importRules((Concept) path.getLastPathComponent(), dtde.getTransferable()));
    }

    /**
     * Adds each line of the text as a known rule of the concept, checks the knowledge states of
     * all rules anew and refreshes the tree and the rule table.
     */
    public boolean importRules(Concept concept, Transferable transferable) {
        ConceptTreeModel model = (ConceptTreeModel) tree.getModel();
        KnowledgeContainer knowledgeContainer = model.getKnowledgeContainer();
        try {
            for (String line : ((String) transferable.getTransferData(DataFlavor.stringFlavor)).split("\n")) {
                if (!line.isBlank()) {
                    knowledgeContainer.addKnownRule(concept, Arrays.asList(line.trim().split(" ")));
                }
            }
        } catch (UnsupportedFlavorException | IOException e) {
            return false;
        }
        for (NonTerminalDataStructure rule : dataContainer.getNonTerminalDataStructureList()) {
            rule.setKnowledgeStateForRule(KnowledgeState.not);
        }
        knowledgeContainer.checkKnowledgeStateWithDatabaseRules(dataContainer.getNonTerminalDataStructureList());
        model.nodeChanged(concept);
        visUI.refreshUI();
        return true;
    }
}
