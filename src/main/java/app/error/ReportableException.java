/*
 * Checked exception that carries a domain and a hint alongside its message; ErrorReporter builds
 * these and logs them.
 */
package app.error;

public class ReportableException extends Exception {
    public ReportableException(String domain, String message, String hint) {
        super(message);
        this.domain = domain;
        this.hint = hint;
    }

    public ReportableException(String domain, String message, String hint, Exception ex) {
        super(message);
        this.domain = domain;
        this.hint = hint;

        // Only ex's stack trace is copied, not ex itself, so getCause() stays null and the trace
        // points where ex was thrown.
        setStackTrace(ex.getStackTrace());
    }

    public final String getDomain() {
        return domain;
    }

    public String getHint() {
        return hint;
    }

    public final String domain;
    public final String hint;
}
