package ruletree.datahandling.patternSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the repeated runs in a rule's call sequence for the arc diagram.
 */
public class ArcDiagramPatternSearch {

    /**
     * A run of size calls at start that occurs again at end.
     */
    public static class ArcData {

        public int start;
        public int end;
        public int size;

        public ArcData(int start, int end, int size) {
            this.start = start;
            this.end = end;
            this.size = size;
        }

        public String toString() {
            return "(" + start + ", " + end + ", " + size + ")";
        }
    }

    /**
     * From i = 0: takes the longest run at i that occurs again at a nearest j >= i + its
     * length, adds an arc from i to j and goes on after the run; without one it goes on at i + 1.
     */
    public static ArrayList<ArcData> getPatternIndizes(List<Integer> sequence) {
        ArrayList<ArcData> arcs = new ArrayList<ArcData>();
        int i = 0;
        while (i < sequence.size()) {
            ArcData arc = null;
            // A longer run repeats only where its shorter prefix does, so the search stops at
            // the first length without a repeat.
            for (int length = 1; i + 2 * length <= sequence.size(); length++) {
                int j = Collections.indexOfSubList(sequence.subList(i + length, sequence.size()), sequence.subList(i, i + length));
                if (j < 0) {
                    break;
                }
                arc = new ArcData(i, i + length + j, length);
            }
            if (arc != null) {
                arcs.add(arc);
                i += arc.size;
            } else {
                i++;
            }
        }
        return arcs;
    }
}
