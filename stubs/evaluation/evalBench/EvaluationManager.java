// Stand-in for EvalBench's EvaluationManager, which no package registry serves. It writes the
// exploration log that TestVisUI's Start/Stop Logging button controls, one line per logged action.
package evaluation.evalBench;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Date;

/**
 * Writes the log of an exploration session to logs/exploration-&lt;yyyyMMdd-HHmmss&gt;.log.
 */
public class EvaluationManager {

    /**
     * The one instance.
     */
    private static EvaluationManager instance;
    /**
     * The open log file, or null while logging is off.
     */
    private PrintWriter writer;

    public static synchronized EvaluationManager getInstance() {
        if (instance == null) {
            instance = new EvaluationManager();
        }
        return instance;
    }

    /**
     * Opens a new log file in the folder logs, which is made if it is missing.
     */
    public synchronized void initLoggingForExploration() {
        stopLogging();
        File folder = new File("logs");
        folder.mkdirs();
        File file = new File(folder, "exploration-" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".log");
        try {
            writer = new PrintWriter(new FileWriter(file, true), true);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot open the log file " + file, e);
        }
    }

    /**
     * Appends one line "time message" while logging is on, and does nothing otherwise.
     */
    public synchronized void log(String message) {
        if (writer != null) {
            writer.println(LocalTime.now() + " " + message);
        }
    }

    /**
     * Closes the log file; does nothing when not logging.
     */
    public synchronized void stopLogging() {
        if (writer != null) {
            writer.close();
            writer = null;
        }
    }
}
