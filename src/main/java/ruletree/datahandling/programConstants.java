package ruletree.datahandling;

/**
 * Interface fields are implicitly static and final, so implementing classes can use these paths
 * unqualified.
 */
public interface programConstants {

    /**
     * this is the comma-separated list of all of the terminals
     */
    public static final String TERMINAL_FILE = "data/SystemCalls100000New.csv";

    /**
     * this is the comma-separated list of all of the non-terminals
     */
    public static final String NONTERMINAL_FILE = "data/C000-0073_grammarwithexpansions_notopened.csv";


    /**
     * the file that stores the knowledge taxonomy
     */

    public static final String KNOWLEDGE_TAXONOMY_FILE = "knowledge_files/taxonomy.xml";

    /**
     * Path is relative, like the others, so it depends on the working directory.
     */
    public static final String KNOWLEDGE_KNOWN_RULES_FILE = "knowledge_files/rules.xml";




}
