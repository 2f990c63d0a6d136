package sb;

import app.error.ReportableException;

import java.util.logging.Level;
import java.util.logging.Logger;

public class ErrorLogger {
    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static ErrorLogger getInstance() {
        if (instance == null) {
            instance = new ErrorLogger();
        }

        return instance;
    }

    private static ErrorLogger instance;

    private final Logger logger = Logger.getLogger(ErrorLogger.class.getName());

    /**
     * Writes one SEVERE record naming the sender and the exception's domain, message and hint; the
     * record carries the exception, so its stack trace is printed too.
     */
    public void log(String sender, ReportableException exception) {
        logger.log(Level.SEVERE, String.format("%s: [%s] %s (hint: %s)",
                sender, exception.getDomain(), exception.getMessage(), exception.getHint()), exception);
    }
}
