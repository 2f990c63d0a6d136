/*
 * Checks ErrorReporter by capturing what it logs through the logger named after sb.ErrorLogger.
 * Before each test an in-memory handler is attached and console output is switched off. After each
 * test both are undone. Each test calls one reporter method, then checks the returned exception
 * and the captured records.
 */
package app.error;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import static org.junit.jupiter.api.Assertions.*;

class ErrorReporterTest {
    /**
     * The name must equal ErrorLogger's class name, since that class gets its logger by that name;
     * any other name would capture nothing.
     */
    private final Logger logger = Logger.getLogger("sb.ErrorLogger");
    /**
     * JUnit makes a new test instance per test, so this list starts empty in each test and counts
     * only that test's records.
     */
    private final List<LogRecord> records = new ArrayList<>();
    private final Handler handler = new Handler() {
        @Override public void publish(LogRecord record) { records.add(record); }
        @Override public void flush() { }
        @Override public void close() { }
    };
    private final ErrorReporter reporter = ErrorReporter.getInstance();

    @BeforeEach
    void attach() {
        logger.addHandler(handler);
        // This keeps captured records from also reaching the parent handlers and the console.
        logger.setUseParentHandlers(false);
    }

    @AfterEach
    void detach() {
        logger.removeHandler(handler);
        // This restores the default so later tests see normal logging.
        logger.setUseParentHandlers(true);
    }

    @Test
    void getInstanceSharesOneReporter() {
        assertSame(reporter, ErrorReporter.getInstance());
    }

    @Test
    void createLogsOneSevereRecordAndReturnsTheException() {
        ReportableException e = reporter.create("Sender", "db", "No link", "Check URL");

        assertEquals("db", e.getDomain());
        assertEquals("No link", e.getMessage());
        assertEquals("Check URL", e.getHint());
        assertEquals(1, records.size());
        assertEquals(Level.SEVERE, records.get(0).getLevel());
        assertEquals("Sender: [db] No link (hint: Check URL)", records.get(0).getMessage());
        assertSame(e, records.get(0).getThrown());
    }

    @Test
    void createWithCauseCopiesTheStackTraceAndKeepsNoCause() {
        Exception cause = new IllegalStateException("inner");
        ReportableException e = reporter.createWithCause("Sender", "db", "Outer", "Retry", cause);

        // The stack trace is copied from the cause, yet getCause stays null, so the link to the
        // cause is not kept.
        assertArrayEquals(cause.getStackTrace(), e.getStackTrace());
        assertNull(e.getCause());
        assertSame(e, records.get(0).getThrown());
    }

    @Test
    void wrapCauseTakesTheCauseMessageOrNull() {
        assertEquals("bad", reporter.wrapCause("Sender", "in", "Retry", new NumberFormatException("bad")).getMessage());
        // A cause with no message gives the four-letter text "null", not a null reference.
        assertEquals("null", reporter.wrapCause("Sender", "in", "Retry", new RuntimeException()).getMessage());
        assertEquals(2, records.size());
    }

    @Test
    void reportLogsOnceAndReturnsTheSameException() {
        ReportableException given = new ReportableException("db", "Lost", "Retry");

        assertSame(given, reporter.report("Sender", given));
        assertEquals(1, records.size());
        assertSame(given, records.get(0).getThrown());
    }

    @Test
    void logOnlyCallsWriteOneRecordEach() {
        Exception cause = new RuntimeException();
        reporter.log("Sender", new ReportableException("a", "m1", "h"));
        reporter.log("Sender", "b", "m2", "h");
        reporter.logWithCause("Sender", "c", "m3", "h", cause);
        reporter.logWrappedCause("Sender", "d", "h", cause);

        // The fourth message is "null" because the shared cause was built without a message.
        assertEquals(List.of("m1", "m2", "m3", "null"), records.stream().map(r -> r.getThrown().getMessage()).toList());
        assertArrayEquals(cause.getStackTrace(), records.get(3).getThrown().getStackTrace());
    }
}
