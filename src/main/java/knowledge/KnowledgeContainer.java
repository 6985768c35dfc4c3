/*
 * Loads a concept tree from one XML file and known rules from another, keeps both in memory, and
 * classifies grammar rules against them. loadTaxonomy must run before loadRules, because rules are
 * attached through the name map that reading the taxonomy fills.
 * checkKnowledgeStateWithDatabaseRules walks the enabled concepts in preorder, sets each rule's
 * knowledge state, then refreshes the three counters that the getters report. addKnownRule extends
 * a concept in memory and rewrites the whole rules file from every concept, in the space-separated
 * form that loadRules reads. Read and write failures appear as error dialogs on the owner frame
 * instead of being thrown.
 */
package knowledge;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.tree.TreeNode;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import ruletree.datahandling.DataContainer.KnowledgeState;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;

/**
 * The knowledge base: the taxonomy of concepts and the known rules attached to them, and the
 * check of the grammar's rules against those known rules.
 */
public class KnowledgeContainer {

    /**
     * The frame that owns the message dialogs.
     */
    private final JFrame owner;
    /**
     * Null until a taxonomy loads; getConcepts then yields an empty list.
     */
    private Concept root;
    /**
     * Filled by readConcept; a later concept whose name is already present replaces the earlier
     * entry, so loadRules attaches rules to the later one.
     */
    private final Map<String, Concept> conceptsByName = new HashMap<String, Concept>();
    /**
     * The rules file that was loaded, and that added known rules are written back to.
     */
    private String rulesFile;
    /**
     * Set only by countKnowledgeStates, so they hold the totals of the last counted list.
     */
    private int notKnownRulesCounter;
    private int partKnownRulesCounter;
    private int fullKnownRulesCounter;

    public KnowledgeContainer(JFrame owner) {
        this.owner = owner;
    }

    public void loadTaxonomy(String file) {
        try {
            // Only the first concept element in document order is read here; its nested elements
            // become descendants through readConcept. On a parse failure the previous root stays.
            Element concept = (Element) parse(file).getElementsByTagName("concept").item(0);
            root = readConcept(concept);
        } catch (ParserConfigurationException | SAXException | IOException e) {
            report("Cannot read the taxonomy " + file, e);
        }
    }

    /**
     * Builds the subtree depth first, registering each concept by name before its children; every
     * child element becomes a child concept whatever its tag, while text and other nodes are
     * skipped.
     */
    private Concept readConcept(Element element) {
        Concept concept = new Concept(element.getAttribute("name"));
        conceptsByName.put(concept.getName(), concept);
        NodeList children = element.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                concept.add(readConcept((Element) children.item(i)));
            }
        }
        return concept;
    }

    /**
     * Attaches each known rule of the file to its concept of the loaded taxonomy.
     */
    public void loadRules(String file) {
        // Stored before parsing, so addKnownRule writes to this path even when reading it fails.
        rulesFile = file;
        try {
            NodeList rules = parse(file).getElementsByTagName("rule");
            for (int i = 0; i < rules.getLength(); i++) {
                Element rule = (Element) rules.item(i);
                // A rule naming a concept absent from the taxonomy is dropped without a message.
                Concept concept = conceptsByName.get(rule.getAttribute("concept"));
                if (concept != null) {
                    // The trimmed text is split on single spaces, so "open read close" becomes the
                    // call names [open, read, close], the order that the matching compares.
                    concept.getKnownRules().add(Arrays.asList(rule.getTextContent().trim().split(" ")));
                }
            }
        } catch (ParserConfigurationException | SAXException | IOException e) {
            report("Cannot read the known rules " + file, e);
        }
    }

    private static Document parse(String file) throws ParserConfigurationException, SAXException, IOException {
        // A fresh builder per call; a relative path is resolved against the working directory.
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file));
    }

    private void report(String message, Exception e) {
        JOptionPane.showMessageDialog(owner, message + ":\n" + e.getMessage(), "Knowledge Base", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * The concepts of the taxonomy, root first; none when no taxonomy was loaded.
     */
    private List<Concept> getConcepts() {
        List<Concept> concepts = new ArrayList<Concept>();
        if (root != null) {
            Enumeration<TreeNode> nodes = root.preorderEnumeration();
            while (nodes.hasMoreElements()) {
                concepts.add((Concept) nodes.nextElement());
            }
        }
        return concepts;
    }

    /**
     * Marks each rule full when a known rule of an enabled concept equals its call names, else
     * part when one stands as a contiguous part of them; rules without a match keep their state.
     * Then counts the states of the rules.
     */
    public void checkKnowledgeStateWithDatabaseRules(List<NonTerminalDataStructure> rules) {
        for (Concept concept : getConcepts()) {
            // Concepts disabled through setDisableConceptAndChilds contribute no matches.
            if (concept.isDisabled()) {
                continue;
            }
            for (List<String> knownRule : concept.getKnownRules()) {
                for (NonTerminalDataStructure rule : rules) {
                    // List equality compares names in order: known [open, read] makes a rule
                    // [open, read] full but does nothing for [read, open].
                    if (knownRule.equals(rule.getIncludedCallNameList())) {
                        rule.setKnowledgeStateForRule(KnowledgeState.full);
                    } else if (rule.getKnowledgeStateForRule() != KnowledgeState.full
                            && Collections.indexOfSubList(rule.getIncludedCallNameList(), knownRule) >= 0) {
                        // Reached only when the rule is not already full, so a full mark from any
                        // concept is never lowered; known [open, read] inside rule [lock, open,
                        // read, close] is found at index 1 and marks it part.
                        rule.setKnowledgeStateForRule(KnowledgeState.part);
                    }
                }
            }
        }
        // Counting after all concepts finish makes the totals reflect the final states.
        countKnowledgeStates(rules);
    }

    public void countKnowledgeStates(List<NonTerminalDataStructure> rules) {
        // Reset first so repeated calls do not add onto earlier totals.
        notKnownRulesCounter = 0;
        partKnownRulesCounter = 0;
        fullKnownRulesCounter = 0;
        for (NonTerminalDataStructure rule : rules) {
            switch (rule.getKnowledgeStateForRule()) {
                case not:
                    notKnownRulesCounter++;
                    break;
                case part:
                    partKnownRulesCounter++;
                    break;
                // Every state other than not and part, that is full, is counted here.
                default:
                    fullKnownRulesCounter++;
            }
        }
    }

    /**
     * Adds a known rule to the concept and writes all known rules back to the rules file.
     */
    public void addKnownRule(Concept concept, List<String> callNames) {
        // Added in memory before writing, so the rule stays known even when the write fails.
        concept.getKnownRules().add(callNames);
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element rules = document.createElement("rules");
            document.appendChild(rules);
            // All concepts, disabled ones included, are written in preorder as one rule element
            // per known rule, names joined by single spaces to match the split in loadRules.
            for (Concept c : getConcepts()) {
                for (List<String> knownRule : c.getKnownRules()) {
                    Element rule = document.createElement("rule");
                    rule.setAttribute("concept", c.getName());
                    rule.setTextContent(String.join(" ", knownRule));
                    rules.appendChild(rule);
                }
            }
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            // Sets the indent width to two spaces through the transformer's extension output
            // property.
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            // Replaces the whole content of rulesFile with the rebuilt document.
            transformer.transform(new DOMSource(document), new StreamResult(new File(rulesFile)));
        } catch (ParserConfigurationException | TransformerException e) {
            report("Cannot write the known rules " + rulesFile, e);
        }
    }

    public Concept getRoot() {
        return root;
    }

    public int getNotKnownRulesCounter() {
        return notKnownRulesCounter;
    }

    public int getPartKnownRulesCounter() {
        return partKnownRulesCounter;
    }

    public int getFullKnownRulesCounter() {
        return fullKnownRulesCounter;
    }
}
