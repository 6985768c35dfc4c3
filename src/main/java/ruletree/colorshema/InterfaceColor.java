package ruletree.colorshema;

import java.awt.Color;

/**
 * The colours that tie the rule table's columns to their filters.
 */
public interface InterfaceColor {

    /**
     * Occurrence that is not a multiple of the number of samples.
     */
    public static final Color TABLE_OCCURRENCE = new Color(204, 224, 255);
    /**
     * Occurrence that is a multiple of the number of samples.
     */
    public static final Color TABLE_OCCURRENCE_MULTIPLIED = new Color(140, 184, 255);
    /**
     * The same count in every sample.
     */
    public static final Color TABLE_EQUAL_OCCURRENCE_IN_TRACES = new Color(255, 214, 140);
    public static final Color TABLE_SEQUENCE_LENGTH = new Color(190, 235, 190);
    /**
     * Rules that are not, partly and fully known.
     */
    public static final Color TABLE_FINGER_PRINT_BACKGROUND_UNSELECTED = new Color(235, 235, 235);
    public static final Color TABLE_FINGER_PRINT_BACKGROUND_UNSELECTED_PARTIAL_RULE = new Color(255, 200, 200);
    public static final Color TABLE_FINGER_PRINT_BACKGROUND_UNSELECTED_FULL_RULE = new Color(245, 130, 130);
}
