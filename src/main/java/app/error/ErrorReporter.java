package app.error;

import sb.ErrorLogger;

public class ErrorReporter {
    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }

        return instance;
    }

    public static ErrorReporter instance;

    // ==============================================================================================================================
    // REPORT EXCEPTIONS (the logged exception is returned to the caller)
    // ==============================================================================================================================

    /**
     * Wraps an existing exception and logs it, so the returned exception does not need to be logged again.
     */
    public ReportableException wrapCause(String sender, String domain, String hint, Exception cause) {
        // Formatting with %s turns a null localized message into the text "null" instead of a null
        // message; cause must be non-null.
        return report(sender, new ReportableException(domain, String.format("%s", cause.getLocalizedMessage()), hint, cause));
    }

    /**
     * Creates and logs a new exception.
     */
    public ReportableException create(String sender, String domain, String message, String hint) {
        return report(sender, new ReportableException(domain, message, hint));
    }

    /**
     * Creates and logs a new exception with an existing cause.
     */
    public ReportableException createWithCause(String sender, String domain, String message, String hint, Exception cause) {
        // The cause's stack trace is reused, but the cause itself is not kept.
        return report(sender, new ReportableException(domain, message, hint, cause));
    }

    /**
     * Responsible for logging the exception and returning it to the caller.
     */
    public final ReportableException report(String sender, ReportableException exception) {
        // Logging happens before returning, so the caller can throw the result without logging it
        // a second time.
        log(sender, exception);

        return exception;
    }

    /**
     * Just logs an exception.
     */
    public final void log(String sender, ReportableException exception) {
        ErrorLogger.getInstance().log(sender, exception);
    }

    // ==============================================================================================================================
    // LOG EXCEPTIONS
    // ==============================================================================================================================

    /**
     * Wraps an existing exception and logs it.
     */
    public void logWrappedCause(String sender, String domain, String hint, Exception cause) {
        // Same message rule as wrapCause: a cause without a message is logged as "null".
        log(sender, new ReportableException(domain, String.format("%s", cause.getLocalizedMessage()), hint, cause));
    }

    /**
     * Logs a new exception.
     */
    public void log(String sender, String domain, String message, String hint) {
        log(sender, new ReportableException(domain, message, hint));
    }

    /**
     * Logs a new exception with an existing cause.
     */
    public void logWithCause(String sender, String domain, String message, String hint, Exception cause) {
        log(sender, new ReportableException(domain, message, hint, cause));
    }

}
