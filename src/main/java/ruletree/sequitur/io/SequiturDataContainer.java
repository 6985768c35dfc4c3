package ruletree.sequitur.io;

import java.util.ArrayList;
import java.util.List;

import ruletree.datahandling.DataContainer.TerminalDataStructure;

/**
 * The rows of the call file and the grammar file, as SequiturDataLoader read them.
 */
public class SequiturDataContainer {

    /**
     * One line of the grammar file: a rule, the call ids of its expansion and its count in each
     * sample.
     */
    public static class SequiturRule {

        public final int id;
        public final List<Integer> expansion;
        public final List<Integer> occurrenceInSamples;

        public SequiturRule(int id, List<Integer> expansion, List<Integer> occurrenceInSamples) {
            this.id = id;
            this.expansion = expansion;
            this.occurrenceInSamples = occurrenceInSamples;
        }
    }

    private final List<TerminalDataStructure> terminals = new ArrayList<TerminalDataStructure>();
    private final List<SequiturRule> rules = new ArrayList<SequiturRule>();
    private final List<String> sampleNames = new ArrayList<String>();

    public List<TerminalDataStructure> getTerminals() {
        return terminals;
    }

    public List<SequiturRule> getRules() {
        return rules;
    }

    public List<String> getSampleNames() {
        return sampleNames;
    }
}
