/*
 * Loads the shipped terminal file and non-terminal file through SequiturDataLoader and
 * SequiturDataTranlation into a DataContainer. The loader is public and static so the other test
 * classes can use the same data. The tests check the totals and rule 110 in detail. They also
 * check that a missing file is reported by its path.
 */
package ruletree.sequitur.io;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;
import ruletree.datahandling.programConstants;

public class SequiturDataLoaderTest {

    /**
     * Each call builds a new container, so changes a caller makes to rules do not reach other
     * callers.
     */
    public static DataContainer loadShippedData() {
        DataContainer dataContainer = new DataContainer();
        // loadData reads both files first; the translation then fills the given container in
        // place.
        SequiturDataTranlation.translateSequiturDataForVisualization(
                SequiturDataLoader.loadData(programConstants.TERMINAL_FILE, programConstants.NONTERMINAL_FILE), dataContainer);
        return dataContainer;
    }

    @Test
    void shippedFilesFillTheContainer() {
        DataContainer dataContainer = loadShippedData();

        // Three traces: rule 110's per-trace occurrence list below has three entries.
        assertEquals(3, dataContainer.getNumberOfTraces());
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), dataContainer.getTerminalDataStructureIdList());
        assertEquals("NtQueryValueKey", dataContainer.getTerminalDataStructureById(10).getName());
        assertEquals(20, dataContainer.getTerminalDataStructureById(10).getOccurrence());
        assertEquals(16, dataContainer.getNonTerminalDataStructureList().size());

        NonTerminalDataStructure rule = dataContainer.getNonTerminalDataStructureById(110);
        assertEquals(Arrays.asList(9, 10, 10, 3), rule.getIncludedCallList());
        assertEquals(Arrays.asList("NtOpenKey", "NtQueryValueKey", "NtQueryValueKey", "NtClose"), rule.getIncludedCallNameList());
        assertEquals(4, rule.getNumberOfIncludedCalls());
        // Rule 110 occurs twice, twice and once across the three traces.
        assertEquals(Arrays.asList(2, 2, 1), rule.getOccurrenceInTraces());
        // The input occurrence 5 here equals 2 + 2 + 1 from the line above.
        assertEquals(5, rule.getInputOccurrence());
        assertEquals(15, dataContainer.getMaxInputOccurrence());
        // An unknown id gives null rather than an exception.
        assertNull(dataContainer.getNonTerminalDataStructureById(0));
    }

    @Test
    void missingFileIsNamed() {
        // The failure for an unreadable file comes out as a RuntimeException whose message
        // contains the path that was asked for.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> SequiturDataLoader.loadData(programConstants.TERMINAL_FILE, "data/missing.csv"));
        assertTrue(e.getMessage().contains("data/missing.csv"));
    }
}
