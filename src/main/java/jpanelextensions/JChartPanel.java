package jpanelextensions;

import java.awt.Color;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

/**
 * A panel drawing a histogram at its own size, with bars in one colour.
 */
public class JChartPanel extends ChartPanel {

    private static final long serialVersionUID = 1L;

    public JChartPanel(JFreeChart chart, boolean useBuffer) {
        super(chart, useBuffer);
        setMinimumDrawWidth(0);
        setMinimumDrawHeight(0);
    }

    /**
     * Colours the bars.
     */
    public void setBackgroundColor(Color color) {
        getChart().getXYPlot().getRenderer().setSeriesPaint(0, color);
    }
}
