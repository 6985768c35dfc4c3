package jpanelextensions;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;

import javax.swing.JPanel;

import ruletree.datahandling.patternSearch.ArcDiagramPatternSearch.ArcData;
import ruletree.datahandling.tables.DataContainerTable;

/**
 * The arc diagram beside the detail table: while active, an arc for each of the first n ArcData
 * joining the centres of its start and end rows, thicker for a longer run.
 */
public class ArcPanel extends JPanel {

    private static final long serialVersionUID = 1L;
    private boolean active = false;
    private ArrayList<ArcData> indizes = new ArrayList<ArcData>();
    private int numberOfElements = 0;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setIndizes(ArrayList<ArcData> indizes) {
        this.indizes = indizes;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (active) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(new Color(60, 90, 160));
            for (ArcData arc : indizes.subList(0, numberOfElements)) {
                int top = DataContainerTable.getRowCenter(arc.start);
                int height = DataContainerTable.getRowCenter(arc.end) - top;
                // The half ellipse bulges to the right of the panel's left edge, at most to
                // the panel's right edge.
                int width = Math.min(height, 2 * getWidth() - 10);
                g2.setStroke(new BasicStroke(arc.size));
                g2.drawArc(-width / 2, top, width, height, 90, -180);
            }
        }
    }
}
