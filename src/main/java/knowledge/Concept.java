package knowledge;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A concept of the taxonomy: a tree node named by the concept, holding the known rules attached
 * to it, each a list of call names.
 */
public class Concept extends DefaultMutableTreeNode {

    private static final long serialVersionUID = 1L;
    private final List<List<String>> knownRules = new ArrayList<List<String>>();
    private boolean disabled = false;

    public Concept(String name) {
        super(name);
    }

    public String getName() {
        return (String) getUserObject();
    }

    public List<List<String>> getKnownRules() {
        return knownRules;
    }

    /**
     * Sets the disabled flag of this concept and of every descendant.
     */
    public void setDisableConceptAndChilds(boolean disabled) {
        Enumeration<TreeNode> concepts = preorderEnumeration();
        while (concepts.hasMoreElements()) {
            ((Concept) concepts.nextElement()).disabled = disabled;
        }
    }

    public boolean isDisabled() {
        return disabled;
    }
}
