package jpanelextensions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;

import javax.swing.JPanel;

import ruletree.datahandling.tables.DataContainerTable;

/**
 * The tree view between the rule table and the detail table: while active, a line from the start
 * point (beside the selected rule) to the centre of each of the first n detail rows.
 */
public class JTreePanel extends JPanel {

    private static final long serialVersionUID = 1L;
    private boolean active = false;
    private Point startPoint = new Point(0, 0);
    private int numberOfElements = 0;

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setStartPoint(Point startPoint) {
        this.startPoint = startPoint;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (active) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(Color.DARK_GRAY);
            for (int i = 0; i < numberOfElements; i++) {
                g2.drawLine(startPoint.x, startPoint.y, getWidth(), DataContainerTable.getRowCenter(i));
            }
        }
    }
}
