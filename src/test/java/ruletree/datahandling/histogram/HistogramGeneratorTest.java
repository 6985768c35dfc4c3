/*
 * Checks that HistogramGenerator, given the shipped data and a maximum number of bars, builds an
 * interval dataset whose bins cover exactly the range of rule values. The bar heights must add up
 * to the sixteen rules.
 */
package ruletree.datahandling.histogram;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.jfree.data.xy.IntervalXYDataset;
import org.junit.jupiter.api.Test;

import ruletree.datahandling.histogram.HistogramGenerator.ContainerData;
import ruletree.sequitur.io.SequiturDataLoaderTest;

class HistogramGeneratorTest {

    /**
     * Checks series 0: the number of bins, the Y values summing to 16 (each rule counted in
     * exactly one bin), the first bin starting at min, and the last bin ending at max. The last
     * check allows 1e-9 of tolerance because bin edges are computed by division.
     */
    private static void assertBinsAndRules(IntervalXYDataset dataset, int bins, double min, double max) {
        assertEquals(bins, dataset.getItemCount(0));
        double rules = 0;
        for (int i = 0; i < bins; i++) {
            rules += dataset.getYValue(0, i);
        }
        assertEquals(16, rules);
        assertEquals(min, dataset.getStartXValue(0, 0));
        assertEquals(max, dataset.getEndXValue(0, bins - 1), 1e-9);
    }

    @Test
    void binsSpanTheValuesAndCountEveryRuleOnce() {
        // The second constructor argument is the largest number of bars the histogram may use.
        HistogramGenerator generator = new HistogramGenerator(SequiturDataLoaderTest.loadShippedData(), 4);
        // Input occurrences run from 2 to 15: more values than bars, so 4 bins.
        assertBinsAndRules((IntervalXYDataset) generator.calculateHistogram(ContainerData.InputOccurrence).getXYPlot().getDataset(), 4, 2, 15);

        generator = new HistogramGenerator(SequiturDataLoaderTest.loadShippedData(), 24);
        // Lengths run from 2 to 8: 7 values, so 7 bins.
        assertBinsAndRules((IntervalXYDataset) generator.calculateHistogram(ContainerData.SequenceLength).getXYPlot().getDataset(), 7, 2, 8);
    }
}
