package ruletree.datahandling.tree.renderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import knowledge.Concept;

/**
 * Shows a concept as "name (number of known rules)", a disabled concept in grey.
 */
public class ConceptCellRenderer extends DefaultTreeCellRenderer {

    private static final long serialVersionUID = 1L;

    /**
     * Takes a Concept node and shows its name with its count of known rules, for example "Read
     * File (1)".
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The super call sets the default icon, selection colours and foreground on every call, so
        // the grey below applies only to disabled concepts and does not carry over to others.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        Concept concept = (Concept) value;
        setText(concept.getName() + " (" + concept.getKnownRules().size() + ")");
        if (concept.isDisabled()) {
            setForeground(Color.GRAY);
        }
        return this;
    }
}
