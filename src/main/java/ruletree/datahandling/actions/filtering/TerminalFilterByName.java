package ruletree.datahandling.actions.filtering;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.TerminalDataStructure;

/**
 * Passes the calls whose name contains a match of a regex. A regex that does not compile passes
 * none.
 */
public class TerminalFilterByName extends TerminalFilter {

    private String regex = "";
    private boolean caseSensitive = false;
    /**
     * The compiled regex, or null when it does not compile.
     */
    private Pattern pattern = Pattern.compile("");

    public TerminalFilterByName(DataContainer dataContainer) {
        super(dataContainer);
    }

    public void setParameter(String regex) {
        this.regex = regex;
        compile();
    }

    public void setCaseSensitive(boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
        compile();
    }

    private void compile() {
        try {
            pattern = Pattern.compile(regex, caseSensitive ? 0 : Pattern.CASE_INSENSITIVE);
        } catch (PatternSyntaxException e) {
            pattern = null;
        }
    }

    protected boolean passes(TerminalDataStructure call) {
        return pattern != null && pattern.matcher(call.getName()).find();
    }
}
