/*
 * Tests KnowledgeContainer against the shipped taxonomy and known-rules files and the shipped
 * sequence data. The tests cover the shape of the concept tree and how rules are marked full or
 * part and counted. They also check how disabling a concept subtree changes those marks, and that
 * an added known rule is written to the rules file and loads back.
 */
package knowledge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.tree.TreeNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.KnowledgeState;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;
import ruletree.datahandling.programConstants;
import ruletree.sequitur.io.SequiturDataLoaderTest;

class KnowledgeContainerTest {

    /**
     * JUnit Jupiter creates a new test instance per test method by default, so each test loads
     * fresh rules and knowledge states set in one test do not reach another.
     */
    private final DataContainer dc = SequiturDataLoaderTest.loadShippedData();

    private static KnowledgeContainer load(String taxonomyFile, String rulesFile) {
        KnowledgeContainer knowledgeContainer = new KnowledgeContainer(null);
        knowledgeContainer.loadTaxonomy(taxonomyFile);
        knowledgeContainer.loadRules(rulesFile);
        return knowledgeContainer;
    }

    private static Concept find(KnowledgeContainer knowledgeContainer, String name) {
        // Preorder walk from the root; returns the first concept with the given name, or null when
        // none matches.
        Enumeration<TreeNode> concepts = knowledgeContainer.getRoot().preorderEnumeration();
        while (concepts.hasMoreElements()) {
            Concept concept = (Concept) concepts.nextElement();
            if (concept.getName().equals(name)) {
                return concept;
            }
        }
        return null;
    }

    /**
     * Ids come out in the container's rule order, which the list assertions rely on.
     */
    private List<Integer> rulesIn(KnowledgeState state) {
        List<Integer> ids = new ArrayList<Integer>();
        for (NonTerminalDataStructure rule : dc.getNonTerminalDataStructureList()) {
            if (rule.getKnowledgeStateForRule() == state) {
                ids.add(rule.getId());
            }
        }
        return ids;
    }

    /**
     * Resets every rule to not and checks again, as the knowledge tree's popup does.
     */
    private void recheck(KnowledgeContainer knowledgeContainer) {
        for (NonTerminalDataStructure rule : dc.getNonTerminalDataStructureList()) {
            rule.setKnowledgeStateForRule(KnowledgeState.not);
        }
        knowledgeContainer.checkKnowledgeStateWithDatabaseRules(dc.getNonTerminalDataStructureList());
    }

    /**
     * Compares all three counters as one list so a failure shows every count at once.
     */
    private static void assertCounts(KnowledgeContainer knowledgeContainer, int not, int part, int full) {
        assertEquals(Arrays.asList(not, part, full), Arrays.asList(knowledgeContainer.getNotKnownRulesCounter(),
                knowledgeContainer.getPartKnownRulesCounter(), knowledgeContainer.getFullKnownRulesCounter()));
    }

    @Test
    void taxonomyIsATreeUnderItsRoot() {
        KnowledgeContainer knowledgeContainer = load(programConstants.KNOWLEDGE_TAXONOMY_FILE, programConstants.KNOWLEDGE_KNOWN_RULES_FILE);
        Concept root = knowledgeContainer.getRoot();
        assertEquals("Behaviour", root.toString());
        // The root's children and their order as the taxonomy defines them; each concept prints as
        // its name.
        assertEquals("[File System, Registry, Memory]", Collections.list(root.children()).toString());
        assertEquals("[Read File, Write File]", Collections.list(find(knowledgeContainer, "File System").children()).toString());
        assertEquals(Arrays.asList(Arrays.asList("NtOpenFile", "NtReadFile", "NtClose")), find(knowledgeContainer, "Read File").getKnownRules());
    }

    @Test
    void checkMarksFullAndPartAndDisabledConceptsNoLongerCount() {
        KnowledgeContainer knowledgeContainer = load(programConstants.KNOWLEDGE_TAXONOMY_FILE, programConstants.KNOWLEDGE_KNOWN_RULES_FILE);
        knowledgeContainer.checkKnowledgeStateWithDatabaseRules(dc.getNonTerminalDataStructureList());
        // Four rules fully known and six partly known; with six unknown, the counts below cover 16
        // rules.
        assertEquals(Arrays.asList(101, 102, 103, 107), rulesIn(KnowledgeState.full));
        assertEquals(Arrays.asList(105, 106, 109, 112, 114, 116), rulesIn(KnowledgeState.part));
        assertCounts(knowledgeContainer, 6, 6, 4);

        Concept registry = find(knowledgeContainer, "Registry");
        // Disabling Registry also disables its descendants, checked here on Query Registry.
        registry.setDisableConceptAndChilds(true);
        assertTrue(find(knowledgeContainer, "Query Registry").isDisabled());
        recheck(knowledgeContainer);
        assertEquals(Arrays.asList(101, 102, 107), rulesIn(KnowledgeState.full));
        // With Registry's subtree disabled, rule 103 leaves full and 116 leaves part, so not rises
        // from 6 to 8, part falls to 5 and full to 3.
        assertEquals(Arrays.asList(105, 106, 109, 112, 114), rulesIn(KnowledgeState.part));
        assertCounts(knowledgeContainer, 8, 5, 3);

        registry.setDisableConceptAndChilds(false);
        recheck(knowledgeContainer);
        // Enabling the subtree again and rechecking restores the original counts.
        assertCounts(knowledgeContainer, 6, 6, 4);

        // countKnowledgeStates counts only the rules passed in: 101 is full, 105 part and 104 not,
        // giving one of each.
        knowledgeContainer.countKnowledgeStates(Arrays.asList(dc.getNonTerminalDataStructureById(101),
                dc.getNonTerminalDataStructureById(104), dc.getNonTerminalDataStructureById(105)));
        assertCounts(knowledgeContainer, 1, 1, 1);
    }

    @Test
    void addedKnownRuleIsWrittenToTheRulesFile(@TempDir Path folder) throws IOException {
        // Works on a copy in a temporary folder so the write does not change the shipped rules
        // file.
        Path rulesFile = Files.copy(Paths.get(programConstants.KNOWLEDGE_KNOWN_RULES_FILE), folder.resolve("rules.xml"));
        KnowledgeContainer knowledgeContainer = load(programConstants.KNOWLEDGE_TAXONOMY_FILE, rulesFile.toString());
        List<String> allocateAndFree = Arrays.asList("NtAllocateVirtualMemory", "NtFreeVirtualMemory");
        knowledgeContainer.addKnownRule(find(knowledgeContainer, "Memory"), allocateAndFree);

        // The new rule is stored as a rule element naming its concept, with the calls joined by
        // spaces.
        assertTrue(Files.readString(rulesFile).contains("<rule concept=\"Memory\">NtAllocateVirtualMemory NtFreeVirtualMemory</rule>"));
        KnowledgeContainer reloaded = load(programConstants.KNOWLEDGE_TAXONOMY_FILE, rulesFile.toString());
        // After reloading, Memory holds exactly the added rule, and Read File is unchanged by the
        // write.
        assertEquals(Arrays.asList(allocateAndFree), find(reloaded, "Memory").getKnownRules());
        assertEquals(find(knowledgeContainer, "Read File").getKnownRules(), find(reloaded, "Read File").getKnownRules());
        reloaded.checkKnowledgeStateWithDatabaseRules(dc.getNonTerminalDataStructureList());
        // Rule 104, unknown in the earlier test, becomes fully known once the added rule is
        // loaded.
        assertEquals(KnowledgeState.full, dc.getNonTerminalDataStructureById(104).getKnowledgeStateForRule());
    }
}
