package app.zenreRa;

import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Presses, picks and selects on the Swing thread, as a click does: as a rule, each test with its @Before and @After;
 * run/get, one step of a test that waits for background work between its steps.
 */
public class OnSwingThread implements TestRule {
	public interface Job {
		void run() throws Exception;
	}

	public Statement apply(Statement test, Description description) {
		return new Statement() {
			public void evaluate() throws Throwable {
				// The lambda cannot throw checked exceptions, so the failure is handed out through
				// this cell and rethrown as it was, rather than inside invokeAndWait's wrapping.
				Throwable[] failure = new Throwable[1];
				SwingUtilities.invokeAndWait(() -> {
					try {
						test.evaluate();
					} catch (Throwable t) {
						failure[0] = t;
					}
				});
				if (failure[0] != null)
					throw failure[0];
			}
		};
	}

	public static void run(Job job) throws Exception {
		get(() -> {
			job.run();
			return null;
		});
	}

	public static <T> T get(Callable<T> job) throws Exception {
		// invokeAndWait throws an Error when called from the event dispatch thread, so a job
		// already on it is called directly.
		if (SwingUtilities.isEventDispatchThread())
			return job.call();
		Object[] result = new Object[2];
		SwingUtilities.invokeAndWait(() -> {
			try {
				result[0] = job.call();
			} catch (Throwable t) {
				result[1] = t;
			}
		});
		// Slot 1 holds what the job threw; it is rethrown unwrapped.
		if (result[1] instanceof Exception)
			throw (Exception) result[1];
		if (result[1] != null)
			throw (Error) result[1];
		@SuppressWarnings("unchecked")
		T value = (T) result[0];
		return value;
	}
}
