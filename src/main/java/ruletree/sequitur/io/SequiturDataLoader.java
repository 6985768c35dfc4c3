/*
 * Parses two comma-separated text files into a SequiturDataContainer. The first line of each is
 * treated as a header and skipped, and blank lines are ignored. Call rows become
 * TerminalDataStructure objects. Grammar rows become SequiturRule objects, and the grammar header
 * supplies the sample names.
 */
package ruletree.sequitur.io;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ruletree.datahandling.DataContainer.TerminalDataStructure;
import ruletree.sequitur.io.SequiturDataContainer.SequiturRule;

/**
 * Reads the call file (id,call,occurrence) and the grammar file (rule,expansion,sample...).
 */
public class SequiturDataLoader {

    public static SequiturDataContainer loadData(String terminalFile, String grammarFile) {
        SequiturDataContainer data = new SequiturDataContainer();

        List<String> terminalLines = readLines(terminalFile);
        // The call file must hold at least its header line, since reading starts at index 1.
        for (String line : terminalLines.subList(1, terminalLines.size())) {
            if (!line.isBlank()) {
                String[] fields = line.split(",");
                // A line like "12, NtClose, 40" gives id 12, name "NtClose" and occurrence 40;
                // fields are trimmed, and a name cannot contain a comma.
                data.getTerminals().add(new TerminalDataStructure(Integer.parseInt(fields[0].trim()), fields[1].trim(), Integer.parseInt(fields[2].trim())));
            }
        }

        List<String> grammarLines = readLines(grammarFile);
        // Every header column after the second names one sample.
        String[] header = grammarLines.get(0).split(",");
        // A header "rule,expansion,s1,s2" yields sample names s1 and s2.
        data.getSampleNames().addAll(Arrays.asList(header).subList(2, header.length));
        for (String line : grammarLines.subList(1, grammarLines.size())) {
            if (!line.isBlank()) {
                String[] fields = line.split(",");
                // A line "101,3 7 3,2,0" gives rule 101 with expansion [3, 7, 3] (space-separated
                // inside the second field) and sample counts [2, 0].
                data.getRules().add(new SequiturRule(Integer.parseInt(fields[0].trim()),
                        parseInts(fields[1].trim().split(" ")),
                        parseInts(Arrays.copyOfRange(fields, 2, fields.length))));
            }
        }
        return data;
    }

    private static List<String> readLines(String file) {
        try {
            return Files.readAllLines(Paths.get(file));
        } catch (IOException e) {
            // Wraps the checked exception so loadData needs no throws clause; the message names
            // the path that failed.
            throw new UncheckedIOException("Cannot read " + file, e);
        }
    }

    private static List<Integer> parseInts(String[] values) {
        List<Integer> ints = new ArrayList<Integer>();
        for (String value : values) {
            // Any field that is not an integer throws NumberFormatException and aborts the whole
            // load.
            ints.add(Integer.parseInt(value.trim()));
        }
        return ints;
    }
}
