package ruletree.datahandling.patternSearch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ArcDiagramPatternSearchTest {

    private static String arcs(Integer... sequence) {
        return ArcDiagramPatternSearch.getPatternIndizes(Arrays.asList(sequence)).toString();
    }

    @Test
    void findsTheLongestRepeatedRunAtTheNearestPlace() {
        assertEquals("[(0, 2, 2)]", arcs(5, 6, 5, 6, 7));
        assertEquals("[]", arcs(0));
        assertEquals("[(0, 2, 2), (2, 4, 2)]", arcs(7, 8, 7, 8, 7, 8));
        // "1 2" at 0 occurs again at 3, not at 2 where only "1" does; the search goes on at 2.
        assertEquals("[(0, 3, 2), (2, 3, 1)]", arcs(1, 2, 1, 1, 2));
    }
}
