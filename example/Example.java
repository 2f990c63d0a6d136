import app.error.ErrorReporter;
import app.error.ReportableException;

/**
 * Reports a new error and wraps a caught one; the log records appear on standard error.
 */
public class Example {
    public static void main(String[] args) {
        ErrorReporter reporter = ErrorReporter.getInstance();

        print(reporter.create("Example", "config", "Port is missing", "Set port in the settings"));

        try {
            Integer.parseInt("abc");
        } catch (NumberFormatException e) {
            print(reporter.wrapCause("Example", "input", "Enter a whole number", e));
        }
    }

    private static void print(ReportableException exception) {
        System.out.println(exception.getDomain() + " | " + exception.getMessage() + " | " + exception.getHint());
    }
}
