/*
 * Presents the knowledge base's concept hierarchy to a JTree, rooted at the container's root. It
 * keeps the container so tree code holding only the model can reach it.
 */
package ruletree.datahandling.tree.model;

import javax.swing.tree.DefaultTreeModel;

import knowledge.KnowledgeContainer;

/**
 * The tree of the knowledge base's concepts.
 */
public class ConceptTreeModel extends DefaultTreeModel {

    private static final long serialVersionUID = 1L;
    private final KnowledgeContainer knowledgeContainer;

    public ConceptTreeModel(KnowledgeContainer knowledgeContainer) {
        super(knowledgeContainer.getRoot());
        this.knowledgeContainer = knowledgeContainer;
    }

    public KnowledgeContainer getKnowledgeContainer() {
        return knowledgeContainer;
    }
}
