package _COROUTINE;

import org.jetbrains.annotations.NotNull;

public final class b {

    @NotNull
    private static final String ARTIFICIAL_FRAME_PACKAGE_NAME = "_COROUTINE";

    // Builds a synthetic frame in the artificial package, reusing file and line of the exception's top frame.
    public static final StackTraceElement a(String name, Exception exception) {
        // An exception with an empty stack trace makes this index throw
        // ArrayIndexOutOfBoundsException.
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        // For example, name "Foo" gives the class name "_COROUTINE.Foo".
        String declaringClass = ARTIFICIAL_FRAME_PACKAGE_NAME + "." + name;
        String fileName = stackTraceElement.getFileName();
        int lineNumber = stackTraceElement.getLineNumber();
        // The method name is always "_"; only class, file and line vary.
        return new StackTraceElement(declaringClass, "_", fileName, lineNumber);
    }

    @NotNull
    public static final String b() {
        return ARTIFICIAL_FRAME_PACKAGE_NAME;
    }
}
