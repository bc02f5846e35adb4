/*
 * Carries a failed thread and its throwable onto the Swing event dispatch thread, where run hands
 * both to the handler's showError.
 */
package frames;

final class UncaughtExceptionRunnable implements Runnable {
   private Thread thread;
   private Throwable error;
   private globalexceptionhandler handler;

   UncaughtExceptionRunnable(globalexceptionhandler owner, Thread failedThread, Throwable cause) {
      handler = owner;
      thread = failedThread;
      error = cause;
   }

   @Override
   public final void run() {
      handler.showError(thread, error);
   }
}
