/*
 * Moves the loaded rows into a DataContainer. It adds every call and sets the trace count to the
 * number of sample names. It then builds one NonTerminalDataStructure per rule, with its call ids
 * resolved to call names.
 */
package ruletree.sequitur.io;

import java.util.ArrayList;
import java.util.List;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;
import ruletree.datahandling.DataContainer.TerminalDataStructure;
import ruletree.sequitur.io.SequiturDataContainer.SequiturRule;

/**
 * Fills a DataContainer from the rows that SequiturDataLoader read.
 */
public class SequiturDataTranlation {

    public static void translateSequiturDataForVisualization(SequiturDataContainer sequiturData, DataContainer dataContainer) {
        // Calls are added before any rule because each rule's names are looked up by call id
        // below.
        for (TerminalDataStructure terminal : sequiturData.getTerminals()) {
            dataContainer.addTerminalDataStructure(terminal);
        }
        dataContainer.setNumberOfTraces(sequiturData.getSampleNames().size());
        for (SequiturRule rule : sequiturData.getRules()) {
            List<String> names = new ArrayList<String>();
            for (Integer callId : rule.expansion) {
                // Each expansion id must match an added call; repeated ids give repeated names,
                // keeping names aligned with the expansion.
                names.add(dataContainer.getTerminalDataStructureById(callId).getName());
            }
            dataContainer.addNonTerminalDataStructure(new NonTerminalDataStructure(rule.id, rule.expansion, names, rule.occurrenceInSamples));
        }
    }
}
