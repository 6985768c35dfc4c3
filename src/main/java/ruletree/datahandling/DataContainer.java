package ruletree.datahandling;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the calls (terminals) and rules (non-terminals) of the loaded grammar, in the order in
 * which the data files list them.
 */
public class DataContainer {

    /**
     * How much of a rule the knowledge base knows.
     */
    public static enum KnowledgeState {
        not, part, full
    }

    /**
     * One call.
     */
    public static class TerminalDataStructure {

        private final int id;
        private final String name;
        /**
         * How often the call occurs over all samples.
         */
        private final int occurrence;

        public TerminalDataStructure(int id, String name, int occurrence) {
            this.id = id;
            this.name = name;
            this.occurrence = occurrence;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOccurrence() {
            return occurrence;
        }
    }

    /**
     * One rule: the calls of its expansion in order, repeats kept, and its count in each sample.
     */
    public static class NonTerminalDataStructure {

        private final int id;
        private final List<Integer> includedCallList;
        private final List<String> includedCallNameList;
        private final List<Integer> occurrenceInTraces;
        private KnowledgeState knowledgeState = KnowledgeState.not;

        public NonTerminalDataStructure(int id, List<Integer> includedCallList, List<String> includedCallNameList, List<Integer> occurrenceInTraces) {
            this.id = id;
            this.includedCallList = includedCallList;
            this.includedCallNameList = includedCallNameList;
            this.occurrenceInTraces = occurrenceInTraces;
        }

        public int getId() {
            return id;
        }

        public List<Integer> getIncludedCallList() {
            return includedCallList;
        }

        public List<String> getIncludedCallNameList() {
            return includedCallNameList;
        }

        public int getNumberOfIncludedCalls() {
            return includedCallList.size();
        }

        public List<Integer> getOccurrenceInTraces() {
            return occurrenceInTraces;
        }

        /**
         * The sum of the counts over all samples.
         */
        public int getInputOccurrence() {
            int sum = 0;
            for (Integer count : occurrenceInTraces) {
                sum += count;
            }
            return sum;
        }

        /**
         * True when the rule has the same non-zero count in every sample.
         */
        public boolean hasEqualOccurrenceInTraces() {
            for (Integer count : occurrenceInTraces) {
                if (count == 0 || !count.equals(occurrenceInTraces.get(0))) {
                    return false;
                }
            }
            return true;
        }

        public KnowledgeState getKnowledgeStateForRule() {
            return knowledgeState;
        }

        public void setKnowledgeStateForRule(KnowledgeState knowledgeState) {
            this.knowledgeState = knowledgeState;
        }
    }

    private final List<TerminalDataStructure> terminalDataStructureList = new ArrayList<TerminalDataStructure>();
    private final Map<Integer, TerminalDataStructure> terminalDataStructureById = new HashMap<Integer, TerminalDataStructure>();
    private final List<NonTerminalDataStructure> nonTerminalDataStructureList = new ArrayList<NonTerminalDataStructure>();
    private final Map<Integer, NonTerminalDataStructure> nonTerminalDataStructureById = new HashMap<Integer, NonTerminalDataStructure>();
    private int numberOfTraces;

    public void addTerminalDataStructure(TerminalDataStructure terminal) {
        terminalDataStructureList.add(terminal);
        terminalDataStructureById.put(terminal.getId(), terminal);
    }

    public void addNonTerminalDataStructure(NonTerminalDataStructure rule) {
        nonTerminalDataStructureList.add(rule);
        nonTerminalDataStructureById.put(rule.getId(), rule);
    }

    public List<TerminalDataStructure> getTerminalDataStructureList() {
        return terminalDataStructureList;
    }

    public TerminalDataStructure getTerminalDataStructureById(int id) {
        return terminalDataStructureById.get(id);
    }

    /**
     * The ids of all calls, in container order.
     */
    public List<Integer> getTerminalDataStructureIdList() {
        List<Integer> ids = new ArrayList<Integer>();
        for (TerminalDataStructure terminal : terminalDataStructureList) {
            ids.add(terminal.getId());
        }
        return ids;
    }

    public List<NonTerminalDataStructure> getNonTerminalDataStructureList() {
        return nonTerminalDataStructureList;
    }

    /**
     * Returns null for 0, the no-rule id, and for an unknown id.
     */
    public NonTerminalDataStructure getNonTerminalDataStructureById(int id) {
        return nonTerminalDataStructureById.get(id);
    }

    public int getNumberOfTraces() {
        return numberOfTraces;
    }

    public void setNumberOfTraces(int numberOfTraces) {
        this.numberOfTraces = numberOfTraces;
    }

    /**
     * The largest input occurrence of all rules.
     */
    public int getMaxInputOccurrence() {
        int max = 0;
        for (NonTerminalDataStructure rule : nonTerminalDataStructureList) {
            max = Math.max(max, rule.getInputOccurrence());
        }
        return max;
    }
}
