/*
 * Callback contract for session changes, with a nested enum of feature names and an immutable
 * value class carrying a session id.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

public interface SessionListener {
   public boolean isActive();

   public void onSessionChanged(SessionDetails sessionDetails);

   public void onSessionEnded();

   enum SessionFeature
   {
      CRASHLYTICS,
      PERFORMANCE,
      MATT_SAYS_HI
   }

   final class SessionDetails
   {
      public final String sessionId;

      public SessionDetails(final String sessionId_)
      {
         super();
         // Rejects a null id with an exception before it is stored.
         Intrinsics.checkNotNullParameter(sessionId_, "sessionId");

         sessionId = sessionId_;
      }

      /**
       * Two details are equal exactly when their ids are equal, which agrees with hashCode built
       * from the same id.
       */
      public final boolean equals(Object obj) {
         if (this == obj) return true;
         if (!(obj instanceof SessionDetails)) return false;

         SessionDetails sessionDetails = (SessionDetails)obj;
         if (!Intrinsics.areEqual(sessionId, sessionDetails.sessionId)) return false;

         return true;
      }

      public final int hashCode()
      {
         return sessionId.hashCode();
      }

      public final String toString()
      {
         return "SessionDetails(sessionId=" + sessionId + ")";
      }
   }
}
