/*
 * Builds a bare JFreeChart histogram of one per-rule count, taken from every rule in the
 * DataContainer. calculateHistogram walks the rule list once to collect the chosen value and its
 * minimum and maximum, and passes these to a HistogramDataset. It then strips axes, gridlines,
 * margins, insets and padding so the bars fill the whole chart area. maxBars, fixed at
 * construction, caps the number of bins.
 */
package ruletree.datahandling.histogram;

import java.awt.Color;
import java.util.List;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYBarPainter;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.chart.ui.RectangleInsets;
import org.jfree.data.statistics.HistogramDataset;

import ruletree.datahandling.DataContainer;
import ruletree.datahandling.DataContainer.NonTerminalDataStructure;

/**
 * Makes the compact histograms of a rule value over all rules, drawn above the rule filter's
 * sliders.
 */
public class HistogramGenerator {

    /**
     * The rule value a histogram counts.
     */
    public enum ContainerData {
        InputOccurrence, SequenceLength
    }

    private final DataContainer dataContainer;
    /**
     * Upper limit on the number of bins; fewer are used when the value range is narrower.
     */
    private final int maxBars;

    public HistogramGenerator(DataContainer dataContainer, int maxBars) {
        this.dataContainer = dataContainer;
        this.maxBars = maxBars;
    }

    /**
     * Returns a histogram without title, legend, axes or gaps, with min(maxBars, max - min + 1)
     * bins spanning [min, max] of the value.
     */
    public JFreeChart calculateHistogram(ContainerData containerData) {
        List<NonTerminalDataStructure> rules = dataContainer.getNonTerminalDataStructureList();
        double[] values = new double[rules.size()];
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int i = 0; i < values.length; i++) {
            NonTerminalDataStructure rule = rules.get(i);
            // InputOccurrence reads the rule's input occurrence; the other constant,
            // SequenceLength, reads its number of included calls.
            int value = containerData == ContainerData.InputOccurrence ? rule.getInputOccurrence() : rule.getNumberOfIncludedCalls();
            values[i] = value;
            min = Math.min(min, value);
            max = Math.max(max, value);
        }
        HistogramDataset dataset = new HistogramDataset();
        // Bin count example: values 3 to 7 with maxBars 10 give min(10, 5) = 5 bins of width (7 -
        // 3) / 5 = 0.8, one integer value per bin. Values 1 to 40 give 10 bins of width 3.9. The
        // series key is the constant's name.
        dataset.addSeries(containerData.name(), values, Math.min(maxBars, max - min + 1), min, max);

        JFreeChart chart = ChartFactory.createHistogram(null, null, null, dataset, PlotOrientation.VERTICAL, false, false, false);
        XYPlot plot = chart.getXYPlot();
        plot.getDomainAxis().setVisible(false);
        // Zero domain margins make the first and last bins reach the plot edges, so the bars span
        // exactly [min, max].
        plot.getDomainAxis().setLowerMargin(0);
        plot.getDomainAxis().setUpperMargin(0);
        plot.getRangeAxis().setVisible(false);
        plot.setDomainGridlinesVisible(false);
        plot.setRangeGridlinesVisible(false);
        plot.setOutlineVisible(false);
        plot.setBackgroundPaint(Color.WHITE);
        plot.setInsets(RectangleInsets.ZERO_INSETS);
        plot.setAxisOffset(RectangleInsets.ZERO_INSETS);
        chart.setPadding(RectangleInsets.ZERO_INSETS);
        XYBarRenderer renderer = (XYBarRenderer) plot.getRenderer();
        // Flat bar fill; with no shadow and no gaps, the grey outline set below is what separates
        // adjacent bars.
        renderer.setBarPainter(new StandardXYBarPainter());
        renderer.setShadowVisible(false);
        renderer.setDrawBarOutline(true);
        renderer.setDefaultOutlinePaint(Color.GRAY);
        return chart;
    }
}
