package failures;

/**
 * Wraps a Throwable in a Failure holder so that an error can travel as an ordinary result Object.
 */
public final class FailureFactory {

    public static Object create(Throwable exception) {
        return new Failure(exception);
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
