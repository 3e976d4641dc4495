// Stand-in for Google Analytics v4's StandardExceptionParser (play-services-analytics, not served here).
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.Collection;

public class StandardExceptionParser {

    public StandardExceptionParser(Context context, Collection<String> additionalPackages) {
    }

    /** Describes the exception as its simple class name, the first stack frame and the thread name. */
    public String getDescription(String threadName, Throwable t) {
        StringBuilder description = new StringBuilder(t.getClass().getSimpleName());
        StackTraceElement[] stack = t.getStackTrace();
        if (stack != null && stack.length > 0) {
            StackTraceElement e = stack[0];
            description.append(" (@").append(e.getClassName()).append(':').append(e.getMethodName())
                    .append(':').append(e.getLineNumber()).append(')');
        }
        if (threadName != null) {
            description.append(" {").append(threadName).append('}');
        }
        return description.toString();
    }
}
