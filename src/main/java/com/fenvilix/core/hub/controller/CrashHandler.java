/*
 * Marks a crash in shared preferences so the next start can report it, then hands the exception to
 * the handler that was installed before it.
 */
package com.fenvilix.core.hub.controller;

final class CrashHandler
      implements Thread.UncaughtExceptionHandler
{
   final Thread.UncaughtExceptionHandler previousHandler;
   final HubApplication                  application;

   CrashHandler(final HubApplication application, final Thread.UncaughtExceptionHandler previousHandler) {
      this.application = application;
      this.previousHandler = previousHandler;
   }

   @Override
   public final void uncaughtException(Thread thread, Throwable ex)
   {
      // commit() writes synchronously, so the flag is stored before the process dies; the key must
      // match HubApplication.crashedKey.
      this.application.prefs.edit().putBoolean("Crashed", true).commit();
      if (this.previousHandler != null) {
         previousHandler.uncaughtException(thread, ex);
      }
   }
}
